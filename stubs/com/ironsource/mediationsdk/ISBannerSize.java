package com.ironsource.mediationsdk;

/**
 * Stand-in for the IronSource mediation SDK, which no reachable registry serves; plain
 * behaviour of standin.PlainAd, no network.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();
}

package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, which no reachable registry serves; plain behaviour
 * of standin.PlainAd, no network.
 */
public interface MaxAdViewAdListener extends MaxAdListener {
}

package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

/**
 * Stand-in for the Google Mobile Ads (AdMob) SDK, which no reachable registry serves; plain
 * behaviour of standin.PlainAd, no network. A loaded banner shows its unit id.
 */
public class AdView extends FrameLayout {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        PlainAd.load(() -> {
            PlainAd.fill(this, adUnitId, PlainAd.ADMOB_COLOR);
            adListener.onAdLoaded();
        }, () -> adListener.onAdFailedToLoad(new LoadAdError("no ad unit id")), adUnitId);
    }

    public void destroy() {
        removeAllViews();
    }
}

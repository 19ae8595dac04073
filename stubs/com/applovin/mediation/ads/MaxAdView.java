package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK, which no reachable registry serves; plain behaviour
 * of standin.PlainAd, no network. A loaded banner shows its unit id.
 */
public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        PlainAd.load(() -> {
            PlainAd.fill(this, adUnitId, PlainAd.MAX_COLOR);
            listener.onAdLoaded(new MaxAd() {
            });
        }, () -> listener.onAdLoadFailed(adUnitId, () -> "no ad unit id"), adUnitId);
    }

    public void destroy() {
        removeAllViews();
    }
}

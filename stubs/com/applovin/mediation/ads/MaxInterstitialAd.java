package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

import standin.PlainAd;

/**
 * Stand-in for the AppLovin MAX SDK, which no reachable registry serves; plain behaviour
 * of standin.PlainAd, no network. Showing opens a dialog with the unit id; closing it reports the ad hidden.
 */
public class MaxInterstitialAd {

    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = false;
        MaxAd ad = new MaxAd() {
        };
        PlainAd.load(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, () -> listener.onAdLoadFailed(adUnitId, () -> "no ad unit id"), adUnitId);
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        PlainAd.show(activity, adUnitId, () -> listener.onAdHidden(new MaxAd() {
        }));
    }
}

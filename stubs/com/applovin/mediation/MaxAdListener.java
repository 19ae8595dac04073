package com.applovin.mediation;

/**
 * Stand-in for the AppLovin MAX SDK, which no reachable registry serves; plain behaviour
 * of standin.PlainAd, no network. Only the events the app listens to.
 */
public interface MaxAdListener {

    void onAdLoaded(MaxAd maxAd);

    void onAdLoadFailed(String adUnitId, MaxError maxError);

    void onAdHidden(MaxAd maxAd);
}

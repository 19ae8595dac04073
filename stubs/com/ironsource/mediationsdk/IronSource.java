/*
 * init stores the activity and app key later calls use; loads succeed via PlainAd when the app
 * key, and a banner's placement, are non-empty.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import standin.PlainAd;

/**
 * Stand-in for the IronSource mediation SDK, which no reachable registry serves; plain
 * behaviour of standin.PlainAd, no network. A banner loads when the app key and its placement are
 * non-empty, an interstitial when the app key is; a shown interstitial is a dialog.
 */
public final class IronSource {

    public enum AD_UNIT { BANNER, INTERSTITIAL }

    private static Activity activity;
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        // Size is ignored here, unlike the real SDK, which sizes the banner by it.
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        PlainAd.load(() -> {
            PlainAd.fill(banner, placementName, PlainAd.IRON_COLOR);
            banner.getBannerListener().onBannerAdLoaded();
        }, () -> banner.getBannerListener().onBannerAdLoadFailed(new IronSourceError(508, "no app key or placement")),
                appKey, placementName);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.removeAllViews();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = false;
        PlainAd.load(() -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }, () -> interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(508, "no app key")), appKey);
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placementName) {
        interstitialReady = false;
        PlainAd.show(activity, placementName, () -> interstitialListener.onInterstitialAdClosed());
    }
}

/*
 * Loads and shows interstitials for three ad networks from the ids and keys in Config.adsData,
 * which must be set before any create call. A create method starts an asynchronous load and
 * reports through that network's load callback; a show method first checks that an ad is ready and
 * returns silently if not. When a shown ad closes, its close hook starts the next load before
 * calling the optional dismissed callback. The load callbacks and dismissed callbacks are held in
 * fields because these close hooks run long after the calls that supplied them.
 */
package io.awesome.gagtube.adType;

import android.app.Activity;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import io.awesome.gagtube.Config;

/**
 * Loads and shows one interstitial of the AdMob, IronSource or AppLovin MAX network with the ids of
 * Config.adsData. After a shown ad closes, the next one of the same network is loaded with the
 * same callback, since AdNetworks keeps its loaded flag set.
 */
public class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Activity activity;
    /**
     * Holds a loaded AdMob ad until it is shown; null before a load succeeds, after a failed load
     * and after each show.
     */
    private com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Kept so the reload started after a dismissal reports to the same callback as the first load.
     */
    private CallbackAdmobInterstitial admobCallback;
    /**
     * Set on each IronSource show and read by the one listener when the ad closes; a show without
     * a callback sets it to null.
     */
    private CallbackOnAdDismissed ironDismissed;
    private MaxInterstitialAd maxInterstitial;
    /**
     * Set on each MAX show and read by onAdHidden, in the same way as ironDismissed.
     */
    private CallbackOnAdDismissed maxDismissed;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    // ========================================== ADMOB ========================================== //

    public void createAdmobInterstitial(CallbackAdmobInterstitial callback) {
        admobCallback = callback;
        // The ad object arrives only in onAdLoaded, so a show before then finds admobInterstitial
        // null and does nothing.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, Config.adsData.getAdmobInterUnitId(),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        callback.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d(TAG, "admob interstitial: " + loadAdError.getMessage());
                        // Cleared so a show after a failed load cannot use an ad kept from an
                        // earlier load.
                        admobInterstitial = null;
                        callback.onAdFailedToLoad();
                    }
                });
    }

    public void showAdmobInterstitial() {
        showAdmobInterstitial(null);
    }

    public void showAdmobInterstitial(CallbackOnAdDismissed dismissed) {
        if (admobInterstitial == null) return;
        // A new content callback is attached on every show, capturing this show's dismissed
        // callback.
        admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The reload starts before the dismissed callback runs, so that callback already
                // sees a load under way.
                createAdmobInterstitial(admobCallback);
                if (dismissed != null) dismissed.onAdDismissed();
            }
        });
        admobInterstitial.show(activity);
        // an AdMob interstitial shows once
        admobInterstitial = null;
    }

    // ========================================== IRON SOURCE ========================================== //

    public void createIronInterstitial(CallbackIronInterstitial callback) {
        // IronSource holds one global interstitial listener, so it is set before init and load,
        // and a later create replaces it.
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                callback.onAdLoaded();
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "iron interstitial: " + ironSourceError.getErrorMessage());
                callback.onAdFailedToLoad();
            }

            @Override
            public void onInterstitialAdClosed() {
                // Reloading on close keeps an ad ready for the next show; onInterstitialAdReady
                // then calls the same load callback again.
                IronSource.loadInterstitial();
                if (ironDismissed != null) ironDismissed.onAdDismissed();
            }
        });
        // IronSource is initialised here for the interstitial unit with the same app key that
        // BannerAd uses for the banner unit.
        IronSource.init(activity, Config.adsData.getIronSourceAppKey(), IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.loadInterstitial();
    }

    public void showIronInterstitial() {
        showIronInterstitial(null);
    }

    public void showIronInterstitial(CallbackOnAdDismissed dismissed) {
        // When no ad is ready, nothing is shown and the dismissed callback is not stored.
        if (!IronSource.isInterstitialReady()) return;
        ironDismissed = dismissed;
        // IronSourceInter names the placement to show.
        IronSource.showInterstitial(Config.adsData.getIronSourceInter());
    }

    // ========================================== MAX ========================================== //

    public void createMaxInterstitial(CallbackMaxInterstitial callback) {
        // Each create makes a new MaxInterstitialAd; the listener reads the field, so its reload
        // on close uses whichever object the last create made.
        maxInterstitial = new MaxInterstitialAd(Config.adsData.getApplovinMaxInterUnitId(), activity);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                callback.onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.d(TAG, "max interstitial: " + maxError.getMessage());
                callback.onAdFailedToLoad();
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // The same object loads the next ad; isReady is true again only once that load
                // finishes.
                maxInterstitial.loadAd();
                if (maxDismissed != null) maxDismissed.onAdDismissed();
            }
        });
        maxInterstitial.loadAd();
    }

    public void showMaxInterstitial(CallbackOnAdDismissed dismissed) {
        // The null check also covers a show that comes before any create.
        if (maxInterstitial == null || !maxInterstitial.isReady()) return;
        maxDismissed = dismissed;
        maxInterstitial.showAd();
    }

    // ========================================== CallBack ========================================== //

    public interface CallbackAdmobInterstitial {
        /**
         * Called by the network's listener each time an ad becomes ready, including after each
         * reload on close, and on each failed load after it is logged.
         */
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface CallbackIronInterstitial {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface CallbackMaxInterstitial {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    // Called when a shown interstitial closes
    public interface CallbackOnAdDismissed {
        /**
         * Not called when a show returns early because no ad was ready.
         */
        void onAdDismissed();
    }
}

/*
 * Builds one banner view per ad network from the unit ids and keys in Config.adsData, so that data
 * must be set before any create call, or the getter call throws a NullPointerException. Each
 * create method builds the view, wires the network's load listener to the caller's callback,
 * empties the given frame, adds the view and then starts the load. The view is kept in a
 * per-network field, which the show methods use to toggle its visibility and onMainDestroy uses to
 * release it.
 */
package io.awesome.gagtube.adType;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import io.awesome.gagtube.Config;

/**
 * One banner of the AdMob, IronSource or AppLovin MAX network, placed in the given frame with the
 * unit ids of Config.adsData.
 */
public class BannerAd {

    /**
     * Tag of the load-failure messages logged at debug level by all three listeners.
     */
    private static final String TAG = "BannerAd";

    private final Activity activity;
    /**
     * Each of these three stays null until its create method runs, and becomes null again after
     * onMainDestroy; show and onMainDestroy check for that.
     */
    private AdView admobBanner;
    private IronSourceBannerLayout ironBanner;
    private MaxAdView maxBanner;

    public BannerAd(Activity activity) {
        this.activity = activity;
    }

    // ========================================== ADMOB ========================================== //

    public void createAdmobBanner(FrameLayout layout) {
        // With a null callback, load results are only logged.
        createAdmobBanner(layout, null);
    }

    public void createAdmobBanner(FrameLayout layout, CallbackAdmobBanner callback) {
        admobBanner = new AdView(activity);
        admobBanner.setAdSize(AdSize.BANNER);
        admobBanner.setAdUnitId(Config.adsData.getAdmobBannerUnitId());
        admobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, "admob banner: " + loadAdError.getMessage());
                if (callback != null) callback.onAdFailedToLoad();
            }
        });
        // Emptying the frame first keeps it to one child, so a repeated create does not stack
        // banners.
        layout.removeAllViews();
        layout.addView(admobBanner);
        // The load starts only after the listener is set and the view is in the frame, so its
        // result always reaches the callback.
        admobBanner.loadAd(new AdRequest.Builder().build());
    }

    public void showAdmobBanner(boolean show) {
        show(admobBanner, show);
    }

    // ========================================== IRON SOURCE ========================================== //

    public void createIronBanner(FrameLayout layout) {
        createIronBanner(layout, null);
    }

    public void createIronBanner(FrameLayout layout, CallbackIronBanner callback) {
        // IronSource is initialised for the banner unit with IronSourceAppKey on every create,
        // before the banner layout is made.
        IronSource.init(activity, Config.adsData.getIronSourceAppKey(), IronSource.AD_UNIT.BANNER);
        ironBanner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        ironBanner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                if (callback != null) callback.onAdLoaded();
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.d(TAG, "iron banner: " + ironSourceError.getErrorMessage());
                if (callback != null) callback.onAdFailedToLoad();
            }
        });
        layout.removeAllViews();
        layout.addView(ironBanner);
        // The placement name comes from IronSourceBanner, separate from the app key used for init.
        IronSource.loadBanner(ironBanner, Config.adsData.getIronSourceBanner());
    }

    public void showIronBanner(boolean show) {
        show(ironBanner, show);
    }

    // ========================================== MAX ========================================== //

    public void createMaxBanner(FrameLayout layout, CallbackMaxBanner callback) {
        // The callback must not be null here: unlike the AdMob and IronSource listeners, this
        // listener calls it without a check.
        maxBanner = new MaxAdView(Config.adsData.getApplovinMaxBannerUnitId(), activity);
        maxBanner.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                callback.onAdLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                Log.d(TAG, "max banner: " + maxError.getMessage());
                callback.onAdFailedToLoad();
            }

            // The listener interface requires this method; nothing is done when the banner hides.
            @Override
            public void onAdHidden(MaxAd maxAd) {
            }
        });
        layout.removeAllViews();
        // The MAX banner is stretched to the frame's width and sized to its own content height.
        layout.addView(maxBanner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        maxBanner.loadAd();
    }

    public void showMaxBanner(boolean show) {
        show(maxBanner, show);
    }

    // Shows or hides a created banner; does nothing before one is created
    private static void show(View banner, boolean show) {
        if (banner != null) banner.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // Releases whichever banners were created; call from onDestroy of the hosting activity
    public void onMainDestroy() {
        // Each created banner is released in its network's own way; the fields are then nulled so
        // later show calls do nothing and a second call releases nothing twice.
        if (admobBanner != null) admobBanner.destroy();
        if (ironBanner != null) IronSource.destroyBanner(ironBanner);
        if (maxBanner != null) maxBanner.destroy();
        admobBanner = null;
        ironBanner = null;
        maxBanner = null;
    }

    // ========================================== CallBack ========================================== //

    public interface CallbackAdmobBanner {
        /**
         * Each network's listener calls onAdLoaded when a banner loads and onAdFailedToLoad after
         * logging a failure.
         */
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface CallbackIronBanner {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface CallbackMaxBanner {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}

/*
 * Holds one immutable set of ad settings: unit IDs and an app key for AdMob, AppLovin MAX and
 * ironSource, an interstitial interval, and mode strings for banner, interstitial and native ads.
 * Every value is fixed in the constructor and read back through getters, with no checks or
 * defaults applied.
 */
package io.awesome.gagtube.adManager;

public class AdDataStorage {

    private final String AdmobBannerUnitId;
    private final String AdmobInterUnitId;
    private final String ApplovinMaxBannerUnitId;
    private final String ApplovinMaxInterUnitId;
    private final String IronSourceAppKey;
    private final String IronSourceBanner;
    private final String IronSourceInter;
    /**
     * Boxed, so it can be null; callers that unbox it to int would then get a
     * NullPointerException.
     */
    private final Integer InterstitialInterval;
    private final String ModeAdsBanner;
    private final String ModeAdsInterstitial;
    private final String ModeAdsNative;

    /**
     * The parameter order differs from the field order: the ironSource key, banner and
     * interstitial come before the two AppLovin MAX IDs. Callers must pass arguments in this
     * order, and because all of them are Strings, a swapped pair still compiles.
     */
    public AdDataStorage(String admobBannerUnitId, String admobInterUnitId, String ironSourceAppKey, String ironSourceBanner, String ironSourceInter,String applovinMaxBannerUnitId, String applovinMaxInterUnitId,  Integer interstitialInterval, String modeAdsBanner, String modeAdsInterstitial, String modeAdsNative) {
        AdmobBannerUnitId = admobBannerUnitId;
        AdmobInterUnitId = admobInterUnitId;
        ApplovinMaxBannerUnitId = applovinMaxBannerUnitId;
        ApplovinMaxInterUnitId = applovinMaxInterUnitId;
        IronSourceAppKey = ironSourceAppKey;
        IronSourceBanner = ironSourceBanner;
        IronSourceInter = ironSourceInter;
        InterstitialInterval = interstitialInterval;
        ModeAdsBanner = modeAdsBanner;
        ModeAdsInterstitial = modeAdsInterstitial;
        ModeAdsNative = modeAdsNative;
    }

    public String getAdmobBannerUnitId() {
        return AdmobBannerUnitId;
    }

    public String getAdmobInterUnitId() {
        return AdmobInterUnitId;
    }

    public String getApplovinMaxBannerUnitId() {
        return ApplovinMaxBannerUnitId;
    }

    public String getApplovinMaxInterUnitId() {
        return ApplovinMaxInterUnitId;
    }

    public String getIronSourceAppKey() {
        return IronSourceAppKey;
    }

    public String getIronSourceBanner() {
        return IronSourceBanner;
    }

    public String getIronSourceInter() {
        return IronSourceInter;
    }

    /**
     * Returns the stored Integer as is, possibly null, with no fallback interval.
     */
    public Integer getInterstitialInterval() {
        return InterstitialInterval;
    }

    public String getModeAdsBanner() {
        return ModeAdsBanner;
    }

    public String getModeAdsInterstitial() {
        return ModeAdsInterstitial;
    }

    public String getModeAdsNative() {
        return ModeAdsNative;
    }
}

/*
 * Routes ad requests from an activity to one ad network, chosen by the mode strings in
 * Config.adsData, through a BannerAd and an InterstitialAd helper built for that activity. Banners
 * are created and shown in one step inside a given FrameLayout. Interstitials are loaded first by
 * createInterstitialAd, whose load callbacks set a per-instance flag that every show method
 * checks. The show methods either show the ad at once or first put up a static wait dialog, then
 * after a delay dismiss it, optionally start an Intent, show the ad and optionally finish the
 * activity; without a loaded ad they reload or just navigate. The showInterWithCounter family also
 * steps a static counter, so an ad appears only once the configured interval is reached.
 */
package io.awesome.gagtube.adManager;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.safedk.android.utils.Logger;

import io.awesome.gagtube.Config;
import io.awesome.gagtube.R;
import io.awesome.gagtube.adType.BannerAd;
import io.awesome.gagtube.adType.InterstitialAd;

/**
 * Holds one activity and the two ad helpers built from it; only counterAds and dialog are static
 * and so shared by every instance.
 */
public class AdNetworks
{

    // FIELD
    Activity activity;
    /**
     * Banner helper for this activity; the createBannerAd overloads pick which network method to
     * call on it.
     */
    BannerAd bannerAd;
    /**
     * Interstitial helper for this activity; it is loaded through createInterstitialAd and shown
     * through the show methods.
     */
    InterstitialAd interstitialAd;
    /**
     * Static, so the count carries across all instances and activities in the process; every
     * showInterWithCounter call adds one, and it is reset to 1 after an ad is shown or to 0 when
     * no ad was ready.
     */
    public static int counterAds = 0;
    /**
     * Static and replaced on every startAdProgress call, which first closes the one before. The
     * delayed dismiss calls close whichever dialog was stored last.
     */
    public static AlertDialog dialog;
    /**
     * Per-instance and false until a load callback of the selected network fires; every show
     * method reads it to choose between showing and reloading or navigating.
     */
    boolean InterstitialAdLoaded = false;

    // constructor
    public AdNetworks(Activity mActivity)
    {
        // Both helpers share this activity, which is also the context for the wait dialog, started
        // intents and finish().
        this.activity = mActivity;
        bannerAd = new BannerAd(activity);
        interstitialAd = new InterstitialAd(activity);
    }


    // ========================================== Methodes Banner Ad ========================================== //

    // create banner ad without callbacks
    public void createBannerAd(FrameLayout mLayout)
    {

        // Without ad settings nothing is created. Each if below compares against a different
        // literal, so at most one branch matches a given mode string.
        if (Config.adsData != null)
        {
            //ADMOB
            if (Config.adsData.getModeAdsBanner().equals("admob"))
            {
                // The create call runs before the show call, so show acts on the banner just
                // placed in mLayout.
                bannerAd.createAdmobBanner(mLayout);
                bannerAd.showAdmobBanner(true);
            }

            // IRON SOURCE
            if (Config.adsData.getModeAdsBanner().equals("iron"))
            {
                bannerAd.createIronBanner(mLayout);
                bannerAd.showIronBanner(true);
            }

            // MAX
            if (Config.adsData.getModeAdsBanner().equals("max"))
            {
                // The max creation is handed empty callbacks, so load success or failure is
                // ignored in this overload.
                bannerAd.createMaxBanner(mLayout, new BannerAd.CallbackMaxBanner()
                {
                    @Override
                    public void onAdLoaded()
                    {

                    }

                    @Override
                    public void onAdFailedToLoad()
                    {

                    }
                });
                bannerAd.showMaxBanner(true);
            }
        }
    }

    // create banner ad with callbacks
    public void createBannerAd(FrameLayout mLayout, CallBacksBannerAd callBacksBannerAd)
    {

        // Same network choice as the overload above, but each network's load result is forwarded
        // to the caller's callbacks.
        if (Config.adsData != null)
        {

            // ADMOB
            if (Config.adsData.getModeAdsBanner().equals("admob"))
            {
                // Only the caller's callback is invoked here; no field of this class records
                // whether the banner loaded.
                bannerAd.createAdmobBanner(mLayout, new BannerAd.CallbackAdmobBanner()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        callBacksBannerAd.onAdLoaded();
                    }
                    @Override
                    public void onAdFailedToLoad()
                    {
                        callBacksBannerAd.onAdFailedToLoad();
                    }
                });
                bannerAd.showAdmobBanner(true);
            }

            // IRON SOURCE
            if (Config.adsData.getModeAdsBanner().equals("iron"))
            {
                bannerAd.createIronBanner(mLayout, new BannerAd.CallbackIronBanner()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        callBacksBannerAd.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                        callBacksBannerAd.onAdFailedToLoad();
                    }
                });
                bannerAd.showIronBanner(true);
            }

            // MAX
            if (Config.adsData.getModeAdsBanner().equals("max"))
            {
                bannerAd.createMaxBanner(mLayout, new BannerAd.CallbackMaxBanner()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        callBacksBannerAd.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                        callBacksBannerAd.onAdFailedToLoad();
                    }
                });
                bannerAd.showMaxBanner(true);
            }
        }
    }



    // ========================================== Methodes interstitial Ad ========================================== //

    public void createInterstitialAd()
    {
        // Loads the interstitial of the selected network without telling the caller; a load only
        // sets InterstitialAdLoaded, which the show methods then read.
        if (Config.adsData != null)
        {

            // ADMOB
            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
            {
                interstitialAd.createAdmobInterstitial(new InterstitialAd.CallbackAdmobInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        InterstitialAdLoaded = true;
                    }

                    // A failed load leaves InterstitialAdLoaded as it was, so a later show call
                    // finds no ad and requests another load.
                    @Override
                    public void onAdFailedToLoad()
                    {
                    }
                });
            }

            // IRON SOURCE
            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
            {
                interstitialAd.createIronInterstitial(new InterstitialAd.CallbackIronInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        InterstitialAdLoaded = true;
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                    }
                });
            }
            // MAX
            if (Config.adsData.getModeAdsInterstitial().equals("max"))
            {
                interstitialAd.createMaxInterstitial(new InterstitialAd.CallbackMaxInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        InterstitialAdLoaded = true;
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                    }
                });
            }
        }
    }

    /**
     * Same load as the overload above, with load results also passed to the caller's callbacks.
     */
    public void createInterstitialAd(CallBacksInterstitialAd callBacksInterstitialAd)
    {
        if (Config.adsData != null)
        {

            // ADMOB
            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
            {
                interstitialAd.createAdmobInterstitial(new InterstitialAd.CallbackAdmobInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        // The flag is set before the caller is told, so a show call from inside
                        // onAdLoaded already finds an ad loaded.
                        InterstitialAdLoaded = true;
                        callBacksInterstitialAd.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                        // The flag is untouched on failure; only the caller hears of it.
                        callBacksInterstitialAd.onAdFailedToLoad();
                    }
                });
            }

            // IRON SOURCE
            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
            {
                interstitialAd.createIronInterstitial(new InterstitialAd.CallbackIronInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        InterstitialAdLoaded = true;
                        callBacksInterstitialAd.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                        callBacksInterstitialAd.onAdFailedToLoad();
                    }
                });
            }
            // MAX
            if (Config.adsData.getModeAdsInterstitial().equals("max"))
            {
                interstitialAd.createMaxInterstitial(new InterstitialAd.CallbackMaxInterstitial()
                {
                    @Override
                    public void onAdLoaded()
                    {
                        InterstitialAdLoaded = true;
                        callBacksInterstitialAd.onAdLoaded();
                    }

                    @Override
                    public void onAdFailedToLoad()
                    {
                        callBacksInterstitialAd.onAdFailedToLoad();
                    }
                });
            }
        }
    }

    // ========================================== Methodes Show interstitial Ad with Counter =====================================//

    //No dialog, no Intent
    public void showInterWithCounter()
    {
        // Worked example with interval 3, counter starting at 0: calls give 1, 2, 3 and the third
        // qualifies. A shown ad resets the counter to 1, so the next ad needs two more calls (2,
        // 3). With no ad ready it resets to 0 and reloads, so three more calls are needed. An
        // interval of 0 or 1 lets every call qualify.
        counterAds++;
        if (Config.adsData != null && counterAds >= Config.adsData.getInterstitialInterval())
        {
            // No dialog here; the ad is shown in the same call when loaded.
            if (InterstitialAdLoaded)
            {
                if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                {
                    // Reset to 1 rather than 0, which shortens the next wait by one call.
                    counterAds = 1;
                    interstitialAd.showAdmobInterstitial();
                }
                if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                {
                    counterAds = 1;
                    interstitialAd.showIronInterstitial();
                }
            }
            else
            {
                // Nothing is shown on this call; the counter restarts and a fresh load is
                // requested so a later qualifying call can show it.
                counterAds = 0;
                createInterstitialAd();
            }
        }
    }

    //With dialog, no Intent
    public void showInterWithCounter(boolean showDialogBeforeAd)
    {
        // The counter rises even when showDialogBeforeAd is false; in that case nothing else
        // happens, so a later call reaches the interval sooner.
        counterAds += 1;
        // Ads pop up
        if (showDialogBeforeAd)
        {
            if (Config.adsData != null)
            {
                if (counterAds >= Config.adsData.getInterstitialInterval())
                {
                    // The wait dialog goes up whether or not an ad is loaded; both branches below
                    // close it from a delayed task.
                    startAdProgress(activity);
                    if (InterstitialAdLoaded)
                    {
                        // Handler() binds to the calling thread's Looper, so this must be called
                        // on a thread that has one, normally the main thread. The dialog stays up
                        // for 2000 ms before the ad is shown.
                        new Handler().postDelayed(() ->
                        {
                            dialog.dismiss();
                            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                            {
                                counterAds = 1;
                                interstitialAd.showAdmobInterstitial();
                            }
                            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                            {
                                counterAds = 1;
                                interstitialAd.showIronInterstitial();
                            }
                        }, 2000);
                    }
                    else
                    {
                        // With no ad the dialog is closed after 500 ms; the counter reset and
                        // reload happen only when this task runs, not in the calling frame.
                        new Handler().postDelayed(() ->
                        {
                            counterAds = 0;
                            dialog.dismiss();
                            createInterstitialAd();
                        }, 500);
                    }
                }
            }
        }
    }

    //With dialog, With Intent
    public void showInterWithCounter(Intent intent)
    {
        // Always shows the wait dialog once the interval is reached; there is no flag to skip it
        // in this overload.
        counterAds += 1;
        if (Config.adsData != null)
        {
            if (counterAds >= Config.adsData.getInterstitialInterval())
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        // The intent is started first, then the show call is made on this
                        // instance's activity.
                        startActivity(activity, intent);
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            counterAds = 1;
                            interstitialAd.showAdmobInterstitial();
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            counterAds = 1;
                            interstitialAd.showIronInterstitial();
                        }
                    }, 2000);
                }
                else
                {
                    // Without a loaded ad the counter restarts and the target activity starts at
                    // once, with no delay and no reload request.
                    counterAds = 0;
                    startActivity(activity, intent);
                }
            }
        }
    }

    //With dialog, With Intent, optionally finishing the activity
    public void showInterWithCounter(Intent intent, boolean FinishActivity)
    {
        counterAds += 1;
        if (Config.adsData != null)
        {
            if (counterAds >= Config.adsData.getInterstitialInterval())
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        startActivity(activity, intent);
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            counterAds = 1;
                            interstitialAd.showAdmobInterstitial();
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            counterAds = 1;
                            interstitialAd.showIronInterstitial();
                        }
                        // finish runs last, after the intent and the show call have been issued
                        // from this activity.
                        if (FinishActivity)
                        {
                            activity.finish();
                        }
                    }, 2000);
                }
                else
                {
                    // The no-ad path still waits 500 ms before dismissing, navigating and
                    // optionally finishing.
                    new Handler().postDelayed(() ->
                    {
                        counterAds = 0;
                        dialog.dismiss();
                        startActivity(activity, intent);
                        if (FinishActivity)
                        {
                            activity.finish();
                        }
                    }, 500);
                }
            }
        }
    }

    //no dialog, no intent, with OnAdDismissed
    public void showInterWithCounter(CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Same counting as the no-dialog overload, but the caller is told when the shown ad is
        // dismissed.
        counterAds++;
        if (Config.adsData != null && counterAds >= Config.adsData.getInterstitialInterval())
        {
            if (InterstitialAdLoaded)
            {
                if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                {
                    counterAds = 1;
                    // The caller's callback is wrapped so it runs from the helper's dismiss
                    // callback, not when this method returns.
                    interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                }
                if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                {
                    counterAds = 1;
                    interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                }
            }
            else
            {
                // When no ad is ready the dismissal callback is never invoked, so a caller waiting
                // on it to continue must handle this case itself.
                counterAds = 0;
                createInterstitialAd();
            }
        }
    }

    //with dialog, with noIntent, with OnAdDismissed
    public void showInterWithCounter(boolean showDialogBeforeAd, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Counter rises even when showDialogBeforeAd is false, as in the dialog overload without
        // callbacks.
        counterAds += 1;
        // Ads pop up
        if (showDialogBeforeAd)
        {
            if (Config.adsData != null)
            {
                if (counterAds >= Config.adsData.getInterstitialInterval())
                {
                    startAdProgress(activity);
                    if (InterstitialAdLoaded)
                    {
                        new Handler().postDelayed(() ->
                        {
                            dialog.dismiss();
                            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                            {
                                counterAds = 1;
                                interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                            }
                            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                            {
                                counterAds = 1;
                                interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());

                            }
                            // This overload also covers the max mode through showMaxInterstitial,
                            // forwarding the dismissal callback the same way.
                            if (Config.adsData.getModeAdsInterstitial().equals("max"))
                            {
                                counterAds = 1;
                                interstitialAd.showMaxInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                            }
                        }, 2000);
                    }
                    else
                    {
                        new Handler().postDelayed(() ->
                        {
                            counterAds = 0;
                            dialog.dismiss();
                            createInterstitialAd();
                        }, 500);
                    }
                }
            }
        }
    }

    //with dialog, with Intent, with OnAdDismissed
    public void showInterWithCounter(Intent intent, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Intent plus dismissal callback: after the 2000 ms wait the intent starts and then the ad
        // is shown with the callback attached.
        counterAds += 1;
        if (Config.adsData != null)
        {
            if (counterAds >= Config.adsData.getInterstitialInterval())
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        startActivity(activity, intent);
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            counterAds = 1;
                            interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            counterAds = 1;
                            interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                    }, 2000);
                }
                else
                {
                    // Without an ad the counter restarts and navigation is immediate; the
                    // dismissal callback is not called on this path.
                    counterAds = 0;
                    startActivity(activity, intent);
                }
            }
        }
    }

    //with dialog, with Intent, optionally finishing the activity, with OnAdDismissed
    public void showInterWithCounter(Intent intent, boolean FinishActivity, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Combines navigation, optional finish and the dismissal callback; the max mode is shown
        // here too.
        counterAds += 1;
        if (Config.adsData != null)
        {
            if (counterAds >= Config.adsData.getInterstitialInterval())
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        startActivity(activity, intent);
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            counterAds = 1;
                            interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            counterAds = 1;
                            interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("max"))
                        {
                            counterAds = 1;
                            interstitialAd.showMaxInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                        // finish is issued after the show call, so the ad was requested while this
                        // activity was still running.
                        if (FinishActivity)
                        {
                            activity.finish();
                        }
                    }, 2000);
                }
                else
                {
                    // The no-ad path navigates and finishes after 500 ms without calling the
                    // dismissal callback.
                    new Handler().postDelayed(() ->
                    {
                        counterAds = 0;
                        dialog.dismiss();
                        startActivity(activity, intent);
                        if (FinishActivity)
                        {
                            activity.finish();
                        }
                    }, 500);
                }
            }
        }
    }


    // ========================================== Methodes Show interstitial Ad =====================================//

    // no dialog, no Intent
    public void showInterstitialAd()
    {
        // No counter here: any call shows the ad when one is loaded and otherwise only requests a
        // load.
        if (InterstitialAdLoaded)
        {
            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
            {
                interstitialAd.showAdmobInterstitial();
            }
            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
            {
                interstitialAd.showIronInterstitial();
            }
        }
        else
        {
            // Nothing is shown on this call; the ad becomes available to a later call once the
            // load callback sets the flag.
            createInterstitialAd();
        }
    }

    // with dialog, no Intent
    public void showInterstitialAd(boolean showDialogBeforeAd)
    {
        // Ads pop up
        if (showDialogBeforeAd)
        {
            // With showDialogBeforeAd false this overload does nothing at all.
            if (Config.adsData != null)
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            interstitialAd.showAdmobInterstitial();
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            interstitialAd.showIronInterstitial();
                        }
                    }, 2000);
                }
                else
                {
                    // With no ad the dialog is closed after 500 ms and a load is requested;
                    // nothing is shown this time.
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        createInterstitialAd();
                    }, 500);
                }
            }
        }
    }

    // with dialog, with Intent
    public void showInterstitialAd(Intent intent)
    {
        if (Config.adsData != null)
        {
            // The dialog is shown on both paths; the delayed task in the loaded path closes it.
            startAdProgress(activity);
            if (InterstitialAdLoaded)
            {
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                    {
                        interstitialAd.showAdmobInterstitial();
                    }
                    if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                    {
                        interstitialAd.showIronInterstitial();
                    }
                }, 2000);
            }
            else
            {
                // With no loaded ad the intent starts at once and no load is requested.
                startActivity(activity, intent);
            }
        }
    }

    // with dialog, with Intent, optionally finishing the activity
    public void showInterstitialAd(Intent intent, boolean FinishActivity)
    {
        if (Config.adsData != null)
        {
            startAdProgress(activity);
            if (InterstitialAdLoaded)
            {
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                    {
                        interstitialAd.showAdmobInterstitial();
                    }
                    if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                    {
                        interstitialAd.showIronInterstitial();
                    }
                    if (FinishActivity)
                    {
                        activity.finish();
                    }
                }, 2000);
            }
            else
            {
                // Waits 500 ms so the dialog is briefly visible before navigation and the optional
                // finish.
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (FinishActivity)
                    {
                        activity.finish();
                    }
                }, 500);
            }
        }
    }

    // with no Intent, no dialog, but with Call Backs
    public void showInterstitialAd(CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Like the plain overload, but the caller's callback runs when the shown ad is dismissed;
        // it is not called when no ad is loaded.
        if (InterstitialAdLoaded)
        {
            if (Config.adsData.getModeAdsInterstitial().equals("admob"))
            {
                interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
            }
            if (Config.adsData.getModeAdsInterstitial().equals("iron"))
            {
                interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
            }
        }
        else
        {
            createInterstitialAd();
        }
    }


    // with no Intent, with dialog, but with Call Backs
    public void showInterstitialAd(boolean showDialogBeforeAd, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        // Ads pop up
        if (showDialogBeforeAd)
        {
            // Does nothing when showDialogBeforeAd is false or when there are no ad settings.
            if (Config.adsData != null)
            {
                startAdProgress(activity);
                if (InterstitialAdLoaded)
                {
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                        {
                            interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                        if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                        {
                            interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                        }
                    }, 2000);
                }
                else
                {
                    // Dismissal callback is not invoked on this path since no ad is shown.
                    new Handler().postDelayed(() ->
                    {
                        dialog.dismiss();
                        createInterstitialAd();
                    }, 500);
                }
            }
        }
    }

    //with Intent, with dialog, with Call Backs
    public void showInterstitialAd(Intent intent, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        if (Config.adsData != null)
        {
            startAdProgress(activity);
            if (InterstitialAdLoaded)
            {
                // After 2000 ms the dialog closes, the intent starts and the ad is shown with the
                // dismissal callback attached.
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                    {
                        interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                    }
                    if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                    {
                        interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                    }
                }, 2000);
            }
            else
            {
                // No ad loaded: immediate navigation, and the dismissal callback is never called.
                startActivity(activity, intent);
            }
        }
    }


    //with Intent, with dialog, optionally finishing the activity, with Call Backs
    public void showInterstitialAd(Intent intent, boolean FinishActivity, CallBacksInterstitialOnAdDismissed callBacksInterstitialOnAdDismissed)
    {
        if (Config.adsData != null)
        {
            startAdProgress(activity);
            if (InterstitialAdLoaded)
            {
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (Config.adsData.getModeAdsInterstitial().equals("admob"))
                    {
                        interstitialAd.showAdmobInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                    }
                    if (Config.adsData.getModeAdsInterstitial().equals("iron"))
                    {
                        interstitialAd.showIronInterstitial(() -> callBacksInterstitialOnAdDismissed.onAdDismissed());
                    }
                    if (FinishActivity)
                    {
                        activity.finish();
                    }
                }, 2000);
            }
            else
            {
                // No ad loaded: after 500 ms the dialog closes, the intent starts and the activity
                // optionally finishes; no callback is called.
                new Handler().postDelayed(() ->
                {
                    dialog.dismiss();
                    startActivity(activity, intent);
                    if (FinishActivity)
                    {
                        activity.finish();
                    }
                }, 500);
            }
        }
    }

    // ========================================== CallBack ========================================== //

    public interface CallBacksBannerAd
    {
        /**
         * Forwarded from the selected banner network's load callback by the callback overload of
         * createBannerAd.
         */
        void onAdLoaded();

        /**
         * Forwarded on a failed banner load; nothing in this class retries.
         */
        void onAdFailedToLoad();
    }

    public interface CallBacksInterstitialAd
    {
        /**
         * Called from the load callbacks of the selected interstitial network, after the flag is
         * set.
         */
        void onAdLoaded();

        /**
         * Forwarded on a failed interstitial load; InterstitialAdLoaded keeps its previous value.
         */
        void onAdFailedToLoad();
    }

    public interface CallBacksInterstitialOnAdDismissed
    {
        /**
         * Runs from the network helper's dismiss callback, only when a show call actually went to
         * the helper.
         */
        void onAdDismissed();
    }


    // ========================================== CounterAds ========================================== //
    public Integer counterAds()
    {
        // Returns the shared static counter boxed as an Integer.
        return counterAds;
    }

    public void counterAds(int number)
    {
        // Sets the shared counter directly; for example, with interval 3, setting 2 makes the next
        // showInterWithCounter call reach the interval.
        counterAds = number;
    }

    public Integer counterAdsPlus()
    {
        // Post-increment: returns the value before adding one, so with counter 2 it returns 2 and
        // leaves 3.
        return counterAds++;
    }

    public Integer counterAdsMinus()
    {
        // Post-decrement: returns the value before subtracting one; nothing stops the counter
        // going below zero.
        return counterAds--;
    }

    // ========================================== Dialog ========================================== //
    // start Dialog
    public static void startAdProgress(Activity activity)
    {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(30, 30, 30, 30);
        linearLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams paramsS = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        paramsS.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(paramsS);

        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        progressBar.setPadding(0, 0, 15, 0);
        progressBar.setLayoutParams(paramsS);
        progressBar.setScaleX(0.6f);
        progressBar.setScaleY(0.6f);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        params.gravity = Gravity.CENTER;

        TextView tvText = new TextView(activity);
        tvText.setText("Please Wait.. AD is loading !");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(22);
        tvText.setLayoutParams(params);

        linearLayout.addView(progressBar);
        linearLayout.addView(tvText);

        // The dialog's content comes from the inflated dialog_progress_ad layout set on this
        // builder.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated with a null root, so the layout's root params are not applied from a parent.
        View dialogView = inflater.inflate(R.layout.dialog_progress_ad, null);

        builder.setView(dialogView);
        // Not cancelable, so back or an outside tap cannot close it. The delayed dismiss calls in
        // the show methods close it, as do the next startAdProgress and onDestroy.
        builder.setCancelable(false);
        // Closes the dialog from an earlier call so only one wait dialog is on screen before the
        // field is replaced.
        if (dialog != null)
        {
            dialog.dismiss();
        }
        dialog = builder.create();
        // The window exists once create() returns; a transparent background leaves only the
        // inflated layout visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Shown at once; closing is left to the delayed tasks, the next call here, or onDestroy.
        dialog.show();
    }


    // destroy Banner Ad, call from onDestroy of the main activity
    public void onDestroy()
    {
        // Releases the banner and closes the wait dialog while its window still exists. Call this
        // from the hosting activity's onDestroy.
        bannerAd.onMainDestroy();
        // dialog is static, so this may close a dialog opened by another instance.
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }

    // SafeDK wrapper around startActivity; a null intent is ignored
    public static void startActivity(Activity activity, Intent intent)
    {
        // The log line is written before the null check, so it appears even when the intent is
        // ignored.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null)
        {
            return;
        }
        // Started from the given activity, so its task and back stack apply to the new screen.
        activity.startActivity(intent);
    }

}

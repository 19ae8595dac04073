/*
 * Exercises AdNetworks in the three ad modes under Robolectric, with Config.adsData built directly
 * in each test. The tests expect a shown interstitial to be an AlertDialog whose message is its
 * unit id, and a banner to be a view whose text is its unit id, so the checks read those texts.
 * The static counter and wait dialog of AdNetworks are reset before each test because every
 * instance shares them. The cases cover banner placement and release, load callbacks with real and
 * empty ids, the counter, the two-second wait before an ad with its intent and finish, and calls
 * made before any ad data exists.
 */
package io.awesome.gagtube.adManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import io.awesome.gagtube.Config;
import io.awesome.gagtube.Host;
import io.awesome.gagtube.R;
import io.awesome.gagtube.activities.MainActivity;
import io.awesome.gagtube.activities.NoInternetActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    /**
     * The host screen that loaded sets, which the tests then check for started activities and
     * finishing.
     */
    private Activity activity;

    @Before
    public void resetShared() {
        // Both are static on AdNetworks, so values left by an earlier test would change when an ad
        // shows.
        AdNetworks.counterAds = 0;
        AdNetworks.dialog = null;
    }

    // every id named after its place, or all empty; interval 3
    private static AdDataStorage data(String mode, boolean ids) {
        // The empty set is used to make each network's loads fail.
        String[] id = ids ? new String[]{"admob-banner", "admob-inter", "iron-key", "iron-banner", "iron-inter", "max-banner", "max-inter"}
                : new String[]{"", "", "", "", "", "", ""};
        // The one mode is used for banner, interstitial and native alike.
        return new AdDataStorage(id[0], id[1], id[2], id[3], id[4], id[5], id[6], 3, mode, mode, mode);
    }

    // AdNetworks on a screen of the app, with an interstitial of the mode loaded
    private AdNetworks loaded(String mode) {
        Config.adsData = data(mode, true);
        // NoInternetActivity serves as a host screen with no banner of its own.
        activity = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        AdNetworks adNetworks = new AdNetworks(activity);
        adNetworks.createInterstitialAd();
        // Lets the load callbacks run, so an interstitial is ready before the test shows one.
        idle(Duration.ZERO);
        return adNetworks;
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static AlertDialog shownAd(String unitId) {
        // getLatestDialog is null while no dialog has been shown in this test, which callers use
        // to check that no ad appeared.
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(unitId, shadowOf(ad).getMessage().toString());
        return ad;
    }

    private static void close(AlertDialog ad) {
        // Pressing the positive button closes the ad; the idle then runs its close hook, which
        // reloads and calls the dismissed callback.
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(Duration.ZERO);
    }

    @Test
    public void mainScreenShowsTheBannerOfEachModeAndReleasesItOnDestroy() {
        for (String mode : List.of("admob", "iron", "max")) {
            Config.adsData = data(mode, true);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            idle(Duration.ZERO);
            FrameLayout frame = main.get().findViewById(R.id.banner_container);
            // The banner's text is its unit id, e.g. "admob-banner" in admob mode.
            assertEquals(mode + "-banner", Host.textIn(frame));
            main.destroy();
            // After destroy, the frame no longer shows the banner's text.
            assertEquals("", Host.textIn(frame));
        }
    }

    @Test
    public void callbacksHearEachModesLoadsAndEmptyIdsFail() {
        for (String mode : List.of("admob", "iron", "max")) {
            for (boolean ids : List.of(true, false)) {
                Config.adsData = data(mode, ids);
                AdNetworks adNetworks = new AdNetworks(Robolectric.buildActivity(NoInternetActivity.class).setup().get());
                List<String> heard = new ArrayList<>();
                // A frame that is not on any screen is enough to receive the load callbacks.
                adNetworks.createBannerAd(new FrameLayout(adNetworks.activity), new AdNetworks.CallBacksBannerAd() {
                    public void onAdLoaded() { heard.add("banner loaded"); }
                    public void onAdFailedToLoad() { heard.add("banner failed"); }
                });
                adNetworks.createInterstitialAd(new AdNetworks.CallBacksInterstitialAd() {
                    public void onAdLoaded() { heard.add("interstitial loaded"); }
                    public void onAdFailedToLoad() { heard.add("interstitial failed"); }
                });
                idle(Duration.ZERO);
                String result = ids ? " loaded" : " failed";
                // Each callback must fire once, banner first, both with the same outcome.
                assertEquals(mode, List.of("banner" + result, "interstitial" + result), heard);
                // InterstitialAdLoaded must follow the interstitial's outcome.
                assertEquals(mode, ids, adNetworks.InterstitialAdLoaded);
            }
        }
    }

    @Test
    public void counterShowsOnTheThirdCallThenCountsFromOneWithTheNextAd() {
        AdNetworks adNetworks = loaded("admob");
        // Expects no ad on calls one and two and an ad on call three with the count then at 1;
        // after that ad is closed, an ad shows again two calls later.
        adNetworks.showInterWithCounter();
        adNetworks.showInterWithCounter();
        assertNull(ShadowDialog.getLatestDialog());
        adNetworks.showInterWithCounter();
        AlertDialog first = shownAd("admob-inter");
        assertEquals(1, (int) adNetworks.counterAds());
        close(first);
        adNetworks.showInterWithCounter();
        adNetworks.showInterWithCounter();
        // assertNotSame proves the second ad is a new dialog, which requires the load that
        // followed the close.
        assertNotSame(first, shownAd("admob-inter"));
    }

    @Test
    public void waitDialogThenAfterTwoSecondsIntentAdAndFinishAndDismissCallbackOnClose() {
        AdNetworks adNetworks = loaded("iron");
        Intent next = new Intent(activity, MainActivity.class);
        boolean[] dismissed = {false};
        // Passing true is expected to finish the activity; the lambda is the dismissed callback.
        adNetworks.showInterstitialAd(next, true, () -> dismissed[0] = true);
        AlertDialog wait = AdNetworks.dialog;
        assertEquals(activity.getString(R.string.ad_loading), Host.textIn(wait.getWindow().getDecorView()));
        // At 1990 ms the wait dialog is still up and nothing has started; the next 10 ms reach two
        // seconds, when the dialog closes, the intent starts, the activity finishes and the ad
        // shows.
        idle(Duration.ofMillis(1990));
        assertTrue(wait.isShowing());
        assertNull(shadowOf(activity).peekNextStartedActivity());
        idle(Duration.ofMillis(10));
        assertFalse(wait.isShowing());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        AlertDialog ad = shownAd("iron-inter");
        // The dismissed callback must wait for the ad to close, not only for it to show.
        assertFalse(dismissed[0]);
        close(ad);
        assertTrue(dismissed[0]);
    }

    @Test
    public void withNoAdLoadedAShowLoadsOneAndANullIntentStartsNothing() {
        Config.adsData = data("max", true);
        activity = Robolectric.buildActivity(NoInternetActivity.class).setup().get();
        AdNetworks adNetworks = new AdNetworks(activity);
        // With no ad loaded, a show displays nothing but is expected to start a load, as
        // InterstitialAdLoaded confirms after the idle.
        adNetworks.showInterstitialAd();
        idle(Duration.ZERO);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(adNetworks.InterstitialAdLoaded);

        // The count is set to 2, so the next counter call is the third and shows the ad.
        adNetworks.counterAds(2);
        // A null intent with false must start nothing and leave the activity open.
        adNetworks.showInterWithCounter(null, false, () -> { });
        idle(Duration.ofSeconds(2));
        shownAd("max-inter");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void counterShowsBeforeTheAdDataLoadsOnlyCount() {
        // With no ad data, each of the eight overloads must only count, giving 8, with no dialog
        // shown and no activity started.
        Config.adsData = null;
        AdNetworks adNetworks = new AdNetworks(Robolectric.buildActivity(NoInternetActivity.class).setup().get());
        Intent next = new Intent(adNetworks.activity, MainActivity.class);
        adNetworks.showInterWithCounter();
        adNetworks.showInterWithCounter(() -> { });
        adNetworks.showInterWithCounter(true);
        adNetworks.showInterWithCounter(true, () -> { });
        adNetworks.showInterWithCounter(next);
        adNetworks.showInterWithCounter(next, () -> { });
        adNetworks.showInterWithCounter(next, true);
        adNetworks.showInterWithCounter(next, true, () -> { });
        assertEquals(8, (int) adNetworks.counterAds());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(adNetworks.activity).getNextStartedActivity());
    }

    @Test
    public void waitDialogsOfASecondShowAndOfAClosedScreenDoNotStayUp() {
        AdNetworks adNetworks = loaded("admob");
        // A second show while the first wait dialog is up must not leave the first one showing
        // after two seconds.
        adNetworks.showInterstitialAd(true);
        AlertDialog first = AdNetworks.dialog;
        adNetworks.showInterstitialAd(true);
        idle(Duration.ofSeconds(2));
        assertFalse(first.isShowing());
        assertFalse(AdNetworks.dialog.isShowing());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        new AdNetworks(main.get()).showInterstitialAd(true);
        // Destroying the screen while its wait dialog is up must dismiss the dialog; the idle
        // after it runs the delayed step, which must not throw on the gone screen.
        main.pause().stop().destroy();
        assertFalse(AdNetworks.dialog.isShowing());
        idle(Duration.ofSeconds(2));
    }

    @Test
    public void counterCallsSetAndStepOneSharedCount() {
        AdNetworks first = new AdNetworks(Robolectric.buildActivity(NoInternetActivity.class).setup().get());
        AdNetworks second = new AdNetworks(first.activity);
        // The count is static, so both instances share it; counterAdsPlus and counterAdsMinus
        // return the value before their step, so 5 becomes 6 after plus returns 5, and 5 again
        // after minus returns 6.
        first.counterAds(5);
        assertEquals(5, (int) second.counterAdsPlus());
        assertEquals(6, (int) first.counterAdsMinus());
        assertEquals(5, (int) second.counterAds());
    }
}

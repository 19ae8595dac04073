/*
 * Runs the real launch path under Robolectric against a local HTTP server that serves the ad data
 * file on the port of Config.adsDataUrl. It resolves the launcher activity through the package
 * manager, records each distinct value of the splash's progress label, and runs the main looper
 * until the splash starts another activity. It then prints the progress, the ad data as loaded,
 * and what the next screen shows. The server is stopped in a finally block so that a failure
 * anywhere does not leave the port bound.
 */
package io.awesome.gagtube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import drive.AdDataServer;
import io.awesome.gagtube.adManager.AdDataStorage;

import java.net.URI;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start under Robolectric, its host here (README: mvn -q test -Dtest=Start; plain mvn test
 * skips it by its name). It serves stubs/drive/ad_data.json at Config.adsDataUrl, launches what the
 * launcher launches, and prints what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The port is read from Config.adsDataUrl, so the splash's request for the ad data reaches
        // this server.
        HttpServer server = AdDataServer.serve(Paths.get("stubs/drive/ad_data.json"), URI.create(Config.adsDataUrl).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Only create runs here, so the watcher below is attached to the label before start
            // and resume begin updating it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create();
            Activity splash = controller.get();
            System.out.println("Launched " + splash.getClass().getSimpleName() + ", ad data from " + Config.adsDataUrl);
            // the splash's progress text, each value it takes
            StringBuilder shown = new StringBuilder();
            ((TextView) splash.findViewById(R.id.loading)).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence text, int start, int before, int count) {
                }

                public void afterTextChanged(Editable text) {
                    // A value equal to the last one recorded is skipped, since the label may be
                    // set to the same text more than once; e.g. 10%, 10%, 20% is recorded as " 10%
                    // 20%".
                    if (!shown.toString().endsWith(" " + text)) shown.append(" ").append(text);
                }
            });
            controller.start().postCreate(null).resume().visible();
            // Polls until the splash has queued its next activity; peek leaves the intent queued
            // for getNextStartedActivity below.
            Host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
            System.out.println("Progress:" + shown);
            // Null when the load failed or had not finished, which prints as "none".
            AdDataStorage data = Config.adsData;
            System.out.println(data == null ? "Ad data: none" : "Ad data: AdmobBannerUnitId=" + data.getAdmobBannerUnitId()
                    + ", AdmobInterUnitId=" + data.getAdmobInterUnitId()
                    + ", ApplovinMaxBannerUnitId=" + data.getApplovinMaxBannerUnitId()
                    + ", ApplovinMaxInterUnitId=" + data.getApplovinMaxInterUnitId()
                    + ", IronSourceAppKey=" + data.getIronSourceAppKey()
                    + ", IronSourceBanner=" + data.getIronSourceBanner()
                    + ", IronSourceInter=" + data.getIronSourceInter()
                    + ", InterstitialInterval=" + data.getInterstitialInterval()
                    + ", ModeAdsBanner=" + data.getModeAdsBanner()
                    + ", ModeAdsInterstitial=" + data.getModeAdsInterstitial()
                    + ", ModeAdsNative=" + data.getModeAdsNative());

            Intent next = shadowOf(splash).getNextStartedActivity();
            System.out.println("Splash opened " + next.getComponent().getShortClassName());
            // setup runs the screen's lifecycle up to visible, and the idle lets posted work, such
            // as banner loads, run before the screen is read.
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout frame = screen.findViewById(R.id.banner_container);
            // A screen without banner_container, such as the offline screen, is reported by its
            // visible text instead.
            System.out.println(frame == null ? "Screen shows: " + Host.textIn(screen.findViewById(android.R.id.content))
                    : "Banner frame holds: " + (frame.getChildCount() == 0 ? "nothing"
                    : frame.getChildAt(0).getClass().getName() + " showing \"" + Host.textIn(frame) + "\""));
        } finally {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }
}

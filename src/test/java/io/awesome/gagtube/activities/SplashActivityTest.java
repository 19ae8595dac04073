/*
 * Checks the splash screen under Robolectric by pointing Config.adsDataUrl at a server the test
 * controls, at a port where nothing answers, or at a port whose connections get no reply.
 * Config.adsData is cleared before each test and any server is stopped after it, since both are
 * static and shared across tests. The cases cover the progress timing while no answer comes, a
 * well-formed file, several failing responses, an offline device, and the country and language
 * saved to the preferences and passed to NewPipe.
 */
package io.awesome.gagtube.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import drive.AdDataServer;
import io.awesome.gagtube.Config;
import io.awesome.gagtube.Host;
import io.awesome.gagtube.R;
import io.awesome.gagtube.adManager.AdDataStorage;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.schabi.newpipe.extractor.NewPipe;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * At most one server runs at a time; serve stops the previous one before it starts another.
     */
    private HttpServer server;

    @Before
    public void noData() {
        // Config.adsData is static, so a value left by an earlier test would hide a failed load
        // here.
        Config.adsData = null;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    // serves body as ad_data.json and points Config at path on that server
    private void serve(String body, String path) throws IOException {
        stopServer();
        // The file lives in the rule's per-test temporary folder, which is removed after the test.
        Path file = folder.getRoot().toPath().resolve("ad_data.json");
        Files.writeString(file, body);
        // Port 0 lets the system pick a free port, which is then read back into the URL.
        server = AdDataServer.serve(file, 0);
        Config.adsDataUrl = "http://localhost:" + server.getAddress().getPort() + path;
    }

    private static String closedPortUrl() throws IOException {
        // The socket is closed on return, so nothing listens on that port afterwards and requests
        // to it cannot succeed.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://localhost:" + socket.getLocalPort() + "/ad_data.json";
        }
    }

    // launches the splash and runs it until it opens the next screen, at 100%
    private static Intent runSplash() throws InterruptedException {
        // setup drives the splash through create, start, resume and visible.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // Every path must end with the label at 100% and the splash finishing itself as it hands
        // over.
        assertEquals("100%", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstTimerFillsTheBarWhileLoadingAndDoesNotLeave() throws IOException {
        // The socket stays open but never accepts, so with a backlog of 1 the request can connect
        // yet never gets a reply, and the load stays pending.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Config.adsDataUrl = "http://localhost:" + silent.getLocalPort() + "/ad_data.json";
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Six seconds of looper time bring the bar to 40; twenty more reach 100%, yet nothing
            // opens, because the load never answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
            assertEquals(40, ((ProgressBar) splash.findViewById(R.id.progressBar)).getProgress());
            assertEquals("40%", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertEquals("100%", ((TextView) splash.findViewById(R.id.loading)).getText().toString());
            assertNull(shadowOf(splash).peekNextStartedActivity());
        }
    }

    @Test
    public void goodFilePutsElevenValuesInTheirFieldsAndOpensMain() throws Exception {
        // Keys and values are unquoted; org.json's lenient parser accepts that, and
        // InterstitialInterval:7 is read as the int 7.
        serve("{AdmobBannerUnitId:a1, AdmobInterUnitId:a2, ApplovinMaxBannerUnitId:m1, ApplovinMaxInterUnitId:m2,"
                + " IronSourceAppKey:i0, IronSourceBanner:i1, IronSourceInter:i2, InterstitialInterval:7,"
                + " ModeAdsBanner:admob, ModeAdsInterstitial:iron, ModeAdsNative:max}", "/ad_data.json");
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
        AdDataStorage data = Config.adsData;
        // The expected values follow the getter order below, not the key order of the file.
        assertEquals(List.of("a1", "a2", "m1", "m2", "i0", "i1", "i2", 7, "admob", "iron", "max"),
                List.of(data.getAdmobBannerUnitId(), data.getAdmobInterUnitId(), data.getApplovinMaxBannerUnitId(),
                        data.getApplovinMaxInterUnitId(), data.getIronSourceAppKey(), data.getIronSourceBanner(),
                        data.getIronSourceInter(), data.getInterstitialInterval(), data.getModeAdsBanner(),
                        data.getModeAdsInterstitial(), data.getModeAdsNative()));
    }

    @Test
    public void failedLoadOnlineOpensMainWithoutAdData() throws Exception {
        // Three failures: a request for /missing.json rather than /ad_data.json, a body that is
        // not JSON, and JSON holding only one of the eleven fields, so a getString call throws;
        // each must still open MainActivity with adsData left null.
        String[][] cases = {{"{}", "/missing.json"}, {"not the ad data", "/ad_data.json"}, {"{AdmobBannerUnitId:a1}", "/ad_data.json"}};
        for (String[] failing : cases) {
            serve(failing[0], failing[1]);
            // The case's body is the assertion message, so a failure names its case.
            assertEquals(failing[0], MainActivity.class.getName(), runSplash().getComponent().getClassName());
            // No case sets adsData, so null here means each case left it untouched.
            assertNull(failing[0], Config.adsData);
        }
    }

    @Test
    public void offlineStartEndsOnTheNoInternetScreen() throws Exception {
        // Nothing listens on this port, so no ad data can load.
        Config.adsDataUrl = closedPortUrl();
        // A null active network makes the device look offline to ConnectivityManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Intent next = runSplash();
        assertEquals(NoInternetActivity.class.getName(), next.getComponent().getClassName());
        NoInternetActivity screen = Robolectric.buildActivity(NoInternetActivity.class, next).setup().get();
        // The offline screen's only shown text is the no_internet string.
        assertEquals(screen.getString(R.string.no_internet), Host.textIn(screen.findViewById(android.R.id.content)));
    }

    @Test
    public void savesCountryAndLanguageElseGbAndEnAndHandsThemToNewPipe() throws IOException {
        // Nothing serves the ad data here; only the saved codes are checked.
        Config.adsDataUrl = closedPortUrl();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no network country set, the expected codes fall back to GB and en.
        assertEquals("GB", preferences.getString("country_code", null));
        assertEquals("en", preferences.getString("language_code", null));
        assertEquals("en", NewPipe.getPreferredLocalization().getLanguageCode());

        // The country is given in lower case to check that it is saved upper-cased, as AppUtils
        // returns it.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setNetworkCountryIso("de");
        Robolectric.buildActivity(SplashActivity.class).setup();
        String language = preferences.getString("language_code", null);
        assertEquals("DE", preferences.getString("country_code", null));
        // The language is not fixed; it only has to be one that an available locale pairs with
        // country DE, e.g. de.
        assertTrue(language, Arrays.stream(Locale.getAvailableLocales())
                .anyMatch(locale -> locale.getCountry().equals("DE") && locale.getLanguage().equals(language)));
        // NewPipe must hold the saved language and country in its localization and the country in
        // its content country.
        assertEquals(List.of(language, "DE", "DE"), List.of(NewPipe.getPreferredLocalization().getLanguageCode(),
                NewPipe.getPreferredLocalization().getCountryCode(), NewPipe.getPreferredContentCountry().getCountryCode()));
    }
}

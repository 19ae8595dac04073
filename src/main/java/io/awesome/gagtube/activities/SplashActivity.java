/*
 * Shows a splash screen with a percentage progress bar while ad settings load, then opens the main
 * screen or a no-internet screen. A 15-second timer moves the bar forward until the ad-data
 * callback, on success or failure, cancels it. The callback then starts a 4-second timer that
 * fills the rest of the bar, starting from firstProgress. Meanwhile onCreate saves a country code
 * and a language code to the default preferences and reinitializes the NewPipe extractor. The
 * screen is left only when the second timer finishes.
 */
package io.awesome.gagtube.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.android.volley.VolleyError;
import com.annimon.stream.Stream;
import com.ibsamapps.zorautils.ZoraUtils;

import io.awesome.gagtube.R;
import io.awesome.gagtube.adManager.GetDriveAdData;
import io.awesome.gagtube.base.BaseActivity;
import io.awesome.gagtube.util.AppUtils;
import io.awesome.gagtube.util.Localization;

import java.util.Locale;

import org.schabi.newpipe.extractor.NewPipe;

public class SplashActivity extends BaseActivity  {
    /**
     * Last percentage written by the first timer, which the second timer starts from; it stays 0
     * if the callback arrives before the first tick.
     */
    private int firstProgress = 0;

    private CountDownTimer firstTimer;
    private ProgressBar progressBar;
    private TextView loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        progressBar = findViewById(R.id.progressBar);
        loading = findViewById(R.id.loading);


        // The load starts before firstTimer is assigned on the next line, and both callbacks use
        // firstTimer, so they must only run after startFirstTimer has returned.
        LoadAllAdsData();

        startFirstTimer();


        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        final String countryCode = AppUtils.getDeviceCountryIso(this);
        final String languageCode = Stream.of(Locale.getAvailableLocales())
                .filter(locale -> locale.getCountry().equals(AppUtils.getDeviceCountryIso(this))).map(Locale::getLanguage)
                .findFirst()
                .orElse(null);
        editor.putString("country_code", TextUtils.isEmpty(countryCode) ? "GB" : countryCode);
        editor.putString("language_code", TextUtils.isEmpty(languageCode) ? "en" : languageCode);
        editor.apply();



        // Reuses the downloader already registered with NewPipe and changes only its localization
        // and content country.
        NewPipe.init(NewPipe.getDownloader(), Localization.getPreferredLocalization(this), Localization.getPreferredContentCountry(this));



        new Handler().postDelayed(() -> {
        }, 5000);


    }




    public void LoadAllAdsData() {
        new GetDriveAdData(this).loadAllData(new GetDriveAdData.CallBackOnDataLoaded() {
            @Override
            public void onDataLoaded() {
                // Stops the first timer so its ticks no longer overwrite the bar; firstProgress
                // keeps the last value a tick wrote.
                firstTimer.cancel();
                startSecondTimer();
            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Goes on without ad data: the second timer opens the no-internet screen when
                // offline, else the main screen, where AdNetworks does nothing while adsData is null.
                firstTimer.cancel();
                startSecondTimer();
            }
        });
    }

    private void startFirstTimer() {
        firstTimer = new CountDownTimer(15000, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share of 15000 ms as a whole percentage, multiplied before dividing so
                // integer math stays accurate: with 12000 ms left, 3000*100/15000 = 20.
                firstProgress = (int)((15000 - millisUntilFinished) * 100 / 15000);
                progressBar.setProgress(firstProgress);
                loading.setText(firstProgress + "%");
            }

            @Override
            public void onFinish() {
                // The last tick need not land on 100, so the bar is set to 100 here; firstProgress
                // is not updated and the screen stays open.
                progressBar.setProgress(100);
                loading.setText("100%");
            }
        }.start();
    }

    // Fills the remaining progress from where the first timer stopped, then leaves the splash screen
    private void startSecondTimer() {
        new CountDownTimer(4000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Scales the remaining percentage by elapsed time: with firstProgress 20 and 1000
                // ms left, 20 + 80*3000/4000 = 80.
                int secondProgress = firstProgress + (int)((100 - firstProgress) * (4000 - millisUntilFinished) / 4000);
                progressBar.setProgress(secondProgress);
                loading.setText(secondProgress + "%");
            }

            @Override
            public void onFinish() {
                progressBar.setProgress(100);
                loading.setText("100%");
                // Connectivity is checked only once the bar is full, and that check picks
                // NoInternetActivity or the main screen.
                if(ZoraUtils.isOnline(SplashActivity.this)){
                    openMainActivity();
                }else {
                    startActivity(new Intent(SplashActivity.this, NoInternetActivity.class));
                    finish();
                }
            }
        }.start();
    }



    private void openMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();

    }

}

/*
 * Shows the main layout and puts a banner of the loaded ad mode into its banner_container frame
 * through one AdNetworks instance, which is kept in a field so onDestroy can release that banner.
 */
package io.awesome.gagtube.activities;

import android.os.Bundle;
import android.widget.FrameLayout;

import io.awesome.gagtube.R;
import io.awesome.gagtube.adManager.AdNetworks;
import io.awesome.gagtube.base.BaseActivity;

/**
 * Main screen. It hosts the banner of the loaded ad mode.
 */
public class MainActivity extends BaseActivity {

    private AdNetworks adNetworks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FrameLayout bannerFrame = findViewById(R.id.banner_container);
        adNetworks = new AdNetworks(this);
        adNetworks.createBannerAd(bannerFrame);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity still hosts the banner's frame.
        adNetworks.onDestroy();
        super.onDestroy();
    }
}

package io.awesome.gagtube.activities;

import android.os.Bundle;

import io.awesome.gagtube.R;
import io.awesome.gagtube.base.BaseActivity;

/**
 * Shown by the splash screen when the device is offline.
 */
public class NoInternetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
    }
}

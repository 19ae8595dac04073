package io.awesome.gagtube.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import org.schabi.newpipe.extractor.localization.ContentCountry;

/**
 * The extractor's localization and content country, from the language_code and country_code that
 * the splash screen saves in the default preferences.
 */
public class Localization {

    public static org.schabi.newpipe.extractor.localization.Localization getPreferredLocalization(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return new org.schabi.newpipe.extractor.localization.Localization(
                preferences.getString("language_code", "en"), preferences.getString("country_code", "GB"));
    }

    public static ContentCountry getPreferredContentCountry(Context context) {
        return new ContentCountry(PreferenceManager.getDefaultSharedPreferences(context).getString("country_code", "GB"));
    }
}

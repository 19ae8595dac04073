package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for androidx.preference's PreferenceManager (androidx is not on Maven Central): the
 * app's default shared preferences, as the platform's PreferenceManager names them.
 */
public final class PreferenceManager {

    private PreferenceManager() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }
}

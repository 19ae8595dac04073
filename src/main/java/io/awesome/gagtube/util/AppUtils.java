package io.awesome.gagtube.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class AppUtils {

    /**
     * The country of the device's mobile network, upper-case as Locale.getCountry() gives it, or an
     * empty string when it is unknown.
     */
    public static String getDeviceCountryIso(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryIso = telephonyManager == null ? null : telephonyManager.getNetworkCountryIso();
        return countryIso == null ? "" : countryIso.toUpperCase(Locale.ROOT);
    }
}

package io.awesome.gagtube.adManager;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import io.awesome.gagtube.Config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the ad data file from Config.adsDataUrl into Config.adsData.
 */
public class GetDriveAdData {

    private final Context context;

    public GetDriveAdData(Context context) {
        this.context = context;
    }

    /**
     * Requests the file and builds one AdDataStorage from its eleven values, keyed by the field
     * names. A failed request, or a body that is not that JSON, reaches onErrorResponse and leaves
     * Config.adsData as it was.
     */
    public void loadAllData(CallBackOnDataLoaded callBackOnDataLoaded) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Config.adsDataUrl, (JSONObject) null, response -> {
            try {
                Config.adsData = new AdDataStorage(
                        response.getString("AdmobBannerUnitId"),
                        response.getString("AdmobInterUnitId"),
                        response.getString("IronSourceAppKey"),
                        response.getString("IronSourceBanner"),
                        response.getString("IronSourceInter"),
                        response.getString("ApplovinMaxBannerUnitId"),
                        response.getString("ApplovinMaxInterUnitId"),
                        response.getInt("InterstitialInterval"),
                        response.getString("ModeAdsBanner"),
                        response.getString("ModeAdsInterstitial"),
                        response.getString("ModeAdsNative"));
            } catch (JSONException e) {
                callBackOnDataLoaded.onErrorResponse(new ParseError(e));
                return;
            }
            callBackOnDataLoaded.onDataLoaded();
        }, callBackOnDataLoaded::onErrorResponse);
        Volley.newRequestQueue(context.getApplicationContext()).add(request);
    }

    public interface CallBackOnDataLoaded {
        void onDataLoaded();

        void onErrorResponse(VolleyError volleyError);
    }
}

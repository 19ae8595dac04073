package io.awesome.gagtube;

import io.awesome.gagtube.adManager.AdDataStorage;

/**
 * App-wide settings: where the ad data file lives, and the ad data once it is loaded.
 */
public class Config {

    /**
     * Address of the ad data file (JSON). It points at the stand-in server of stubs/ on this machine
     * (see README); set it to the file's real address to use that instead.
     */
    public static String adsDataUrl = "http://localhost:8089/ad_data.json";

    /** Set by GetDriveAdData once the file is loaded; null until then, and null after a failed load. */
    public static AdDataStorage adsData;
}

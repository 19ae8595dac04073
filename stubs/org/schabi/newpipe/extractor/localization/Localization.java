package org.schabi.newpipe.extractor.localization;

/**
 * Stand-in for the NewPipe extractor's Localization (not on Maven Central): a language and a
 * country code.
 */
public class Localization {

    private final String languageCode;
    private final String countryCode;

    public Localization(String languageCode, String countryCode) {
        this.languageCode = languageCode;
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

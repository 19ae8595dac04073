package org.schabi.newpipe.extractor.localization;

/**
 * Stand-in for the NewPipe extractor's ContentCountry (not on Maven Central): a country code.
 */
public class ContentCountry {

    private final String countryCode;

    public ContentCountry(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }
}

package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource mediation SDK, which no reachable registry serves; plain
 * behaviour of standin.PlainAd, no network.
 */
public class IronSourceError {

    private final int errorCode;
    private final String errorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorCode + ": " + errorMessage;
    }
}

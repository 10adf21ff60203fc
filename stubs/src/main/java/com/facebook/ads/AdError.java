// Stand-in for Audience Network's AdError in this project's stubs/ (the real SDK can't be had
// here); not the network's code.
package com.facebook.ads;

/** A failed load: a code the callers compare against the constants below, and a message. */
public class AdError {
    public static final int NETWORK_ERROR_CODE = 1;
    public static final int NO_FILL_ERROR_CODE = 2;
    public static final int LOAD_TOO_FREQUENTLY_ERROR_CODE = 3;
    public static final int INTERNAL_ERROR_CODE = 4;
    /** Used by the stand-in ads when the placement id is empty or null. */
    static final int INVALID_REQUEST_ERROR_CODE = 5;

    private final int mErrorCode;
    private final String mErrorMessage;

    AdError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    /** The error the stand-in ads report for an empty or null placement id. */
    static AdError invalidRequest() {
        return new AdError(INVALID_REQUEST_ERROR_CODE, "Invalid request: empty placement id");
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}

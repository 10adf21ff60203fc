// Stand-in for the IronSource SDK class of the same name, kept in this project's stubs/ because the
// real IronSource SDK cannot be had here. Written for this project from its callers; not IronSource's code.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int mErrorCode;
    private final String mErrorMessage;

    public IronSourceError(int errorCode, String errorMessage) {
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}

// Stand-in for the IronSource SDK class of the same name, kept in this project's stubs/ because the
// real IronSource SDK cannot be had here. Written for this project from its callers; not IronSource's code.
package com.ironsource.mediationsdk;

/** Banner sizes; the project only uses BANNER. */
public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();

    private ISBannerSize() {
    }
}

// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.sdk;

/** A loaded stand-in ad; it only knows the zone id it was requested for. */
public class AppLovinAd {
    private final String mZoneId;

    public AppLovinAd(String zoneId) {
        mZoneId = zoneId;
    }

    public String getZoneId() {
        return mZoneId;
    }
}

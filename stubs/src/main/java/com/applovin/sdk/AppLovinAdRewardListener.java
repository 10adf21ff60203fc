// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.sdk;

/**
 * Only needed as the parameter type of AppLovinIncentivizedInterstitial.show(...), to which the
 * project passes null; no callback of it is used, so it declares none.
 */
public interface AppLovinAdRewardListener {
}

/*
 * Maps an ads type string to the matching Unity wrapper singleton and hands it the app ID saved in
 * init, so create should be called after init.
 */
package com.dralelix.ads.platform.unity;

import android.content.Context;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;

public class UnityAdEnginer extends BaseAdEnginer {
    private String mAppID = "";

    @Override
    public void init(Context context, String appId) {
        super.init(context, appId);
        mAppID = appId;
    }

    @Override
    public String getPlatformName() {
        return "UT";
    }

    @Override
    public AbsBaseAdRealize create(String adsType) {

        if ("reward".equals(adsType)) {
            return UnityRewardedVideo.getInstance(adsType, getPlatformName(), mAppID);
        } else if ("interest".equals(adsType)) {
            return UnityInterstitial.getInstance(adsType, getPlatformName(), mAppID);
        }

        // Any type other than "reward" or "interest" gives null.
        return null;
    }
}

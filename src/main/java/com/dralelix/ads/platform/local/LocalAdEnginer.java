/*
 * Names this platform "local" and creates a float video ad only for the "native-float-video" type;
 * every other type gets null.
 */
package com.dralelix.ads.platform.local;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.BaseAdEnginer;

/**
 * Engine of the SDK's own ads: the float video.
 */
public class LocalAdEnginer extends BaseAdEnginer {

    @Override
    public String getPlatformName() {
        return "local";
    }

    @Override
    public AbsBaseAdRealize create(String adType) {
        if ("native-float-video".equals(adType)) {
            return new HippoNativeFloatVideoView(adType, getPlatformName());
        }
        return null;
    }
}

package com.dralelix.ads.base;

import android.content.Context;

/**
 * One engine per ad platform: it starts the platform's SDK and creates its ad objects.
 */
public abstract class BaseAdEnginer {
    /**
     * Starts the platform's SDK; each engine that needs the context or app id keeps its own.
     */
    public void init(Context context, String appId) {
    }

    public int getVersion() {
        return 0;
    }

    public abstract String getPlatformName();

    /**
     * Returns null for an ad type the platform does not serve.
     */
    public abstract AbsBaseAdRealize create(String adType);
}

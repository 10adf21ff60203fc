// Stand-in for the AppLovin SDK class of the same name, kept in this project's stubs/ because the
// real AppLovin SDK cannot be had here. Written for this project from its callers; not AppLovin's code.
package com.applovin.adview;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

import standin.StandInAd;

/** A banner view: once loaded it is a dark orange box labelled "AppLovin banner"; a tap is a click. */
public class AppLovinAdView extends FrameLayout {
    private static final int NO_FILL = 204;
    private static final int DARK_ORANGE = Color.rgb(255, 140, 0);

    private final String mZoneId;
    private AppLovinAdLoadListener mAdLoadListener;
    private AppLovinAdClickListener mAdClickListener;
    private AppLovinAd mAd;
    private boolean mDestroyed;

    public AppLovinAdView(AppLovinAdSize adSize, String zoneId, Context context) {
        super(context);
        mZoneId = zoneId;
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        mAdLoadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        mAdClickListener = listener;
    }

    /** Finishes later on the main looper: fills, or fails with 204 for an empty zone id. */
    public void loadNextAd() {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (StandInAd.fills(mZoneId)) {
                    mAd = new AppLovinAd(mZoneId);
                    StandInAd.dressAsBox(AppLovinAdView.this, "AppLovin banner", DARK_ORANGE,
                            new Runnable() {
                                @Override
                                public void run() {
                                    if (mAdClickListener != null) {
                                        mAdClickListener.adClicked(mAd);
                                    }
                                }
                            });
                    if (mAdLoadListener != null) {
                        mAdLoadListener.adReceived(mAd);
                    }
                } else if (mAdLoadListener != null) {
                    mAdLoadListener.failedToReceiveAd(NO_FILL);
                }
            }
        });
    }

    /** After destroy a pending load reports nothing and taps do nothing. */
    public void destroy() {
        mDestroyed = true;
        mAdLoadListener = null;
        mAdClickListener = null;
        setOnClickListener(null);
    }
}

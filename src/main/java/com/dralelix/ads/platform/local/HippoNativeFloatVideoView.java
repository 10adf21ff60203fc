/*
 * Loads and shows the SDK's own float video ad. onLoad downloads the video on a pool thread,
 * passing the ad id as both the file name stem and the expected hash, then reports success or
 * error back on the main thread. onAttachToScreen builds the float layout once inside the root
 * view and starts playback. The style and rect setters store their values and reapply them
 * whenever the view exists, so they may be called before or after showing. hideFloatVideoView
 * pauses and hides the view while the ad stays loaded; detachAd stops playback and drops the
 * views, so the next show rebuilds them.
 */
package com.dralelix.ads.platform.local;

import android.content.Context;
import android.graphics.Outline;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.dralelix.ads.base.AbsBaseAdViewRealize;
import com.dralelix.ads.network.ApiUrls;
import com.dralelix.thread.CoreThreadManager;
import com.dralelix.util.HttpUtil;

import java.io.File;

/**
 * The SDK's own float video. Its ad id is the video's MD5: the video is downloaded from the
 * server, checked, and played over the Activity at the rect given, with a "Close" button.
 */
public class HippoNativeFloatVideoView extends AbsBaseAdViewRealize {
    /**
     * Null until the first show and again after detachAd; the other methods test it before they
     * touch the views.
     */
    private FrameLayout mFloatView;
    private VideoView mVideoView;
    /**
     * Scale factor applied to both axes; 1 keeps the laid-out size.
     */
    private float mRate = 1f;
    private float mRadius;
    private int mX;
    private int mY;
    /**
     * Width and height stay WRAP_CONTENT until setFloatVideoViewRect gives sizes in pixels.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public HippoNativeFloatVideoView(String adType, String platformType) {
        super(adType, platformType);
    }

    @Override
    public void onLoad(final String md5, int mode) {
        // Read on the calling thread before the hop to the pool thread, so the worker uses the
        // context current when the load began.
        final Context context = mContext;
        CoreThreadManager.runOnThread(new Runnable() {
            @Override
            public void run() {
                // Saves the file as <md5>.mp4, the name onAttachToScreen later looks up in the
                // files directory by ad id; false means the load fails with code 3.
                final boolean ok = HttpUtil.downloadFile(context,
                        ApiUrls.getUrl("/api/sdk.ad.video?md5=" + md5), md5 + ".mp4", md5);
                // Results are posted to the main looper with zero delay, so the load events never
                // fire on the pool thread.
                CoreThreadManager.runOnUiDelayedThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            onAdLoadFinishEvent(md5);
                        } else {
                            onAdErrorEvent(3, "video download failed or its md5 differs: " + md5);
                        }
                    }
                }, 0);
            }
        });
    }

    @Override
    public void onAttachToScreen(Context context) {
        // Without a root view nothing is built or shown, and no show event fires.
        if (mRootView == null) {
            return;
        }
        // Views are built only on the first show after a load or a detach; a show after
        // hideFloatVideoView reuses them.
        if (mFloatView == null) {
            mFloatView = new FrameLayout(mContext);
            mVideoView = new VideoView(mContext);
            // Plays the file onLoad saved, found by the ad id plus ".mp4" in the files directory.
            mVideoView.setVideoPath(new File(mContext.getFilesDir(), getAdID() + ".mp4").getAbsolutePath());
            mVideoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAdClickedEvent(getAdID());
                }
            });
            mFloatView.addView(mVideoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Button close = new Button(mContext);
            close.setText("Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Detaches before the closed event, so the views are already torn down when
                    // the close is reported.
                    detachAd();
                    onAdClosedEvent(getAdID());
                }
            });
            // Added after the video, which fills the frame, so the button is drawn above it in the
            // top end corner.
            mFloatView.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
            mRootView.addView(mFloatView);
        }
        // Applied on every show, so a style or rect set while the view was hidden takes effect.
        applyStyle();
        mFloatView.setVisibility(View.VISIBLE);
        mVideoView.start();
        onAdShowedEvent(getAdID());
    }

    /**
     * rate scales the view; radius, in pixels, rounds its corners.
     */
    public void setFloatVideoViewStyle(float rate, float radius) {
        mRate = rate;
        mRadius = radius;
        // Takes effect at once if the view exists; otherwise the values wait for the next show.
        applyStyle();
    }

    /**
     * x and y become the left and top margins and w and h the size, e.g. (20, 40, 320, 180) places
     * a 320 by 180 view 20 pixels from the left and 40 down.
     */
    public void setFloatVideoViewRect(int x, int y, int w, int h) {
        mX = x;
        mY = y;
        mWidth = w;
        mHeight = h;
        applyStyle();
    }

    /**
     * Hides the view; the ad stays loaded, so it can be shown again.
     */
    public void hideFloatVideoView() {
        // Only a showing ad is hidden; in any other state the call does nothing.
        if (mFloatView != null && mLoadingState == AD_LOADSTATE_SHOW) {
            mVideoView.pause();
            mFloatView.setVisibility(View.GONE);
            // Going back to loaded lets a later show reuse the same views without a new load.
            mLoadingState = AD_LOADSTATE_LOADED;
        }
    }

    private void applyStyle() {
        if (mFloatView == null) {
            return;
        }
        // A new params object replaces the old one on each call, with the x and y offset carried
        // as margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, mHeight);
        params.setMargins(mX, mY, 0, 0);
        mFloatView.setLayoutParams(params);
        // Scaling is about the view's pivot, by default its center, so rate 0.5 on a 320 by 180
        // rect draws 160 by 90 in the middle of that rect.
        mFloatView.setScaleX(mRate);
        mFloatView.setScaleY(mRate);
        mFloatView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline reads mRadius and the view's size each time it is asked, so it
                // follows later size changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        // Clipping is on only for a positive radius; 0 leaves square, unclipped corners.
        mFloatView.setClipToOutline(mRadius > 0);
    }

    @Override
    public void notifyToData(Object o) {
    }

    @Override
    public void detachAd() {
        if (mFloatView != null) {
            // Playback stops before the references are dropped; the next show then builds new
            // views.
            mVideoView.stopPlayback();
            mFloatView = null;
            mVideoView = null;
        }
        super.detachAd();
    }
}

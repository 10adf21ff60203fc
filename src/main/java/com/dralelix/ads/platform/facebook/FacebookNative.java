/*
 * Loads a Facebook native ad and fills caller-supplied view slots with its text. onLoad creates
 * the NativeAd with the shared listener, which reports load results to the base class.
 * upDateNativeAdView then builds a DefaltNativeView from the caller's views, making new views for
 * empty slots, sets headline and body text, and adds it to the caller's view. onAttachToScreen
 * does nothing, so display goes through upDateNativeAdView. A private getNativeView builds a
 * separate full-screen layout from the same ad.
 */
package com.dralelix.ads.platform.facebook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.dralelix.ads.base.AbstractNativeAd;
import com.dralelix.ads.base.DefaltNativeView;
import com.dralelix.ads.base.NativeView;
import com.dralelix.util.DisplayUtil;

public class FacebookNative extends AbstractNativeAd {

    private NativeAd nativeAd;
    private boolean mLogFlag = FacebookHelp.isLOG;
    private FacebookAdListener mFBAdListener = new FacebookAdListener(this);
    private static String TAG = FacebookHelp.TAG;

    FacebookNative(String adType, String adPlatformType) {
        super(adType, adPlatformType);
    }

    @Override
    public void notifyToData(Object data) {

    }

    @Override
    public void upDateNativeAdView(NativeView nativeView, int flags) {
        // A new wrapper is built on every call, so calling twice adds two wrappers to the caller's
        // view.
        DefaltNativeView defaltNativeView = new DefaltNativeView(mContext);

        // Caller views are reused where given, so the text lands in the caller's own widgets.
        if (nativeView.getMainImageView() != null) {

            defaltNativeView.setMainImageView(nativeView.getMainImageView());
        } else {
            // When flags is LOAD_MODE_NATIVE_INFO, the main image and icon stay unset if the caller gave none.
            // Headline and body always get a view.
            if (flags != LOAD_MODE_NATIVE_INFO) {
                ImageView mainImageView = new ImageView(mContext);
                defaltNativeView.setMainImageView(mainImageView);
            }
        }

        if (nativeView.getIconView() != null) {

            defaltNativeView.setIconView(nativeView.getIconView());
        } else {
            if (flags != LOAD_MODE_NATIVE_INFO) {
                ImageView iconView = new ImageView(mContext);
                defaltNativeView.setIconView(iconView);
            }
        }


        if (nativeView.getHeadlineView() != null) {

            defaltNativeView.setHeadlineView(nativeView.getHeadlineView());
        } else {
            TextView headLineView = new TextView(mContext);
            defaltNativeView.setHeadlineView(headLineView);
        }

        if (nativeView.getBodyView() != null) {

            defaltNativeView.setBodyView(nativeView.getBodyView());
        } else {
            TextView adBody = new TextView(mContext);

            defaltNativeView.setBodyView(adBody);
        }

        // Needs nativeAd set by onLoad first; before any load or after detachAd it is null and
        // this line throws.
        defaltNativeView.getHeadlineView().setText(nativeAd.getAdHeadline());
        defaltNativeView.getBodyView().setText(nativeAd.getAdBodyText());
        // The wrapper is added to the view passed in, so the caller owns where it sits.
        nativeView.addView(defaltNativeView);


    }

    @Override
    public void onLoad(String adID, int flags) {
        // Each load replaces the field, so later calls to upDateNativeAdView use the newest ad.
        nativeAd = new NativeAd(mContext, adID);
        nativeAd.setAdListener(mFBAdListener);
        nativeAd.loadAd();
        if (mLogFlag) {
            Log.i(TAG, "|FB|开始加载:"+getAdShowType() + "|" + adID);
        }
    }

    @Override
    public void onAttachToScreen(Context context) {



    }

    private LinearLayout getNativeView() {
        LinearLayout layout = null;
        // Returns null when no ad has finished loading, so callers must check for null.
        if (nativeAd != null && nativeAd.isAdLoaded()) {
            if (mLogFlag) {
                Log.i(TAG, "显示原生广告");
            }
            Point p = DisplayUtil.getScreenMetrics(mContext);
            layout = new LinearLayout(mContext);
            layout.setBackgroundColor(Color.WHITE);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // 第一行
            ImageView imgBanner = new ImageView(mContext);
            //设置宽度
            imgBanner.setLayoutParams(new ViewGroup.LayoutParams(
                    p.x,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // This second call replaces the first, so the banner image ends up full width through
            // MATCH_PARENT rather than through p.x.
            imgBanner.setLayoutParams(new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));


            // 第二行
            LinearLayout secondRow = new LinearLayout(mContext);

            ImageView imgLogo = new ImageView(mContext);

            // 270 is in pixels, not dp, so the logo's size on screen changes with density.
            imgLogo.setLayoutParams(new ViewGroup.LayoutParams(270, 270));


            LinearLayout infolayout = new LinearLayout(mContext);

            TextView tvAdTitle = new TextView(mContext);
            TextView tvAdText = new TextView(mContext);
            infolayout.setOrientation(LinearLayout.VERTICAL);


            LinearLayout buttonColumn = new LinearLayout(mContext);
            buttonColumn.setOrientation(LinearLayout.VERTICAL);
            Button tvAdBtn = new Button(mContext);
            // The button's text comes from the ad's call to action.
            tvAdBtn.setText(nativeAd.getAdCallToAction());

            tvAdBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent viewIntent = new Intent();
                    viewIntent.setAction("android.intent.action.VIEW");
                    // The button opens the ad's AdChoices link with a plain view intent.
                    Uri content_url = Uri.parse(nativeAd.getAdChoicesLinkUrl());
                    viewIntent.setData(content_url);
                    mContext.startActivity(viewIntent);

                }
            });
            Button closeBtn = new Button(mContext);
            closeBtn.setText("Retrun");
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            TextView tvAdBody = new TextView(mContext);
            tvAdBody.setTextSize(10);

            infolayout.addView(tvAdTitle);
            infolayout.addView(tvAdText);
            buttonColumn.addView(tvAdBtn);
            buttonColumn.addView(closeBtn);


            secondRow.addView(imgLogo);
            secondRow.addView(infolayout);
            secondRow.addView(buttonColumn);

            // Three rows, top to bottom: image, logo with title and text and buttons, then body
            // text.
            layout.addView(imgBanner);

            layout.addView(secondRow);
            layout.addView(tvAdBody);
        }
        return layout;
    }

    @Override
    public void detachAd() {

        if (nativeAd != null) {
            // Nulling after destroy makes upDateNativeAdView and getNativeView see no ad rather
            // than a destroyed one.
            nativeAd.destroy();

            nativeAd = null;
        }

        super.detachAd();
    }
}

/*
 * Loads an Admob native ad and exposes it through the shared NativeView. onLoad asks AdLoader for
 * both the app-install and content formats, and whichever arrives goes to a populate method. That
 * method builds a fresh AdMob ad view holding a DefaltNativeView plus headline, body, image and
 * icon views, stores them in fields, and reports the load. upDateNativeAdView later puts the
 * stored ad view into the caller's NativeView and either registers the caller's own asset views
 * with it or hands the generated ones back. A populate method must have run before
 * upDateNativeAdView, and detachAd destroys both ad views.
 */
package com.dralelix.ads.platform.admob;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.dralelix.ads.base.AbstractNativeAd;
import com.dralelix.ads.base.DefaltNativeView;
import com.dralelix.ads.base.NativeView;

import java.util.List;

public class AdmobNative extends AbstractNativeAd {
    /**
     * One listener per instance, receiving the loader's ad events such as failed loads, opens and
     * clicks.
     */
    private AdmobAdListener    mListener = new AdmobAdListener(this);
    /**
     * Each is filled by its populate method and cleared by detachAd. upDateNativeAdView uses the
     * app-install view first if both are set.
     */
    private NativeAppInstallAdView mNativeAppInstallAdView;
    private NativeContentAdView mNativeContentAdView;
    /**
     * These asset views are rebuilt by each populate call. upDateNativeAdView hands them to the
     * NativeView for any slot the caller left empty.
     */
    private TextView           headline;
    private TextView           body;
    private ImageView          iconView;
    private ImageView          imageView;

    AdmobNative(String adShowType, String platformType) {
        super(adShowType, platformType);
    }


    @Override
    public void upDateNativeAdView(NativeView nativeView, int loadMode) {

        // With neither ad view built (no load yet, or after detachAd), nothing is added.
        if (mNativeAppInstallAdView != null) {

            // The AdMob view fills the NativeView in both directions.
            nativeView.addView(mNativeAppInstallAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // A caller-supplied body view is registered as the ad's body asset and added to the
            // AdMob view. Otherwise the generated body TextView is given to the NativeView.
            if(nativeView.getBodyView() != null) {
                mNativeAppInstallAdView.setBodyView(nativeView.getBodyView());
                mNativeAppInstallAdView.addView(nativeView.getBodyView());
            }else{
                nativeView.setBodyView(body);
            }
            if(nativeView.getHeadlineView() != null) {
                mNativeAppInstallAdView.setHeadlineView(nativeView.getHeadlineView());
                mNativeAppInstallAdView.addView(nativeView.getHeadlineView());
            }else{
                nativeView.setHeadlineView(headline);
            }
            if(nativeView.getIconView() != null) {
                mNativeAppInstallAdView.setIconView(nativeView.getIconView());
                mNativeAppInstallAdView.addView(nativeView.getIconView());
            }else if(loadMode != LOAD_MODE_NATIVE_INFO){
                nativeView.setIconView(iconView);
            }
            if(nativeView.getMainImageView() != null) {
                mNativeAppInstallAdView.setImageView(nativeView.getMainImageView());
                mNativeAppInstallAdView.addView(nativeView.getMainImageView());
            }else if(loadMode != LOAD_MODE_NATIVE_INFO){
                nativeView.setMainImageView(imageView);
            }
        } else
        if (mNativeContentAdView != null) {
            // These are the same steps as above, for a content ad.
            nativeView.addView(mNativeContentAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if(nativeView.getBodyView() != null) {
                mNativeContentAdView.setBodyView(nativeView.getBodyView());
                mNativeContentAdView.addView(nativeView.getBodyView());
            }else{
                nativeView.setBodyView(body);
            }
            if(nativeView.getHeadlineView() != null) {
                mNativeContentAdView.setHeadlineView(nativeView.getHeadlineView());
                mNativeContentAdView.addView(nativeView.getHeadlineView());
            }else{
                nativeView.setHeadlineView(headline);
            }
            if(nativeView.getIconView() != null) {
                // Content ads have a logo rather than an icon, so the caller's icon view is
                // registered as the logo.
                mNativeContentAdView.setLogoView(nativeView.getIconView());
                mNativeContentAdView.addView(nativeView.getIconView());
            }else if(loadMode != LOAD_MODE_NATIVE_INFO){
                nativeView.setIconView(iconView);
            }
            if(nativeView.getMainImageView() != null) {
                mNativeContentAdView.setImageView(nativeView.getMainImageView());
                mNativeContentAdView.addView(nativeView.getMainImageView());
            }else if(loadMode != LOAD_MODE_NATIVE_INFO){
                nativeView.setMainImageView(imageView);
            }
        }
    }


    @Override
    public void notifyToData(Object param) {
    }

    @Override
    public void onLoad(String adID, final int loadMode) {
        if (AdmobHelp.isLOG)
            Log.e(AdmobHelp.TAG, "|GP|开始加载|" + getAdShowType() + "|" + getAdID());

        // The loader is bound to this call's adID, and both format listeners capture loadMode.
        AdLoader.Builder builder = new AdLoader.Builder(mContext, adID);

        // Both formats are requested. Whichever the server returns triggers its own listener,
        // which builds that format's view and reports the load.
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                if (AdmobHelp.isLOG)
                    Log.e(AdmobHelp.TAG, "onAppInstallAdLoaded");
                populateAppInstallAdView(ad, loadMode);
                // The load is reported only after the ad view and asset views are built, so a
                // handler of that event can call upDateNativeAdView.
                onAdLoadFinishEvent(getAdID());
            }
        });
        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd ad) {
                if (AdmobHelp.isLOG)
                    Log.e(AdmobHelp.TAG, "onContentAdLoaded");
                populateContentAdView(ad,loadMode);
                onAdLoadFinishEvent(getAdID());
            }
        });
        NativeAdOptions adOptions;
        // LOAD_MODE_NATIVE_INFO asks for image URLs only, so the SDK does not download the drawables. This
        // matches the populate methods, which skip the image and icon views in that mode.
        if(loadMode == LOAD_MODE_NATIVE_INFO) {
            adOptions = new NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(true)
                    .build();
        }else {
            adOptions = new NativeAdOptions.Builder()
                    .setReturnUrlsForImageAssets(false)
                    .build();
        }
        builder.withNativeAdOptions(adOptions);
        // mListener receives the loader's ad events such as failed loads, opens and clicks.
        AdLoader adLoader = builder.withAdListener(mListener).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Native ads are shown through upDateNativeAdView, so attaching does nothing here.
     */
    @Override
    public void onAttachToScreen(Context context) {
    }

    @Override
    public void detachAd() {
        // Both views are destroyed and set to null, so upDateNativeAdView adds nothing until a
        // later load fills them again.
        if (mNativeAppInstallAdView != null){
            mNativeAppInstallAdView.removeAllViews();
            mNativeAppInstallAdView.destroy();
            mNativeAppInstallAdView = null;
        }
        if (mNativeContentAdView != null){
            mNativeContentAdView.removeAllViews();
            mNativeContentAdView.destroy();
            mNativeContentAdView = null;
        }
        super.detachAd();
    }
    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param ad       the object containing the ad's assets
     * @param loadMode
     *                 the load mode; LOAD_MODE_NATIVE_INFO skips the image and icon views
     */
    private void populateAppInstallAdView(NativeAppInstallAd ad,
                                          int  loadMode) {

        // A new ad view replaces the field on every load.
        mNativeAppInstallAdView = new NativeAppInstallAdView(mContext);
        // DefaltNativeView is the default layout inside the AdMob view. It receives the same asset
        // views that are registered with the AdMob view.
        DefaltNativeView defNativeview = new DefaltNativeView(mContext);
        mNativeAppInstallAdView.addView(defNativeview);

        // In LOAD_MODE_NATIVE_INFO, imageView and iconView keep whatever an earlier load left in them.
        if(loadMode != LOAD_MODE_NATIVE_INFO) {
            imageView = new ImageView(mContext);
            mNativeAppInstallAdView.setImageView(imageView);
            List<NativeAd.Image> images = ad.getImages();
            // Only the first image is used. An empty list leaves imageView blank but still
            // registered.
            if (images.size() > 0) {
                imageView.setImageDrawable(images.get(0).getDrawable());
            }
            defNativeview.setMainImageView(imageView);
            iconView = new ImageView(mContext);
            NativeAd.Image icon = ad.getIcon();
            // With no icon, the new iconView stays empty and unregistered. The field still points
            // to it, so upDateNativeAdView may hand that empty view to the NativeView.
            if(icon != null) {
                iconView.setImageDrawable(icon.getDrawable());
                mNativeAppInstallAdView.setIconView(iconView);
                defNativeview.setIconView(iconView);
            }else{
                Log.e(AdmobHelp.TAG, "AdmobNative|error|icon is null");
            }
        }
        // Set the headline view.
        headline = new TextView(mContext);
        headline.setText(ad.getHeadline());
        // Headline and body are set in every mode, since they carry text rather than image assets.
        mNativeAppInstallAdView.setHeadlineView(headline);
        defNativeview.setHeadlineView(headline);

        // Set the body view.
        body = new TextView(mContext);
        body.setText(ad.getBody());
        mNativeAppInstallAdView.setBodyView(body);
        defNativeview.setBodyView(body);
        // Assign native ad object to the native view.
        mNativeAppInstallAdView.setNativeAd(ad);


    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     * @param ad       the object containing the ad's assets
     * @param loadMode
     *                 the load mode; LOAD_MODE_NATIVE_INFO skips the image and logo views
     */
    private void populateContentAdView(NativeContentAd ad, int loadMode) {

        // This follows the same steps as populateAppInstallAdView, but the icon slot is filled
        // from the ad's logo and registered as the logo view.
        mNativeContentAdView = new NativeContentAdView(mContext);
        DefaltNativeView defNativeview = new DefaltNativeView(mContext);
        mNativeContentAdView.addView(defNativeview);
        if(loadMode != LOAD_MODE_NATIVE_INFO) {

            imageView = new ImageView(mContext);
            mNativeContentAdView.setImageView(imageView);
            List<NativeAd.Image> images = ad.getImages();
            if (images.size() > 0) {
                // As for app-install ads, only the first image is shown.
                imageView.setImageDrawable(images.get(0).getDrawable());
            }
            defNativeview.setMainImageView(imageView);

            iconView = new ImageView(mContext);
            NativeAd.Image icon = ad.getLogo();

            // A missing logo leaves iconView empty and unregistered, while the field still refers
            // to it.
            if(icon != null) {
                iconView.setImageDrawable(icon.getDrawable());
                mNativeContentAdView.setLogoView(iconView);
                defNativeview.setIconView(iconView);
            }else{
                Log.e(AdmobHelp.TAG, "AdmobNative|error|logo is null");
            }
        }

        // Set the headline view.
        headline = new TextView(mContext);
        headline.setText(ad.getHeadline());
        mNativeContentAdView.setHeadlineView(headline);
        defNativeview.setHeadlineView(headline);

        // Set the body view.
        body = new TextView(mContext);
        // Body and headline are the only assets set in LOAD_MODE_NATIVE_INFO.
        body.setText(ad.getBody());
        mNativeContentAdView.setBodyView(body);
        defNativeview.setBodyView(body);
        // Assign native ad object to the native view.
        mNativeContentAdView.setNativeAd(ad);
    }
}

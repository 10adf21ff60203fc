// Stand-in for AdMob's AdLoader in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;
import java.util.List;

import standin.StandInAd;

/**
 * Loads one native ad. A filled load hands an app-install ad to its listener (or, if only the
 * content format was asked for, a content ad); AdListener.onAdLoaded() is not called for it.
 */
public class AdLoader {
    private final String mAdUnitId;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener mContentListener;
    private final AdListener mAdListener;

    private AdLoader(Builder builder) {
        mAdUnitId = builder.mAdUnitId;
        mAppInstallListener = builder.mAppInstallListener;
        mContentListener = builder.mContentListener;
        mAdListener = builder.mAdListener;
    }

    /** Finishes later on the main looper: filled for a non-empty unit id, else an invalid request. */
    public void loadAd(AdRequest request) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (!StandInAd.fills(mAdUnitId)) {
                    if (mAdListener != null) {
                        mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    }
                    return;
                }
                if (mAppInstallListener != null) {
                    mAppInstallListener.onAppInstallAdLoaded(newAppInstallAd());
                } else if (mContentListener != null) {
                    mContentListener.onContentAdLoaded(newContentAd());
                } else {
                    // No native format was asked for, so there is nothing to fill with.
                    if (mAdListener != null) {
                        mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                    return;
                }
            }
        });
    }

    /** A plain dark green image. */
    private NativeAd.Image newImage() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(27, 94, 32));
            }
        };
    }

    private NativeAppInstallAd newAppInstallAd() {
        final NativeAd.Image image = newImage();
        return new NativeAppInstallAd() {
            @Override
            public CharSequence getHeadline() {
                return "AdMob native ad";
            }

            @Override
            public CharSequence getBody() {
                return "Stand-in app-install ad for unit " + mAdUnitId;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image);
            }

            @Override
            public NativeAd.Image getIcon() {
                return image;
            }
        };
    }

    private NativeContentAd newContentAd() {
        final NativeAd.Image image = newImage();
        return new NativeContentAd() {
            @Override
            public CharSequence getHeadline() {
                return "AdMob native ad";
            }

            @Override
            public CharSequence getBody() {
                return "Stand-in content ad for unit " + mAdUnitId;
            }

            @Override
            public List<NativeAd.Image> getImages() {
                return Collections.singletonList(image);
            }

            @Override
            public NativeAd.Image getLogo() {
                return image;
            }
        };
    }

    public static class Builder {
        private final String mAdUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener mAppInstallListener;
        private NativeContentAd.OnContentAdLoadedListener mContentListener;
        private AdListener mAdListener;

        public Builder(Context context, String adUnitId) {
            mAdUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            mAppInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            mContentListener = listener;
            return this;
        }

        /** The stand-in's images are plain colours either way, so the options change nothing. */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

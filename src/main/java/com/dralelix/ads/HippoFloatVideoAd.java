/*
 * Wraps a floating native video placement: the listener adapter passes load, click, show, close
 * and error events on to a FloatVideoAdListener. show() clears isLoaded afterwards, so the next
 * load reports again. Style, rect and hide calls act on the current or loaded realization only
 * when it is a HippoNativeFloatVideoView, and otherwise just log.
 */
package com.dralelix.ads;

import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.platform.local.HippoNativeFloatVideoView;
import com.dralelix.debug.Console;

public class HippoFloatVideoAd extends CanShowedAd {

	public HippoFloatVideoAd(String item) {
		super(item);
	}

	public void setListener(final FloatVideoAdListener listener) {

		super.setAdListener2(new AdListener() {
			@Override
			public void onAdLoaded() {
				// The guard keeps repeated load callbacks from notifying the listener twice
				// between shows.
				if (!isLoaded) {
					isLoaded = true;

					listener.onAdLoaded();
				}
			}

			@Override
			public void onAdClick() {
				listener.onAdClick();
			}

			@Override
			public void onAdShow() {
				listener.onAdShow();
			}

			@Override
			public void onAdClose() {
				listener.onAdClose();
			}

			@Override
			public void onVideoPlayStart() {

			}

			@Override
			public void onVideoReward() {

			}

			@Override
			public void onAdError(int code, String error) {
				listener.onAdError(code, error);
			}
		});

	}


	@Override
	public boolean show() {
		boolean shown = super.show();
		// Cleared even when show fails, so the next onAdLoaded reaches the listener again.
		isLoaded = false;
		return shown;
	}

	public void setFloatVideoStyle(float rate, float radius) {
		// Prefers the attached ad and falls back to the loaded one; the type check skips other
		// realizations.
		AbsBaseAdRealize ad = currentAd != null ? currentAd : getLoadedAd();
		if (ad instanceof HippoNativeFloatVideoView) {
			ad.used();
			((HippoNativeFloatVideoView) ad).setFloatVideoViewStyle(rate, radius);
		} else {
			Console.logE(Console.TAG, "no floatView to show");
		}
	}

	public void setFloatVideoRect(int x, int y, int w, int h) {
		AbsBaseAdRealize ad = currentAd != null ? currentAd : getLoadedAd();
		if (ad instanceof HippoNativeFloatVideoView) {
			ad.used();
			((HippoNativeFloatVideoView) ad).setFloatVideoViewRect(x, y, w, h);
		} else {
			Console.logE(Console.TAG, "no floatView to show");
		}
	}

	public void hide() {
		AbsBaseAdRealize ad = currentAd != null ? currentAd : getLoadedAd();

		if (ad instanceof HippoNativeFloatVideoView) {
			ad.used();
			((HippoNativeFloatVideoView) ad).hideFloatVideoView();
		} else {
			Console.console(1002, "no floatView is showing");
		}
	}

	@Override
	public void load() {
		// The type has to be set before super.load() so that this load asks for a floating video.
		adType = "native-float-video";
		super.load();
	}

}

/*
 * Wraps a banner placement: the listener adapter passes click, show and error events on to a
 * BannerAdListener, and on each load it swaps the newest loaded realization onto the screen. Load
 * is reported at most once while isLoaded stays true, and is held back while the banner is flagged
 * as showing or its placement is already in Simpleton.currentShowBanner. hideBanner and reShow
 * change the visibility of the current view and the bannerShowing flag.
 */
package com.dralelix.ads;

import android.view.View;
import android.view.ViewGroup;

import com.dralelix.Core;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.AbstractBannerAd;
import com.dralelix.ads.simple.Simpleton;
import com.dralelix.debug.Console;

public class HippoBannerAd extends CanShowedAd {
	private boolean bannerShowing;

	public HippoBannerAd(String item) {
		super(item);
	}

	public void setAdListener(final BannerAdListener listener) {

		super.setAdListener2(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Only the change of isLoaded from false to true notifies the listener; later
				// loads go straight to the swap below.
				if (!isLoaded) {
					isLoaded = true;
					if (!bannerShowing && !Simpleton.currentShowBanner.contains(getPlacementID())) {
						listener.onAdLoaded();
					}
				}
				AbsBaseAdRealize ad = getLoadedAd();
				// The old realization is detached before the new one is attached, so only the
				// latest loaded banner stays on screen.
				if (ad != currentAd) {
					if (currentAd != null) {
						currentAd.detachAd();
					}
					Console.logD("on HippoBannerAd loaded, currentShowAd="+ad.getAdID());
					currentAd = ad;
					currentAd.attachToScreen(getPlacementID(), Core.getContext());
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
		// Set before super.show() so a load during showing does not fire onAdLoaded again.
		bannerShowing = true;
		return super.show();
	}

	@Override
	public boolean isload() {
		// A loaded banner is attached at once, so it still counts as loaded while it shows.
		return isLoaded || super.isload();
	}

	@Override
	public void load() {
		super.adType = "banner";
		super.load();
	}


	/**
	 * 如果你没有主动调用hideBanner()，就不需要调用reShow()
	 * 当你使用了hideBanner()，然后自行调用reShow()
	 */
	public void reShow() {
		if (getAdView() != null) {
			bannerShowing = true;
			getAdView().setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 在不使用的时候，可以隐藏hideBanner()
	 */
	public void hideBanner() {
		if (getAdView() != null) {
			bannerShowing = false;
			getAdView().setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 获取当前的banner视图，不存在时返回null
	 *
	 * @return banner
	 */
	public ViewGroup getAdView() {
		// Falls back to the loaded ad when none is attached; a non-banner realization gives null,
		// which turns hideBanner and reShow into no-ops.
		AbsBaseAdRealize ad = currentAd != null ? currentAd : getLoadedAd();
		ViewGroup adView;
		if (ad instanceof AbstractBannerAd) {
			ad.used();
			adView = ((AbstractBannerAd) ad).getBannerView();
		} else {
			Console.console(1002, "no bannerView:");
			adView = null;
		}
		return adView;
	}

}

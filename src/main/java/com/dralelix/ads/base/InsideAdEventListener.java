package com.dralelix.ads.base;

/**
 * Events that an ad object sends to each placement registered on it.
 */
public interface InsideAdEventListener {
    void onLoad(String adType, String adId);

    void onError(int code, String msg, String adType, String adId);

    void onExpried(String adType, String adId, String msg);

    void onShow(String adType, String adId);

    void onHide(String adType, String adId);

    void onClick(String adType, String adId);

    void onVideoPlayStart(String adId);

    void onVideoPlayEnd(String adId);
}

// Stand-in for com.unity3d.ads.IUnityAdsListener in this project's stubs/: the real Unity Ads SDK
// can't be had here. This is not Unity's code; it holds only what this project's callers use.
package com.unity3d.ads;

/** Receives the stand-in Unity Ads callbacks. */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}

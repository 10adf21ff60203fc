// Stand-in for com.unity3d.ads.mediation.IUnityAdsExtendedListener in this project's stubs/: the
// real Unity Ads SDK can't be had here. This is not Unity's code; it holds only what this
// project's callers use.
package com.unity3d.ads.mediation;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/** Adds the click and placement-state callbacks to IUnityAdsListener. */
public interface IUnityAdsExtendedListener extends IUnityAdsListener {
    void onUnityAdsClick(String placementId);

    void onUnityAdsPlacementStateChanged(String placementId, UnityAds.PlacementState oldState,
                                         UnityAds.PlacementState newState);
}

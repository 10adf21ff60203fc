// Stand-in for com.unity3d.ads.UnityAds in this project's stubs/: the real Unity Ads SDK can't be
// had here. This is not Unity's code; it holds only the members this project's callers use.
package com.unity3d.ads;

import android.app.Activity;

import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import java.util.LinkedHashSet;
import java.util.Set;

import standin.StandInAd;

/**
 * Stand-in Unity Ads. Once initialised with a non-empty game id, every placement id it is then
 * asked about (isReady or show) is reported ready later on the main looper through
 * onUnityAdsReady, and isReady(id) is true from then on. An empty or null placement id, or an
 * empty game id, is never ready: each such ask reports onUnityAdsError later instead.
 * A show opens a dialog; Start is reported at once, a tap on the text reports a click, and Close
 * reports Finish(COMPLETED), after which the placement becomes ready again later.
 * A later initialize replaces the game id and listener: placements already ready stay ready, and
 * asks still pending are reported to the new listener.
 */
public final class UnityAds {

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED,
        INVALID_ARGUMENT
    }

    public enum PlacementState {
        READY,
        NOT_AVAILABLE
    }

    private static String sGameId;
    private static IUnityAdsListener sListener;
    /** Placement ids reported ready and not shown since. */
    private static final Set<String> sReadyIds = new LinkedHashSet<String>();
    /** Placement ids whose ready report is posted but has not run yet. */
    private static final Set<String> sPendingIds = new LinkedHashSet<String>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        sGameId = gameId;
        sListener = listener;
    }

    public static boolean isReady(String placementId) {
        if (!StandInAd.fills(placementId)) {
            postError(UnityAdsError.INVALID_ARGUMENT, "placement id is empty");
            return false;
        }
        if (sReadyIds.contains(placementId)) {
            return true;
        }
        request(placementId);
        return false;
    }

    public static void show(final Activity activity, final String placementId) {
        // A placement that is not ready shows nothing; isReady has already asked for it.
        if (!isReady(placementId)) {
            return;
        }
        sReadyIds.remove(placementId);
        final IUnityAdsListener listener = sListener;
        StandInAd.showFullScreen(activity, "Unity Ads\n" + placementId, new Runnable() {
            @Override
            public void run() {
                if (listener instanceof IUnityAdsExtendedListener) {
                    ((IUnityAdsExtendedListener) listener).onUnityAdsClick(placementId);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
                }
                // The next ad for this placement is ready later, so the caller can load again.
                request(placementId);
            }
        });
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
        }
    }

    /** Posts the ready report for the placement, or an error when the game id is empty. */
    private static void request(final String placementId) {
        if (!StandInAd.fills(sGameId)) {
            postError(UnityAdsError.INITIALIZE_FAILED, "game id is empty");
            return;
        }
        if (sReadyIds.contains(placementId) || !sPendingIds.add(placementId)) {
            return;
        }
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (!sPendingIds.remove(placementId) || !StandInAd.fills(sGameId)) {
                    return;
                }
                sReadyIds.add(placementId);
                if (sListener != null) {
                    sListener.onUnityAdsReady(placementId);
                }
            }
        });
    }

    private static void postError(final UnityAdsError error, final String message) {
        StandInAd.later(new Runnable() {
            @Override
            public void run() {
                if (sListener != null) {
                    sListener.onUnityAdsError(error, message);
                }
            }
        });
    }
}

/*
 * Gets each placement's entry list from HippoSdk.getPlacement, and resolves each entry's platform,
 * ad type and id through HippoSdk.getAd to one shared ad object. load starts at entry 0, and an
 * error from the entry being loaded moves on to the next entry that a started platform can make.
 * Once the list runs out, the AdListener hears the last error. Expiry starts a fresh load from
 * entry 0 on the main thread. show ignores the load index: it scans from the top and attaches the
 * first entry whose ad reports loaded, so an earlier entry that has loaded wins over a later one.
 */
package com.dralelix.ads;

import com.dralelix.Core;
import com.dralelix.ads.base.AbsBaseAdRealize;
import com.dralelix.ads.base.InsideAdEventListener;
import com.dralelix.debug.Console;
import com.dralelix.thread.CoreThreadManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One placement of the app. It loads the placement's list of platform ads in order, falling back
 * to the next entry when one fails, and shows the first one that has loaded.
 */
public class CanShowedAd {
    /**
     * Set by each subclass constructor; it decides which kind of ad object HippoSdk.getAd makes
     * for every entry of this placement.
     */
    protected String adType;
    /**
     * Used only by subclasses, to pass onAdLoaded on once per show.
     */
    protected boolean isLoaded;
    /**
     * The ad most recently attached by show; show leaves it unchanged when nothing has loaded.
     */
    protected AbsBaseAdRealize currentAd;

    private final String mPlacementId;
    private AdListener mAdListener;
    /**
     * Index of the entry whose load was last started; onError resumes from the entry after it.
     */
    private int mLoadingIndex;

    /**
     * Registered on each ad as its load starts. Its callbacks forward to mAdListener, except
     * errors, which move to the next entry, and expiry, which reloads.
     */
    private final InsideAdEventListener mInsideListener = new InsideAdEventListener() {
        @Override
        public void onLoad(String type, String adId) {
            if (mAdListener != null) {
                mAdListener.onAdLoaded();
            }
        }

        @Override
        public void onError(int code, String msg, String type, String adId) {
            Console.logI(Console.TAG, "CanShowedAd " + mPlacementId + " entry " + mLoadingIndex
                    + " failed: " + msg);
            // Example: with three entries and entry 0 failing, this tries entry 1; if entries 1
            // and 2 then fail or cannot be made, loadFrom(3, ...) runs no loop and fail gets the
            // last code and message.
            loadFrom(mLoadingIndex + 1, code, msg);
        }

        @Override
        public void onExpried(String type, String adId, String msg) {
            // Loads again once the expiry task, which then marks the ad as failed, has ended.
            CoreThreadManager.runOnUiDelayedThread(new Runnable() {
                @Override
                public void run() {
                    load();
                }
            }, 0);
        }

        @Override
        public void onShow(String type, String adId) {
            if (mAdListener != null) {
                mAdListener.onAdShow();
            }
        }

        @Override
        public void onHide(String type, String adId) {
            if (mAdListener != null) {
                mAdListener.onAdClose();
            }
        }

        @Override
        public void onClick(String type, String adId) {
            if (mAdListener != null) {
                mAdListener.onAdClick();
            }
        }

        @Override
        public void onVideoPlayStart(String adId) {
            if (mAdListener != null) {
                mAdListener.onVideoPlayStart();
            }
        }

        @Override
        public void onVideoPlayEnd(String adId) {
            if (mAdListener != null) {
                mAdListener.onVideoReward();
            }
        }
    };

    public CanShowedAd(String placementId) {
        mPlacementId = placementId;
    }

    public String getPlacementID() {
        return mPlacementId;
    }

    public void setAdListener2(AdListener listener) {
        mAdListener = listener;
    }

    public void load() {
        // The -1 code and this message are reported only when no entry can be made, since any
        // entry that can be made starts loading and returns first.
        loadFrom(0, -1, "placement " + mPlacementId + " has no ad");
    }

    /**
     * Starts the first entry from index on whose platform can make the ad; with none left, the
     * listener hears the last error.
     */
    private void loadFrom(int index, int code, String msg) {
        JSONArray entries = HippoSdk.getPlacement(mPlacementId);
        if (entries == null) {
            // isInited tells apart a lookup made before settings arrived from an id that the
            // settings do not list.
            fail(-1, HippoSdk.isInited() ? "unknown placement " + mPlacementId : "sdk has no settings yet");
            return;
        }
        for (int i = index; i < entries.length(); i++) {
            // Entries that are not objects, or whose platform is not started or does not serve
            // adType, give null and are skipped without an error.
            AbsBaseAdRealize ad = getAd(entries.optJSONObject(i));
            if (ad != null) {
                mLoadingIndex = i;
                // The listener is registered before preLoad, so events from this load reach this
                // placement.
                ad.setAdEventListener(mPlacementId, mInsideListener);
                ad.preLoad(mPlacementId, entries.optJSONObject(i).optString("id"),
                        AbsBaseAdRealize.LOAD_MODE_DEFAULT);
                return;
            }
        }
        // Reached when no entry from index on can be made; the code and message are those handed
        // in by the caller.
        fail(code, msg);
    }

    private void fail(int code, String msg) {
        if (mAdListener != null) {
            mAdListener.onAdError(code, msg);
        }
    }

    private AbsBaseAdRealize getAd(JSONObject entry) {
        if (entry == null) {
            return null;
        }
        return HippoSdk.getAd(entry.optString("platform"), adType, entry.optString("id"));
    }

    /**
     * The first ad of the placement's list that has loaded, or null.
     */
    public AbsBaseAdRealize getLoadedAd() {
        JSONArray entries = HippoSdk.getPlacement(mPlacementId);
        if (entries == null) {
            return null;
        }
        for (int i = 0; i < entries.length(); i++) {
            AbsBaseAdRealize ad = getAd(entries.optJSONObject(i));
            // Ads in any other load state are passed over.
            if (ad != null && ad.isLoad() == AbsBaseAdRealize.AD_LOADSTATE_LOADED) {
                return ad;
            }
        }
        return null;
    }

    public boolean isload() {
        return getLoadedAd() != null;
    }

    public boolean show() {
        AbsBaseAdRealize ad = getLoadedAd();
        if (ad == null) {
            return false;
        }
        // currentAd is recorded before the ad is attached to the screen with the context from
        // Core.
        currentAd = ad;
        ad.attachToScreen(mPlacementId, Core.getContext());
        return true;
    }
}

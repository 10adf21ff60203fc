/*
 * Stand-in for the Audience Network class com.facebook.ads.RewardedVideoAdListener, kept in this project's stubs/
 * because the real SDK can't be had here. It is not the network's code: it holds only the
 * members the com.dralelix facebook callers use.
 */
package com.facebook.ads;

/** Adds the rewarded video's completed (reward) and closed callbacks. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}

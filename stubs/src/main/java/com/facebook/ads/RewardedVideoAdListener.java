// Stand-in for Audience Network's RewardedVideoAdListener in this project's stubs/
// (the real SDK can't be had here); not the network's code.
package com.facebook.ads;

/** Adds the rewarded video's completed (reward) and closed callbacks. */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}

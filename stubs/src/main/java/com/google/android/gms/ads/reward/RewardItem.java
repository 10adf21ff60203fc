// Stand-in for AdMob's RewardItem in this project's stubs/ (the real SDK can't be had here);
// not Google's code.
package com.google.android.gms.ads.reward;

/** The reward granted for watching a rewarded video to the end. */
public interface RewardItem {

    String getType();

    int getAmount();
}

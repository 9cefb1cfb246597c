/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }
}

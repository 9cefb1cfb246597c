/*
 * Stand-in for Google Mobile Ads (com.google.android.gms.ads), which no registry here serves:
 * a rewarded ad loads at once; shown, it is watched to the end and grants the reward of its ad
 * unit, which here is the ad unit default of one reward item.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public final class RewardedAd {
    private static final int UNIT_REWARD_AMOUNT = 1;

    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        // Runs before load returns; the SDK loads later.
        loadCallback.onAdLoaded(new RewardedAd());
    }

    /** An ad is shown once; showing it again grants nothing. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (shown) {
            return;
        }
        shown = true;
        final int amount = UNIT_REWARD_AMOUNT;
        listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return amount;
            }
        });
    }
}

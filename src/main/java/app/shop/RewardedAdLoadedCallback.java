package app.shop;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import ads.AdClient;

import app.dispatch.MultiCallback;

import kotlin.jvm.functions.Function0;

/**
 * The shop's rewarded ad once loaded: the loading toast goes and the ad is shown; its reward goes
 * to MultiCallback, which credits the coins and then runs callback.
 */
public final class RewardedAdLoadedCallback extends RewardedAdLoadCallback {
    public final AdClient client;
    public final Toast toast;
    public final Function0 callback;

    public RewardedAdLoadedCallback(AdClient client, Toast toast, Function0 callback) {
        this.client = client;
        this.toast = toast;
        this.callback = callback;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Cancelled before show so the loading toast does not linger over the ad.
        toast.cancel();
        // MultiCallback kind 2 gets the client for its activity and coin store.
        rewardedAd.show(client.activity, new MultiCallback(client, 2, callback));
    }
}

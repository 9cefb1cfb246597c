/*
 * Runs once the ads SDK finishes initializing and loads a rewarded ad for the shop. It shows a
 * long loading toast, builds a default ad request, and loads the ad for the unit id taken from
 * resources. The result goes to RewardedAdLoadedCallback, which receives the client, the toast and
 * a FragmentCallback wrapping the fragment.
 */
package app.shop;

import android.content.Context;
import android.widget.Toast;

import app.dispatch.FragmentCallback;

import com.dralenia.wordgame.lars.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import app.shop.RewardedAdLoadedCallback;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import ads.AdClient;

public final class RewardAdLoader implements OnInitializationCompleteListener {
    public final AdClient client;
    public final ShopDialogFragment fragment;

    public RewardAdLoader(AdClient client, ShopDialogFragment fragment) {
        this.client = client;
        this.fragment = fragment;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        final AdClient client = this.client;
        Intrinsics.checkNotNullParameter(client, "$client");
        final ShopDialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        final FragmentCallback callback = new FragmentCallback(4, fragment);
        // The toast is kept in a variable and passed to the load callback as well as being shown.
        final Toast toast = Toast.makeText(client.activity, R.string.shop_loading_ad, Toast.LENGTH_LONG);
        toast.show();
        AdRequest request = new AdRequest.Builder().build();
        final Context context = client.activity;
        String adUnitId = context.getString(R.string.reward_ad_unit_id);
        RewardedAd.load(context, adUnitId, request, new RewardedAdLoadedCallback(client, toast, callback));
    }
}

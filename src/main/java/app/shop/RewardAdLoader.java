package app.shop;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.T_2;

import com.google.android.gms.internal.ads.Yp;
import com.google.android.gms.internal.ads.ye;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import common.LetterCellBindingAdapter;

import rewards.RewardListener;
import rewards.RewardState;

import ads.AdClient;

import adevents.LoadedAd;

public final class RewardAdLoader {
    public final AdClient client;
    public final ShopDialogFragment fragment;

    public RewardAdLoader(AdClient client, ShopDialogFragment fragment) {
        this.client = client;
        this.fragment = fragment;
    }

    public final void loadRewardedAd(LoadedAd loadedAd) {
        int i = ShopDialogFragment.INITIAL_VALUE;
        final AdClient client = this.client;
        LetterCellBindingAdapter.checkParameter("$client", client);
        final ShopDialogFragment fragment = this.fragment;
        LetterCellBindingAdapter.checkParameter("this$0", fragment);
        final T_2 callback = new T_2(4, fragment);
        final Toast toast = Toast.makeText((Activity) client.activity, 2131820881, 1);
        toast.show();
        final RewardState state = new RewardState();
        RewardListener listener = new RewardListener(state);
        final Context context = (Activity) client.activity;
        String string = context.getString(2131820816);
        ye.a(context, string, listener, new Yp(client, toast, callback));
    }
}

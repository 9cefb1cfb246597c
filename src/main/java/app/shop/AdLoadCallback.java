package app.shop;

import android.view.View;
import android.widget.Toast;

import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import common.ConsentChecker;
import common.LetterCellBindingAdapter;

import billing.ServiceCall;

import ads.AdClient;

import callbacks.LoadCallback;

public final class AdLoadCallback implements LoadCallback {
    public final AdClient client;
    public final ConsentChecker consentChecker;
    public final ShopDialogFragment fragment;
    public final View view;

    public AdLoadCallback(ShopDialogFragment fragment, ConsentChecker consentChecker, AdClient client, View view) {
        this.fragment = fragment;
        this.consentChecker = consentChecker;
        this.client = client;
        this.view = view;
    }

    @Override
    public final void onResult(ServiceCall serviceCall) {
        ShopDialogFragment fragment = this.fragment;
        LetterCellBindingAdapter.checkParameter("this$0", fragment);
        AdClient client = this.client;
        LetterCellBindingAdapter.checkParameter("$client", client);
        View view = this.view;
        LetterCellBindingAdapter.checkParameter("$view", view);
        if (serviceCall != null) {
            Toast.makeText(fragment.S(), 2131820882, 1).show();
        }
        if (consentChecker.canRequestAds()) {
            ShopDialogFragment.initializeAds(client, fragment);
        } else {
            view.setEnabled(true);
        }
    }
}

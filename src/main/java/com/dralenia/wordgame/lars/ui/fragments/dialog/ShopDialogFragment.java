/*
 * Shows the coin shop dialog, binding a BillingManager into its layout and wiring four pack
 * buttons to click listeners; a static helper starts the Mobile Ads SDK with a RewardAdLoader as
 * its completion callback. onCreateView makes a new GameStatsStore and BillingManager for each
 * view, and onDestroyView ends the billing client's connection and drops both. The public fields
 * are therefore null before the first view exists and after each teardown.
 */
package com.dralenia.wordgame.lars.ui.fragments.dialog;

import ads.AdClient;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.dispatch.FragmentFunctionReference;
import androidx.databinding.DataBindingUtil;

import billing.BillingManager;

import bindings.ShopDialogBinding;

import com.google.android.gms.ads.MobileAds;
import com.dralenia.wordgame.lars.R;

import app.shop.CoinPackageClickListener;
import app.shop.DialogWindowSizeFragment;
import app.shop.RewardAdLoader;
import app.shop.ShopFunctionAdapter;

import app.game.state.GameStatsStore;

import tasks.ButtonClickListener;

/**
 * Fragment to manage the shop UI, its billing and ads.
 */
public final class ShopDialogFragment extends DialogWindowSizeFragment {
    public BillingManager purchaseClient;
    public GameStatsStore purchaseHelper;

    // SECTION: Utility

    public static final void initializeAds(final AdClient adClient,
                                           final ShopDialogFragment fragment) {
        // requireContext throws IllegalStateException if the fragment is not attached, so call
        // this helper only while it is.
        final Context ctx = fragment.requireContext();

        // initialize the ads and notify the loader once that is done
        final RewardAdLoader adLoader = new RewardAdLoader(adClient, fragment);
        MobileAds.initialize(ctx, adLoader);
    }

    // SECTION: View setup

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                        final ViewGroup inflateParent, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        final ShopDialogBinding binding = (ShopDialogBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_fragment_shop, inflateParent, false);
        final View ui = binding.getRoot();

        // Both helpers are created with each view and released in onDestroyView.
        purchaseHelper = new GameStatsStore(requireContext());
        // The manager gets the activity rather than just a context, plus two callback objects that
        // each hold this fragment.
        purchaseClient = new BillingManager(requireActivity(), new FragmentFunctionReference(5, this), new ShopFunctionAdapter(0, this));
        binding.setBillingManager(purchaseClient);

        return ui;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // purchaseClient is only set in onCreateView, so it can still be null here.
        if (purchaseClient != null) {
            purchaseClient.billingClient.endConnection();
        }
        purchaseClient = null;
        purchaseHelper = null;
    }

    @Override
    public final void onViewCreated(final View root, final Bundle savedInstanceState) {
        // findViewById returns null for an id the inflated layout lacks, and setOnClickListener
        // would then throw, so all four button ids must exist in the shop layout.
        final Button buy1 = root.findViewById(R.id.button_buy_pack_1);
        buy1.setOnClickListener(new ButtonClickListener(5, this));

        final Button buy2 = root.findViewById(R.id.button_buy_pack_2);
        buy2.setOnClickListener(new CoinPackageClickListener(this, 0));

        final Button buy3 = root.findViewById(R.id.button_buy_pack_3);
        buy3.setOnClickListener(new CoinPackageClickListener(this, 1));

        final Button buy4 = root.findViewById(R.id.button_buy_pack_4);
        buy4.setOnClickListener(new CoinPackageClickListener(this, 2));
    }
}

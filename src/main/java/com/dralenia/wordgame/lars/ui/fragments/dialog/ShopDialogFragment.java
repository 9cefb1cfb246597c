package com.dralenia.wordgame.lars.ui.fragments.dialog;

import ads.AdTarget;

import adsconfig.AdRequestConfiguration;

import adsinit.AdsFlagRegistry;
import adsinit.AdsSettingManager;
import adsinit.InitRunnable;
import adsinit.InitStatusCallback;
import adsinit.RequestConfigurationParcel;

import adsutil.AdsExecutors;
import adsutil.AdsLog;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.y_2;
import androidx.databinding.d_2;

import billing2.BillingManager;

import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.cc;
import com.google.android.gms.internal.ads.h9;
import com.dralenia.wordgame.lars.R;

import databinding.ShopBindingBase;

import app.shop.CoinPackageClickListener;
import app.shop.DialogWindowSizeFragment;
import app.shop.RewardAdLoader;
import shop.ShopDialogCallback;

import app.game.state.GameStatsStore;

import tasks.ButtonClickListener;

/**
 * Fragment to manage the shop UI, its billing and ads.
 */
public final class ShopDialogFragment extends DialogWindowSizeFragment {
    public BillingManager purchaseClient;
    public GameStatsStore purchaseHelper;

    // SECTION: Utility

    public static final void initializeAds(final AdTarget startForResult,
                                           final ShopDialogFragment fragment) {
        // S() is called before any locking, so the fragment must be able to supply a context at
        // this point.
        final Context ctx = fragment.S();

        // initialize the ads and notify the loader once that is done
        final RewardAdLoader adLoader = new RewardAdLoader(startForResult, fragment);
        final AdsSettingManager manager = AdsSettingManager.getInstance();
        // Only the first caller goes on to connect the service. Later callers either join the
        // listener list while initialization runs or are told the status at once when it is
        // already done.
        synchronized (manager.initLock) {
            if (manager.initializing) {
                manager.listeners.add(adLoader);
                return;
            }
            if (manager.initialized) {
                adLoader.onInitialized(manager.getInitializationStatus());
                return;
            }
            // The flag is set under initLock, so a caller arriving concurrently only adds its
            // listener and returns.
            manager.initializing = true;
            manager.listeners.add(adLoader);
        }
        // Setup runs under settingLock, after initLock has been released.
        synchronized (manager.settingLock) {
            try {
                manager.connectService(ctx);
                manager.service.setInitCallback(new InitStatusCallback(manager));
                manager.service.setAdapterProvider(new cc());
                final AdRequestConfiguration configuration = manager.requestConfiguration;
                // The configuration is only sent when either field is other than -1.
                if (configuration.childDirectedTreatment != -1 || configuration.underAgeOfConsent != -1) {
                    try {
                        manager.service.setRequestConfiguration(new RequestConfigurationParcel(configuration));
                    } catch (RemoteException e) {
                        // A failure here is logged and setup continues.
                        AdsLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A connection failure is only logged; the thread choice and the start of
                // initialization below still run.
                AdsLog.error("MobileAdsSettingManager initialization failed", e);
            }
            I8.a(ctx);

            // pick the thread the initialization runs on
            final D8 flag = I8.S9;
            // Both background branches need the same flag. The first matching branch wins, and
            // without the flag initialization runs on the calling thread.
            if ((Boolean) h9.a.k() && (Boolean) AdsFlagRegistry.instance.flags.read(flag)) {
                AdsLog.info("Initializing on bg thread");
                AdsExecutors.backgroundExecutor.execute(new InitRunnable(manager, ctx, 0));
            } else if ((Boolean) h9.b.k() && (Boolean) AdsFlagRegistry.instance.flags.read(flag)) {
                AdsExecutors.alternateExecutor.execute(new InitRunnable(manager, ctx, 1));
            } else {
                AdsLog.info("Initializing on calling thread");
                manager.startInitialization(ctx);
            }
        }
    }

    // SECTION: View setup

    @Override
    public final View C(final LayoutInflater inflater,
                        final ViewGroup inflateParent) {
        final ShopBindingBase binding = (ShopBindingBase) d_2.a(inflater, 2131427377, inflateParent);
        final View ui = binding.u;

        // Both helpers are created with each view and released in E.
        purchaseHelper = new GameStatsStore(S());
        purchaseClient = new BillingManager(R(), new y_2(5, this), new ShopDialogCallback(0, this));
        binding.setBillingManager(purchaseClient);

        return ui;
    }

    @Override
    public final void E() {
        super.E();
        // purchaseClient is only set in C, so it can still be null here.
        if (purchaseClient != null) {
            purchaseClient.client.b();
        }
        purchaseClient = null;
        purchaseHelper = null;
    }

    @Override
    public final void N(final View root) {
        // Pack 1 uses its own listener. Packs 2 to 4 share CoinPackageClickListener with indexes 0
        // to 2.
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

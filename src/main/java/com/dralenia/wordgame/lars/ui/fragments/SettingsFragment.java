/*
 * Builds the settings screen. It binds a GameStatsStore to the layout and connects the sign-in and
 * sync buttons to one sign-in helper and its saved-game repository. It restores the theme and
 * notification choices from preferences before their listeners are attached, and routes the
 * remaining buttons through SettingsClickListener instances picked by integer. Two activity-result
 * launchers are registered while the view is built: one for the sign-in intent, handled by
 * SignInResultHandler, and one for the notification permission, handled by MultiCallback. The
 * binding field is shared with showSignedInState and showSignedOutState, which swap the login
 * button's icon and text and show or hide the sync button.
 */
package com.dralenia.wordgame.lars.ui.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.ui.binding.FragmentSettingsBinding;

import app.dispatch.MultiCallback;

import clicks.SettingsRowClickListener;

import com.dralenia.wordgame.lars.R;
import com.google.android.material.button.MaterialButton;
import com.dralenia.wordgame.lars.ui.view.PlayGamesLoginButton;

import errors.NotSignedInException;

import app.settings.GoogleSignInClickListener;
import app.settings.SavedGamesSyncClickListener;
import app.settings.SettingsCheckedListener;
import app.settings.SettingsClickListener;
import app.settings.ThemeRadioListener;

import app.nav.SettingsSavedGameLambda;

import app.savedgame.GoogleSignInHelper;
import app.savedgame.SavedGameRepository;

import app.eventstore.SignInResultHandler;

import app.game.state.GameStatsStore;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends Fragment {
    /**
     * Null outside the view's lifetime. The two state methods below read it and return early when
     * it is null.
     */
    public FragmentSettingsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The binding is held until onDestroyView. The sign-in state helpers return early once it
        // is cleared, so async callbacks after teardown do nothing.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);

        // The store's own context reads the GLOBAL preferences below, while modelContext reads the
        // ADS preferences.
        GameStatsStore model = new GameStatsStore(requireContext());
        Context modelContext = requireContext();

        FragmentSettingsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        currentBinding.setViewModel(model);

        View view = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        ProgressBar bSettingsLoginProgress = view.findViewById(R.id.bSettingsLoginProgress);

        GoogleSignInHelper playGamesServicesClient = new GoogleSignInHelper(requireActivity());
        // The repository wraps the same helper that the login button and its click listener
        // receive, so every sign-in path here uses one client.
        SavedGameRepository playGamesServicesSavedGameClient = new SavedGameRepository(playGamesServicesClient);

        PlayGamesLoginButton bSettingsLogin = view.findViewById(R.id.bSettingsLogin);
        MaterialButton bSettingsSync = view.findViewById(R.id.bSettingsSync);
        // The login button is given the helper directly, in addition to the click listener set
        // below.
        bSettingsLogin.setPlayGamesServicesClient(playGamesServicesClient);

        ActivityResultContracts.StartActivityForResult passThroughIntentContract = new ActivityResultContracts.StartActivityForResult();
        SignInResultHandler signInResultHandler = new SignInResultHandler(this, bSettingsLoginProgress, playGamesServicesSavedGameClient, model);
        // Each onCreateView registers a new launcher. The returned intent result goes to
        // SignInResultHandler, which holds the progress bar, repository and store.
        ActivityResultLauncher loginIntentLauncher = registerForActivityResult(passThroughIntentContract, signInResultHandler);

        GoogleSignInClickListener bSettingsLoginClick = new GoogleSignInClickListener(playGamesServicesClient, loginIntentLauncher, this);
        bSettingsLogin.setOnClickListener(bSettingsLoginClick);

        SavedGamesSyncClickListener bSettingsSyncClick = new SavedGamesSyncClickListener(this, bSettingsLoginProgress, playGamesServicesSavedGameClient, model);
        bSettingsSync.setOnClickListener(bSettingsSyncClick);

        // The initial button state follows the helper's sign-in status at the moment the view is
        // built.
        if (playGamesServicesClient.isSignedIn()) {
            showSignedInState();
        } else {
            showSignedOutState();
        }

        RadioGroup radioGroup = view.findViewById(R.id.settings_theme_group);

        Context context = model.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences settings = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        // A missing setting defaults to 2. Values outside 0 to 2 leave the theme group with no
        // selection. Stored 0 is light (rbLight), 1 is dark (rbDark), as ThemeRadioListener writes.
        int darkModeInt = settings.getInt("DARK_MODE_KEY", 2);

        // When the key was never written, the default 2 checks rbSystem.
        switch (darkModeInt) {
            case 0:
                radioGroup.check(R.id.rbLight);
                break;
            case 1:
                radioGroup.check(R.id.rbDark);
                break;
            case 2:
                radioGroup.check(R.id.rbSystem);
                break;
        }

        ThemeRadioListener themeCheckedChangeListener = new ThemeRadioListener(model);
        radioGroup.setOnCheckedChangeListener(themeCheckedChangeListener);

        SwitchCompat notificationSwitch = view.findViewById(R.id.settings_notification_switch);
        ActivityResultContracts.RequestPermission requestNotificationPermission = new ActivityResultContracts.RequestPermission();
        // The permission result is delivered to MultiCallback, which is given this fragment, the
        // selector 7 and the notification switch itself.
        MultiCallback requestNotificationPublisher = new MultiCallback(this, 7, notificationSwitch);
        ActivityResultLauncher requestNotificationLauncher = registerForActivityResult(requestNotificationPermission, requestNotificationPublisher);

        // The saved state is restored before the listener is attached, as for the theme group, so
        // building the view does not start the permission request or reschedule.
        notificationSwitch.setChecked(model.isDailyNotificationEnabled());

        // The checked listener gets the store, this fragment and the permission launcher. Because
        // it is attached after the restore above, only later user toggles reach it.
        SettingsCheckedListener listener = new SettingsCheckedListener(model, this, requestNotificationLauncher);
        notificationSwitch.setOnCheckedChangeListener(listener);

        RelativeLayout settingsOverlay = view.findViewById(R.id.settings_overlay);
        // The overlay row uses its own listener type, given selector 1 and the store.
        settingsOverlay.setOnClickListener(new SettingsRowClickListener(this, 1, model));

        Button bSettingsShare = view.findViewById(R.id.bSettingsShare);
        // Across this method SettingsClickListener gets 0 to 8, each once: 6 share, 7 terms, 8
        // consent, 0 licences, 1 changelog, 2 and 3 the text and icon of one link row, and 4 and 5
        // the email text and icon.
        SettingsClickListener listenerShare = new SettingsClickListener(this, 6);
        bSettingsShare.setOnClickListener(listenerShare);

        Button bSettingsTerms = view.findViewById(R.id.bSettingsTerms);
        SettingsClickListener listenerTerms = new SettingsClickListener(this, 7);
        bSettingsTerms.setOnClickListener(listenerTerms);

        // The lookup is checked for null before the cast, so a layout without this id fails with a
        // named message instead of a cast error.
        View changeConsentView = view.findViewById(R.id.bSettingsChangeConsent);
        Intrinsics.checkNotNullExpressionValue(changeConsentView, "view.findViewById(R.id.bSettingsChangeConsent)");
        Button bSettingsChangeConsent = (Button) changeConsentView;

        // The consent button is hidden unless the user is flagged as being in the EEA.
        SharedPreferences adsPrefs = modelContext.getSharedPreferences("ADS", Context.MODE_PRIVATE);
        // A missing flag counts as true, so the consent button stays visible until the ADS
        // preferences record false.
        boolean isEea = adsPrefs.getBoolean("EEA_KEY", true);

        if (!isEea) {
            bSettingsChangeConsent.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is GONE; it simply receives no clicks
        // while hidden.
        SettingsClickListener listenerConsent = new SettingsClickListener(this, 8);
        bSettingsChangeConsent.setOnClickListener(listenerConsent);

        Button bSettingsLicenses = view.findViewById(R.id.bSettingsLicenses);
        SettingsClickListener listenerLicenses = new SettingsClickListener(this, 0);
        bSettingsLicenses.setOnClickListener(listenerLicenses);

        Button bSettingsChangelog = view.findViewById(R.id.bSettingsChangelog);
        SettingsClickListener listenerChangelog = new SettingsClickListener(this, 1);
        bSettingsChangelog.setOnClickListener(listenerChangelog);
        
        TextView tvSettingsFacebook = view.findViewById(R.id.tvSettingsFacebook);
        SettingsClickListener listenerFacebook = new SettingsClickListener(this, 2);
        tvSettingsFacebook.setOnClickListener(listenerFacebook);

        ImageView ivSettingsFacebook = view.findViewById(R.id.ivSettingsFacebook);
        SettingsClickListener listenerFacebookIcon = new SettingsClickListener(this, 3);
        ivSettingsFacebook.setOnClickListener(listenerFacebookIcon);

        TextView tvSettingsEmail = view.findViewById(R.id.tvSettingsEmail);
        SettingsClickListener listenerEmail = new SettingsClickListener(this, 4);
        tvSettingsEmail.setOnClickListener(listenerEmail);

        ImageView ivSettingsEmail = view.findViewById(R.id.ivSettingsEmail);
        SettingsClickListener listenerEmailImage = new SettingsClickListener(this, 5);
        ivSettingsEmail.setOnClickListener(listenerEmailImage);

        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * This shows the progress bar and starts loading saved games. If load throws
     * NotSignedInException, it shows a toast, hides the progress bar and reverts to the signed-out
     * state.
     */
    public final void attemptSignIn(ProgressBar bSettingsLoginProgress, SavedGameRepository playGamesServicesSavedGameClient, GameStatsStore model) {
        try {
            // The bar is shown first so it is visible while load runs. Only the catch block here
            // hides it again.
            bSettingsLoginProgress.setVisibility(View.VISIBLE);
            // Outcomes other than a thrown NotSignedInException are left to
            // SettingsSavedGameLambda, which receives the progress bar, this fragment, the store,
            // the repository and the value 1.
            SettingsSavedGameLambda settingsSavedGameLambda = new SettingsSavedGameLambda(bSettingsLoginProgress, this, model, playGamesServicesSavedGameClient, 1);
            playGamesServicesSavedGameClient.load(settingsSavedGameLambda);
        } catch (NotSignedInException e) {
            // requireContext throws IllegalStateException if the fragment is no longer attached
            // when this runs.
            Toast.makeText(requireContext(), R.string.play_games_sync_failed, Toast.LENGTH_LONG).show();
            bSettingsLoginProgress.setVisibility(View.GONE);
            // After a failed load the buttons are put back to signed out, whatever state they
            // showed before.
            showSignedOutState();
        }
    }

    /**
     * This does nothing after onDestroyView has cleared the binding, so it is safe to call from
     * late callbacks.
     */
    public final void showSignedInState() {
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            return;
        }
        View view = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        PlayGamesLoginButton bSettingsLogin = view.findViewById(R.id.bSettingsLogin);
        // The icon, the text and the sync button's visibility change together, and
        // showSignedOutState reverses all three.
        bSettingsLogin.setDrawableStart(R.drawable.ic_play_games_signed_in);
        bSettingsLogin.setText(R.string.play_games_signed_in);

        ((MaterialButton) view.findViewById(R.id.bSettingsSync)).setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showSignedInState: it sets the signed-out icon, the sign-in text and a hidden sync
     * button. It also returns early without a binding, and attemptSignIn calls it on its failure
     * path.
     */
    public final void showSignedOutState() {
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            return;
        }
        View rootView = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");

        PlayGamesLoginButton loginBtn = rootView.findViewById(R.id.bSettingsLogin);
        loginBtn.setDrawableStart(R.drawable.ic_play_games_signed_out);
        loginBtn.setText(R.string.play_games_sign_in);

        ((MaterialButton) rootView.findViewById(R.id.bSettingsSync)).setVisibility(View.GONE);
    }
}

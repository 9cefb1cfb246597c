package app.settings;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.e_2;
import androidx.lifecycle.T_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.play_billing.J_2;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.dralenia.wordgame.lars.external.playgamesservices.PlayGamesServicesClient;

import apioptions.ApiOptions;
import preconditions.Require;
import signinclient.SignInClient;
import signinintents.SignInIntents;
import taskcallbacks.CompletionAdapter;
import tasks.CompletionListenerEntry;
import tasks.PendingTask;
import tasks.TaskExecutor;
import tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * One button toggles sign-in: if a player is signed in it signs out, else it starts Google
 * sign-in.
 */
public final class GoogleSignInClickListener implements View.OnClickListener {

    public final PlayGamesServicesClient playGamesClient;
    public final ActivityResultLauncher activityResultLauncher;
    public final SettingsFragment fragment;

    public GoogleSignInClickListener(PlayGamesServicesClient playGamesServicesClient, e_2 activityResultLauncher, SettingsFragment settingsFragment) {
        this.playGamesClient = playGamesServicesClient;
        this.activityResultLauncher = activityResultLauncher;
        this.fragment = settingsFragment;
    }

        @Override
        public final void onClick(View view) {
            int stable = SettingsFragment.$stable;

            boolean isAvailable = playGamesClient.isAvailable();
            Context context = playGamesClient.context;
            if (isAvailable) {
                T_2 callback = new T_2(3, fragment);
                // The listener is added by hand and then flushed, so it still runs if the sign-out
                // task has already completed.
                PendingTask signOutTask = J_2.n(context, GoogleSignInOptions.B).signOut();
                CompletionAdapter completionAdapter = new CompletionAdapter(11, callback);
                TaskExecutor executor = TaskExecutors.DEFAULT;
                CompletionListenerEntry entry = new CompletionListenerEntry(executor, completionAdapter);
                signOutTask.listeners.add(entry);
                signOutTask.flushIfComplete();
            } else if (PlayGamesServicesClient.canUseSignIn(fragment.R(), true)) {
                // copy of the default games options with the Drive app-data scope added
                GoogleSignInOptions options = GoogleSignInOptions.B;
                new HashSet<>();
                new HashMap<>();
                Require.notNull(options);
                // The defaults are copied into a new set so adding the scope does not change the
                // shared default options.
                HashSet set = new HashSet<>(options.r);
                boolean tokenRequested = options.t;
                String clientId = options.w;
                Account account = options.s;
                String domain = options.x;
                HashMap map = GoogleSignInOptions.W(options.y);
                String sessionId = options.z;
                // The Drive app-data scope lets saved games be kept in the player's app data
                // folder.
                Scope scope = new Scope(1, "https://www.googleapis.com/auth/drive.appdata");
                Scope[] scopes = new Scope[0];
                set.add(scope);
                set.addAll(Arrays.asList(scopes));
                // When scope E is present, scope D is removed so both are not requested together.
                if (set.contains(GoogleSignInOptions.E)) {
                    Scope replacedScope = GoogleSignInOptions.D;
                    if (set.contains(replacedScope)) {
                        set.remove(replacedScope);
                    }
                }
                // When a token is requested, scope C is added unless there is an account and no
                // other scope.
                if (tokenRequested && (account == null || !set.isEmpty())) {
                    set.add(GoogleSignInOptions.C);
                }
                SignInClient signInClient = J_2.n(context,
                        new GoogleSignInOptions(3, new ArrayList<>(set), account, tokenRequested, options.u, options.v, clientId, domain, map, sessionId));
                int implementation = signInClient.getImplementationType();
                int index = implementation - 1;
                // Type 0 is not a valid implementation, so reaching it throws.
                if (implementation == 0) {
                    throw null;
                }
                ApiOptions apiOptions = signInClient.options;
                Context clientContext = signInClient.context;
                Intent intent;
                // Index 2 uses the fallback sign-in action, index 3 the plain intent, and any
                // other index the no-implementation action.
                if (index != 2) {
                    if (index != 3) {
                        GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
                        SignInIntents.logger.debug("getNoImplementationSignInIntent()");
                        intent = SignInIntents.getSignInIntent(clientContext, signInOptions);
                        intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    } else {
                        intent = SignInIntents.getSignInIntent(clientContext, (GoogleSignInOptions) apiOptions);
                    }
                } else {
                    GoogleSignInOptions signInOptions = (GoogleSignInOptions) apiOptions;
                    SignInIntents.logger.debug("getFallbackSignInIntent()");
                    intent = SignInIntents.getSignInIntent(clientContext, signInOptions);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                }
                activityResultLauncher.launch(intent);
            }
        }
}

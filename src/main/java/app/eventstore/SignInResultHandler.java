package app.eventstore;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.I_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Cv;
import com.google.android.gms.internal.ads.my;
import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;
import com.dralenia.wordgame.lars.ui.fragments.dialog.ShopDialogFragment;

import java.util.Map;

import alerts.AlertParams;
import auth.AuthApis;
import authconfig.AuthDefaults;
import authresult.SignInOutcome;
import callbacks.FormAction;
import clients.ServiceClient;
import cursors.CursorHandler;
import games.SavedGamesService;
import handlers.MultiHandler;
import metrics.StoreSnapshot;
import prefs.GamePreferences;
import shop.ConsentDoneCallback;
import support.ConsentComponents;
import support.ConsentInfo;
import support.FormFailure;
import support.FormLoader;
import support.FormPresenter;
import support.FormRequest;
import support.FormSource;
import support.LazyValue;
import support.LetterCellBindingAdapter;
import support.ThreadChecks;
import tasks.IndexedTask;

/**
 * Shared by three unrelated callbacks; the four fields change meaning with the method that runs.
 */
public final class SignInResultHandler implements
    DbFunction,
    androidx.activity.result.c_2,
    FormAction
{
    public final Object owner, input, client, extra;
    public SignInResultHandler(Object o, Object anon, Object cln, Object in) {
        owner = o;
        input = anon;
        client = cln;
        extra = in;
    }
    @Override
    public final void e(Object obj) {
        SettingsFragment settingsFragment = ((SettingsFragment) owner);
        ProgressBar pbLoadingCircle = ((ProgressBar) input);
        SavedGamesService savedGamesClient = ((SavedGamesService) client);
        GamePreferences preferences = ((GamePreferences) extra);
        androidx.activity.result.b_2 actResult = (androidx.activity.result.b_2) obj;

        int unusedIndex = SettingsFragment.unusedIndex;
        LetterCellBindingAdapter.requireParameter("this$0", settingsFragment);
        LetterCellBindingAdapter.requireParameter("$savedGamesClient", savedGamesClient);
        LetterCellBindingAdapter.requireParameter("$preferences", preferences);
        LetterCellBindingAdapter.requireParameter("actResult", actResult);
        // -1 is the OK result code; any other result is ignored with no feedback.
        if (actResult.q == -1) {
            IndexedTask signInHelper = AuthApis.signInHelper;
            Intent intent = actResult.r;
            LetterCellBindingAdapter.requireNotNull(intent);
            signInHelper.getClass();
            my options = AuthDefaults.options;
            Status fallbackStatus = Status.w;
            Status tokenStatus = (Status) intent.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) intent.getParcelableExtra("googleSignInAccount");
            // With no account, the status from the intent is used, or fallbackStatus if that is
            // absent.
            SignInOutcome signInResult = (account == null)
                ? new SignInOutcome(null, tokenStatus != null ? tokenStatus : fallbackStatus)
                : new SignInOutcome(account, Status.u);
            Status status = signInResult.status;
            // A status code of 0 or below counts as success.
            if (status.q <= 0) {
                settingsFragment.showSignedInState();
                LetterCellBindingAdapter.requireExpression("pbLoadingCircle", pbLoadingCircle);
                settingsFragment.attemptSignIn(pbLoadingCircle, savedGamesClient, preferences);
            }
            else {
                String statusMessage = status.r;
                // An empty or missing message falls back to a text built from the numeric code.
                String string = statusMessage == null || statusMessage.length() == 0
                    ? settingsFragment.r(R.string.result_signin_failure, Integer.valueOf(status.q))
                    : statusMessage;
                Cv alertDialog = new Cv(settingsFragment.S());
                ((AlertParams) alertDialog.s).message = string;
                alertDialog.r(android.R.string.ok, null);
                alertDialog.u();
            }
        }
    }
    @Override
    public final Object apply(Object obj) {
        EventStore store = (EventStore) owner;
        String sql = (String) input;
        Map values = (Map) client;
        ServiceClient serviceClient = (ServiceClient) extra;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        store.getClass();
        // The query has no bind arguments; the rows are turned into a snapshot by CursorHandler
        // mode 5.
        return (StoreSnapshot) EventStore.query(database.rawQuery(sql, new String[0]), new CursorHandler(5, store, values, serviceClient));
    }
    @Override
    public final void loadForm() {
        final ShopDialogFragment thisRef = (ShopDialogFragment) owner;
        ConsentInfo consentInfo = (ConsentInfo) input;
        final ServiceClient client = (ServiceClient) (this.client);
        View view = (View) extra;
        LetterCellBindingAdapter.requireParameter("this$0", thisRef);
        LetterCellBindingAdapter.requireParameter("$client", client);
        LetterCellBindingAdapter.requireParameter("$view", view);
        I_2 activity = thisRef.R();
        ConsentDoneCallback callback = new ConsentDoneCallback(thisRef, consentInfo, client, view);
        // When the consent info is already ready, the callback runs at once with no error and no
        // form is loaded.
        if (((ConsentInfo) ((LazyValue) ConsentComponents.from(activity).consentInfo).get()).isReady()) {
            callback.onDone(null);
        } else {
            FormLoader factory = (FormLoader) ((LazyValue) ConsentComponents.from(activity).formLoader).get();
            // The thread check runs before a form is requested; both this and the later check go
            // through ThreadChecks.
            ThreadChecks.checkThread();
            FormRequest request = new FormRequest(activity, callback);
            MultiHandler onError = new MultiHandler(18, callback);
            factory.getClass();
            ThreadChecks.checkThread();
            FormSource source = (FormSource) factory.pendingForm.get();
            // With no pending form, the error handler receives failure code 3 instead of a form
            // being presented.
            if (source == null) {
                onError.onFailure(new FormFailure(3, "No available form can be built.").toError());
            } else {
                FormRequest builder = (FormRequest) factory.formProvider.get();
                builder.form = source;
                ((FormPresenter) ((LazyValue) builder.components().presenter).get()).present(request, onError);
            }
        }
    }
}

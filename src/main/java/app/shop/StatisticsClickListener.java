package app.shop;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.I_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.dralenia.wordgame.lars.ui.fragments.dialog.StatisticsDialogFragment;

import common.LetterCellBindingAdapter;

import signin.SignInStore;

import options.GamesOptionsFactory;

import playgames.GamesClient;
import playgames.IntentFetcher;

import billing.RequestBuilder;

import app.task.MainThreadExecutor;
import taskapi.Task;
import app.task.TaskNotifier;
import app.task.Tasks;

import results.ResultHandler;
import results.ResultListener;

import java.util.Arrays;
import java.util.HashSet;

public final class StatisticsClickListener implements View.OnClickListener {
    public final StatisticsDialogFragment fragment;
    public final int mode;

    public StatisticsClickListener(StatisticsDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    private final void launchWithResourceString() {
        StatisticsDialogFragment fragment = this.fragment;
        int i = StatisticsDialogFragment.INITIAL_VALUE;
        LetterCellBindingAdapter.checkParameter("this$0", fragment);
        Context ctx = fragment.S();
        I_2 activity = fragment.R();
        SignInStore signInStore = SignInStore.getInstance(ctx);
        GoogleSignInAccount googleSignInAccount;
        synchronized (signInStore) {
            googleSignInAccount = signInStore.account;
        }
        if (googleSignInAccount == null || !new HashSet(googleSignInAccount.z).containsAll(new HashSet(Arrays.asList(new Scope[0])))) {
            Toast.makeText(ctx, 2131820900, 1).show();
            return;
        }
        SignInStore accountStore = SignInStore.getInstance(ctx);
        GoogleSignInAccount signedInAccount;
        synchronized (accountStore) {
            signedInAccount = accountStore.account;
        }
        LetterCellBindingAdapter.checkNotNull(signedInAccount);
        GamesClient achievementClient = new GamesClient(ctx, GamesOptionsFactory.fromAccount(signedInAccount));
        String string = ctx.getString(2131820662);
        RequestBuilder builder = RequestBuilder.create();
        builder.extras = new com.google.android.gms.internal.ads.F_2(string);
        builder.requestCode = 6631;
        Task task = achievementClient.executeRequest(0, builder.build());
        ResultListener listener = new ResultListener(1, new ResultHandler(activity, 1));
        MainThreadExecutor executor = Tasks.mainExecutor;
        task.listenerQueue.enqueue(new TaskNotifier(executor, listener));
        task.flushListeners();
    }

    private final void launchDefault() {
        StatisticsDialogFragment fragment = this.fragment;
        int i = StatisticsDialogFragment.INITIAL_VALUE;
        LetterCellBindingAdapter.checkParameter("this$0", fragment);
        Context ctx = fragment.S();
        I_2 activity = fragment.R();
        SignInStore signInStore = SignInStore.getInstance(ctx);
        GoogleSignInAccount googleSignInAccount;
        synchronized (signInStore) {
            googleSignInAccount = signInStore.account;
        }
        if (googleSignInAccount == null || !new HashSet(googleSignInAccount.z).containsAll(new HashSet(Arrays.asList(new Scope[0])))) {
            Toast.makeText(ctx, 2131820900, 1).show();
            return;
        }
        SignInStore accountStore = SignInStore.getInstance(ctx);
        GoogleSignInAccount signedInAccount;
        synchronized (accountStore) {
            signedInAccount = accountStore.account;
        }
        LetterCellBindingAdapter.checkNotNull(signedInAccount);
        GamesClient playersClient = new GamesClient(ctx, GamesOptionsFactory.fromAccount(signedInAccount));
        RequestBuilder builder = RequestBuilder.create();
        builder.extras = IntentFetcher.instance;
        builder.requestCode = 6601;
        Task task = playersClient.executeRequest(0, builder.build());
        ResultListener listener = new ResultListener(0, new ResultHandler(activity, 0));
        MainThreadExecutor executor = Tasks.mainExecutor;
        task.listenerQueue.enqueue(new TaskNotifier(executor, listener));
        task.flushListeners();
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                launchWithResourceString();
                break;
            default:
                launchDefault();
                break;
        }
    }
}

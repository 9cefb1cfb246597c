package app.savedgame;

import D3.o_2;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.internal.ads.et;
import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;

import errors.NotSignedInException;

import i2.D_2;

import app.task.n_2;

import app.nav.SettingsSavedGameLambda;

public final class SavedGameRepository {
    public final GoogleSignInHelper signIn;
    public final Context context;

    public SavedGameRepository(GoogleSignInHelper signIn) {
        this.signIn = signIn;
        this.context = signIn.context;
    }

    /**
     * Does nothing when not signed in, and swallows any failure by printing it. Callers therefore
     * never learn whether the save went through.
     */
    public final void save(SavedGame savedGame) {
        if (!signIn.hasScopes()) return;

        try {
        W3.a_2 json = W3.a_2.d;
        // Serialize the game to JSON, open the snapshot, then write the JSON into it.
        String jsonString = json.b(x3.b_2.L(json.b, o_2.b(SavedGame.class)), savedGame);
        GoogleSignInAccount account = signIn.getAccount();
        D_2.d(account);
        j2.b_2 client = new j2.b_2(this.context, W1.f_2.a(account));
        V0.e_2 getterConfig = V0.e_2.b();
        l.a_2 openSnapshotRequest = new l.a_2();
        // Load uses the same name and the same q and r values. If they diverge, the two open
        // different snapshots.
        openSnapshotRequest.s = "WORD_GAME_SAVED_GAME";
        openSnapshotRequest.q = true;
        openSnapshotRequest.r = 3;
        getterConfig.d = openSnapshotRequest;
        getterConfig.c = 6671;
        n_2 task = client.c(1, getterConfig.a());

        // The JSON is written later, when the open task completes, not before save returns.
        SnapshotWriter continuation = new SnapshotWriter(jsonString, this, client);
        task.getClass();
        task.a(n2.g_2.a, continuation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike save, this throws NotSignedInException when not signed in. The callback is reached
     * only after the open task finishes.
     */
    public final void load(SettingsSavedGameLambda callback) {
        if (!signIn.hasScopes()) {
            throw new NotSignedInException();
        }

        GoogleSignInAccount account = signIn.getAccount();
        D_2.d(account);
        K1.f_2 client = new j2.b_2(this.context, W1.f_2.a(account));
        V0.e_2 getterConfig = V0.e_2.b();
        l.a_2 openSnapshotRequest = new l.a_2();
        openSnapshotRequest.s = "WORD_GAME_SAVED_GAME";
        openSnapshotRequest.q = true;
        openSnapshotRequest.r = 3;
        getterConfig.d = openSnapshotRequest;
        getterConfig.c = 6671;
        n_2 task = client.c(1, getterConfig.a());

        et onComplete = new et(1, callback);
        task.getClass();
        task.a(n2.g_2.a, onComplete);
    }
}

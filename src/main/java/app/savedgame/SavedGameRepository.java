/*
 * Stores and restores one saved game as a Play Games snapshot for the signed-in account. save
 * serializes the game with kotlinx JSON and hands the text to SnapshotWriter once the snapshot
 * opens. load opens the same snapshot and hands the result to SnapshotReader along with the
 * caller's function. Both continuations run on the main thread.
 */
package app.savedgame;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;

import errors.NotSignedInException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;

import kotlin.jvm.internal.Intrinsics;

public final class SavedGameRepository {
    public final GoogleSignInHelper signIn;
    public final Context context;

    public SavedGameRepository(GoogleSignInHelper signIn) {
        this.signIn = signIn;
        this.context = signIn.context;
    }

    public final void save(SavedGame savedGame) {
        // When the user is not signed in, save returns without doing anything, whereas load throws
        // NotSignedInException.
        if (!signIn.isSignedIn()) return;

        try {
        Json json = Json.Default;
        // Serialize the game to JSON, open the snapshot, then write the JSON into it.
        String jsonString = json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(SavedGame.class)), savedGame);
        GoogleSignInAccount account = signIn.getAccount();
        // isSignedIn was checked just above, so the account is expected to be non-null here.
        Intrinsics.checkNotNull(account);
        SnapshotsClient client = Games.getSnapshotsClient(this.context, account);
        // Load uses the same name, creation flag and conflict policy. If they diverge, the two open
        // different snapshots.
        Task task = client.open("WORD_GAME_SAVED_GAME", true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED);

        SnapshotWriter continuation = new SnapshotWriter(jsonString, this, client);
        // The catch covers only serialization and opening; the write runs later inside the task
        // continuation, outside this try.
        task.continueWith(TaskExecutors.MAIN_THREAD, continuation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void load(Function1 callback) {
        if (!signIn.isSignedIn()) {
            throw new NotSignedInException();
        }

        GoogleSignInAccount account = signIn.getAccount();
        Intrinsics.checkNotNull(account);
        SnapshotsClient client = Games.getSnapshotsClient(this.context, account);
        Task task = client.open("WORD_GAME_SAVED_GAME", true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED);

        // The callback is not invoked here; SnapshotReader receives it and runs once the open task
        // completes.
        SnapshotReader onComplete = new SnapshotReader(callback);
        task.continueWith(TaskExecutors.MAIN_THREAD, onComplete);
    }
}

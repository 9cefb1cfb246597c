package app.savedgame;

import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.dralenia.wordgame.lars.external.playgamesservices.dtos.SavedGame;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.Charsets;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;


/**
 * Reads the SavedGame from the snapshot opened by {@link SavedGameRepository#load} and hands it to
 * the callback; an empty snapshot (none saved yet) is handed on as null.
 */
public final class SnapshotReader implements Continuation {
    public final Function1 callback;

    public SnapshotReader(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final Object then(Task task) throws IOException {
        // getResult throws if the open failed; a conflict leaves getData null.
        Snapshot snapshot = (Snapshot) ((SnapshotsClient.DataOrConflict) task.getResult()).getData();
        String text = new String(snapshot.getSnapshotContents().readFully(), Charsets.UTF_8);
        SavedGame savedGame = null;
        // Empty text means nothing is saved yet; decoding it would throw, so null goes to the
        // callback.
        if (!text.isEmpty()) {
            Json json = Json.Default;
            savedGame = (SavedGame) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(SavedGame.class)), text);
        }
        callback.invoke(savedGame);
        // The SavedGame reaches callers only through callback; the continuation result is null.
        return null;
    }
}

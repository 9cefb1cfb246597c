package app.savedgame;

import com.dralenia.wordgame.lars.R;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes the JSON into the snapshot opened by {@link SavedGameRepository#save}
 * and commits it.
 */
public final class SnapshotWriter implements Continuation {
    public final String json;
    public final SavedGameRepository owner;
    public final SnapshotsClient client;

    public SnapshotWriter(String json, SavedGameRepository owner, SnapshotsClient client) {
        this.json = json;
        this.owner = owner;
        this.client = client;
    }



    @Override
    public final Object then(Task task) {
        String json = this.json;
        SavedGameRepository owner = this.owner;
        SnapshotsClient client = this.client;
        Intrinsics.checkNotNullParameter(json, "$json");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(client, "$client");
        Intrinsics.checkNotNullParameter(task, "task");
        SnapshotsClient.DataOrConflict result = (SnapshotsClient.DataOrConflict) task.getResult();
        if (result != null) {
            Snapshot snapshot = (Snapshot) result.getData();
            if (snapshot != null) {
                byte[] bytes = json.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // Rewinds, writes, then cuts the contents to the new length, so a shorter save
                // leaves none of the older bytes behind; a failed write is not committed.
                if (!snapshot.getSnapshotContents().writeBytes(bytes)) return null;
                // The change description comes from a string resource, and the other change
                // fields stay unset.
                String description = owner.context.getString(R.string.saved_game_description);
                SnapshotMetadataChange change = new SnapshotMetadataChange.Builder().setDescription(description).build();
                client.commitAndClose(snapshot, change);
            }
        }
        return null;
    }
}

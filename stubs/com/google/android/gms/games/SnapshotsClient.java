// Stand-in for com.google.android.gms.games.SnapshotsClient (Play Games Services, not served by any
// registry here): saved-game snapshots are files on this device, one folder per player. An opened
// snapshot is written into a working copy that commitAndClose puts in place.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    private final File folder;

    SnapshotsClient(Context context, String playerId) {
        this.folder = new File(context.getFilesDir(), "games_snapshots_" + playerId);
    }

    /**
     * conflictPolicy is ignored, since only one device keeps the snapshots.
     */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound, int conflictPolicy) {
        File file = new File(folder, fileName);
        File working = new File(folder, fileName + ".open");
        try {
            if (!file.exists()) {
                if (!createIfNotFound) {
                    return Tasks.forException(new IOException("Snapshot not found: " + fileName));
                }
                folder.mkdirs();
                new FileOutputStream(file).close();
            }
            Files.copy(file.toPath(), working.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new DataOrConflict<>(new Snapshot(file, working)));
    }

    public Task<Void> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        try {
            Files.move(snapshot.working.toPath(), snapshot.file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.write(new File(folder, snapshot.file.getName() + ".description").toPath(),
                    String.valueOf(change.getDescription()).getBytes("UTF-8"));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Only one device keeps the snapshots here, so an open never meets a conflict. */
    public static class DataOrConflict<T> {
        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        public boolean isConflict() {
            return false;
        }
    }
}

// Stand-in for com.google.android.gms.games.snapshot.Snapshot (Play Games Services, not served by any
// registry here): an opened snapshot file and its working copy.
package com.google.android.gms.games.snapshot;

import java.io.File;

public class Snapshot {
    public final File file;
    public final File working;

    public Snapshot(File file, File working) {
        this.file = file;
        this.working = working;
    }

    public SnapshotContents getSnapshotContents() {
        return new SnapshotContents(working);
    }
}

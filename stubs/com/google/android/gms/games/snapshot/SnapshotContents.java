// Stand-in for com.google.android.gms.games.snapshot.SnapshotContents (Play Games Services, not served
// by any registry here): the bytes of an opened snapshot's working copy. writeBytes rewinds, writes
// and truncates, as the library's SnapshotContentsEntity does.
package com.google.android.gms.games.snapshot;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

public class SnapshotContents {
    private static final Object lock = new Object();
    private final File file;

    SnapshotContents(File file) {
        this.file = file;
    }

    public byte[] readFully() throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    public boolean writeBytes(byte[] bytes) {
        synchronized (lock) {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                FileChannel channel = out.getChannel();
                channel.position(0L);
                out.write(bytes, 0, bytes.length);
                channel.truncate(bytes.length);
                return true;
            } catch (IOException e) {
                Log.i("SnapshotContentsEntity", "Failed to write snapshot data", e);
                return false;
            }
        }
    }
}

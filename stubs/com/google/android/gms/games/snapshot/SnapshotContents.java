// Stand-in for com.google.android.gms.games.snapshot.SnapshotContents (Play Games Services, not served
// by any registry here): the bytes of an opened snapshot's working copy. writeBytes rewinds, writes
// and truncates, as the library's SnapshotContentsEntity does.
package com.google.android.gms.games.snapshot;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

/**
 * Reads and rewrites the working copy it was given; one lock shared by every instance serializes
 * all writes, even across different snapshots.
 */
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
        int length = bytes.length;
        synchronized (lock) {
            try (RandomAccessFile descriptor = new RandomAccessFile(file, "rw")) {
                FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFD());
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                FileChannel channel = fileOutputStream.getChannel();
                channel.position(0L);
                bufferedOutputStream.write(bytes, 0, length);
                channel.truncate(bytes.length);
                bufferedOutputStream.flush();
            } catch (IOException e) {
                Log.i("SnapshotContentsEntity", "Failed to write snapshot data", e);
                return false;
            }
        }
        return true;
    }
}

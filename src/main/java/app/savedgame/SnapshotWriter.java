package app.savedgame;

import V0.p_2;

import W1.l_2;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import i2.D_2;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import app.task.n_2;

/**
 * Writes the JSON into the snapshot opened by {@link SavedGameRepository#save}
 * and commits it.
 */
public final class SnapshotWriter implements n2.a_2 {
    public final String json;
    public final SavedGameRepository owner;
    public final j2.b_2 client;

    public SnapshotWriter(String json, SavedGameRepository owner, j2.b_2 client) {
        this.json = json;
        this.owner = owner;
        this.client = client;
    }



    @Override
    public final Object i(n_2 task) {
        String message;
        String json = this.json;
        SavedGameRepository owner = this.owner;
        K1.f_2 client = this.client;
        D_2.g("$json", json);
        D_2.g("this$0", owner);
        D_2.g("$client", client);
        D_2.g("task", task);
        l_2 result = (l_2) task.c();
        if (result != null) {
            if (result.b == null) {
                a2.a_2 snapshot = (a2.a_2) result.a;
                if (snapshot != null) {
                    a2.b_2 contents = ((a2.c_2) snapshot).V();
                    byte[] bytes = json.getBytes(K3.a_2.a);
                    D_2.f("getBytes(...)", bytes);
                    contents.getClass();
                    int length = bytes.length;
                    boolean missing = contents.q == null;
                    V1.g_2.g("Must provide a previously opened SnapshotContents", !missing);
                    Object lock = a2.b_2.r;
                    // The static lock is shared, so all snapshot-content writes in the process run
                    // one at a time.
                    synchronized (lock) {
                        ParcelFileDescriptor descriptor = contents.q.q;
                        FileOutputStream fileOutputStream = new FileOutputStream(descriptor.getFileDescriptor());
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                        try {
                            FileChannel channel = fileOutputStream.getChannel();
                            // Rewind, write, then cut the file to the new length, so a shorter
                            // save leaves none of the older bytes behind. For example, if 80 bytes
                            // replace 120, then without truncate bytes 80 to 119 would stay and
                            // the JSON would not parse.
                            channel.position(0L);
                            bufferedOutputStream.write(bytes, 0, length);
                            channel.truncate(bytes.length);
                            bufferedOutputStream.flush();
                        } catch (IOException e) {
                            String tagWithCheck = j2.e_2.a("SnapshotContentsEntity");
                            p_2 logTag = j2.e_2.a;
                            if (Log.isLoggable(logTag.a, 4)) {
                                if (logTag.b != null) {
                                    message = logTag.b.concat("Failed to write snapshot data");
                                } else {
                                    message = "Failed to write snapshot data";
                                }
                                Log.i(tagWithCheck, message, e);
                            }
                        }
                    }
                    // The change description comes from a string resource, and the other change
                    // fields stay null.
                    String string = owner.context.getString(2131820859);
                    a2.f_2 change = new a2.f_2(string, null, null, null, null);
                    V0.e_2 getterConfig = V0.e_2.b();
                    getterConfig.d = new G1.c_2(snapshot, change, 8);
                    getterConfig.c = 6672;
                    client.c(1, getterConfig.a());
                }
            } else {
                throw new IllegalStateException("getData called when there is a conflict.");
            }
        }
        // Always returns null.
        return null;
    }
}

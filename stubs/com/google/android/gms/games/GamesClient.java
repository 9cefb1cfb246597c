// Stand-in for com.google.android.gms.games.GamesClient (Play Games Services, not served by any
// registry here): holds the view that achievement pop-ups are shown over.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;

public class GamesClient {
    static WeakReference<View> viewForPopups = new WeakReference<>(null);

    GamesClient() {
    }

    public Task<Void> setViewForPopups(View view) {
        viewForPopups = new WeakReference<>(view);
        return Tasks.forResult(null);
    }
}

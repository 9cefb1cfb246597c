// Stand-in for the Play Games screens that the "show achievements/leaderboard" intents open (Play
// Games Services, not served by any registry here): a plain screen listing what the device keeps.
package com.google.android.gms.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;
import java.util.TreeMap;

public class GamesScreenActivity extends Activity {
    static Intent intent(Context context, String title, SharedPreferences store) {
        StringBuilder text = new StringBuilder(title);
        for (Map.Entry<String, ?> entry : new TreeMap<>(store.getAll()).entrySet()) {
            text.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
        }
        return new Intent(context, GamesScreenActivity.class).putExtra("text", text.toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setPadding(32, 32, 32, 32);
        view.setText(getIntent().getStringExtra("text"));
        setContentView(view);
    }
}

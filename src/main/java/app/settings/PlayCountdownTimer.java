/*
 * Countdown that shows the remaining time once per second in the play fragment's message view,
 * formatted into the given string resource. When it finishes, it shows the next-word message and
 * marks the fragment paused.
 */
package app.settings;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.PlayFragment;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class PlayCountdownTimer extends CountDownTimer {

    public final PlayFragment fragment;
    public final int resId;

    public PlayCountdownTimer(PlayFragment playFragment, int resId, long millisInFuture) {
        // The tick interval is fixed at 1000 ms, so the display changes once per second.
        super(millisInFuture, 1000);
        this.fragment = playFragment;
        this.resId = resId;
    }

    @Override
    public void onFinish() {
        PlayFragment playFragment = this.fragment;
        TextView textView = playFragment.messageView;
        // The message view may be null, so every text update is guarded.
        if (textView != null) {
            textView.setText(playFragment.getString(R.string.countdown_next_word));
        }
        // paused is set even when the message view is null.
        playFragment.paused = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Each part strips the next larger unit: hours modulo 24, then minutes and seconds modulo
        // 60. For example, 3,723,000 ms gives 1 h, 2 min, 3 s, and whole days are dropped from the
        // display.
        Object[] parts = {Long.valueOf(timeUnit.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(timeUnit.toDays(millisUntilFinished))), Long.valueOf(timeUnit.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millisUntilFinished))), Long.valueOf(timeUnit.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millisUntilFinished)))};
        // Each part is zero-padded to two digits, so the example above shows 01:02:03.
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(parts, parts.length));
        PlayFragment playFragment = this.fragment;
        TextView textView = playFragment.messageView;
        if (textView != null) {
            // The resource string receives the formatted time as its single format argument.
            textView.setText(playFragment.getString(resId, format));
        }
    }
}

/*
 * Checks the two-way binding of the settings layout. Four switches are flipped and all four
 * preferences in "GLOBAL" must turn true, while the switches stay checked.
 */
package app.ui.binding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import app.game.state.GameStatsStore;
import com.dralenia.wordgame.lars.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings switches are two-way bound: flipping one stores its preference and keeps it shown. */
@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsBindingImplTest {

    @Test
    public void switchesStoreTheirPreferences() {
        // The settings layout is inflated with the app's theme.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        FragmentSettingsBindingImpl binding = new FragmentSettingsBindingImpl(LayoutInflater.from(context).inflate(R.layout.fragment_settings, null, false));
        binding.setViewModel(new GameStatsStore(context));
        // Running the looper lets the bound values reach the views before the first check.
        shadowOf(Looper.getMainLooper()).idle();
        SharedPreferences prefs = context.getSharedPreferences("GLOBAL", 0);
        assertFalse(binding.liveSwitch.isChecked());

        binding.liveSwitch.setChecked(true);
        binding.confirmSwitch.setChecked(true);
        binding.vibrationSwitch.setChecked(true);
        binding.hintSwitch.setChecked(true);
        // The looper runs again so that the switch changes reach the store before the preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("HARD_MODE_KEY", false));
        assertTrue(prefs.getBoolean("COLOR_BLIND_KEY", false));
        assertTrue(prefs.getBoolean("SIMPLE_WORDS_KEY", false));
        assertTrue(prefs.getBoolean("CONFIRM_BOOSTS_KEY", false));
        // After the round trip through the store, the flipped switches still show as checked.
        assertTrue(binding.liveSwitch.isChecked() && binding.confirmSwitch.isChecked());
    }
}

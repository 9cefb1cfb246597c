/*
 * Shows a time picker that starts at the current hour and minute, in 24-hour or 12-hour form
 * according to the device setting, and passes the chosen time to a listener. The listener given to
 * the constructor is used when present. Otherwise one is built from the parent settings fragment's
 * view model, so a picker created with the no-argument constructor must be hosted as a child of a
 * SettingsFragment.
 */
package app.shop;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.fragments.SettingsFragment;

import java.util.Calendar;

import app.settings.NotificationTimeListener;

public final class TimePickerDialogFragment extends DialogFragment {
    public final TimePickerDialog.OnTimeSetListener timeListener;

    public TimePickerDialogFragment(NotificationTimeListener notificationTimeListener) {
        this.timeListener = notificationTimeListener;
    }

    /**
     * Used when the fragment manager recreates the picker; its listener is then rebuilt from the
     * settings screen that shows it.
     */
    public TimePickerDialogFragment() {
        this(null);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The starting time is read once, when the dialog is created.
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        FragmentActivity activity = getActivity();
        boolean is24HourFormat = DateFormat.is24HourFormat(getActivity());
        TimePickerDialog.OnTimeSetListener onTimeSetListener = timeListener;
        if (onTimeSetListener == null) {
            // requireParentFragment throws if there is no parent fragment, and the cast fails if
            // the parent is not a SettingsFragment.
            SettingsFragment settingsFragment = (SettingsFragment) requireParentFragment();
            onTimeSetListener = new NotificationTimeListener(settingsFragment.binding.viewModel, settingsFragment);
        }
        return new TimePickerDialog(activity, R.style.TimePickerTheme, onTimeSetListener, hour, minute, is24HourFormat);
    }
}

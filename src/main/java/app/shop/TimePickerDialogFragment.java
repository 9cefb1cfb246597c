package app.shop;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.I_2;
import androidx.fragment.app.x_2;

import java.util.Calendar;

import app.settings.NotificationTimeListener;

public final class TimePickerDialogFragment extends x_2 {
    public final TimePickerDialog.OnTimeSetListener timeListener;

    public TimePickerDialogFragment(NotificationTimeListener notificationTimeListener) {
        this.timeListener = notificationTimeListener;
    }

    @Override
    public final Dialog X(Bundle bundle) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(11);
        int minute = c.get(12);
        I_2 activity = k();
        boolean is24HourFormat = DateFormat.is24HourFormat(k());
        TimePickerDialog.OnTimeSetListener onTimeSetListener = timeListener;
        return new TimePickerDialog(activity, 2131886871, onTimeSetListener, hour, minute, is24HourFormat);
    }
}

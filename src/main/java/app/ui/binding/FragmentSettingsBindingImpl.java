/*
 * Keeps the settings screen in step with a view model and the GLOBAL shared preferences in both
 * directions. Setting the view model, or a change to one of its fields, sets bits in dirtyFlags.
 * executeBindings then reads the matching values, through the view model or straight from
 * preferences, and pushes them into four switches and the notification-time label. The first pass
 * also installs a SwitchClickListener on each switch, which writes the user's choice back and
 * notifies the view model. That notification returns through onFieldChange and triggers the next
 * pass.
 */
package app.ui.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dralenia.wordgame.lars.R;
import app.game.state.GameStatsStore;

public final class FragmentSettingsBindingImpl extends FragmentSettingsBinding {
    /**
     * Ids of the screen's views that take no bound value, at slots 6 to 25; slots 0 to 5 are the
     * root and the five bound views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bSettingsLogin, 6);
        sViewsWithIds.put(R.id.bSettingsSync, 7);
        sViewsWithIds.put(R.id.settings_account_text, 8);
        sViewsWithIds.put(R.id.settings_theme_group, 9);
        sViewsWithIds.put(R.id.rbLight, 10);
        sViewsWithIds.put(R.id.rbDark, 11);
        sViewsWithIds.put(R.id.rbSystem, 12);
        sViewsWithIds.put(R.id.settings_notification_switch, 13);
        sViewsWithIds.put(R.id.settings_overlay, 14);
        sViewsWithIds.put(R.id.bSettingsShare, 15);
        sViewsWithIds.put(R.id.bSettingsTerms, 16);
        sViewsWithIds.put(R.id.bSettingsChangeConsent, 17);
        sViewsWithIds.put(R.id.bSettingsLicenses, 18);
        sViewsWithIds.put(R.id.bSettingsChangelog, 19);
        sViewsWithIds.put(R.id.settings_contact_text, 20);
        sViewsWithIds.put(R.id.tvSettingsEmail, 21);
        sViewsWithIds.put(R.id.ivSettingsEmail, 22);
        sViewsWithIds.put(R.id.tvSettingsFacebook, 23);
        sViewsWithIds.put(R.id.ivSettingsFacebook, 24);
        sViewsWithIds.put(R.id.bSettingsLoginProgress, 25);
    }

    /**
     * The index chooses which switch SwitchClickListener reads and which preference it writes.
     */
    public final SwitchClickListener hintSwitchListener = new SwitchClickListener(this, 0);
    /**
     * Indexes 25, 29 and 1 select the live, confirm and vibration switch cases; 1 has no case of
     * its own and falls to the listener's default branch.
     */
    public final SwitchClickListener liveSwitchListener = new SwitchClickListener(this, 25);
    public final SwitchClickListener confirmSwitchListener = new SwitchClickListener(this, 29);
    public final SwitchClickListener vibrationSwitchListener = new SwitchClickListener(this, 1);
    /**
     * Pending work as bits: 0x1 view model replaced, 0x2 to 0x20 single view-model fields, 0x40
     * the first pass.
     */
    public long dirtyFlags = -1L;

    public FragmentSettingsBindingImpl(View view) {
        this(view, mapBindings(null, view, 26, null, sViewsWithIds));
    }

    private FragmentSettingsBindingImpl(View view, Object[] bindings) {
        super(view, (SwitchCompat) bindings[4], (SwitchCompat) bindings[1], (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (TextView) bindings[5]);
        ((ScrollView) bindings[0]).setTag(null);
        hintSwitch.setTag(null);
        liveSwitch.setTag(null);
        confirmSwitch.setTag(null);
        vibrationSwitch.setTag(null);
        hintLabel.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // 0x40 marks the first pass. It lies in every mask tested, so all switches and the
            // label are set, and the listeners are installed once.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // These field ids match the ids SwitchClickListener notifies. 12 updates the live switch,
        // 13 the confirm switch, 30 the vibration switch, 6 the hint switch and 24 the
        // notification label, while 0 refreshes all of them.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
        } else if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
        } else if (fieldId == 13) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
        } else if (fieldId == 30) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
        } else if (fieldId == 6) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
        } else if (fieldId == 24) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Read once so the whole pass uses the same view model.
        GameStatsStore viewModel = this.viewModel;
        String notificationText;
        boolean liveChecked;
        boolean colorBlindChecked;
        boolean simpleWordsChecked;
        boolean confirmBoostsChecked;
        if ((localDirtyFlags & 0x7fL) != 0L) {
            // The notification time is read from GLOBAL preferences as an hour:minute string, and
            // is 9:00 when the key is missing. Split on the colon, 9:00 gives hour 9 and minute 0,
            // which fill the settings_notification_time string.
            if ((localDirtyFlags & 0x61L) != 0L) {
                String time;
                if (viewModel != null) {
                    Context context = viewModel.context;
                    time = "9:00";
                    String storedTime = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getString("NOTIFICATION_TIME_KEY", "9:00");
                    if (storedTime != null) {
                        time = storedTime;
                    }
                } else {
                    time = null;
                }
                String[] timeParts;
                if (time != null) {
                    timeParts = time.split(":");
                } else {
                    timeParts = null;
                }
                String minutes;
                String hours;
                if (timeParts != null) {
                    minutes = 1 >= timeParts.length ? null : timeParts[1];
                    if (timeParts.length > 0) {
                        hours = timeParts[0];
                    } else {
                        hours = null;
                    }
                } else {
                    minutes = null;
                    hours = null;
                }
                Integer minuteValue = Integer.valueOf(minutes);
                Integer hourValue = Integer.valueOf(hours);
                notificationText = hintLabel.getResources().getString(R.string.settings_notification_time, hourValue, minuteValue);
            } else {
                notificationText = null;
            }
            // The live switch follows isHardModeEnabled, while the confirm switch reads
            // COLOR_BLIND_KEY directly from the same preferences the listener writes.
            if ((localDirtyFlags & 0x43L) != 0L && viewModel != null) {
                liveChecked = viewModel.isHardModeEnabled();
            } else {
                liveChecked = false;
            }
            if ((localDirtyFlags & 0x45L) != 0L && viewModel != null) {
                Context context = viewModel.context;
                colorBlindChecked = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE).getBoolean("COLOR_BLIND_KEY", false);
            } else {
                colorBlindChecked = false;
            }
            // With no view model, every switch value falls back to false.
            confirmBoostsChecked = (localDirtyFlags & 0x51L) != 0L && viewModel != null ? viewModel.isConfirmBoostsEnabled() : false;
            simpleWordsChecked = (localDirtyFlags & 0x49L) != 0L && viewModel != null ? viewModel.isSimpleWordsEnabled() : false;
        } else {
            liveChecked = false;
            simpleWordsChecked = false;
            colorBlindChecked = false;
            confirmBoostsChecked = false;
            notificationText = null;
        }
        if ((localDirtyFlags & 0x51L) != 0L) {
            SwitchCompat compat = hintSwitch;
            // setChecked runs only when the value differs. A change the user just made is written
            // back and echoed through onFieldChange, and it already matches, so it is not pushed
            // into the switch again.
            if (compat.isChecked() != confirmBoostsChecked) {
                compat.setChecked(confirmBoostsChecked);
            }
        }
        if ((localDirtyFlags & 0x40L) != 0L) {
            // A null checked-change listener leaves only the inverse listener, which fires on each
            // check change and writes the new value back; this is done only on the first pass.
            CompoundButtonBindingAdapter.setListeners(hintSwitch, null, hintSwitchListener);
            CompoundButtonBindingAdapter.setListeners(liveSwitch, null, liveSwitchListener);
            CompoundButtonBindingAdapter.setListeners(confirmSwitch, null, confirmSwitchListener);
            CompoundButtonBindingAdapter.setListeners(vibrationSwitch, null, vibrationSwitchListener);
        }
        if ((localDirtyFlags & 0x43L) != 0L) {
            SwitchCompat compat = liveSwitch;
            if (compat.isChecked() != liveChecked) {
                compat.setChecked(liveChecked);
            }
        }
        if ((localDirtyFlags & 0x45L) != 0L) {
            SwitchCompat compat = confirmSwitch;
            if (compat.isChecked() != colorBlindChecked) {
                compat.setChecked(colorBlindChecked);
            }
        }
        if ((localDirtyFlags & 0x49L) != 0L) {
            SwitchCompat compat = vibrationSwitch;
            if (compat.isChecked() != simpleWordsChecked) {
                compat.setChecked(simpleWordsChecked);
            }
        }
        if ((localDirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(hintLabel, notificationText);
        }
    }

    @Override
    public final void setViewModel(GameStatsStore viewModel) {
        // Registers the view model as observable field 0 so its notifications arrive in
        // onFieldChange; 25 is the variable id setVariable maps here.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((GameStatsStore) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

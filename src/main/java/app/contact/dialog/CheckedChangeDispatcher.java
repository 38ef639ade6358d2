package app.contact.dialog;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.ChipGroup;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

/**
 * One listener serves several check controls. kind decides how target is cast: kinds 0–2 and 4 need
 * a Con_SettingsActivity and any other kind a ChipGroup, otherwise the cast throws.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {

    public int kind;

    public final KeyEvent.Callback target;

    public CheckedChangeDispatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                Con_SettingsActivity con_SettingsActivity = (Con_SettingsActivity) callback;
                con_SettingsActivity.prefHelper.setBoolean("merge_CheckBox", isChecked);
                // Besides saving the merge setting, this posts TRUE to the view model's live data.
                // The other toggles only save.
                con_SettingsActivity.viewModel.contacts.setValue(Boolean.TRUE);
                return;
            case 1:
                ((Con_SettingsActivity) callback).prefHelper.setBoolean("show_phonenumbers", isChecked);
                return;
            case 2:
                ((Con_SettingsActivity) callback).prefHelper.setBoolean("showcallerid", isChecked);
                return;
            case 4:
                ((Con_SettingsActivity) callback).prefHelper.setBoolean("show_contactthumbnails", isChecked);
                return;
            default:
                // Tracks the checked chip of the group
                ChipGroup chipGroup = (ChipGroup) callback;
                // When no chip is left checked and h is set, this button is checked again and its
                // id is kept in k.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.isSelectionRequired()) {
                    compoundButton.setChecked(true);
                    return;
                }
                int id = compoundButton.getId();
                if (isChecked) {
                    int previousId = chipGroup.getCheckedChipId();
                    // The earlier chip is unchecked only when one was recorded, it differs from
                    // this one, and g is set.
                    if (!(previousId == -1 || previousId == id || !chipGroup.isSingleSelection())) {
                        ((CompoundButton) chipGroup.findViewById(previousId)).setChecked(false);
                    }
                    chipGroup.check(id);
                    return;
                } else if (chipGroup.getCheckedChipId() == id) {
                    chipGroup.clearCheck();
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * This is the chip-group form. Kind 3 falls to the default branch.
     */
    public CheckedChangeDispatcher(ChipGroup chipGroup) {
        this(chipGroup, 3);
    }
}

/*
 * Tells DiffUtil how two call-log snapshots line up. An entry is identified by its phone number
 * plus call date, and it counts as unchanged only when its name, call type and photo also match.
 */
package diff;

import androidx.recyclerview.widget.DiffUtil;

import app.calllog.CallLogEntry;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Compares two call-log lists: the same number and date is the same item.
 */
public final class CallLogDiffCallback extends DiffUtil.Callback {
    public final ArrayList oldList;
    public final ArrayList newList;

    public CallLogDiffCallback(ArrayList oldList, ArrayList newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        CallLogEntry oldEntry = (CallLogEntry) this.oldList.get(oldPosition);
        CallLogEntry newEntry = (CallLogEntry) this.newList.get(newPosition);
        // Objects.equals treats two nulls as equal, so entries whose number and date are both null
        // match each other.
        return Objects.equals(oldEntry.phoneNumber, newEntry.phoneNumber) && Objects.equals(oldEntry.callDate, newEntry.callDate);
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        CallLogEntry oldEntry = (CallLogEntry) this.oldList.get(oldPosition);
        CallLogEntry newEntry = (CallLogEntry) this.newList.get(newPosition);
        // The identity check is repeated before the shown fields are compared. A new name or a
        // newly loaded photo then rebinds the row without moving it.
        return areItemsTheSame(oldPosition, newPosition) && Objects.equals(oldEntry.contactName, newEntry.contactName) && Objects.equals(oldEntry.callType, newEntry.callType) && Objects.equals(oldEntry.photoUri, newEntry.photoUri);
    }
}

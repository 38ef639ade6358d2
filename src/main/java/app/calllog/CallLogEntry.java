/*
 * Holds one call-log row, or a date-section header when made with the empty constructor and given
 * only a sectionLabel. The adapter tells the two apart by a null phoneNumber.
 */
package app.calllog;

import android.net.Uri;

import java.util.Date;

public final class CallLogEntry {
    public String callDuration;
    public Date callDate;
    public String callType;
    public String contactName;
    public Uri photoUri;
    public String phoneNumber;
    public String sectionLabel;

    public CallLogEntry(String contactName, String callType, String callDuration, String phoneNumber, Date callDate, String sectionLabel) {
        this.contactName = contactName;
        this.callType = callType;
        this.callDuration = callDuration;
        this.photoUri = null;
        this.phoneNumber = phoneNumber;
        this.callDate = callDate;
        this.sectionLabel = sectionLabel;
    }

    public CallLogEntry() {
    }
}

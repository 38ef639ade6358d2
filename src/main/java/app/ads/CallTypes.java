/*
 * Maps the provider's CallLog.Calls.TYPE code to one of five kinds, then maps a kind to its
 * English label.
 */
package app.ads;

import android.provider.CallLog;

/**
 * The kinds of call the history screens tell apart, from CallLog.Calls.TYPE, and the label each
 * one shows.
 */
public enum CallTypes {
    INCOMING, OUTGOING, MISSED, REJECTED, UNKNOWN;

    /**
     * Any code other than the four listed, for example VOICEMAIL_TYPE, becomes UNKNOWN.
     */
    public static CallTypes fromType(int type) {
        switch (type) {
            case CallLog.Calls.INCOMING_TYPE:
                return INCOMING;
            case CallLog.Calls.OUTGOING_TYPE:
                return OUTGOING;
            case CallLog.Calls.MISSED_TYPE:
                return MISSED;
            case CallLog.Calls.REJECTED_TYPE:
                return REJECTED;
            default:
                return UNKNOWN;
        }
    }

    /**
     * A null argument throws NullPointerException, because the switch is on an enum.
     */
    public static String toLabel(CallTypes type) {
        switch (type) {
            case INCOMING:
                return "Incoming";
            case OUTGOING:
                return "Outgoing";
            case MISSED:
                return "Missed";
            case REJECTED:
                return "Rejected";
            default:
                return "Unknown";
        }
    }
}

package app.calllog;

/**
 * One call of a single number as the history screens list it: type label, formatted date and the
 * duration in seconds as the provider gives it.
 */
public final class CallLogItem {
    public final String type;
    public final String date;
    public final String duration;

    public CallLogItem(String type, String date, String duration) {
        this.type = type;
        this.date = date;
        this.duration = duration;
    }
}

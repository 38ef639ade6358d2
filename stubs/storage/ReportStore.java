// Stand-in for Crashlytics' report persistence constants: file charset and event-file name prefix
// length.
package storage;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class ReportStore {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    /** "event" followed by a ten-digit counter. */
    public static final int NAME_PREFIX_LENGTH = 15;
}

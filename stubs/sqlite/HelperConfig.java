// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper settings.
package sqlite;

import android.content.Context;

import dbapi.OpenCallback;

/**
 * Only holds settings; the real helper also opens the database.
 */
public class HelperConfig {
    public Context context;
    public String name;
    public OpenCallback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLossOnRecovery;
    public boolean writeAheadLoggingEnabled;
}

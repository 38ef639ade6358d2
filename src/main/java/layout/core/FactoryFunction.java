/*
 * A zero-argument function whose index selects what invoke produces: the source itself, a
 * configured SQLite open helper, a LazyFactory product, a StoreJob, or a checked File for a data
 * store. For file indexes, createFile either registers the produced path so that two stores cannot
 * share one file, or requires the preferences_pb extension. source is cast according to the index,
 * so it must match the index chosen at construction.
 */
package layout.core;

import lang.UnitValue;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.compose.ui.node.LayoutNode;

import callbacks.ValueCallback2;
import callbacks.ValueSupplier;

import datastore.FileStore;
import datastore.StoreConfig;

import dbapi.OpenCallback;

import holders.ValueHolder;

import lambdas.BaseLambda;

import sqlite.HelperConfig;
import sqlite.OpenHelper;

import startup.LazyFactory;

import support.NullChecks;

import tasks.StoreJob;

import strings.StringHelpers;

import java.io.File;
import java.util.Set;

public final class FactoryFunction extends BaseLambda implements ValueSupplier {
    public final int index;
    public final Object source;

    public FactoryFunction(final int index, final Object source) {
        this.index = index;
        this.source = source;
        super(0);
    }

    /**
     * Index 3 takes the FileStore branch; every other index, which from invoke means 4, validates
     * a preferences file.
     */
    public final File createFile() {
        switch (index) {
            case 3: {
                final File file = (File) ((FileStore) source).fileProducer.invoke();
                final String absolutePath = file.getAbsolutePath();
                // The lock makes the contains-then-add check atomic, so when two stores open the
                // same absolute path at once, exactly one of them throws.
                synchronized (FileStore.LOCK) {
                    final Set activeFiles = FileStore.ACTIVE_FILES;
                    if (activeFiles.contains(absolutePath)) {
                        throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
                    }
                    NullChecks.requireValue("it", absolutePath);
                    activeFiles.add(absolutePath);
                }
                return file;
            }
            default: {
                final File file2 = (File) ((ValueSupplier) source).invoke();
                NullChecks.requireParam("<this>", file2);
                final String name = file2.getName();
                NullChecks.requireValue("name", name);
                // The extension text returned by StringHelpers.afterLastDot must equal
                // preferences_pb, which matches the suffix PreferencesFileProvider appends.
                if (!NullChecks.areEqual(StringHelpers.afterLastDot(name, ""), "preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + file2 + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                }
                return file2;
            }
        }
    }

    @Override
    public final Object invoke() {
        final int index = this.index;
        switch (index) {
            // Indexes not listed, such as 1 and 2, return the source unchanged.
            default:
                return source;
            case 6:
                SQLiteOpenHelper helper;
                final HelperConfig config = (HelperConfig) source;
                // With a name and the no-backup flag, the database path becomes absolute inside
                // the no-backup files directory; for example, app.db resolves to that directory
                // plus /app.db. Otherwise the name is passed as given.
                if (config.name != null && config.useNoBackupDirectory) {
                    final Context context = config.context;
                    NullChecks.requireParam("context", context);
                    final File noBackupFilesDir = context.getNoBackupFilesDir();
                    NullChecks.requireValue("context.noBackupFilesDir", noBackupFilesDir);
                    final String name = config.name;
                    final String absolutePath = new File(noBackupFilesDir, name).getAbsolutePath();
                    final ValueHolder holder = new ValueHolder(8, null);
                    final OpenCallback callback = config.callback;
                    final boolean allowDataLoss = config.allowDataLossOnRecovery;
                    helper = new OpenHelper(config.context, absolutePath, holder, callback, allowDataLoss);
                } else {
                    final String name2 = config.name;
                    final ValueHolder holder2 = new ValueHolder(8, null);
                    final OpenCallback callback2 = config.callback;
                    final boolean allowDataLoss2 = config.allowDataLossOnRecovery;
                    helper = new OpenHelper(config.context, name2, holder2, callback2, allowDataLoss2);
                }
                // Write-ahead logging is set from the config on both paths before the helper is
                // returned.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            case 0:
                switch (index) {
                    case 0:
                        ((LayoutNode) source).g.a.getClass();
                        break;
                    default:
                        ((ValueCallback2) source).invoke(LayoutNodeContent.DEFAULT_CACHE);
                        break;
                }
                return UnitValue.INSTANCE;
            case 5:
                return ((LazyFactory) source).create();
            case 7:
                // Each invocation builds a new StoreJob.
                return new StoreJob((StoreConfig) source);
            case 3:
                // Both file indexes share createFile, which switches on index again.
                return this.createFile();
            case 4:
                return this.createFile();
        }
    }
}

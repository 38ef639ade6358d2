/*
 * Supplies the data store file for a preference store: the application's files directory plus
 * datastore/<name>.preferences_pb. For example, the name settings gives
 * datastore/settings.preferences_pb.
 */
package layout.core;

import android.content.Context;

import callbacks.ValueSupplier;

import lambdas.BaseLambda;

import prefs.PreferenceStoreSpec;

import support.NullChecks;

import java.io.File;

public final class PreferencesFileProvider extends BaseLambda implements ValueSupplier {
    public final Object context;
    public final Object storeSpec;

    public PreferencesFileProvider(final Context context, final Object storeSpec) {
        this.context = context;
        this.storeSpec = storeSpec;
        super(0);
    }

    @Override
    public final Object invoke() {
        final Context applicationContext = (Context)context;
        NullChecks.requireValue("applicationContext", applicationContext);
        final String name = ((PreferenceStoreSpec)storeSpec).name;
        NullChecks.requireParam("name", name);
        final String fileName = NullChecks.concat(name, ".preferences_pb");
        NullChecks.requireParam("fileName", fileName);
        // The files directory comes from the application context, so any context of the same app
        // yields the same location.
        return new File(applicationContext.getApplicationContext().getFilesDir(), NullChecks.concat("datastore/", fileName));
    }
}

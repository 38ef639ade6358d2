package app.contacts;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Reads the given columns of a content URI at once; the caller closes the cursor.
 */
public final class ContactCursorLoader {
    public final Context context;
    public final Uri uri;
    public final String[] projection;

    public ContactCursorLoader(Context context, Uri uri, String[] projection) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
    }

    public final Cursor loadCursor() {
        return this.context.getContentResolver().query(this.uri, this.projection, null, null, null);
    }
}

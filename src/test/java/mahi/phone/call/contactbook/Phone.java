/*
 * Builds test data for the screen tests. setUp registers the contacts and call log provider
 * classes under the platform authorities and returns the application's resolver. addContact and
 * addCall then write rows through that resolver, so setUp has to run first for their inserts to
 * reach the registered providers. png and picture produce image bytes and a file URI for tests
 * that need a picked photo.
 */
package mahi.phone.call.contactbook;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import host.CallLogProvider;
import host.ContactsProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test data: registers the provider stand-ins and puts contacts and calls into them. */
final class Phone {
    private Phone() {
    }

    static ContentResolver setUp() {
        // Registering under ContactsContract.AUTHORITY and CallLog.AUTHORITY routes the app's
        // standard content URIs to these provider classes.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** Adds a contact with a given and family name and numbers; returns its contact id. */
    static long addContact(String given, String family, String... numbers) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 inserts the raw contact with no account. Every later data row takes
        // RAW_CONTACT_ID from that result by back reference, so this insert must stay first.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, given)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, family).build());
        // Adds one mobile phone row per number. With no numbers given, the contact has only its
        // name row.
        for (String number : numbers) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        }
        // Result 0 is the raw contact's URI. The contact id is then read from that row, because a
        // raw contact id and a contact id are separate columns.
        Uri raw = resolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri;
        try (android.database.Cursor c = resolver.query(raw, new String[]{ContactsContract.RawContacts.CONTACT_ID}, null, null, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Adds a call of a CallLog.Calls type at a time. */
    static void addCall(String number, int type, long date, long durationSeconds) {
        // DATE is epoch milliseconds and DURATION is seconds, as in the CallLog columns. For
        // example, MainScreenTest passes now minus 60 000 ms with 30 s.
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.TYPE, type);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, durationSeconds);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    /** A blank PNG image of the given size. */
    static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 has no effect here, because PNG compression is lossless.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A 40x30 picture in the app's cache, as the gallery picker would hand back. */
    static Uri picture() throws Exception {
        // Uses a fixed file name, so each call overwrites the previous picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Files.write(file.toPath(), png(40, 30));
        return Uri.fromFile(file);
    }
}

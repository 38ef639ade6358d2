/*
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * lacks. A small SQLite store of the ContactsContract tables and views the app uses: raw contacts,
 * data rows by MIME type, contacts aggregated one per raw contact, the phone / email / postal data
 * views, groups and their memberships, PhoneLookup, starred flags and photos. Inserts, updates,
 * deletes and applyBatch (with back-references, through ContentProvider's own applyBatch) run for
 * real. The start harness and the tests register it with Robolectric.setupContentProvider.
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * With no applyBatch override a batch is not one transaction: a failing operation leaves the
 * earlier ones applied, whereas the platform provider applies a batch atomically.
 */
public class ContactsProvider extends ContentProvider {
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String EMAIL = "vnd.android.cursor.item/email_v2";
    private static final String POSTAL = "vnd.android.cursor.item/postal-address_v2";
    private static final String ORG = "vnd.android.cursor.item/organization";
    private static final String PHOTO = "vnd.android.cursor.item/photo";
    private static final String MEMBER = "vnd.android.cursor.item/group_membership";

    private static final int RAW = 1, RAW_ID = 2, DATA = 3, DATA_ID = 4, PHONES = 5, PHONES_ID = 6,
            EMAILS = 7, EMAILS_ID = 8, POSTALS = 9, POSTALS_ID = 10, CONTACTS = 11, CONTACTS_ID = 12,
            CONTACT_PHOTO = 13, LOOKUP = 14, GROUPS = 15, GROUPS_ID = 16, GROUPS_SUMMARY = 17;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String a = ContactsContract.AUTHORITY;
        MATCHER.addURI(a, "raw_contacts", RAW);
        MATCHER.addURI(a, "raw_contacts/#", RAW_ID);
        MATCHER.addURI(a, "data", DATA);
        MATCHER.addURI(a, "data/#", DATA_ID);
        MATCHER.addURI(a, "data/phones", PHONES);
        MATCHER.addURI(a, "data/phones/#", PHONES_ID);
        MATCHER.addURI(a, "data/emails", EMAILS);
        MATCHER.addURI(a, "data/emails/#", EMAILS_ID);
        MATCHER.addURI(a, "data/postals", POSTALS);
        MATCHER.addURI(a, "data/postals/#", POSTALS_ID);
        MATCHER.addURI(a, "contacts", CONTACTS);
        MATCHER.addURI(a, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(a, "contacts/#/photo", CONTACT_PHOTO);
        MATCHER.addURI(a, "contacts/#/display_photo", CONTACT_PHOTO);
        MATCHER.addURI(a, "contacts/lookup/*", CONTACTS_ID); // lookup keys are contact ids here
        MATCHER.addURI(a, "phone_lookup/*", LOOKUP);
        // The platform filter matches names as well as numbers.
        MATCHER.addURI(a, "contacts/filter/*", LOOKUP); // the contacts filter, by number
        MATCHER.addURI(a, "groups", GROUPS);
        MATCHER.addURI(a, "groups/#", GROUPS_ID);
        MATCHER.addURI(a, "groups_summary", GROUPS_SUMMARY);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null name keeps the database in memory, so contacts start empty and last only as long
        // as the process; the device's store persists.
        db = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase d) {
                StringBuilder cols = new StringBuilder();
                for (int i = 1; i <= 15; i++) cols.append(", data").append(i).append(" TEXT");
                d.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
                        + " starred INTEGER NOT NULL DEFAULT 0, times_contacted INTEGER DEFAULT 0,"
                        + " last_time_contacted INTEGER DEFAULT 0, custom_ringtone TEXT, send_to_voicemail INTEGER DEFAULT 0,"
                        + " contact_last_updated_timestamp INTEGER)");
                d.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                        + " account_name TEXT, account_type TEXT, data_set TEXT, sourceid TEXT, version INTEGER DEFAULT 1,"
                        + " dirty INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, display_name TEXT, starred INTEGER DEFAULT 0,"
                        + " aggregation_mode INTEGER DEFAULT 0)");
                d.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                        + " mimetype TEXT NOT NULL, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0,"
                        + " data_version INTEGER DEFAULT 0" + cols + ", data_sync1, data_sync2, data_sync3, data_sync4)");
                d.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, notes TEXT,"
                        + " account_name TEXT, account_type TEXT, data_set TEXT, sourceid TEXT, system_id TEXT,"
                        + " group_visible INTEGER DEFAULT 1, deleted INTEGER DEFAULT 0, should_sync INTEGER DEFAULT 1,"
                        + " auto_add INTEGER DEFAULT 0, favorites INTEGER DEFAULT 0, group_is_read_only INTEGER DEFAULT 0,"
                        + " dirty INTEGER DEFAULT 0, version INTEGER DEFAULT 1)");
                String ofContact = " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id WHERE r.contact_id = c._id";
                // Every contact reads as in a visible group and never as the user profile here; on
                // the platform these follow group visibility and the profile.
                d.execSQL("CREATE VIEW view_contacts AS SELECT c._id AS _id, c.display_name AS display_name,"
                        + " c.display_name AS display_name_alt, c.display_name AS sort_key, c.starred AS starred,"
                        + " c.times_contacted AS times_contacted, c.last_time_contacted AS last_time_contacted,"
                        + " c.custom_ringtone AS custom_ringtone, c.send_to_voicemail AS send_to_voicemail,"
                        + " c.contact_last_updated_timestamp AS contact_last_updated_timestamp,"
                        + " (SELECT d._id" + ofContact + " AND d.mimetype = '" + PHOTO + "' AND d.data15 IS NOT NULL LIMIT 1) AS photo_id,"
                        + " CASE WHEN EXISTS (SELECT 1" + ofContact + " AND d.mimetype = '" + PHOTO + "' AND d.data15 IS NOT NULL)"
                        + " THEN 'content://com.android.contacts/contacts/' || c._id || '/photo' END AS photo_uri,"
                        + " CASE WHEN EXISTS (SELECT 1" + ofContact + " AND d.mimetype = '" + PHOTO + "' AND d.data15 IS NOT NULL)"
                        + " THEN 'content://com.android.contacts/contacts/' || c._id || '/photo' END AS photo_thumb_uri,"
                        + " EXISTS (SELECT 1" + ofContact + " AND d.mimetype = '" + PHONE + "') AS has_phone_number,"
                        + " CAST(c._id AS TEXT) AS lookup, 1 AS in_visible_group, 0 AS is_user_profile FROM contacts c");
                StringBuilder dataCols = new StringBuilder();
                for (int i = 1; i <= 15; i++) dataCols.append(", d.data").append(i).append(" AS data").append(i);
                d.execSQL("CREATE VIEW view_data AS SELECT d._id AS _id, d.raw_contact_id AS raw_contact_id,"
                        + " r.contact_id AS contact_id, d.mimetype AS mimetype, d.is_primary AS is_primary,"
                        + " d.is_super_primary AS is_super_primary, d.data_version AS data_version" + dataCols
                        + ", d.data_sync1 AS data_sync1, d.data_sync2 AS data_sync2, d.data_sync3 AS data_sync3,"
                        + " d.data_sync4 AS data_sync4, r.account_name AS account_name, r.account_type AS account_type,"
                        + " r.data_set AS data_set, r.sourceid AS sourceid, r.version AS version, r.dirty AS dirty,"
                        + " r.deleted AS deleted, v.display_name AS display_name, v.display_name_alt AS display_name_alt,"
                        + " v.sort_key AS sort_key, v.starred AS starred, v.photo_id AS photo_id, v.photo_uri AS photo_uri,"
                        + " v.photo_thumb_uri AS photo_thumb_uri, v.has_phone_number AS has_phone_number, v.lookup AS lookup,"
                        + " v.in_visible_group AS in_visible_group, v.times_contacted AS times_contacted,"
                        + " v.last_time_contacted AS last_time_contacted, v.custom_ringtone AS custom_ringtone,"
                        + " v.send_to_voicemail AS send_to_voicemail"
                        + " FROM data d JOIN raw_contacts r ON d.raw_contact_id = r._id JOIN view_contacts v ON v._id = r.contact_id");
                d.execSQL("CREATE VIEW view_groups_summary AS SELECT g.*, (SELECT COUNT(DISTINCT r.contact_id) FROM data d"
                        + " JOIN raw_contacts r ON d.raw_contact_id = r._id WHERE d.mimetype = '" + MEMBER + "'"
                        + " AND d.data1 = g._id) AS summ_count FROM groups g");
            }

            @Override
            public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    /** The MIME type a data view is limited to, or null. */
    private static String kind(int match) {
        switch (match) {
            case PHONES: case PHONES_ID: return PHONE;
            case EMAILS: case EMAILS_ID: return EMAIL;
            case POSTALS: case POSTALS_ID: return POSTAL;
            default: return null;
        }
    }

    /** Adds the row id of an item URI and the view's MIME type to a selection. */
    private static String where(Uri uri, int match, String selection, String column) {
        String w = TextUtils.isEmpty(selection) ? null : "(" + selection + ")";
        String k = kind(match);
        if (k != null) w = and(w, "mimetype = '" + k + "'");
        if (match == RAW_ID || match == DATA_ID || match == PHONES_ID || match == EMAILS_ID
                || match == POSTALS_ID || match == CONTACTS_ID || match == GROUPS_ID) {
            w = and(w, column + " = " + ContentUris.parseId(uri));
        }
        return w;
    }

    private static String and(String a, String b) {
        return a == null ? b : a + " AND " + b;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int match = MATCHER.match(uri);
        String table;
        switch (match) {
            case RAW: case RAW_ID: table = "raw_contacts"; break;
            case CONTACTS: case CONTACTS_ID: table = "view_contacts"; break;
            case GROUPS: case GROUPS_ID: table = "groups"; break;
            case GROUPS_SUMMARY: table = "view_groups_summary"; break;
            case CONTACT_PHOTO:
                table = "view_data";
                selection = and(TextUtils.isEmpty(selection) ? null : "(" + selection + ")",
                        "contact_id = " + uri.getPathSegments().get(1) + " AND mimetype = '" + PHOTO + "'");
                break;
            case LOOKUP: return lookup(uri.getLastPathSegment(), projection);
            case -1: throw new IllegalArgumentException("Unknown URI " + uri);
            default: table = "view_data";
        }
        Cursor c = db.query(table, projection, where(uri, match, selection, "_id"), selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return c;
    }

    /** PhoneLookup: the contacts with a number that matches, compared by their digits. */
    private Cursor lookup(String number, String[] projection) {
        String[] cols = projection != null ? projection : new String[]{"_id", "contact_id", "display_name",
                "number", "type", "label", "photo_uri", "photo_thumb_uri", "photo_id", "starred", "lookup"};
        MatrixCursor out = new MatrixCursor(cols);
        String wanted = digits(number);
        try (Cursor c = db.query("view_data", null, "mimetype = ?", new String[]{PHONE}, null, null, "_id")) {
            while (c.moveToNext()) {
                String have = digits(c.getString(c.getColumnIndexOrThrow("data1")));
                if (have.isEmpty() || wanted.isEmpty()) continue;
                boolean same = have.equals(wanted) || (Math.min(have.length(), wanted.length()) >= 7
                        && (have.endsWith(wanted) || wanted.endsWith(have)));
                if (!same) continue;
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    String col = cols[i].equals("_id") ? "contact_id" : cols[i].equals("number") ? "data1"
                            : cols[i].equals("type") ? "data2" : cols[i].equals("label") ? "data3" : cols[i];
                    int index = c.getColumnIndex(col);
                    row[i] = index < 0 ? null : c.getString(index);
                }
                out.addRow(row);
            }
        }
        return out;
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        long id;
        switch (match) {
            case RAW: {
                ContentValues contact = new ContentValues();
                contact.put("starred", values.containsKey("starred") ? values.getAsInteger("starred") : 0);
                // Each raw contact gets its own new contact; the platform may instead join raw
                // contacts that look alike into one aggregate.
                long contactId = db.insertOrThrow("contacts", null, contact);
                ContentValues raw = new ContentValues(values);
                raw.put("contact_id", contactId);
                id = db.insertOrThrow("raw_contacts", null, raw);
                break;
            }
            case DATA: case PHONES: case EMAILS: case POSTALS: {
                ContentValues row = new ContentValues(values);
                if (kind(match) != null) row.put("mimetype", kind(match));
                id = db.insertOrThrow("data", null, row);
                refreshNames();
                break;
            }
            case GROUPS:
                id = db.insertOrThrow("groups", null, values);
                break;
            default:
                throw new UnsupportedOperationException("Insert not supported on " + uri);
        }
        changed();
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        int count;
        switch (match) {
            case RAW: case RAW_ID:
                // Rows change as given here; the platform also marks a changed raw contact dirty
                // and raises its version, unless the caller is a sync adapter.
                count = db.update("raw_contacts", values, where(uri, match, selection, "_id"), selectionArgs);
                break;
            case CONTACTS: case CONTACTS_ID: {
                String ids = "_id IN (SELECT _id FROM view_contacts" + clause(where(uri, match, selection, "_id")) + ")";
                count = db.update("contacts", values, ids, selectionArgs);
                if (values.containsKey("starred")) {
                    db.execSQL("UPDATE raw_contacts SET starred = (SELECT starred FROM contacts WHERE _id = contact_id)");
                }
                break;
            }
            case GROUPS: case GROUPS_ID:
                count = db.update("groups", values, where(uri, match, selection, "_id"), selectionArgs);
                break;
            case DATA: case DATA_ID: case PHONES: case PHONES_ID: case EMAILS: case EMAILS_ID: case POSTALS: case POSTALS_ID:
                count = db.update("data", values, "_id IN (SELECT _id FROM view_data"
                        + clause(where(uri, match, selection, "_id")) + ")", selectionArgs);
                refreshNames();
                break;
            default:
                throw new UnsupportedOperationException("Update not supported on " + uri);
        }
        if (count > 0) changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        int count;
        switch (match) {
            case RAW: case RAW_ID:
                count = deleteRaw("_id IN (SELECT _id FROM raw_contacts" + clause(where(uri, match, selection, "_id")) + ")", selectionArgs);
                break;
            case CONTACTS: case CONTACTS_ID:
                count = deleteRaw("contact_id IN (SELECT _id FROM view_contacts" + clause(where(uri, match, selection, "_id")) + ")", selectionArgs);
                break;
            case GROUPS: case GROUPS_ID: {
                String ids = "SELECT _id FROM groups" + clause(where(uri, match, selection, "_id"));
                db.execSQL("CREATE TEMP TABLE IF NOT EXISTS gone (_id INTEGER)");
                db.execSQL("DELETE FROM gone");
                db.execSQL("INSERT INTO gone " + ids, selectionArgs == null ? new Object[0] : selectionArgs);
                db.execSQL("DELETE FROM data WHERE mimetype = '" + MEMBER + "' AND data1 IN (SELECT _id FROM gone)");
                // Groups too go at once rather than being flagged deleted, as the platform does
                // for callers other than a sync adapter.
                count = db.delete("groups", "_id IN (SELECT _id FROM gone)", null);
                break;
            }
            case DATA: case DATA_ID: case PHONES: case PHONES_ID: case EMAILS: case EMAILS_ID: case POSTALS: case POSTALS_ID:
                count = db.delete("data", "_id IN (SELECT _id FROM view_data" + clause(where(uri, match, selection, "_id")) + ")", selectionArgs);
                refreshNames();
                break;
            default:
                throw new UnsupportedOperationException("Delete not supported on " + uri);
        }
        if (count > 0) changed();
        return count;
    }

    private static String clause(String where) {
        return where == null ? "" : " WHERE " + where;
    }

    /** Deletes raw contacts with their data, then the contacts left without a raw contact. */
    private int deleteRaw(String rawWhere, String[] args) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS gone (_id INTEGER)");
        db.execSQL("DELETE FROM gone");
        db.execSQL("INSERT INTO gone SELECT _id FROM raw_contacts WHERE " + rawWhere, args == null ? new Object[0] : args);
        db.execSQL("DELETE FROM data WHERE raw_contact_id IN (SELECT _id FROM gone)");
        // Raw contacts are removed outright; the platform, for a caller other than a sync adapter,
        // only sets their deleted flag and leaves removal to sync.
        int count = db.delete("raw_contacts", "_id IN (SELECT _id FROM gone)", null);
        db.execSQL("DELETE FROM contacts WHERE _id NOT IN (SELECT contact_id FROM raw_contacts)");
        return count;
    }

    /**
     * Recomputes each contact's display name as the provider does: the structured name (composed
     * from its parts when it has no display name), else the organisation, the e-mail, the number.
     */
    private void refreshNames() {
        // Parts are joined into data1 only when it is empty; the platform also works the other
        // way, splitting a given display name into parts, which never happens here.
        db.execSQL("UPDATE data SET data1 = NULLIF(TRIM(REPLACE(REPLACE(COALESCE(data4, '') || ' ' || COALESCE(data2, '') || ' '"
                + " || COALESCE(data5, '') || ' ' || COALESCE(data3, '') || ' ' || COALESCE(data6, ''), '   ', ' '), '  ', ' ')), '')"
                + " WHERE mimetype = '" + NAME + "' AND (data1 IS NULL OR data1 = '')");
        String first = "(SELECT d.data1 FROM data d WHERE d.raw_contact_id = raw_contacts._id AND d.mimetype = '%s'"
                + " AND d.data1 IS NOT NULL AND d.data1 != '' ORDER BY d._id LIMIT 1)";
        // E-mail is tried before the number here and nicknames not at all; the platform ranks a
        // nickname above the organisation and the number above e-mail.
        db.execSQL("UPDATE raw_contacts SET display_name = COALESCE(" + String.format(first, NAME) + ", "
                + String.format(first, ORG) + ", " + String.format(first, EMAIL) + ", " + String.format(first, PHONE) + ")");
        // Every contact's timestamp is reset on each data change here, not only the changed
        // contact's.
        db.execSQL("UPDATE contacts SET display_name = (SELECT r.display_name FROM raw_contacts r WHERE r.contact_id = contacts._id"
                + " ORDER BY r._id LIMIT 1), contact_last_updated_timestamp = " + System.currentTimeMillis());
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != CONTACT_PHOTO) throw new FileNotFoundException(uri.toString());
        try (Cursor c = query(uri, new String[]{"data15"}, null, null, null)) {
            if (!c.moveToFirst() || c.getBlob(0) == null) throw new FileNotFoundException(uri.toString());
            // Each open writes the blob to a new temp file in the cache dir; photo and
            // display_photo both give the same stored blob, whereas the platform serves a
            // thumbnail and a full-size photo.
            File file = File.createTempFile("photo", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(c.getBlob(0));
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, whereas the platform provider reports each table's directory or item
        // MIME type.
        return null;
    }
}

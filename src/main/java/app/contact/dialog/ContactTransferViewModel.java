/*
 * Moves contacts between the Android contacts provider and vCard text. Export walks the
 * structured-name data rows in display-name order and queries each other data kind by that row's
 * contact ID. It writes one BEGIN/END:VCARD block per row to the output URI and posts a percentage
 * after each block. Import parses the whole file with ez-vcard and builds one batch of provider
 * inserts per card: the first operation creates the raw contact and every later one
 * back-references it. Groups named in a card are looked up or created through getOrCreateGroupId
 * while its batch is built. Both paths need resolver assigned first, and export also needs context
 * to turn type codes into labels.
 */
package app.contact.dialog;

import ezvcard.VCard;
import ezvcard.io.text.VCardReader;
import ezvcard.property.Address;
import ezvcard.property.Birthday;
import ezvcard.property.Categories;
import ezvcard.property.Email;
import ezvcard.property.FormattedName;
import ezvcard.property.ImageProperty;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Photo;
import ezvcard.property.Related;
import ezvcard.property.StructuredName;
import ezvcard.property.Telephone;
import ezvcard.property.Url;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ViewModel for contact export/import operations.
 * <p>
 * This class converts between the device contacts provider and vCard 3.0 files,
 * and between the app's parsed contact model and the contacts provider.
 * </p>
 */
public final class ContactTransferViewModel extends ViewModel {

    /**
     * Receives TransferResult progress objects from both exportContacts and importContacts through
     * postValue, so observers of this field see import progress as well.
     */
    public final MutableLiveData exportProgress;
    public final MutableLiveData importProgress;
    /**
     * Single-thread executor, so any tasks submitted here run one at a time in submission order;
     * onCleared shuts it down.
     */
    public final ExecutorService executor;
    /**
     * Must be assigned before exportContacts, importContacts or getOrCreateGroupId is called,
     * since each one uses it immediately.
     */
    public ContentResolver resolver;
    /**
     * Used by exportContacts to turn provider type codes into readable labels, so it must be set
     * before an export.
     */
    public Context context;

    /**
     * Leaves resolver and context null; the caller fills them in after construction.
     */
    public ContactTransferViewModel() {
        this.exportProgress = new MutableLiveData<>();
        this.importProgress = new MutableLiveData<>();
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Resolves a user-friendly display name for the {@link ContactEntity}.
     * <p>
     * It attempts to extract the name from the structured name data first; if unavailable,
     * it falls back to the organization data.
     * </p>
     *
     * @param contact The contact entity providing the data.
     * @return The formatted display name.
     */
    public static String resolveDisplayName(VCard contact) {
        // A non-empty formatted name wins and is returned trimmed, so FN "  Ann Lee " gives "Ann
        // Lee".
        FormattedName nameData = contact.getFormattedName();
        if (nameData != null && nameData.getValue() != null && !((String) nameData.getValue()).isEmpty()) {
            return ((String) nameData.getValue()).trim();
        } else {
            // Fallback when there is no usable formatted name: getGiven and getFamily of the
            // structured name are joined by one space.
            StructuredName orgNameData = contact.getStructuredName();

            if (orgNameData != null) {
                // Missing parts become empty strings so the join never contains "null"; given
                // "Ann" with no family name gives "Ann " trimmed to "Ann".
                String title = orgNameData.getGiven() != null ? orgNameData.getGiven() : "";
                String company = orgNameData.getFamily() != null ? orgNameData.getFamily() : "";
                return (title + " " + company).trim();
            }
            // With neither a formatted name nor a structured name the result is empty, which
            // importContacts takes as "write no name row".
            return "";
        }
    }

    /**
     * Performs a multi-tabular query to extract data from the contacts provider
     * and serializes it into a vCard-compliant file.
     *
     * @param uri The output {@link Uri}.
     * @return True if the export was successful, false otherwise.
     */
    public final boolean exportContacts(Uri uri) {
        // Only structured-name rows are selected, sorted by display name; each such row becomes
        // one card, and its contact ID drives every query below.
        String[] args = {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        String order = ContactsContract.Data.DISPLAY_NAME + " ASC";
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.MIMETYPE + " = ?", args, order);
        // A null cursor ends the export before the output stream is opened.
        if (cursor == null) {
            return false;
        } else {
            try {
                OutputStream out = resolver.openOutputStream(uri);

                try {
                    // Returning here still runs the outer finally, which closes the name cursor.
                    if (out == null) {
                        return false;
                    } else {
                        // The count is the divisor for progress; the loop body only runs when the
                        // count is at least one, so the division never sees zero.
                        int totalContacts = cursor.getCount();
                        int exportedCount = 0;

                        while (cursor.moveToNext()) {
                            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                            String givenName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                            String middleName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));
                            String familyName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                            // Null name parts become empty strings so the N and FN lines never
                            // contain "null".
                            if (givenName == null) {
                                givenName = "";
                            }

                            if (middleName == null) {
                                middleName = "";
                            }

                            if (familyName == null) {
                                familyName = "";
                            }

                            // Parts are joined with single spaces and only the ends are trimmed;
                            // given "Ann", no middle name and family "Lee" give "Ann  Lee" with
                            // two inner spaces.
                            String fullName = (givenName + " " + middleName + " " + familyName).trim();
                            // getBytes uses the platform default charset, which is UTF-8 on
                            // Android; every line ends with a bare newline.
                            out.write("BEGIN:VCARD\n".getBytes());
                            out.write("VERSION:3.0\n".getBytes());
                            // N keeps the vCard component order family;given;middle;prefix;suffix,
                            // with prefix and suffix left empty.
                            out.write(("N:" + familyName + ";" + givenName + ";" + middleName + ";;\n").getBytes());
                            out.write(("FN:" + fullName + "\n").getBytes());
                            // One query per data kind per contact; each work cursor is closed
                            // before the variable is reused for the next kind.
                            Cursor workCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    String phoneNumber = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    int phoneTypeCustom = workCursor.getInt(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                                    String phoneTypeLabel;
                                    // Type 0 rows carry their own label in the LABEL column; any
                                    // other type is turned into the platform's localized label, so
                                    // the TYPE text depends on the device language.
                                    if (phoneTypeCustom == 0) {
                                        phoneTypeLabel = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                                    } else {
                                        phoneTypeLabel = context.getString(ContactsContract.CommonDataKinds.Phone.getTypeLabelResource(phoneTypeCustom));
                                    }

                                    // The label and number are written as they are, without
                                    // escaping.
                                    String phoneEntry = "TEL;TYPE=" + phoneTypeLabel + ":" + phoneNumber + "\n";
                                    out.write(phoneEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{contactId}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    String emailAddress = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                                    int emailTypeCustom = workCursor.getInt(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                                    String emailLabelCustom;
                                    // Same label rule as phones: type 0 uses the stored label, any
                                    // other type the localized platform label.
                                    if (emailTypeCustom == 0) {
                                        emailLabelCustom = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                                    } else {
                                        emailLabelCustom = context.getString(ContactsContract.CommonDataKinds.Email.getTypeLabelResource(emailTypeCustom));
                                    }

                                    String emailEntry = "EMAIL;TYPE=" + emailLabelCustom + ":" + emailAddress + "\n";
                                    out.write(emailEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null, ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", new String[]{contactId}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    // Reads the generic data columns by name: data1 as the text,
                                    // data2 as an int type and, for type 0, data3 as the label.
                                    String address = workCursor.getString(workCursor.getColumnIndex("data1"));
                                    int addressType = workCursor.getInt(workCursor.getColumnIndex("data2"));
                                    String addressLabel = addressType == 0 ? workCursor.getString(workCursor.getColumnIndex("data3")) : context.getString(ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabelResource(addressType));
                                    // The whole text goes into the street component of ADR, after
                                    // empty PO box and extended fields and before four empty
                                    // fields; escapeText keeps a multi-line address on one line.
                                    String addressEntry = "ADR;TYPE=" + addressLabel + ":;;" + escapeText(address) + ";;;;\n";
                                    out.write(addressEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            // Selects this contact's event rows whose type is birthday,
                            // anniversary or custom, projecting only data1 to data3.
                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "data2", "data3"}, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ? AND (" + ContactsContract.CommonDataKinds.Event.TYPE + " IN (?, ?) OR " + ContactsContract.CommonDataKinds.Event.TYPE + " = ?)", new String[]{contactId, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY), String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY), String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    String eventDate = workCursor.getString(workCursor.getColumnIndex("data1"));
                                    int eventType = workCursor.getInt(workCursor.getColumnIndex("data2"));
                                    // OTHER remains when a type 0 row has no label or when the
                                    // label lookup below throws.
                                    String eventTypeCustom = "OTHER";
                                    if (eventType == 0) {
                                        String label = workCursor.getString(workCursor.getColumnIndex("data3"));
                                        if (label != null && !label.isEmpty()) {
                                            eventTypeCustom = label;
                                        }
                                    } else {
                                        // A failed lookup is logged and the row is still written
                                        // with OTHER, so one bad type does not stop the export.
                                        try {
                                            int typeResId = ContactsContract.CommonDataKinds.Event.getTypeResource(eventType);
                                            eventTypeCustom = context.getResources().getString(typeResId).toUpperCase();
                                        } catch (Exception e) {
                                            Log.e("ExportContacts", "Error resolving event type label", e);
                                        }
                                    }

                                    // Every selected event row is written as a BDAY line, with its
                                    // upper-cased label as the TYPE and the stored date text as
                                    // the value.
                                    String bdayEntry = "BDAY;TYPE=" + eventTypeCustom + ":" + eventDate + "\n";
                                    out.write(bdayEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE}, null);

                            // Only the first organization row is used, and only its company
                            // column.
                            if (workCursor != null && workCursor.moveToFirst()) {
                                String company = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Organization.COMPANY));
                                String orgEntry = "ORG:" + company + "\n";
                                out.write(orgEntry.getBytes());
                                workCursor.close();
                            } else if (workCursor != null) {
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE}, null);

                            // Only the first note row is used; escapeText turns its line breaks
                            // into \n so the note stays on one line.
                            if (workCursor != null && workCursor.moveToFirst()) {
                                String noteText = workCursor.getString(workCursor.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE));
                                String noteEntry = "NOTE:" + escapeText(noteText) + "\n";
                                out.write(noteEntry.getBytes());
                                workCursor.close();
                            } else if (workCursor != null) {
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    // Each website row gives its own URL line.
                                    String website = workCursor.getString(workCursor.getColumnIndex("data1"));
                                    String urlEntry = "URL:" + website + "\n";
                                    out.write(urlEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1", "data2", "data3"}, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE}, null);

                            if (workCursor != null) {
                                while (workCursor.moveToNext()) {
                                    String relativeName = workCursor.getString(workCursor.getColumnIndex("data1"));
                                    int relationType = workCursor.getInt(workCursor.getColumnIndex("data2"));
                                    // Same label rule as the other kinds: data2 0 means the label
                                    // in data3, otherwise the localized platform label.
                                    String relationTypeCustom = relationType == 0 ? workCursor.getString(workCursor.getColumnIndex("data3")) : context.getString(ContactsContract.CommonDataKinds.Relation.getTypeLabelResource(relationType));

                                    String relationEntry = "RELATED;TYPE=" + relationTypeCustom + ":" + relativeName + "\n";
                                    out.write(relationEntry.getBytes());
                                }
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data1"}, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE}, null);

                            // The null check is in the loop condition, so a null cursor just skips
                            // group output.
                            while (workCursor != null && workCursor.moveToNext()) {
                                String groupId = workCursor.getString(workCursor.getColumnIndex("data1"));
                                // Each membership row holds a group ID, which is turned into a
                                // title by a separate query on the groups table; every title found
                                // adds its own CATEGORIES line.
                                Cursor groupCursor = resolver.query(ContactsContract.Groups.CONTENT_URI, new String[]{ContactsContract.Groups.TITLE}, ContactsContract.Groups._ID + " = ?", new String[]{groupId}, null);

                                if (groupCursor != null && groupCursor.moveToFirst()) {
                                    int groupTitleResId = groupCursor.getColumnIndex(ContactsContract.Groups.TITLE);
                                    String groupTitle = groupCursor.getString(groupTitleResId);
                                    String groupEntry = "CATEGORIES:" + groupTitle + "\n";
                                    out.write(groupEntry.getBytes());
                                    groupCursor.close();
                                } else if (groupCursor != null) {
                                    groupCursor.close();
                                }
                            }

                            // Closed only after the membership loop, because the loop reads from
                            // it throughout.
                            if (workCursor != null) {
                                workCursor.close();
                            }

                            workCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data15"}, ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?", new String[]{contactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null);

                            // Only the first photo row is read, and only the data15 blob.
                            if (workCursor != null && workCursor.moveToFirst()) {
                                int photoColIndex = workCursor.getColumnIndex("data15");
                                byte[] photoBytes = workCursor.getBlob(photoColIndex);

                                if (photoBytes != null) {
                                    // NO_WRAP keeps the Base64 text on one line, matching the
                                    // one-line-per-property layout used here.
                                    String base64Photo = Base64.encodeToString(photoBytes, Base64.NO_WRAP);
                                    // The photo is always labelled JPEG, whatever its bytes hold.
                                    String photoEntry = "PHOTO;ENCODING=BASE64;TYPE=JPEG:" + base64Photo + "\n";
                                    out.write(photoEntry.getBytes());
                                }
                                workCursor.close();
                            } else if (workCursor != null) {
                                workCursor.close();
                            }

                            out.write("END:VCARD\n".getBytes());
                            ++exportedCount;
                            // Integer division rounds down: after 3 of 8 cards, 300 / 8 gives 37.
                            int progress = exportedCount * 100 / totalContacts;
                            // postValue hands the value to the main thread; if several are posted
                            // before it runs, observers get only the latest.
                            exportProgress.postValue(new TransferResult(progress, "Exporting Contacts: " + progress + "%", true));
                        }
                    }
                } catch (Throwable t) {
                    // Closes the stream before rethrowing; a failure while closing is attached as
                    // suppressed so the original error stays the one reported.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Throwable closeError) {
                            t.addSuppressed(closeError);
                        }
                    }

                    throw t;
                }

                // Closing on the normal path flushes and releases the output before the method
                // reports success.
                out.close();
            } catch (Exception e) {
                // Any exception from the queries, writes or close is logged and turned into false;
                // bytes already written are not removed.
                Log.e("ExportContacts", "Error exporting contacts", e);
                return false;
            } finally {
                // Runs on every path, including the early return for a null output stream, so the
                // name cursor is always closed.
                if (cursor != null) {
                    cursor.close();
                }

            }

            return true;
        }
    }

    /**
     * Checks if a contact group exists by title, and if not, creates a new one.
     *
     * @param title The name of the group.
     * @return The ID of the Group, or -1 on failure.
     */
    public final long getOrCreateGroupId(String title) {
        // -1 is the failure value; importContacts checks for it before adding a membership row.
        long groupId = -1L;
        Uri groupUri = ContactsContract.Groups.CONTENT_URI;
        // Exact title match; when several groups share the title, the first row returned is used.
        Cursor cursor = resolver.query(groupUri, new String[]{ContactsContract.Groups._ID}, ContactsContract.Groups.TITLE + " = ?", new String[]{title}, null);
        // With a null cursor nothing is inserted and -1 is returned.
        if (cursor != null) {
            int idIndex;

            if (cursor.moveToFirst()) {
                idIndex = cursor.getColumnIndex(ContactsContract.Groups._ID);
                groupId = cursor.getLong(idIndex);
            } else {
                ContentValues values = new ContentValues();
                values.put(ContactsContract.Groups.TITLE, title);
                // A newly created group is marked as not read-only.
                values.put(ContactsContract.Groups.GROUP_IS_READ_ONLY, 0);

                // The new ID is parsed from the URI the provider returns; a null URI leaves the
                // result at -1.
                Uri insertUri = resolver.insert(groupUri, values);
                if (insertUri != null) {
                    groupId = ContentUris.parseId(insertUri);
                }
            }
            // Closed on both the found and the created branch, after the insert.
            cursor.close();
        }
        return groupId;
    }

    /**
     * Parses a vCard file from an {@link InputStream}, maps the data to the Android
     * contacts schema, and performs a batch insert operation for each contact.
     *
     * @param uri The source {@link Uri} of the .vcf file.
     * @return True if the contacts were imported successfully.
     */
    public final boolean importContacts(Uri uri) {
        try {
            InputStream is = resolver.openInputStream(uri);
            // A null stream is reported as failure before any parsing starts.
            if (is == null) {
                return false;
            }

            int countContact = 0;
            try {
                // readAll parses every card in the file into memory before any insert is made.
                List<VCard> contacts = new VCardReader(is).readAll();
                int totalContacts = contacts.size();
                Iterator contactIterator = contacts.iterator();

                while (contactIterator.hasNext()) {
                    VCard contact = (VCard) contactIterator.next();
                    // A fresh list per card, so each card is committed by its own batch.
                    ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                    // Operation 0 creates a raw contact with no account; every data insert below
                    // uses back-reference index 0 for its raw_contact_id, so this one must stay
                    // first in the list.
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue("account_type", null).withValue("account_name", null).build());
                    String displayName = resolveDisplayName(contact);
                    // An empty name from resolveDisplayName means no name row is added for this
                    // card.
                    if (!displayName.isEmpty()) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference("raw_contact_id", 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, displayName)
                                .build());
                    }
                    Iterator phoneIterator = (contact.getProperties(Telephone.class)).iterator();

                    while (phoneIterator.hasNext()) {
                        Telephone phone = (Telephone) phoneIterator.next();
                        String number = phone.getText();
                        if (number != null && !number.isEmpty()) {
                            int phoneType;
                            // Only the first TYPE parameter counts, and a phone with no types is
                            // treated as MOBILE; a line typed WORK then VOICE maps to the work
                            // code.
                            String phoneLabel = !(Objects.requireNonNull(phone.getTypes())).isEmpty() ? (Objects.requireNonNull(phone.getTypes())).get(0).getValue() : "MOBILE";
                            // HOME, MOBILE or CELL, and WORK each map to a fixed provider code,
                            // compared case-insensitively; any other label gets the default code.
                            switch (phoneLabel.toUpperCase()) {
                                case "HOME":
                                    phoneType = 1;
                                    break;
                                case "MOBILE":
                                case "CELL":
                                    phoneType = 2;
                                    break;
                                case "WORK":
                                    phoneType = 3;
                                    break;
                                default:
                                    phoneType = 7;
                            }
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneType)
                                    .build());
                        }
                    }
                    Iterator dataIterator = (contact.getProperties(Email.class)).iterator();

                    while (dataIterator.hasNext()) {
                        Email email = (Email) dataIterator.next();
                        String emailAddress = (String) email.getValue();
                        if (emailAddress != null && !emailAddress.isEmpty()) {
                            // Only the first TYPE counts; with no type the email is treated as
                            // HOME, and labels other than HOME and WORK get the default code.
                            String emailLabel = !(Objects.requireNonNull(email.getTypes())).isEmpty() ? (Objects.requireNonNull(email.getTypes())).get(0).getValue() : "HOME";
                            int emailType;
                            switch (emailLabel.toUpperCase()) {
                                case "HOME":
                                    emailType = 1;
                                    break;
                                case "WORK":
                                    emailType = 2;
                                    break;
                                default:
                                    emailType = 3;
                            }
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, emailAddress)
                                    .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailType)
                                    .build());
                        }
                    }
                    dataIterator = (contact.getProperties(Address.class)).iterator();

                    while (dataIterator.hasNext()) {
                        Address addr = (Address) dataIterator.next();
                        StringBuilder full = new StringBuilder();
                        // Each component list is joined with commas and the parts with ", ";
                        // street "1 Main St" and locality "Springfield" with nothing else give "1
                        // Main St, Springfield, , , ".
                        full.append(String.join(",", addr.getStreetAddresses())).append(", ");
                        full.append(String.join(",", addr.getLocalities())).append(", ");
                        full.append(String.join(",", addr.getRegions())).append(", ");
                        full.append(String.join(",", addr.getPostalCodes())).append(", ");
                        full.append(String.join(",", addr.getCountries()));
                        String fullAddress = full.toString();
                        // Removing the commas and trimming leaves nothing when every part is
                        // empty, so an address with no text adds no row.
                        if (fullAddress.replace(",", "").trim().isEmpty()) {
                            continue;
                        }

                        // Same rule as email: first TYPE or HOME, with anything other than HOME
                        // and WORK mapped to the default code.
                        String addrLabel = !(Objects.requireNonNull(addr.getTypes())).isEmpty() ? (Objects.requireNonNull(addr.getTypes())).get(0).getValue() : "HOME";
                        int addrType;
                        switch (addrLabel.toUpperCase()) {
                            case "HOME":
                                addrType = 1;
                                break;
                            case "WORK":
                                addrType = 2;
                                break;
                            default:
                                addrType = 3;
                        }
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference("raw_contact_id", 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, fullAddress)
                                .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addrType)
                                .build());
                    }

                    dataIterator = (contact.getProperties(Birthday.class)).iterator();

                    while (dataIterator.hasNext()) {
                        Birthday event = (Birthday) dataIterator.next();
                        // A date ez-vcard could read comes back as a date, written in the provider's
                        // year-month-day form; anything else is kept as the card's text.
                        String eventDate = event.getDate() != null ? DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US).format(event.getDate()) : event.getText();
                        // Birthdays with neither a readable date nor text are dropped; every BDAY
                        // becomes a birthday event.
                        if (eventDate != null && !eventDate.isEmpty()) {
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventDate)
                                    .withValue(ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY)
                                    .build());
                        }
                    }

                    List<Note> noteList = contact.getProperties(Note.class);
                    // Only the first NOTE is imported, and only when its value is not null.
                    if (!noteList.isEmpty() && ((Note) noteList.get(0)).getValue() != null) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference("raw_contact_id", 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Note.NOTE, ((Note) noteList.get(0)).getValue())
                                .build());
                    }

                    List<Organization> orgList = contact.getProperties(Organization.class);
                    // Only the first value of the first ORG is stored, as the company.
                    if (!orgList.isEmpty() && !((Organization) orgList.get(0)).getValues().isEmpty()) {
                        ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValueBackReference("raw_contact_id", 0)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY,
                                        ((Organization) orgList.get(0)).getValues().get(0))
                                .build());
                    }

                    dataIterator = (contact.getProperties(Url.class)).iterator();

                    while (dataIterator.hasNext()) {
                        Url website = (Url) dataIterator.next();
                        String url = (String) website.getValue();
                        // Each non-empty URL gives its own website row.
                        if (url != null && !url.isEmpty()) {
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Website.URL, url)
                                    .build());
                        }
                    }

                    dataIterator = (contact.getProperties(Related.class)).iterator();

                    while (dataIterator.hasNext()) {
                        Related relation = (Related) dataIterator.next();
                        // getText gives the related person as free text; a card whose RELATED has
                        // no text value is skipped.
                        String relationName = relation.getText();
                        if (relationName != null && !relationName.isEmpty()) {
                            // Stored with the custom relation type and no label, since the card's
                            // type parameters are not read here.
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM)
                                    .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationName)
                                    .build());
                        }
                    }

                    // Each CATEGORIES value is one group title.
                    ArrayList<String> groupTitles = new ArrayList<>();
                    // Titles from all CATEGORIES properties are gathered into one list before any
                    // group lookup.
                    for (Categories categories : contact.getCategoriesList()) {
                        groupTitles.addAll(categories.getValues());
                    }
                    dataIterator = groupTitles.iterator();

                    while (dataIterator.hasNext()) {
                        String groupTitle = (String) dataIterator.next();
                        if (groupTitle != null && !groupTitle.isEmpty()) {
                            // The lookup or insert runs now, outside the batch, so a group is
                            // created even if this card's batch later fails.
                            long groupId = this.getOrCreateGroupId(groupTitle);
                            // A failed lookup or insert skips only this membership row.
                            if (groupId != -1L) {
                                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                        .withValueBackReference("raw_contact_id", 0)
                                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                                        .build());
                            }
                        }
                    }

                    Iterator photoIterator = (contact.getProperties(Photo.class)).iterator();

                    while (photoIterator.hasNext()) {
                        // Each PHOTO property can add its own photo row.
                        Photo photoData = (Photo) photoIterator.next();
                        ImageProperty photoDataItem = photoData;
                        // Inline image data takes precedence over a photo URL
                        if (photoDataItem.getData() != null) {
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoDataItem.getData())
                                    .build());
                            // A photo with inline data never reaches the URL branch below.
                            continue;
                        }

                        String photoUrl = photoDataItem.getUrl();
                        // A URL is used only when the item has no inline data. The provider keeps
                        // photos as bytes, so the picture is read from the URL; one that can't be
                        // read is skipped and the rest of the card is still imported.
                        if (photoUrl != null && !photoUrl.isEmpty()) {
                            ByteArrayOutputStream photoBytes = new ByteArrayOutputStream();
                            try (InputStream photoStream = new URL(photoUrl).openStream()) {
                                // Copies the download in 8 KB chunks until read returns -1, so the
                                // whole body ends up in memory.
                                byte[] buffer = new byte[8192];
                                for (int read; (read = photoStream.read(buffer)) != -1; ) {
                                    photoBytes.write(buffer, 0, read);
                                }
                            } catch (Exception e) {
                                // Skips only this photo; the other photos and rows of the card
                                // still go into the batch.
                                continue;
                            }
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValueBackReference("raw_contact_id", 0)
                                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes.toByteArray())
                                    .build());
                        }
                    }

                    // One batch per card: an exception here leaves the loop, earlier cards stay
                    // inserted, and the outer catch returns false.
                    this.resolver.applyBatch("com.android.contacts", ops);
                    ++countContact;
                    // Guarded against an empty list; after 1 of 3 cards, 100 / 3 gives 33.
                    int progress = totalContacts > 0 ? countContact * 100 / totalContacts : 0;
                    this.exportProgress.postValue(new TransferResult(progress, "Importing Contacts: " + progress + "%", true));
                }
            } catch (Throwable t) {
                // Closes the input before rethrowing, keeping any close failure as suppressed so
                // the first error stays the one reported.
                try {
                    is.close();
                } catch (Throwable closeError) {
                    t.addSuppressed(closeError);
                }

                throw t;
            }

            // Reached only after every card's batch has been applied.
            is.close();
            return true;
        } catch (Exception e) {
            // Any exception from opening, parsing, a group lookup or a batch ends the import here
            // with false.
            Log.e("ImportContacts", "Error importing contacts", e);
            return false;
        }
    }

    /**
     * Shuts down the {@link ExecutorService} when the ViewModel is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        // shutdown lets already queued tasks finish but refuses new ones.
        this.executor.shutdown();
    }

    /**
     * Produces vCard text escaping for exportContacts, turning every line break into the two
     * characters \n so one value stays on one line.
     */
    private static String escapeText(String value) {
        if (value == null) {
            // Null passes through unchanged and is left to the caller.
            return null;
        }
        // Backslashes are doubled first so the \n sequences added afterwards are not escaped
        // again, and CRLF is replaced before lone CR or LF so "a\r\nb" gives one \n, not two.
        return value.replace("\\", "\\\\").replace("\r\n", "\\n").replace("\n", "\\n").replace("\r", "\\n");
    }
}

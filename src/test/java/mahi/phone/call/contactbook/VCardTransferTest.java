/*
 * Drives the settings screen's vCard export and import end to end, against the resolver that
 * Phone.setUp returns. Each transfer follows the same path: a click starts a document intent,
 * receiveResult hands back a file Uri, and finishTransfers waits for the view model's executor and
 * then runs the main-thread posts that show toasts and close dialogs. The export test blocks that
 * executor first, so it can see the progress dialog mid-run. Results are read back as sorted Data
 * rows, one mimetype at a time.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VCardTransferTest {
    /**
     * The order matters: the permission test compares the requested array to this list element by
     * element.
     */
    private static final String[] CONTACT_PERMISSIONS = {Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};

    /**
     * Each test gets a fresh directory that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void exportWritesEveryContactAsAVCardWhileShowingProgress() throws Exception {
        // addContact gives a contact id, but Data rows hang off raw contacts, so rawId looks up
        // the raw contact id.
        ContentResolver resolver = Phone.setUp();
        long raw = rawId(Phone.addContact("Ann", "Lee", "555 0100"));
        Phone.addContact("Bob", "Stone", "555 0200");
        row(raw, Email.CONTENT_ITEM_TYPE, Email.ADDRESS, "ann@example.com", Email.TYPE, Email.TYPE_HOME);
        // Type 1 is StructuredPostal.TYPE_HOME, which the export writes as ADR;TYPE=Home.
        row(raw, StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.FORMATTED_ADDRESS, "1 Main St", StructuredPostal.TYPE, 1);
        row(raw, Event.CONTENT_ITEM_TYPE, Event.START_DATE, "02/04/1990", Event.TYPE, Event.TYPE_BIRTHDAY);
        // A TYPE_OTHER event is added so the assertion below can show that it is left out of the
        // card.
        row(raw, Event.CONTENT_ITEM_TYPE, Event.START_DATE, "01/01/2000", Event.TYPE, Event.TYPE_OTHER);
        // A custom relation carries its own label, and the export uses that label as the RELATED
        // type.
        row(raw, Relation.CONTENT_ITEM_TYPE, Relation.NAME, "Sam", Relation.TYPE, Relation.TYPE_CUSTOM, Relation.LABEL, "Coach");
        row(raw, Note.CONTENT_ITEM_TYPE, Note.NOTE, "likes tea");
        row(raw, Website.CONTENT_ITEM_TYPE, Website.URL, "http://ann.example");
        row(raw, Organization.CONTENT_ITEM_TYPE, Organization.COMPANY, "Acme");
        ContentValues group = new ContentValues();
        group.put(Groups.TITLE, "Friends");
        // insert returns the new group's Uri, whose last segment is its row id. The membership row
        // refers to the group by that id, and the export writes the group's title as CATEGORIES.
        long groupId = Long.parseLong(resolver.insert(Groups.CONTENT_URI, group).getLastPathSegment());
        row(raw, GroupMembership.CONTENT_ITEM_TYPE, GroupMembership.GROUP_ROW_ID, groupId);
        // The bytes 0x01 0x02 0x03 make 24 bits, which encode to the four base64 characters AQID
        // expected below.
        row(raw, Photo.CONTENT_ITEM_TYPE, Photo.PHOTO, new byte[]{1, 2, 3});
        // Permissions are granted before the screen is built, so the click goes straight to the
        // file picker.
        Con_SettingsActivity settings = open(true);

        settings.layoutBackup.performClick();
        ShadowActivity.IntentForResult save = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        assertEquals("text/vcard", save.intent.getType());
        assertTrue(save.intent.getStringExtra(Intent.EXTRA_TITLE).matches("Contacts_\\d{14}\\.vcf"));
        File file = temp.newFile("out.vcf");
        // The blocker is queued before the result arrives, so the export task waits behind it and
        // cannot finish before the progress checks.
        CountDownLatch hold = holdTransfers(settings);
        shadowOf(settings).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Runs the main-thread work the export posted on start: showing the dialog and setting the
        // title to 0%.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("Exporting Contacts: 0%", settings.titleView.getText().toString());
        hold.countDown();
        // After the latch opens, the blocker ends and the queued export runs. finishTransfers then
        // waits for it and delivers its results.
        finishTransfers(settings);

        assertFalse(progress.isShowing());
        assertEquals("Contacts exported successfully", ShadowToast.getTextOfLatestToast());
        String vcf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Takes everything up to the first END:VCARD, which is Ann's card, since she was added
        // first.
        String ann = vcf.substring(0, vcf.indexOf("END:VCARD"));
        // The file starts with BEGIN:VCARD, so split keeps a leading empty piece: two cards give
        // three pieces, minus one.
        assertEquals(2, vcf.split("BEGIN:VCARD").length - 1);
        for (String line : new String[]{"N:Lee;Ann;;;", "TEL;TYPE=Mobile:555 0100", "EMAIL;TYPE=Home:ann@example.com",
                "ADR;TYPE=Home:;;1 Main St;;;;", "BDAY;TYPE=BIRTHDAY:02/04/1990", "RELATED;TYPE=Coach:Sam", "NOTE:likes tea",
                "URL:http://ann.example", "ORG:Acme", "CATEGORIES:Friends", "PHOTO;ENCODING=BASE64;TYPE=JPEG:AQID"}) {
            assertTrue(line, ann.contains(line));
        }
        assertFalse("only birthdays, anniversaries and custom events", ann.contains("01/01/2000"));
        // The remainder after Ann's card must hold Bob's card.
        assertTrue(vcf.substring(ann.length()).contains("N:Stone;Bob;;;"));
    }

    @Test
    public void importAddsEachCardWithItsFieldsAndGroups() throws Exception {
        ContentResolver resolver = Phone.setUp();
        // Bob's card points at this real PNG by file URI.
        File file = temp.newFile("in.vcf"), picture = temp.newFile("bob.png");
        Files.write(picture.toPath(), Phone.png(4, 4));
        // The second PHOTO of Bob's points at a .gone file that is never created. The later photo
        // count shows the import carries on past it.
        Files.write(file.toPath(), ("BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Lee\r\nN:Lee;Ann;;;\r\n"
                + "TEL;TYPE=WORK:555 0100\r\nTEL:555 0101\r\nTEL;TYPE=PAGER:555 0102\r\nTEL;TYPE=CELL:555 0103\r\nEMAIL;TYPE=WORK:ann@example.com\r\n"
                + "ADR;TYPE=HOME:;;1 Main St;Paris;IDF;75001;France\r\nADR;TYPE=WORK:;;;;;;\r\nBDAY:1990-04-02\r\nNOTE:likes tea\r\nORG:Acme\r\n"
                + "URL:http://ann.example\r\nRELATED;VALUE=text:Sam\r\nCATEGORIES:Friends,Work\r\n"
                + "PHOTO;ENCODING=b;TYPE=JPEG:AQID\r\nEND:VCARD\r\n"
                + "BEGIN:VCARD\r\nVERSION:3.0\r\nN:Stone;Bob;;;\r\nCATEGORIES:Work\r\n"
                + "PHOTO;VALUE=uri:" + picture.toURI() + "\r\nPHOTO;VALUE=uri:" + picture.toURI() + ".gone\r\nEND:VCARD\r\n").getBytes(StandardCharsets.UTF_8));
        Con_SettingsActivity settings = open(true);

        // layoutFeedback is the import entry, and it opens a GET_CONTENT picker.
        settings.layoutFeedback.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // No latch is needed here because nothing is checked while the import is running.
        finishTransfers(settings);

        assertEquals("Contacts imported successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(RawContacts.CONTENT_URI, null));
        // Bob's card has no FN, yet his display name still reads Bob Stone.
        assertEquals("[Ann Lee, Bob Stone]", values(StructuredName.CONTENT_ITEM_TYPE, StructuredName.DISPLAY_NAME));
        // The column is an SQL expression joining data1 and data2 with a slash. values also sorts
        // by it. The expected types are: WORK gives 3, untyped and CELL give 2 (Mobile), and PAGER
        // gives 7, which is Phone.TYPE_OTHER.
        assertEquals("[555 0100/3, 555 0101/2, 555 0102/7, 555 0103/2]", values(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1||'/'||data2"));
        assertEquals("[ann@example.com/2]", values(Email.CONTENT_ITEM_TYPE, "data1||'/'||data2"));
        // The empty ADR;TYPE=WORK adds no row. The filled one joins its non-empty parts with ", ",
        // and type 1 is Home.
        assertEquals("[1 Main St, Paris, IDF, 75001, France/1]", values(StructuredPostal.CONTENT_ITEM_TYPE, "data1||'/'||data2"));
        // 3 is Event.TYPE_BIRTHDAY, and the date keeps the card's own form.
        assertEquals("[1990-04-02/3]", values(Event.CONTENT_ITEM_TYPE, "data1||'/'||data2"));
        assertEquals("[likes tea]", values(Note.CONTENT_ITEM_TYPE, Note.NOTE));
        assertEquals("[Acme]", values(Organization.CONTENT_ITEM_TYPE, Organization.COMPANY));
        assertEquals("[http://ann.example]", values(Website.CONTENT_ITEM_TYPE, Website.URL));
        // VALUE=text gives type 0, Relation.TYPE_CUSTOM.
        assertEquals("[Sam/0]", values(Relation.CONTENT_ITEM_TYPE, "data1||'/'||data2"));
        // data15 is the Photo.PHOTO blob column. The two rows are Ann's base64 photo and Bob's
        // first URI photo, which shows that the missing file is skipped.
        assertEquals(2, count(Data.CONTENT_URI, "mimetype='" + Photo.CONTENT_ITEM_TYPE + "' AND data15 IS NOT NULL"));
        // Work appears in both cards but yields a single group.
        assertEquals("[Friends, Work]", list(resolver.query(Groups.CONTENT_URI, new String[]{Groups.TITLE}, null, null, Groups.TITLE)));
        // There are three memberships: Ann in Friends and Work, and Bob in Work.
        assertEquals(3, count(Data.CONTENT_URI, "mimetype='" + GroupMembership.CONTENT_ITEM_TYPE + "'"));
    }

    @Test
    public void importWithoutPermissionsAsksAndEachFailureIsTold() throws Exception {
        Phone.setUp();
        Con_SettingsActivity settings = open(false);

        settings.layoutFeedback.performClick();
        // Without a grant, the click asks for both contact permissions instead of opening the
        // picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(List.of(CONTACT_PERMISSIONS), List.of(asked.requestedPermissions));
        // Granting one permission is not enough; a single denial gets the refusal toast.
        settings.onRequestPermissionsResult(asked.requestCode, CONTACT_PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Contact permissions are required", ShadowToast.getTextOfLatestToast());

        // Once granted, the next click opens the picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONTACT_PERMISSIONS);
        settings.layoutFeedback.performClick();
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // A cancelled pick comes back with no data Intent.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("No file selected", ShadowToast.getTextOfLatestToast());

        settings.layoutFeedback.performClick();
        pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The Uri names a file that was never created, so opening it fails and no raw contact is
        // written.
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(temp.getRoot(), "gone.vcf"))));
        finishTransfers(settings);
        assertEquals("Failed to import contacts", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(RawContacts.CONTENT_URI, null));
    }

    /**
     * The grant comes before buildActivity, so the screen sees the permissions from its first
     * lifecycle call.
     */
    private static Con_SettingsActivity open(boolean granted) {
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CONTACT_PERMISSIONS);
        return Robolectric.buildActivity(Con_SettingsActivity.class).setup().get();
    }

    /** Keeps the view model's single worker busy until the latch opens. */
    private static CountDownLatch holdTransfers(Con_SettingsActivity settings) {
        CountDownLatch latch = new CountDownLatch(1);
        // The task blocks the worker thread until countDown. An interrupt restores the flag and
        // ends the wait early.
        settings.settingsViewModel.executor.execute(() -> {
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return latch;
    }

    /** Waits for the queued transfer, then delivers what it posted to the screen. */
    private static void finishTransfers(Con_SettingsActivity settings) throws Exception {
        // Tasks run in submission order, so when this empty task's get() returns, every transfer
        // queued before it has finished. idle() then runs what those transfers posted back to the
        // main thread.
        settings.settingsViewModel.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the id of the first raw contact linked to the contact.
     */
    private static long rawId(long contactId) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(RawContacts.CONTENT_URI,
                new String[]{RawContacts._ID}, RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /**
     * pairs alternates a column name with its value. Byte arrays are stored as blobs, and anything
     * else as its String.valueOf text, so Email.TYPE_HOME is stored as "1".
     */
    private static void row(long raw, String mime, Object... pairs) {
        ContentValues values = new ContentValues();
        values.put(Data.RAW_CONTACT_ID, raw);
        values.put(Data.MIMETYPE, mime);
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof byte[]) values.put((String) pairs[i], (byte[]) v);
            else values.put((String) pairs[i], String.valueOf(v));
        }
        RuntimeEnvironment.getApplication().getContentResolver().insert(Data.CONTENT_URI, values);
    }

    /**
     * Reads one column expression from every Data row of a mimetype, ordered by that same
     * expression.
     */
    private static String values(String mime, String column) {
        return list(RuntimeEnvironment.getApplication().getContentResolver().query(Data.CONTENT_URI,
                new String[]{column}, Data.MIMETYPE + " = ?", new String[]{mime}, column));
    }

    /**
     * Closes the cursor after reading column 0 of each row as a string. An empty cursor gives
     * "[]".
     */
    private static String list(Cursor c) {
        List<String> out = new ArrayList<>();
        try (c) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out.toString();
    }

    /**
     * A null selection counts every row at the Uri.
     */
    private static int count(Uri uri, String selection) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, selection, null, null)) {
            return c.getCount();
        }
    }
}

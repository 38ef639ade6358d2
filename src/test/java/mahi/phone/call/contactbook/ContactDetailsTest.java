/*
 * Robolectric tests for Con_InformationActivity, the contact details screen, which is opened with
 * a contact's id, name parts, number and company as intent extras. setUp saves contact Ann Lee
 * with three numbers, an email, a postal address and two websites; the helpers then let each test
 * turn sections on through the "ContactFields" preferences, open the screen, click rows, pick from
 * chooser dialogs or the popup menu, and check the intent that was started. Preferences and saved
 * contacts carry over between calls within one test, so the order of fields and open calls
 * matters.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_InformationActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailsTest {
    /**
     * Returned by Phone.setUp and used both to add data rows and to read back starred and deleted
     * state.
     */
    private ContentResolver resolver;
    /**
     * Ann's contact id: the default id for open and the contact the data rows attach to.
     */
    private long ann;

    @Before
    public void setUp() throws Exception {
        resolver = Phone.setUp();
        // "555 0100" and "5550100" differ only in spacing and are shown as one number; "+1
        // 555-0101" is reduced to the digits "15550101".
        ann = Phone.addContact("Ann", "Lee", "555 0100", "+1 555-0101", "5550100");
        data(ann, CommonDataKinds.Email.CONTENT_ITEM_TYPE, CommonDataKinds.Email.ADDRESS, "ann@example.org");
        data(ann, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, "1 Main St, Town");
        data(ann, CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL, "http://ann.example");
        // Two websites, so the extra-website container has a row to click.
        data(ann, CommonDataKinds.Website.CONTENT_ITEM_TYPE, CommonDataKinds.Website.URL, "http://lee.example");
    }

    @Test
    public void showsTheContactWithTheSectionsTheSettingsSwitchOn() {
        // Turns on checkboxes 4, 7 and 11; the website, note and event rows are still expected to
        // stay hidden.
        fields(4, true, 7, true, 11, true);
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "Book club");
        // The new group's id is the last path segment of the URI the insert returns.
        long groupId = Long.parseLong(resolver.insert(ContactsContract.Groups.CONTENT_URI, group).getLastPathSegment());
        // A membership row pointing at that group id is what makes "Book club" appear in the
        // groups text.
        data(ann, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, CommonDataKinds.GroupMembership.GROUP_ROW_ID, String.valueOf(groupId));

        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");

        assertEquals("Ann Lee", text(a.displayName));
        assertEquals("Acme", text(a.company));
        assertEquals("5550100", text(a.phoneNumber));
        assertEquals(1, a.phoneContainer.getChildCount()); // the second distinct number; the repeat is dropped
        assertEquals("ann@example.org", text(a.email));
        assertEquals("1 Main St, Town", text(a.address));
        assertEquals("Book club", text(a.groups));
        assertEquals(View.GONE, a.websiteRow.getVisibility()); // websites off by default
        assertEquals(View.GONE, a.noteRow.getVisibility());
        assertEquals(View.GONE, a.eventRow.getVisibility());
    }

    @Test
    public void nameFallsBackFromItsPartsToNameToNumberToUnknown() {
        // With checkbox 1 off, the shown name is only the last name, "Lee".
        fields(1, false);
        assertEquals("Lee", text(open("Ann", "Lee", "Ann Lee", "555 0100").displayName));
        // Checkbox 1 is still off from the line above; turning 3 off too makes the screen use the
        // full name extra.
        fields(3, false);
        assertEquals("Ann Lee", text(open("Ann", "Lee", "Ann Lee", "555 0100").displayName));
        // A blank name falls back to the number, and a null name and number fall back to "Unknown
        // name".
        assertEquals("555 0100", text(open("Ann", "Lee", " ", "555 0100").displayName));
        assertEquals("Unknown name", text(open("Ann", "Lee", null, null).displayName));
    }

    @Test
    public void rowsAndActionButtonsStartTheirIntents() {
        fields(7, true, 10, true);
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");

        // The phone row calls the number with only its digits.
        a.phoneRow.performClick();
        assertIntent(a, Intent.ACTION_CALL, "tel:5550100");
        // The first child of websiteContainer is the second website, so its click opens
        // lee.example.
        a.websiteContainer.getChildAt(0).findViewById(R.id.websiteLayout2).performClick();
        assertIntent(a, Intent.ACTION_VIEW, "http://lee.example");

        a.callLayout.performClick();
        // The call button opens a number picker; row 1 is the second distinct number, with the "+"
        // and dash removed.
        pick(a, 1, Intent.ACTION_CALL, "tel:15550101");
        a.messageLayout.performClick();
        pick(a, 0, Intent.ACTION_VIEW, "sms:5550100");
        a.emailLayout.performClick();
        pick(a, 0, Intent.ACTION_SENDTO, "mailto:ann@example.org");
        a.mapLayout.performClick();
        // The address is percent-encoded into the maps query: each space becomes %20 and the comma
        // becomes %2C.
        pick(a, 0, Intent.ACTION_VIEW, "http://maps.google.co.in/maps?q=1%20Main%20St%2C%20Town");

        // With activity checking on, Robolectric throws when no activity handles an intent; the
        // website click must handle that without the screen finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.websiteContainer.getChildAt(0).findViewById(R.id.websiteLayout2).performClick();
        assertFalse(a.isFinishing());
    }

    @Test
    public void videoCallFallsBackAndSaysWhenNothingHandlesIt() {
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");
        // With no check on, the video button's first intent is started and recorded.
        a.videoLayout.performClick();
        Intent fallback = shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.apps.tachyon.action.CALL", fallback.getAction());
        assertEquals("tel:5550100", fallback.getDataString());

        // Once nothing can handle the intent, the same click shows a toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.videoLayout.performClick();
        assertEquals("Video Call is not Supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editOpensTheEditScreenWithTheContact() {
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");
        // moreButton opens the edit screen with the contact's id and the extras it was opened
        // with, including the company.
        a.moreButton.performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(Con_EditContactActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(String.valueOf(ann), edit.getStringExtra("id"));
        assertEquals("Ann", edit.getStringExtra("firstname"));
        assertEquals("Lee", edit.getStringExtra("surname"));
        assertEquals("Acme", edit.getStringExtra("company"));
        assertEquals("555 0100", edit.getStringExtra("number"));
    }

    @Test
    public void starTogglesTheFavouriteAndItsTitle() {
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");
        // The star item's title shows the current favourite state, and each click flips both the
        // title and the STARRED column.
        MenuItem star = menu(a).getMenu().findItem(R.id.info_popup_star);
        assertEquals("Add to Favourites", star.getTitle().toString());

        click(star);
        assertEquals(1, starred());
        assertEquals("Added to Favourites", star.getTitle().toString());
        click(star);
        assertEquals(0, starred());
        assertEquals("Add to Favourites", star.getTitle().toString());
    }

    @Test
    public void shareSendsTheContactAsAVCardFile() throws Exception {
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");
        // Sharing starts a chooser whose EXTRA_INTENT is the ACTION_SEND intent.
        click(menu(a).getMenu().findItem(R.id.share_vcard));

        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/x-vcard", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("mahi.phone.call.contactbook.provider", stream.getAuthority());
        assertEquals("Ann Lee.vcf", stream.getLastPathSegment());
        // The card is written to the app's external Documents folder under the display name, and
        // shared through the FileProvider URI of the same name.
        String card = new String(Files.readAllBytes(new File(a.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "Ann Lee.vcf").toPath()));
        assertTrue(card, card.startsWith("BEGIN:VCARD\nVERSION:3.0\nFN:Ann Lee\nN:Lee;Ann;"));
        // The TEL line starts with "[" and contains Ann's digits-only numbers such as 15550101.
        assertTrue(card, card.contains("ORG:Acme\nTEL:[") && card.contains("15550101") && card.endsWith("END:VCARD"));
    }

    @Test
    public void deleteAsksThenDeletesTheContactAndReturnsToMain() throws Exception {
        // A second contact is added so the test can check that only the opened contact is deleted.
        long bob = Phone.addContact("Bob", "Ray", "555 0199");
        Con_InformationActivity a = open(bob, "Bob", "Ray", "Bob Ray", "555 0199");

        click(menu(a).getMenu().findItem(R.id.info_popup_delete));
        // Cancel leaves both contacts in place.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogCancelLayout).performClick();
        assertEquals(2, count(ContactsContract.Contacts.CONTENT_URI));

        click(menu(a).getMenu().findItem(R.id.info_popup_delete));
        // Confirm deletes Bob, leaves only Ann, and then opens Con_MainActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogConfirmLayout).performClick();
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(ann, c.getLong(c.getColumnIndex(ContactsContract.Contacts._ID)));
        }
        assertEquals(Con_MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturns() {
        Con_InformationActivity a = open("Ann", "Lee", "Ann Lee", "555 0100");
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }

    private Con_InformationActivity open(String first, String last, String name, String number) {
        // Opens the screen for Ann, the contact saved in setUp.
        return open(ann, first, last, name, number);
    }

    private Con_InformationActivity open(long id, String first, String last, String name, String number) {
        // The company is always "Acme", which the company text and the edit intent are expected to
        // echo; "note" is the literal string "null".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Con_InformationActivity.class)
                .putExtra("id", String.valueOf(id)).putExtra("firstname", first).putExtra("surname", last)
                .putExtra("name", name).putExtra("number", number).putExtra("company", "Acme").putExtra("note", "null");
        return Robolectric.buildActivity(Con_InformationActivity.class, intent).setup().get();
    }

    /** Stores "contact fields" settings as pairs of checkbox number and state. */
    private static void fields(Object... pairs) {
        android.content.SharedPreferences.Editor e = RuntimeEnvironment.getApplication()
                .getSharedPreferences("ContactFields", 0).edit();
        for (int i = 0; i < pairs.length; i += 2) e.putBoolean("checkboxState" + pairs[i], (Boolean) pairs[i + 1]);
        // commit writes the values before the activity reads them in open.
        e.commit();
    }

    /**
     * Adds one data row of the given kind to the contact's first raw contact; the contact must
     * have a raw contact or moveToFirst fails and getLong throws.
     */
    private void data(long contactId, String mime, String column, String value) {
        long raw;
        try (Cursor c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            c.moveToFirst();
            raw = c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        v.put(ContactsContract.Data.MIMETYPE, mime);
        v.put(column, value);
        // Every kind gets Email.TYPE set to 1, whatever its MIME type.
        v.put(CommonDataKinds.Email.TYPE, 1);
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
    }

    /**
     * Chooser dialogs use one of three list containers; row is clicked in whichever ones the
     * latest dialog contains, then the started intent is checked and the dialog must have closed.
     */
    private static void pick(Con_InformationActivity a, int row, String action, String data) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.lLayoutSelectNumber, R.id.lLayoutCE, R.id.lLayoutSA}) {
            ViewGroup rows = dialog.findViewById(id);
            if (rows != null) rows.getChildAt(row).performClick();
        }
        assertIntent(a, action, data);
        assertFalse(dialog.isShowing());
    }

    private static void assertIntent(Con_InformationActivity a, String action, String data) {
        // Takes the next activity intent from the queue, so each call checks exactly one start, in
        // order.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertNotNull(action + " not started", started);
        assertEquals(action, started.getAction());
        assertEquals(data, started.getDataString());
    }

    private static PopupMenu menu(Con_InformationActivity a) {
        // The share button opens the popup menu that holds the star, share and delete items.
        a.shareButton.performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void click(MenuItem item) {
        // Calls the popup's listener directly, the same path a tap on the item would take.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(item);
    }

    private int starred() {
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts.STARRED},
                ContactsContract.Contacts._ID + " = ?", new String[]{String.valueOf(ann)}, null)) {
            c.moveToFirst();
            // Reads Ann's STARRED column, 1 when she is a favourite and 0 when not.
            return c.getInt(0);
        }
    }

    private int count(Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }
}

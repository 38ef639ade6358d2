/*
 * Runs the contact edit screen under Robolectric against the contacts provider that Phone sets up.
 * It checks that the screen loads a contact's stored rows into its fields, writes edits back only
 * to that contact, and handles labels, extra rows, groups and the photo. setUp seeds one contact
 * with rows of many kinds plus one group membership, and open() edits the first contact the
 * ContactsLoader returns. Results are read back through rows(), which lists the Data rows of one
 * MIME type sorted by data1, so expected strings are sorted lists. Tests that save grant
 * WRITE_CONTACTS first, because without it the screen requests the permission instead of writing.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.Contact;
import app.model.ContactsLoader;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditContactTest {
    /**
     * Resolver from Phone.setUp(), used both to seed data and to read back what the screen wrote.
     */
    private ContentResolver resolver;
    private Con_EditContactActivity activity;
    /**
     * Contact id of Anna, the contact the screen edits.
     */
    private long id;
    /**
     * Id of a group Anna is not in, used as the target when the group chooser changes her
     * membership.
     */
    private long golf;

    @Before
    public void setUp() throws Exception {
        // Assigns the resolver that add() and group() below write through, so it has to come
        // first.
        resolver = Phone.setUp();
        // Two numbers: the first is expected in the main phone field, the second in an extra row.
        id = Phone.addContact("Anna", "Berg", "5550100", "5550101");
        add(id, CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "Acme", null, null);
        add(id, CommonDataKinds.Note.CONTENT_ITEM_TYPE, "hello", null, null);
        // The last two arguments are data2 (type code) and data3 (custom label); the first test
        // expects this type 2 email in the main field shown as Work.
        add(id, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "anna@example.com", "2", null);
        // A second email with type 0 and label Gym, which the first test expects in an extra row
        // showing the label.
        add(id, CommonDataKinds.Email.CONTENT_ITEM_TYPE, "a@example.com", "0", "Gym");
        add(id, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "1 Main St", "1", null);
        // The first test expects event type 3 to read as Birthday and relation type 2 as Brother.
        add(id, CommonDataKinds.Event.CONTENT_ITEM_TYPE, "01/02/2000", "3", null);
        add(id, CommonDataKinds.Relation.CONTENT_ITEM_TYPE, "Bob", "2", null);
        add(id, CommonDataKinds.Website.CONTENT_ITEM_TYPE, "example.com", null, null);
        // Creates group Book club and makes Anna a member by storing the group id in data1.
        add(id, CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, String.valueOf(group("Book club")), null, null);
        // Golf is created but left without members.
        golf = group("Golf");
    }

    @Test
    public void opensWithEveryFieldOfTheContactAndExtraValuesInRows() {
        open();
        assertEquals("Anna", text(R.id.edt_fname_value));
        assertEquals("Acme", text(R.id.edt_company_value));
        assertEquals("hello", text(R.id.edt_note));
        assertEquals("5550100", text(R.id.edt_phone_value));
        assertEquals("Mobile", text(R.id.edt_phone_Type));
        // Extra rows are children of phoneContainer; child 0 is the first extra row and holds the
        // second stored number.
        assertEquals("5550101", ((TextView) activity.phoneContainer.getChildAt(0).findViewById(R.id.extra_phone_number)).getText().toString());
        assertEquals("anna@example.com", text(R.id.edt_email_value));
        assertEquals("Work", text(R.id.edt_email_Type));
        assertEquals("Gym", ((TextView) activity.emailContainer.getChildAt(0).findViewById(R.id.et_emaillabel1)).getText().toString());
        assertEquals("1 Main St", text(R.id.edt_address_value));
        assertEquals("01/02/2000", text(R.id.edt_date));
        assertEquals("Birthday", text(R.id.edt_event_Type));
        assertEquals("Bob", text(R.id.edt_relation_value));
        assertEquals("Brother", text(R.id.edt_relation_Type));
        assertEquals("example.com", text(R.id.edt_website_value));
        // The group button shows the title of Anna's only group.
        assertEquals("Book club", text(R.id.btn_group));
    }

    @Test
    public void savingWritesTheChangesToThatContactAndOpensMain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        // A second contact with the same email address, so the save can be checked to leave the
        // other contact's matching row alone.
        add(Phone.addContact("Zoe", "Adams", "5550200"), CommonDataKinds.Email.CONTENT_ITEM_TYPE, "anna@example.com", "1", null);
        ContentValues plus = new ContentValues();
        plus.put("data1", "+1 555 0100");
        // Changes Anna's stored first number to a formatted form before opening, so both the field
        // and the saved phone rows can be checked against it.
        resolver.update(ContactsContract.Data.CONTENT_URI, plus, "data1 = ?", new String[]{"5550100"});
        open();
        assertEquals("+1 555 0100", text(R.id.edt_phone_value));
        type(R.id.edt_fname_value, "Annie");
        type(R.id.edt_company_value, "Beta");
        type(R.id.edt_email_value, "annie@example.com");
        // Adds a second extra phone row, child 1 after the row holding 5550101.
        activity.findViewById(R.id.tv_add_phone).performClick();
        ((EditText) activity.phoneContainer.getChildAt(1).findViewById(R.id.extra_phone_number)).setText("5550102");
        activity.findViewById(R.id.add_savetxt).performClick();

        // A successful save starts the main screen.
        assertEquals(Con_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // rows() sorts by data1, the display name, but returns data2, the given name; Zoe's name
        // row is unchanged.
        assertEquals("[Annie, Zoe]", rows(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2"));
        assertEquals("[Beta]", rows(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "data1"));
        // Both existing numbers survive alongside the new extra number, and Zoe's number is
        // untouched.
        assertEquals("[+1 555 0100, 5550101, 5550102, 5550200]", rows(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1"));
        // The website row comes back with data2 set to 7 by the save.
        assertEquals("[example.com|7]", rows(CommonDataKinds.Website.CONTENT_ITEM_TYPE, "data1", "data2"));
        // A list string with no comma splits into one piece, so this holds only for zero or one
        // membership row: the save does not duplicate the group link.
        assertEquals(1, rows(CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1").split(",").length);
        // Sorted by address: the Gym extra row is kept as it was, Zoe's row keeps type 1, and
        // Anna's main email now holds the typed address with type 2 (Work).
        assertEquals("[a@example.com|0|Gym, anna@example.com|1|null, annie@example.com|2|Work]", rows(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1", "data2", "data3"));
    }

    @Test
    public void withoutTheWritePermissionSavingAsksFirst() {
        open();
        type(R.id.edt_company_value, "Beta");
        // Without WRITE_CONTACTS the click only requests permissions, with request code 50.
        activity.findViewById(R.id.add_savetxt).performClick();
        assertEquals(50, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Nothing has been written yet.
        assertEquals("[Acme]", rows(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "data1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        // Replays a grant for the screen's own permission list (0 is PERMISSION_GRANTED for each
        // entry), after which the pending edit reaches the provider.
        activity.onRequestPermissionsResult(50, activity.requiredPermissions, new int[]{0, 0});
        assertEquals("[Beta]", rows(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "data1"));
    }

    @Test
    public void labelsRowsTheDateAndTheNameFieldsWorkAsOnTheCreateScreen() {
        open();
        // Tapping the type field opens a radio dialog; picking Work and saving copies that label
        // back into the field.
        activity.findViewById(R.id.edt_phone_Type).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbWork).performClick();
        dialog.findViewById(R.id.save_button1).performClick();
        assertEquals("Work", text(R.id.edt_phone_Type));

        // The add link appends a blank extra row after the existing Gym row, and that row's remove
        // button takes it away again.
        activity.findViewById(R.id.tv_add_email).performClick();
        assertEquals(2, activity.emailContainer.getChildCount());
        activity.emailContainer.getChildAt(1).findViewById(R.id.btn_removeextraemail).performClick();
        assertEquals(1, activity.emailContainer.getChildCount());

        activity.findViewById(R.id.edt_date).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, so 2001, 2, 4 means 4 March 2001; the field shows
        // day/month/year as 04/03/2001.
        picker.updateDate(2001, 2, 4);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's queued callbacks run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04/03/2001", text(R.id.edt_date));

        // This link reveals the middle-name field, and animatorbtn hides it again.
        activity.findViewById(R.id.galltxt).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edt_mname_value).getVisibility());
        activity.findViewById(R.id.animatorbtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.edt_mname_value).getVisibility());
    }

    @Test
    public void theGroupChooserShowsTheContactsGroupsAndConfirmingUpdatesTheMemberships() {
        open();
        // This id opens the group chooser, whose items are kept in activity.pendingItems.
        activity.findViewById(R.id.tv_add_relation).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // Book club is ticked because Anna already belongs to it.
        assertEquals("[Book club|true, Golf|false]", groups());
        chooser.findViewById(R.id.add_checked_addresses).performClick();
        Dialog newGroup = ShadowDialog.getLatestDialog();
        // Saving the new-group dialog with an empty name only shows a toast.
        newGroup.findViewById(R.id.save_button1).performClick();
        assertEquals("Please Enter Groupname", ShadowToast.getTextOfLatestToast());
        ((EditText) newGroup.findViewById(R.id.input_message)).setText("Chess");
        newGroup.findViewById(R.id.save_button1).performClick();
        // A non-empty name closes the dialog, appends Chess unticked to the chooser and inserts
        // one Groups row with that title.
        assertFalse(newGroup.isShowing());
        assertEquals("[Book club|true, Golf|false, Chess|false]", groups());
        try (Cursor c = resolver.query(ContactsContract.Groups.CONTENT_URI, null, "title = ?", new String[]{"Chess"}, null)) {
            assertEquals(1, c.getCount());
        }
        // Flips the ticks directly on the items: out of Book club, into Golf.
        activity.pendingItems.get(0).selected = false;
        activity.pendingItems.get(1).selected = true;
        chooser.findViewById(R.id.save_button1).performClick();
        assertEquals("Golf", text(R.id.btn_group));
        // Confirming replaces Anna's memberships, leaving only the Golf row.
        assertEquals("[" + golf + "]", rows(CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1"));
    }

    @Test
    public void closingWithoutSavingLeavesTheContactAsItWas() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        open();
        type(R.id.edt_fname_value, "Annie");
        // This button closes the screen; the name typed before it is not saved.
        activity.findViewById(R.id.img_showDialog).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("[Anna|Berg]", rows(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2", "data3"));
    }

    /**
     * Native graphics mode decodes real bitmaps, so the photo sizes can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoIsKeptReplacedByACropOrRemovedAsTheScreenShowsIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
        // Photo bytes go into Photo.PHOTO, not into data1.
        values.put(CommonDataKinds.Photo.PHOTO, Phone.png(20, 20));
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        open();
        // The stored 20 by 20 picture is shown.
        assertEquals(20, shownPhoto().getWidth());
        activity.findViewById(R.id.add_savetxt).performClick();
        // Saving without touching the photo leaves exactly one photo row; its data1 reads null
        // because the image sits in another column.
        assertEquals("[null]", rows(CommonDataKinds.Photo.CONTENT_ITEM_TYPE, "data1"));

        // Reopens the same contact to test replacing the photo.
        open();
        // Tapping the image starts a picker; its result here is the picture URI from
        // Phone.picture().
        activity.findViewById(R.id.cont_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Phone.picture()));
        // The screen answers the pick by starting the uCrop screen, which is built for real here
        // and whose result is fed back.
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The shown bitmap now comes from the crop output, 30 pixels wide, and photoUri holds the
        // crop's output URI.
        assertEquals(30, shownPhoto().getWidth());
        assertEquals(cropIntent.getParcelableExtra("com.yalantis.ucrop.OutputUri"), activity.photoUri);

        // This removes the photo: the image view no longer holds a bitmap, and the next save
        // deletes the photo row.
        activity.findViewById(R.id.counter).performClick();
        assertTrue(!(activity.contactPhoto.getDrawable() instanceof BitmapDrawable));
        activity.findViewById(R.id.add_savetxt).performClick();
        assertEquals("[]", rows(CommonDataKinds.Photo.CONTENT_ITEM_TYPE, "data1"));
    }

    /**
     * Bitmap shown in the contact image; the cast throws ClassCastException when the view holds no
     * BitmapDrawable.
     */
    private Bitmap shownPhoto() {
        return ((BitmapDrawable) activity.contactPhoto.getDrawable()).getBitmap();
    }

    /**
     * Loads contacts with the app's ContactsLoader, takes the first, and passes its fields as
     * named extras; setup() takes the screen through create, start and resume, and each call
     * replaces activity.
     */
    private void open() {
        Contact contact = new ContactsLoader(RuntimeEnvironment.getApplication()).loadInBackground().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Con_EditContactActivity.class);
        intent.putExtra("id", contact.contactId);
        intent.putExtra("name", contact.displayName);
        intent.putExtra("firstname", contact.firstName);
        intent.putExtra("middlename", contact.middleName);
        intent.putExtra("surname", contact.lastName);
        intent.putExtra("number", contact.phoneNumber);
        intent.putExtra("company", contact.company);
        intent.putExtra("photouri", contact.photoUri);
        intent.putExtra("note", contact.note);
        activity = Robolectric.buildActivity(Con_EditContactActivity.class, intent).setup().get();
    }

    /**
     * One "title|ticked" entry per chooser item, in chooser order.
     */
    private String groups() {
        List<String> out = new ArrayList<>();
        for (Contact group : activity.pendingItems) out.add(group.rawName + "|" + group.selected);
        return out.toString();
    }

    /**
     * Inserts a Groups row and returns its id, parsed from the last path segment of the returned
     * URI.
     */
    private long group(String title) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Groups.TITLE, title);
        return Long.parseLong(resolver.insert(ContactsContract.Groups.CONTENT_URI, values).getLastPathSegment());
    }

    /**
     * Inserts one Data row of the given MIME type for the contact, with data1 to data3 as given;
     * null values are allowed.
     */
    private void add(long contact, String mime, String data1, String data2, String data3) {
        long raw;
        // Data rows belong to a raw contact, so the contact's first raw contact id is looked up;
        // with none, getLong on the empty cursor throws.
        try (Cursor c = resolver.query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"_id"}, "contact_id = ?", new String[]{String.valueOf(contact)}, null)) {
            c.moveToFirst();
            raw = c.getLong(0);
        }
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        values.put(ContactsContract.Data.MIMETYPE, mime);
        values.put("data1", data1);
        values.put("data2", data2);
        values.put("data3", data3);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Lists each Data row of one MIME type ordered by data1, joining the requested columns with
     * "|"; null columns print as "null", and no rows give "[]".
     */
    private String rows(String mime, String... columns) {
        List<String> out = new ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, columns, "mimetype = ?", new String[]{mime}, "data1")) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < columns.length; i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(row.toString());
            }
        }
        return out.toString();
    }
}

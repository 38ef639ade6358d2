/*
 * Drives the create-contact screen under Robolectric and checks what it writes to the contacts
 * provider. Each test builds the activity through open after setUp has installed the resolver. It
 * then types into fields, clicks views and answers dialogs through small helpers, and reads rows
 * back from the Data table with rows or count. The activity and resolver are per-test state shared
 * by every helper. grantWrite must come before the save click for rows to be written at once;
 * otherwise the screen asks for the permission and saves only when the grant result is delivered.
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
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import java.util.ArrayList;
import java.util.List;

import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;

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
public class CreateContactTest {
    /**
     * Resolver returned by Phone.setUp; every query and group insert in the helpers goes through
     * it.
     */
    private ContentResolver resolver;
    private Con_CreateNewContactActivity activity;

    @Before
    public void setUp() {
        resolver = Phone.setUp();
    }

    @Test
    public void opensWithTheNumberAndTheNameFieldsExpandAndCollapse() {
        // The phoneNumber extra prefills con_number. The middle name starts hidden: clicking
        // con_pickPhotoButton expands the name fields and con_clearPhotoButton collapses them
        // again.
        open("5550123");
        assertEquals("5550123", text(R.id.con_number));
        assertEquals(View.GONE, activity.findViewById(R.id.con_middleName).getVisibility());
        click(R.id.con_pickPhotoButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_middleName).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_lastName).getVisibility());
        click(R.id.con_clearPhotoButton);
        assertEquals(View.GONE, activity.findViewById(R.id.con_lastName).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_pickPhotoButton).getVisibility());
        click(R.id.con_pickPhotoButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_dividerView).getVisibility());
    }

    @Test
    public void savesEveryFieldToOneNewRawContactAndCloses() {
        grantWrite();
        open("555 0100");
        type(R.id.con_firstName, "Anna");
        click(R.id.con_pickPhotoButton);
        type(R.id.con_middleName, "M");
        type(R.id.con_lastName, "Berg");
        type(R.id.con_company, "Acme");
        type(R.id.con_email, "anna@example.com");
        type(R.id.con_address, "1 Main St");
        type(R.id.con_relation, "Bob");
        type(R.id.con_website, "example.com");
        type(R.id.con_note, "hello");
        ((TextView) activity.findViewById(R.id.con_extra_address_option)).setText("01/02/2000");
        // Clicking con_txt_photo_hint is the save action; with the write permission already
        // granted it inserts at once and finishes the activity.
        click(R.id.con_txt_photo_hint);

        assertTrue(activity.isFinishing());
        assertEquals(1, count(ContactsContract.RawContacts.CONTENT_URI));
        // For the structured name, data2, data5 and data3 are the given, middle and family name
        // columns.
        assertEquals("[Anna|M|Berg]", rows(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2", "data5", "data3"));
        // Type codes are the ContactsContract constants: 1 is work for the organization, 2 is
        // mobile for the phone, and 1 is home for email and postal.
        assertEquals("[Acme|1]", rows(CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "data1", "data2"));
        assertEquals("[555 0100|2]", rows(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "data2"));
        assertEquals("[anna@example.com|1]", rows(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1", "data2"));
        assertEquals("[1 Main St|1]", rows(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "data1", "data2"));
        // The date put into con_extra_address_option is saved as an event of type 3, birthday, and
        // the relation as type 1, assistant.
        assertEquals("[01/02/2000|3]", rows(CommonDataKinds.Event.CONTENT_ITEM_TYPE, "data1", "data2"));
        assertEquals("[Bob|1]", rows(CommonDataKinds.Relation.CONTENT_ITEM_TYPE, "data1", "data2"));
        assertEquals("[hello]", rows(CommonDataKinds.Note.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[example.com]", rows(CommonDataKinds.Website.CONTENT_ITEM_TYPE, "data1"));
    }

    @Test
    public void aFirstNameAndANumberAreRequiredAndTheWritePermissionIsAskedFor() {
        // With no number extra, the checks run in order, first name before number, and each
        // failure shows a toast instead of saving.
        open(null);
        click(R.id.con_txt_photo_hint);
        assertEquals("FirstName is required", ShadowToast.getTextOfLatestToast());
        type(R.id.con_firstName, "Anna");
        click(R.id.con_txt_photo_hint);
        assertEquals("Number is required", ShadowToast.getTextOfLatestToast());
        type(R.id.con_number, "5550100");
        click(R.id.con_txt_photo_hint);
        // Both fields are now filled but the permission was not granted, so nothing is written and
        // WRITE_CONTACTS is requested with request code 50.
        assertEquals(0, count(ContactsContract.RawContacts.CONTENT_URI));
        assertEquals(Manifest.permission.WRITE_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(50, shadowOf(activity).getLastRequestedPermission().requestCode);

        grantWrite();
        // Delivering the grant for code 50 runs the pending save, which writes one raw contact
        // with the typed number as a mobile phone.
        activity.onRequestPermissionsResult(50, new String[]{Manifest.permission.WRITE_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, count(ContactsContract.RawContacts.CONTENT_URI));
        assertEquals("[5550100|2]", rows(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "data2"));
    }

    @Test
    public void typePickersSetTheLabelAndTheStoredDefaultAndCustomTakesATypedLabel() {
        grantWrite();
        open("5550100");
        type(R.id.con_firstName, "Anna");
        type(R.id.con_email, "anna@example.com");
        // type_label opens a radio dialog; pick chooses Work and confirms with save_button1.
        click(R.id.type_label);
        pick(R.id.rbWork);
        click(R.id.con_email_type_label);
        Dialog radio = ShadowDialog.getLatestDialog();
        // Choosing rbCustom replaces the radio dialog with a text input, and its save button
        // applies the typed label.
        radio.findViewById(R.id.rbCustom).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_message)).setText("Gym");
        input.findViewById(R.id.save_button1).performClick();

        click(R.id.email_option);
        // The custom choice for extraEventTypeLabel opens a title dialog rather than the plain
        // input; nextButton closes it and copies the title into the label.
        activity.extraEventTypeLabel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rbCustom).performClick();
        Dialog title = ShadowDialog.getLatestDialog();
        ((EditText) title.findViewById(R.id.et_eventtitle)).setText("Graduation");
        title.findViewById(R.id.nextButton).performClick();
        assertFalse(title.isShowing());
        assertEquals("Graduation", activity.extraEventTypeLabel.getText().toString());

        assertEquals("Work", text(R.id.type_label));
        assertEquals("Gym", text(R.id.con_email_type_label));
        // The chosen types persist in the preferences held by contactFieldsHelper.primary: the
        // phone stores the label Work, while the email stores Custom rather than the typed Gym.
        SharedPreferences prefs = (SharedPreferences) activity.contactFieldsHelper.primary;
        assertEquals("Work", prefs.getString("save_type", null));
        assertEquals("Custom", prefs.getString("save_emailtype", null));
        click(R.id.con_txt_photo_hint);
        // Work maps to phone type 3 with no custom label, so data3 reads back null; rows renders a
        // null column as the text null.
        assertEquals("[5550100|3|null]", rows(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1", "data2", "data3"));
        // A custom email is stored as type 0, with the typed label Gym in data3.
        assertEquals("[anna@example.com|0|Gym]", rows(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1", "data2", "data3"));
    }

    @Test
    public void eachAddAddsARowItsRemoveButtonRemovesItAndTheSavedContactHasEveryRow() {
        grantWrite();
        open("5550100");
        type(R.id.con_firstName, "Anna");
        // Each add control is clicked twice, so each list gets two rows before one phone row is
        // removed.
        for (int add : new int[]{R.id.phone_option_label_two, R.id.phone_option_label_three, R.id.phone_option,
                R.id.email_option, R.id.extra_email_option, R.id.con_relation_option}) {
            click(add);
            click(add);
        }
        // Removing the second phone row leaves one row, which then receives 5550101.
        activity.extraPhonesContainer.getChildAt(1).findViewById(R.id.btn_removeextraphone).performClick();
        assertEquals(1, activity.extraPhonesContainer.getChildCount());
        ((EditText) activity.extraPhonesContainer.getChildAt(0).findViewById(R.id.extra_phone_number)).setText("5550101");
        ((EditText) activity.extraEmailsContainer.getChildAt(1).findViewById(R.id.et_emailaddress)).setText("b@example.com");
        ((EditText) activity.extraAddressesContainer.getChildAt(0).findViewById(R.id.et_addresslocation)).setText("2 Side St");
        ((TextView) activity.extraEventsContainer.getChildAt(0).findViewById(R.id.edt_event_value)).setText("03/04/2001");
        ((EditText) activity.extraWebsitesContainer.getChildAt(0).findViewById(R.id.edt_Website_value)).setText("b.example.com");
        ((EditText) activity.extraRelationsContainer.getChildAt(0).findViewById(R.id.et_relatedname)).setText("Carl");
        click(R.id.con_txt_photo_hint);

        // Rows are ordered by data1, so the prefilled 5550100 comes before 5550101.
        assertEquals("[5550100, 5550101]", rows(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[b@example.com]", rows(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[2 Side St]", rows(CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[03/04/2001]", rows(CommonDataKinds.Event.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[b.example.com]", rows(CommonDataKinds.Website.CONTENT_ITEM_TYPE, "data1"));
        assertEquals("[Carl]", rows(CommonDataKinds.Relation.CONTENT_ITEM_TYPE, "data1"));
    }

    @Test
    public void theDatePickerFillsTheEventDateAsDayMonthYear() {
        open(null);
        click(R.id.con_extra_address_option);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March; the field shows day/month/year
        // with two-digit padding, giving 04/03/2001.
        picker.updateDate(2001, 2, 4);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the positive button posted before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("04/03/2001", text(R.id.con_extra_address_option));
    }

    @Test
    public void theGroupChooserListsGroupsTicksFillTheLabelAndANewGroupIsAdded() {
        grantWrite();
        // Two groups exist before the screen opens; the chooser list holds one entry before a
        // group is added and two after Golf is added.
        group("Family");
        group("Book club");
        open("5550100");
        type(R.id.con_firstName, "Anna");
        click(R.id.email_option_label_two);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals(1, activity.extraEntries.size());
        // add_checked_addresses opens a name input; saving Golf inserts a third row into the
        // Groups table and adds it to the chooser list.
        chooser.findViewById(R.id.add_checked_addresses).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.input_message)).setText("Golf");
        name.findViewById(R.id.save_button1).performClick();
        assertEquals(2, activity.itemsRecyclerView.getAdapter().getItemCount());
        assertEquals(3, count(ContactsContract.Groups.CONTENT_URI));
        ((app.model.Contact) activity.extraEntries.get(0)).selected = true;
        ((app.model.Contact) activity.extraEntries.get(1)).selected = true;
        // With both list entries ticked, saving the chooser joins their titles with a comma into
        // con_txt_groups_label.
        chooser.findViewById(R.id.save_button1).performClick();
        assertEquals("Book club, Golf", text(R.id.con_txt_groups_label));
        click(R.id.con_txt_photo_hint);
        // Membership rows store group row ids in data1; with ids given in insertion order, Book
        // club is 2 and Golf is 3.
        assertEquals("[2, 3]", rows(CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE, "data1"));
    }

    @Test
    public void aPickedImageGoesToTheCropperAndBackingOutOfItLeavesNoPhoto() throws Exception {
        open(null);
        click(R.id.con_img_view);
        // The photo view starts a chooser whose EXTRA_INTENT wraps an ACTION_PICK request.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Uri picked = Phone.picture();
        // Returning the picked image URI makes the activity start UCropActivity with that URI as
        // its input extra.
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), cropIntent.getComponent().getClassName());
        assertEquals(picked, cropIntent.getParcelableExtra("com.yalantis.ucrop.InputUri"));
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        // The cropper's result after a back press is passed back as it is; the activity then keeps
        // no cropped URI and shows no photo.
        crop.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertEquals(null, activity.croppedImageUri);
        assertEquals(null, activity.photoView.getDrawable());
    }

    /**
     * Native graphics mode gives real bitmaps, so the cropper can decode the picture and write a
     * cropped image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedImageIsCroppedShownAndSavedAsThePhoto() throws Exception {
        grantWrite();
        open("5550100");
        type(R.id.con_firstName, "Anna");
        click(R.id.con_img_view);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(Phone.picture()));
        Intent cropIntent = shadowOf(activity).getNextStartedActivity();
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        crop.cropAndSaveImage();
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Bitmap shown = ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap();
        // The cropped image is decoded back into the photo view at 30 by 30 pixels.
        assertEquals(30, shown.getWidth());
        assertEquals(30, shown.getHeight());

        click(R.id.con_txt_photo_hint);
        // Saving stores the photo as bytes in data15 of a Photo row; the check needs only those
        // bytes to decode as an image.
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, new String[]{"data15"}, "mimetype = ?", new String[]{CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null)) {
            assertTrue(c.moveToFirst());
            byte[] photo = c.getBlob(0);
            // Robolectric's MediaStore.Images.Media.getBitmap answers a bitmap of its own size
            assertTrue(BitmapFactory.decodeByteArray(photo, 0, photo.length) != null);
        }
    }

    /**
     * Runs the activity through its full setup. The phoneNumber extra is added only for a non-null
     * number, so tests can open the screen empty.
     */
    private void open(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Con_CreateNewContactActivity.class);
        if (number != null) intent.putExtra("phoneNumber", number);
        activity = Robolectric.buildActivity(Con_CreateNewContactActivity.class, intent).setup().get();
    }

    /**
     * Granting on the application shadow lets the activity's permission check pass, so the save
     * click writes immediately.
     */
    private static void grantWrite() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Inserts a group row with only a title; tests call it before open so the chooser can list it.
     */
    private void group(String title) {
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Groups.TITLE, title);
        resolver.insert(ContactsContract.Groups.CONTENT_URI, values);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Acts on whichever dialog was shown last, so it must follow the click that opened the radio
     * dialog.
     */
    private void pick(int radio) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(radio).performClick();
        dialog.findViewById(R.id.save_button1).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts every row the URI returns, with no projection or filter.
     */
    private int count(android.net.Uri uri) {
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            return c.getCount();
        }
    }

    /**
     * Reads Data rows of one mimetype, sorted by data1 as text, and renders them like [a|b, c|d],
     * with each row's requested columns joined by a pipe in the given order; no rows gives [].
     */
    private String rows(String mime, String... columns) {
        List<String> out = new ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI, columns, "mimetype = ?", new String[]{mime}, "data1")) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // getString is used for every column, so numeric type codes come back as text and
                // a null column as null.
                for (int i = 0; i < columns.length; i++) row.append(i > 0 ? "|" : "").append(c.getString(i));
                out.add(row.toString());
            }
        }
        return out.toString();
    }
}

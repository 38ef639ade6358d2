/*
 * Drives the buttons of the new-contact screen: a click either inflates another repeatable entry
 * row into one of the activity's containers, opens a label or group dialog, starts a date or image
 * picker, toggles the expanded name fields, or checks and saves the contact. Nearly all state
 * lives on the activity passed in, so this listener writes straight into its fields (current type
 * labels, dialogs, adapter, entry list). The child listeners built here get this instance and
 * reach the activity through it. The label dialogs read their starting choice from the activity's
 * contactFieldsHelper.primary, cast to SharedPreferences.
 */
package app.contact.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.ClickDispatcher;
import app.adapter.CheckableAdapter;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import listeners.DialogCancelListener;
import app.model.Contact;
import helpers.DialogLayoutHelper;

import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

/**
 * Holds a fixed pair of target activity and action code, so each button needs its own instance;
 * the code cannot change after construction.
 */
public final class ContactFormClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 to 17 have their own cases, and any other value, negatives
     * included, falls to the default branch that adds an extra email row.
     */
    public final int action;
    /**
     * Passed on indirectly to every child listener created below, which take this instance and
     * reach the activity through this field.
     */
    public final Con_CreateNewContactActivity activity;

    public ContactFormClickListener(Con_CreateNewContactActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // One listener class serves every button of the contact form; the action picks the behaviour.
    @Override
    public final void onClick(View view) {
        int action4 = this.action;
        Con_CreateNewContactActivity activity3 = this.activity;
        // Every case ends in return, so exactly one branch runs per click and nothing runs after
        // the switch.
        switch (action4) {
            // Action 0 appends an extra address row. It is inflated with a null parent, so it has
            // no container layout params until addView attaches it.
            case 0:
                View extraAddressView = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_address, null);
                EditText editText2 = extraAddressView.findViewById(R.id.et_addresslocation);
                // The activity field is overwritten each time a row is added, so it refers only to
                // the most recently inflated address label, not to earlier rows.
                activity3.extraAddressTypeLabel = extraAddressView.findViewById(R.id.et_addresslabel1);
                ImageView removeExtraAddressButton = extraAddressView.findViewById(R.id.btn_removeextraaddress);
                activity3.extraAddressTypeLabel.setOnClickListener(new ClickDispatcher(9, this));
                activity3.extraAddressesContainer.addView(extraAddressView);
                // The remove listener gets this specific inflated row with code 3, so it is tied
                // to this row wherever it sits in the container.
                removeExtraAddressButton.setOnClickListener(new DialogCancelListener(this, 3, extraAddressView));
                return;
            // Action 1 adds an extra event row with two click targets, the type label (code 0) and
            // the value field (code 1), both routed through BirthdayClickListener with this
            // instance as owner.
            case 1:
                View extraEventView = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_event, null);
                // Both activity fields are replaced on each added row, so they point at the newest
                // event row only.
                activity3.extraTypeLabel = extraEventView.findViewById(R.id.edt_event_value);
                activity3.extraEventTypeLabel = extraEventView.findViewById(R.id.et_birthdaylabel1);
                ImageView removeExtraEventButton = extraEventView.findViewById(R.id.btn_removeextraevent);
                activity3.extraEventTypeLabel.setOnClickListener(new BirthdayClickListener(this, 0));
                activity3.extraTypeLabel.setOnClickListener(new BirthdayClickListener(this, 1));
                activity3.extraEventsContainer.addView(extraEventView);
                removeExtraEventButton.setOnClickListener(new DialogCancelListener(this, 5, extraEventView));
                return;
            // Action 2 adds a website row; it has no type label, so only its remove button gets a
            // listener, with code 6.
            case 2:
                View extraWebInflate = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_website, null);
                EditText webExtraEdit = extraWebInflate.findViewById(R.id.edt_Website_value);
                ImageView removeWebsiteButton = extraWebInflate.findViewById(R.id.btn_removeextrawebsite);
                activity3.extraWebsitesContainer.addView(extraWebInflate);
                removeWebsiteButton.setOnClickListener(new DialogCancelListener(this, 6, extraWebInflate));
                return;
            // Action 3 adds a related-person row; its label dispatches code 10 and its remove
            // button code 8, following the same pattern as the address row.
            case 3:
                View extraRelatedInflate = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_related, null);
                EditText relatedExtraEdit = extraRelatedInflate.findViewById(R.id.et_relatedname);
                activity3.extraRelationTypeLabel = extraRelatedInflate.findViewById(R.id.et_relatedlabel1);
                ImageView removeRelatedButton = extraRelatedInflate.findViewById(R.id.btn_removeextrarelation);
                activity3.extraRelationTypeLabel.setOnClickListener(new ClickDispatcher(10, this));
                activity3.extraRelationsContainer.addView(extraRelatedInflate);
                removeRelatedButton.setOnClickListener(new DialogCancelListener(this, 8, extraRelatedInflate));
                return;
            // Action 4 opens a date picker seeded from the activity's calendar with Calendar
            // fields 1, 2 and 5 (year, month, day of month). The result goes to DateSetListener
            // with code 1.
            case 4:
                // Kept on the activity so other code can reach the open picker; each click
                // replaces the previous reference.
                activity3.datePickerDialog = new DatePickerDialog(activity3, 2131886416, new DateSetListener(this, 1), activity3.calendar.get(1), activity3.calendar.get(2), activity3.calendar.get(5));
                // The maximum is the current time, so dates after today cannot be chosen.
                activity3.datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                activity3.datePickerDialog.show();
                return;
            // Action 5 shows a group-selection dialog built from the contacts provider's group
            // titles, with a checkable list and add, save and cancel actions.
            case 5:
                Rect rect = new Rect();
                // The visible display frame is the part of the window not covered by system
                // decorations, so the dialog width below is measured on usable space.
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                Dialog dialog = new Dialog(activity3, 2131886369);
                // Feature 1 (no title) is requested before prepareDialog gets the layout, since
                // window features must be requested before content is added.
                dialog.requestWindowFeature(1);
                Window window = DialogLayoutHelper.prepareDialog(dialog, false, true, R.layout.con_addtoexisting, 2);
                // Width is 90% of the visible width and height -2 is wrap content. Example: a
                // 1080-pixel frame gives (int)(1080 * 0.9) = 972 pixels.
                int width = (int) (rect.width() * 0.9d);
                int height = -2;
                RecyclerView groupRecyclerView = (RecyclerView) DialogLayoutHelper.layoutAndFindView(window, width, height, dialog, R.id.recyclerView);
                activity3.itemsRecyclerView = groupRecyclerView;
                activity3.itemsRecyclerView.setLayoutManager(new LinearLayoutManager(activity3));
                // The shared list is emptied before refilling, so reopening the dialog does not
                // keep groups from an earlier query.
                activity3.extraEntries.clear();
                // Queries every row and column of the groups table with no filter or sort order;
                // only the title column is read.
                Cursor query = activity3.getContentResolver().query(ContactsContract.Groups.CONTENT_URI, null, null, null, null);
                if (query != null) {
                    while (query.moveToNext()) {
                        String string = query.getString(query.getColumnIndex("title"));
                        // Skip the built-in system groups
                        if ((string != null) && !(string.equals("My Contacts") || string.equals("Starred in Android") || string.equals("Friends") || string.equals("Family") || string.equals("Coworkers"))) {
                            // Each title that survives the filter becomes one entry, so two groups
                            // with the same title give two entries.
                            Contact contact = new Contact(string);
                            activity3.extraEntries.add(contact);
                        }
                    }
                    // The cursor is closed only after the loop has read every row.
                    query.close();
                } else {
                    // A null cursor means the query gave nothing back; a short toast reports it
                    // and the dialog still opens, with an empty list.
                    Toast.makeText(activity3, "Failed to fetch groups from contacts", 0).show();
                }
                // The adapter wraps the same list object just filled and is stored on the activity
                // next to it, so both stay reachable after this click returns.
                CheckableAdapter checkableAdapter = new CheckableAdapter(activity3.extraEntries, activity3);
                activity3.itemAdapter = checkableAdapter;
                activity3.itemsRecyclerView.setAdapter(checkableAdapter);
                // All three actions are wired to this dialog: the add-checked text via dispatcher
                // code 11, save via GroupSelectListener code 0 and cancel via code 1.
                TextView textView4 = (TextView) dialog.findViewById(R.id.add_checked_addresses);
                FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout2 = (FrameLayout) dialog.findViewById(R.id.save_button1);
                textView4.setOnClickListener(new ClickDispatcher(11, this));
                frameLayout2.setOnClickListener(new GroupSelectListener(this, dialog, 0));
                frameLayout.setOnClickListener(new GroupSelectListener(this, dialog, 1));
                return;
            // Action 6 closes the screen; nothing typed so far is saved.
            case 6:
                activity3.finish();
                return;
            case 7:
                // The first name is checked before the number, so a form missing both shows only
                // the first-name message. Only emptiness is tested, so text of spaces passes.
                if (activity3.firstNameField.getText().toString().isEmpty()) {
                    Toast.makeText(activity3, "FirstName is required", 0).show();
                    return;
                } else if (!activity3.phoneNumberField.getText().toString().isEmpty()) {
                    // A result of 0 is PERMISSION_GRANTED and saves at once. Otherwise permission
                    // is requested with request code 50 and nothing is saved on this click; saving
                    // then depends on the activity's permission result.
                    if (ContextCompat.checkSelfPermission(activity3, "android.permission.WRITE_CONTACTS") == 0) {
                        activity3.saveContact();
                        return;
                    } else {
                        ActivityCompat.requestPermissions(activity3, activity3.requiredPermissions, 50);
                        return;
                    }
                } else {
                    Toast.makeText(activity3, "Number is required", 0).show();
                    return;
                }
            // Actions 8 and 9 both open a system chooser for picking an image from external media
            // storage; the result comes back to the activity with request code 100.
            case 8:
                Activity appActivity = ContactApplication.currentActivity;
                activity3.startActivityForResult(Intent.createChooser(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select Image"), 100);
                return;
            case 9:
                Activity appActivity2 = ContactApplication.currentActivity;
                Intent intent2 = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity3.startActivityForResult(Intent.createChooser(intent2, "Select Image"), 100);
                return;
            // Action 10 shows middle name, last name, divider and the clear-photo button and hides
            // the pick-photo button; action 11 reverses each of these five changes.
            case 10:
                activity3.middleNameField.setVisibility(View.VISIBLE);
                activity3.lastNameField.setVisibility(View.VISIBLE);
                activity3.dividerView.setVisibility(View.VISIBLE);
                activity3.clearPhotoButton.setVisibility(View.VISIBLE);
                activity3.pickPhotoButton.setVisibility(View.GONE);
                return;
            case 11:
                activity3.middleNameField.setVisibility(View.GONE);
                activity3.lastNameField.setVisibility(View.GONE);
                activity3.dividerView.setVisibility(View.GONE);
                activity3.clearPhotoButton.setVisibility(View.GONE);
                activity3.pickPhotoButton.setVisibility(View.VISIBLE);
                return;
            // Action 12 opens the phone-type dialog. The stored save_type preference, default
            // Mobile, picks which radio button starts checked and also resets the main phone label
            // to that text.
            case 12:
                Rect rect2 = new Rect();
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                Dialog dialog2 = new Dialog(activity3, 2131886369);
                dialog2.requestWindowFeature(1);
                Window window2 = DialogLayoutHelper.prepareDialog(dialog2, false, true, R.layout.con_label_phone, 2);
                RadioGroup radioGroup = (RadioGroup) DialogLayoutHelper.layoutAndFindView(window2, (int) (rect2.width() * 0.9d), -2, dialog2, R.id.radiogroup);
                CompoundButton radioButton = (RadioButton) dialog2.findViewById(2131297187);
                CompoundButton radioButton2 = (RadioButton) dialog2.findViewById(2131297181);
                CompoundButton radioButton3 = (RadioButton) dialog2.findViewById(2131297200);
                CompoundButton radioButton4 = (RadioButton) dialog2.findViewById(2131297184);
                CompoundButton radioButton5 = (RadioButton) dialog2.findViewById(2131297201);
                CompoundButton radioButton6 = (RadioButton) dialog2.findViewById(2131297182);
                CompoundButton radioButton7 = (RadioButton) dialog2.findViewById(2131297190);
                CompoundButton radioButton8 = (RadioButton) dialog2.findViewById(2131297189);
                RadioButton customRadioButton = (RadioButton) dialog2.findViewById(2131297170);
                // The cast requires primary to hold a SharedPreferences instance; any other object
                // throws ClassCastException here.
                SharedPreferences sharedPreferences = (SharedPreferences) activity3.contactFieldsHelper.primary;
                String string2 = sharedPreferences.getString("save_type", "Mobile");
                // Example: a stored Work checks the third looked-up button and sets the label to
                // Work. Custom checks the custom button but leaves the label as it is, and an
                // unknown value checks nothing.
                if (string2.equals("Mobile")) {
                    radioButton.setChecked(true);
                    activity3.phoneTypeLabel.setText("Mobile");
                } else if (string2.equals("Home")) {
                    radioButton2.setChecked(true);
                    activity3.phoneTypeLabel.setText("Home");
                } else if (string2.equals("Work")) {
                    radioButton3.setChecked(true);
                    activity3.phoneTypeLabel.setText("Work");
                } else if (string2.equals("Main")) {
                    radioButton4.setChecked(true);
                    activity3.phoneTypeLabel.setText("Main");
                } else if (string2.equals("Work Fax")) {
                    radioButton5.setChecked(true);
                    activity3.phoneTypeLabel.setText("Work Fax");
                } else if (string2.equals("Home Fax")) {
                    radioButton6.setChecked(true);
                    activity3.phoneTypeLabel.setText("Home Fax");
                } else if (string2.equals("Pager")) {
                    radioButton7.setChecked(true);
                    activity3.phoneTypeLabel.setText("Pager");
                } else if (string2.equals("Other")) {
                    radioButton8.setChecked(true);
                    activity3.phoneTypeLabel.setText("Other");
                } else if (string2.equals("Custom")) {
                    customRadioButton.setChecked(true);
                }
                // Custom goes to ContactDialogClickListener2 with code 0 and cancel with code 1,
                // while save gives the radio group and dialog to DialogFieldListener with code 8.
                customRadioButton.setOnClickListener(new ContactDialogClickListener2(this, dialog2, 0));
                FrameLayout frameLayout3 = (FrameLayout) dialog2.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout4 = (FrameLayout) dialog2.findViewById(R.id.save_button1);
                frameLayout3.setOnClickListener(new ContactDialogClickListener2(this, dialog2, 1));
                frameLayout4.setOnClickListener(new DialogFieldListener(this, radioGroup, dialog2, 8));
                return;
            // Action 13 repeats the label-dialog pattern for email type: key save_emailtype,
            // default Home, three fixed choices plus Custom, and save through DialogFieldListener
            // code 10.
            case 13:
                Rect rect3 = new Rect();
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect3);
                Dialog dialog3 = new Dialog(activity3, 2131886369);
                dialog3.requestWindowFeature(1);
                Window window3 = DialogLayoutHelper.prepareDialog(dialog3, false, true, R.layout.con_label_email, 2);
                RadioGroup radioGroup2 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(window3, (int) (rect3.width() * 0.9d), -2, dialog3, R.id.radiogroup);
                CompoundButton radioButton9 = (RadioButton) dialog3.findViewById(2131297181);
                CompoundButton radioButton10 = (RadioButton) dialog3.findViewById(2131297200);
                CompoundButton radioButton11 = (RadioButton) dialog3.findViewById(2131297189);
                CompoundButton radioButton12 = (RadioButton) dialog3.findViewById(2131297170);
                String string3 = ((SharedPreferences) activity3.contactFieldsHelper.primary).getString("save_emailtype", "Home");
                if (string3.equals("Home")) {
                    radioButton9.setChecked(true);
                    // Only emailTypeLabelOne, the first email label, is updated; labels of extra
                    // email rows are not touched.
                    activity3.emailTypeLabelOne.setText("Home");
                } else if (string3.equals("Work")) {
                    radioButton10.setChecked(true);
                    activity3.emailTypeLabelOne.setText("Work");
                } else if (string3.equals("Other")) {
                    radioButton11.setChecked(true);
                    activity3.emailTypeLabelOne.setText("Other");
                } else if (string3.equals("Custom")) {
                    radioButton12.setChecked(true);
                }
                radioButton12.setOnClickListener(new GroupDialogClickListener2(this, dialog3, 0));
                FrameLayout frameLayout5 = (FrameLayout) dialog3.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout6 = (FrameLayout) dialog3.findViewById(R.id.save_button1);
                frameLayout5.setOnClickListener(new GroupDialogClickListener2(this, dialog3, 1));
                frameLayout6.setOnClickListener(new DialogFieldListener(this, radioGroup2, dialog3, 10));
                return;
            // Action 14 is the address-type dialog: key save_addresstype, default Home, custom and
            // cancel through AccountDialogClickListener, save through DialogFieldListener code 12.
            case 14:
                Rect rect4 = new Rect();
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect4);
                Dialog dialog4 = new Dialog(activity3, 2131886369);
                dialog4.requestWindowFeature(1);
                Window window4 = DialogLayoutHelper.prepareDialog(dialog4, false, true, R.layout.con_label_address, 2);
                RadioGroup radioGroup3 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(window4, (int) (rect4.width() * 0.9d), -2, dialog4, R.id.radiogroup);
                CompoundButton radioButton13 = (RadioButton) dialog4.findViewById(2131297181);
                CompoundButton radioButton14 = (RadioButton) dialog4.findViewById(2131297200);
                CompoundButton radioButton15 = (RadioButton) dialog4.findViewById(2131297189);
                CompoundButton radioButton16 = (RadioButton) dialog4.findViewById(2131297170);
                String string4 = ((SharedPreferences) activity3.contactFieldsHelper.primary).getString("save_addresstype", "Home");
                if (string4.equals("Home")) {
                    radioButton13.setChecked(true);
                    activity3.addressTypeLabelOne.setText("Home");
                } else if (string4.equals("Work")) {
                    radioButton14.setChecked(true);
                    activity3.addressTypeLabelOne.setText("Work");
                } else if (string4.equals("Other")) {
                    radioButton15.setChecked(true);
                    activity3.addressTypeLabelOne.setText("Other");
                } else if (string4.equals("Custom")) {
                    radioButton16.setChecked(true);
                }
                radioButton16.setOnClickListener(new AccountDialogClickListener(this, dialog4, 0));
                FrameLayout frameLayout7 = (FrameLayout) dialog4.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout8 = (FrameLayout) dialog4.findViewById(R.id.save_button1);
                frameLayout7.setOnClickListener(new AccountDialogClickListener(this, dialog4, 1));
                frameLayout8.setOnClickListener(new DialogFieldListener(this, radioGroup3, dialog4, 12));
                return;
            // Action 15 is the event-type dialog: key save_birthdaytype, default Birthday, custom
            // and cancel through NoteDialogClickListener, save through DialogFieldListener code
            // 14.
            case 15:
                Rect rect5 = new Rect();
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect5);
                Dialog dialog5 = new Dialog(activity3, 2131886369);
                dialog5.requestWindowFeature(1);
                Window window5 = DialogLayoutHelper.prepareDialog(dialog5, false, true, R.layout.con_label_event, 2);
                RadioGroup radioGroup4 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(window5, (int) (rect5.width() * 0.9d), -2, dialog5, R.id.radiogroup);
                CompoundButton radioButton17 = (RadioButton) dialog5.findViewById(2131297167);
                CompoundButton radioButton18 = (RadioButton) dialog5.findViewById(2131297163);
                CompoundButton radioButton19 = (RadioButton) dialog5.findViewById(2131297189);
                CompoundButton radioButton20 = (RadioButton) dialog5.findViewById(2131297170);
                String string5 = ((SharedPreferences) activity3.contactFieldsHelper.primary).getString("save_birthdaytype", "Birthday");
                if (string5.equals("Birthday")) {
                    radioButton17.setChecked(true);
                    activity3.eventTypeLabel.setText("Birthday");
                } else if (string5.equals("Anniversary")) {
                    radioButton18.setChecked(true);
                    activity3.eventTypeLabel.setText("Anniversary");
                } else if (string5.equals("Other")) {
                    radioButton19.setChecked(true);
                    activity3.eventTypeLabel.setText("Other");
                } else if (string5.equals("Custom")) {
                    radioButton20.setChecked(true);
                }
                radioButton20.setOnClickListener(new NoteDialogClickListener(this, dialog5, 0));
                FrameLayout frameLayout9 = (FrameLayout) dialog5.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout10 = (FrameLayout) dialog5.findViewById(R.id.save_button1);
                frameLayout9.setOnClickListener(new NoteDialogClickListener(this, dialog5, 1));
                frameLayout10.setOnClickListener(new DialogFieldListener(this, radioGroup4, dialog5, 14));
                return;
            // Action 16 is the relation-type dialog with fourteen fixed choices plus Custom: key
            // save_relatedtype, default Assistant, custom and cancel through
            // TagDialogClickListener, save through DialogFieldListener code 16.
            case 16:
                Rect rect6 = new Rect();
                activity3.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect6);
                Dialog dialog6 = new Dialog(activity3, 2131886369);
                dialog6.requestWindowFeature(1);
                Window window6 = DialogLayoutHelper.prepareDialog(dialog6, false, true, R.layout.con_label_related, 2);
                RadioGroup radioGroup5 = (RadioGroup) DialogLayoutHelper.layoutAndFindView(window6, (int) (rect6.width() * 0.9d), -2, dialog6, R.id.radiogroup);
                CompoundButton radioButton21 = (RadioButton) dialog6.findViewById(2131297166);
                CompoundButton radioButton22 = (RadioButton) dialog6.findViewById(2131297168);
                CompoundButton radioButton23 = (RadioButton) dialog6.findViewById(2131297169);
                CompoundButton radioButton24 = (RadioButton) dialog6.findViewById(2131297172);
                CompoundButton radioButton25 = (RadioButton) dialog6.findViewById(2131297174);
                CompoundButton radioButton26 = (RadioButton) dialog6.findViewById(2131297177);
                CompoundButton radioButton27 = (RadioButton) dialog6.findViewById(2131297185);
                CompoundButton radioButton28 = (RadioButton) dialog6.findViewById(2131297188);
                CompoundButton radioButton29 = (RadioButton) dialog6.findViewById(2131297191);
                CompoundButton radioButton30 = (RadioButton) dialog6.findViewById(2131297192);
                CompoundButton radioButton31 = (RadioButton) dialog6.findViewById(2131297193);
                CompoundButton radioButton32 = (RadioButton) dialog6.findViewById(2131297194);
                CompoundButton radioButton33 = (RadioButton) dialog6.findViewById(2131297196);
                CompoundButton radioButton34 = (RadioButton) dialog6.findViewById(2131297198);
                RadioButton customRelatedRadioButton = (RadioButton) dialog6.findViewById(2131297170);
                SharedPreferences sharedPreferences2 = (SharedPreferences) activity3.contactFieldsHelper.primary;
                // Matching is exact and case-sensitive, so a stored value such as brother matches
                // no branch, leaving every button unchecked and the label unchanged.
                String string6 = sharedPreferences2.getString("save_relatedtype", "Assistant");
                if (string6.equals("Assistant")) {
                    radioButton21.setChecked(true);
                    activity3.relationTypeLabel.setText("Assistant");
                } else if (string6.equals("Brother")) {
                    radioButton22.setChecked(true);
                    activity3.relationTypeLabel.setText("Brother");
                } else if (string6.equals("Child")) {
                    radioButton23.setChecked(true);
                    activity3.relationTypeLabel.setText("Child");
                } else if (string6.equals("Domestic partner")) {
                    radioButton24.setChecked(true);
                    activity3.relationTypeLabel.setText("Domestic partner");
                } else if (string6.equals("Father")) {
                    radioButton25.setChecked(true);
                    activity3.relationTypeLabel.setText("Father");
                } else if (string6.equals("Friend")) {
                    radioButton26.setChecked(true);
                    activity3.relationTypeLabel.setText("Friend");
                } else if (string6.equals("Manager")) {
                    radioButton27.setChecked(true);
                    activity3.relationTypeLabel.setText("Manager");
                } else if (string6.equals("Mother")) {
                    radioButton28.setChecked(true);
                    activity3.relationTypeLabel.setText("Mother");
                } else if (string6.equals("Parent")) {
                    radioButton29.setChecked(true);
                    activity3.relationTypeLabel.setText("Parent");
                } else if (string6.equals("Partner")) {
                    radioButton30.setChecked(true);
                    activity3.relationTypeLabel.setText("Partner");
                } else if (string6.equals("Referred by")) {
                    radioButton31.setChecked(true);
                    activity3.relationTypeLabel.setText("Referred by");
                } else if (string6.equals("Relative")) {
                    radioButton32.setChecked(true);
                    activity3.relationTypeLabel.setText("Relative");
                } else if (string6.equals("Sister")) {
                    radioButton33.setChecked(true);
                    activity3.relationTypeLabel.setText("Sister");
                } else if (string6.equals("Spouse")) {
                    radioButton34.setChecked(true);
                    activity3.relationTypeLabel.setText("Spouse");
                } else if (string6.equals("Custom")) {
                    customRelatedRadioButton.setChecked(true);
                }
                customRelatedRadioButton.setOnClickListener(new TagDialogClickListener(this, dialog6, 0));
                FrameLayout frameLayout11 = (FrameLayout) dialog6.findViewById(R.id.cancel_button1);
                FrameLayout frameLayout12 = (FrameLayout) dialog6.findViewById(R.id.save_button1);
                frameLayout11.setOnClickListener(new TagDialogClickListener(this, dialog6, 1));
                frameLayout12.setOnClickListener(new DialogFieldListener(this, radioGroup5, dialog6, 16));
                return;
            // Action 17 adds an extra phone row; its label dispatches code 12 and its remove
            // button code 16, and the activity's label field again tracks only the newest row.
            case 17:
                View extraPhoneTypeInflate = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_phonetype, null);
                activity3.extraPhoneTypeLabel = extraPhoneTypeInflate.findViewById(R.id.et_phoneclabel1);
                ImageView removeExtraPhoneButton = extraPhoneTypeInflate.findViewById(R.id.btn_removeextraphone);
                activity3.extraPhoneTypeLabel.setOnClickListener(new ClickDispatcher(12, this));
                activity3.extraPhonesContainer.addView(extraPhoneTypeInflate);
                removeExtraPhoneButton.setOnClickListener(new DialogCancelListener(this, 16, extraPhoneTypeInflate));
                return;
            // Any code not listed above, for example 18, adds an extra email row whose label
            // dispatches code 13 and whose remove button uses code 18.
            default:
                View extraEmailTypeInflate = ((LayoutInflater) activity3.getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.con_extra_email, null);
                EditText emailExtraEdit = extraEmailTypeInflate.findViewById(R.id.et_emailaddress);
                activity3.extraEmailTypeLabel = extraEmailTypeInflate.findViewById(R.id.et_emaillabel1);
                ImageView removeEmailInflate = extraEmailTypeInflate.findViewById(R.id.btn_removeextraemail);
                activity3.extraEmailTypeLabel.setOnClickListener(new ClickDispatcher(13, this));
                activity3.extraEmailsContainer.addView(extraEmailTypeInflate);
                removeEmailInflate.setOnClickListener(new DialogCancelListener(this, 18, extraEmailTypeInflate));
                return;
        }
    }
}

/*
 * Lets the user edit one existing device contact and writes the edits back to the Android contacts
 * provider as a single batch. onCreate reads the contact id, names, company, note and photo Uri
 * from the launching Intent. It then queries the provider for phone, email, postal, event,
 * relation, website and group rows, putting the first value of each kind in a fixed input and
 * every further one in an inflated row, and records the stored values in the matching *Ids list.
 * saveContact reads the fixed inputs and rows back into entry lists, pairs each entry by position
 * with the recorded value to choose an update or an insert, adds organization, note, name, photo
 * and group operations, and applies them through applyBatch. A gallery image passes through uCrop
 * in onActivityResult and becomes photoUri, which saveContact encodes as JPEG bytes. The static
 * *TypeOf methods turn label text back into ContactsContract type constants for saving.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.DialogRowClickListener;
import app.contact.dialog.EditContactClickListener;
import app.contact.dialog.LabelClickListener;
import app.contact.dialog.LabelTypeDialogListener;

import app.adapter.CheckableAdapter;

import app.contact.ContactActionListener;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.model.Contact;
import app.model.ContactEntry;

import app.model2.TypedHolder;

import listeners.DialogCancelListener;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

/**
 * The activity's fields are one shared state for all its methods: onCreate fills the views, the
 * *Ids lists, photoUriString and photoUri; onActivityResult replaces the photo after a crop;
 * saveContact reads everything back. The view fields are public, so the listener objects built
 * with a reference to this activity can reach them.
 */
public class Con_EditContactActivity extends BaseActivity implements ContactActionListener {
    public static final int NONE = 0;
    /**
     * Each code is given to EditContactClickListener together with the view it is bound to in
     * onCreate, so every clickable view carries its own code. Of these constants, only
     * UPDATE_REQUEST_CODE is also tested inside this class, in onRequestPermissionsResult.
     */
    private static final int PHONE_REQUEST_CODE = 1;
    private static final int EMAIL_REQUEST_CODE = 11;
    private static final int ADDRESS_REQUEST_CODE = 15;
    private static final int EVENT_REQUEST_CODE = 16;
    private static final int RELATION_REQUEST_CODE = 17;
    private static final int GALLERY_REQUEST_CODE = 18;
    private static final int CAMERA_REQUEST_CODE = 19;
    private static final int DATE_REQUEST_CODE = 25;
    /**
     * A permission result with this request code runs saveContact, but only when the first
     * permission of that request was granted.
     */
    private static final int UPDATE_REQUEST_CODE = 50;
    private static final int SAVE_REQUEST_CODE = 13;
    private static final int PHOTO_REQUEST_CODE = 14;
    public ArrayList<Contact> pendingItems;
    public TypedHolder contactFieldsHelper;
    public DatePickerDialog birthdayPicker;
    public final Calendar calendar = Calendar.getInstance();
    public TextView counterLabel;
    public TextView relationLabel2;
    public TextView errorLabel;
    public TextView eventDateLabel;
    public EditText phoneInput;
    public EditText emailInput;
    public EditText addressInput;
    public EditText websiteInput;
    public EditText relationInput;
    public TextView photoHintLabel;
    public TextView photoErrorLabel;
    public TextView photoTitleLabel;
    public TextView hintLabel;
    public TextView statusLabel;

    /**
     * Entries read back from the screen by saveContact, one list per kind, each ContactEntry
     * holding the value, the label text and the type constant. They are fields, so each
     * saveContact call appends to them; the failure path clears all six so a retry does not pair
     * the same screen values twice.
     */
    public ArrayList<ContactEntry> phoneEntries;
    public ArrayList<ContactEntry> emailEntries;
    public ArrayList<ContactEntry> addressEntries;
    public ArrayList<ContactEntry> eventEntries;
    public ArrayList<ContactEntry> relationEntries;
    /**
     * Websites are kept as bare URL strings because the form shows no type label for them;
     * saveContact writes TYPE_OTHER for every one.
     */
    public ArrayList<String> websiteEntries;
    public TextView phoneTypeLabel,relationTypeLabel,addressTypeLabel,emailTypeLabel,eventTypeLabel,groupLabel;
    public TextView addPhoneLabel,addEmailLabel,addAddressLabel,addEventLabel,eventTypeLabel2,addRelationLabel;
    /**
     * Set in onCreate to the write and the read contacts permissions, in that order.
     */
    public String[] requiredPermissions;
    /**
     * Returned by every *TypeOf method for label text it does not know. Its value 0 equals
     * ContactsContract's TYPE_CUSTOM, so such an entry is saved as a custom type whose LABEL
     * column holds the label text shown on screen.
     */
    public static final int NO_TYPE = 0;
    public LinearLayout phoneContainer;
    public LinearLayout emailContainer;
    public LinearLayout websiteContainer;
    public LinearLayout addressContainer;
    public LinearLayout eventContainer;
    public LinearLayout relationContainer;
    /**
     * Stored values loaded in onCreate, in cursor order; saveContact uses the value at position i
     * as the selection for the row that entry i updates. phoneIds only keeps numbers that were
     * shown; emailIds, addressIds, eventIds, relationIds and websiteIds get every row read,
     * repeats included.
     */
    public ArrayList<String> phoneIds;
    public ArrayList<String> emailIds;
    public ArrayList<String> addressIds;
    public ArrayList<String> eventIds;
    public ArrayList<String> relationIds;
    public ArrayList<String> websiteIds;


    public EditText firstNameInput;
    public EditText middleNameInput;
    /**
     * Name, company and note values from the launching Intent. saveContact only builds a name
     * update when at least one of the three name values is non-null.
     */
    public String firstName;
    public String middleName;
    public String contactId;
    public String storedLastName;
    public String companyName;
    public String noteText;

    public EditText lastNameInput,
            companyInput,
            noteInput;
    /**
     * Digit-only forms of the phone numbers already shown, filled by onCreate so numbers that
     * differ only in formatting appear once.
     */
    public HashSet phoneNumbers;
    public ImageView contactPhoto;
    public TextView saveButton;
    public ImageView addPhotoButton;
    public ImageView galleryButton,pickPhotoButton;
    public TextView headerLabel;
    public RecyclerView contactList;
    public ImageView photoPlaceholder;
    public CheckableAdapter fieldAdapter;
    /**
     * Output Uri of the last crop that returned RESULT_OK with a Uri.
     */
    public Uri croppedUri;
    /**
     * The photo saveContact writes. It is set from a non-empty photouri extra in onCreate and
     * replaced after a crop; when it is null saveContact deletes the contact's photo data rows.
     */
    public Uri photoUri;
    public View progressView;
    public CardView photoBackgroundCard;
    public CardView photoCard;
    /**
     * Text form of the current photo Uri, read from the photouri extra and overwritten after a
     * successful crop.
     */
    public String photoUriString;
    public TextView groupLabel1;

    /**
     * Opens a chooser over images in shared media storage, with the result sent to the given
     * activity. The result arrives in onActivityResult with request code 100, which starts the
     * crop step; the chosen image is never used directly, only its cropped copy.
     */
    public static void openImagePicker(Con_EditContactActivity activity) {
        Activity currentActivity = ContactApplication.currentActivity;
        activity.startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), "Select Image"), 100);
    }

    /**
     * Two-step photo flow. A pick result with code 100 and RESULT_OK starts uCrop on the picked
     * image; the crop result with code 15 shows the cropped image and makes it the photo to save.
     * Any other code, a cancelled pick or a null Intent reaches only the superclass call.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            if (imageUri != null) {
                // Each crop writes to its own file in the app cache directory, named
                // cropped_image_<current millis>.jpg, so a new crop never reuses the file of an
                // earlier one.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_image_" + System.currentTimeMillis() + ".jpg"));
                Bundle options = new Bundle();
                Intent intent = new Intent();
                // The keys are uCrop's extra names, and UCropActivity reads them from the Intent
                // extras: the picked image as input, the cache file as output, a 1:1 aspect ratio
                // and an output no larger than 1080 by 1080 pixels.
                options.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                options.putFloat("com.yalantis.ucrop.AspectRatioX", 1f);
                options.putFloat("com.yalantis.ucrop.AspectRatioY", 1f);
                options.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
                options.putInt("com.yalantis.ucrop.MaxSizeY", 1080);

                // Output and screen options for uCrop: JPEG at quality 80, the crop grid shown and
                // a fixed toolbar title. They are merged into the same Bundle, so UCropActivity
                // receives one flat set of extras.
                Bundle cropOptions = new Bundle();
                cropOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                cropOptions.putInt("com.yalantis.ucrop.CompressionQuality", 80);
                cropOptions.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);
                cropOptions.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");

                options.putAll(cropOptions);

                intent.setClass(this, UCropActivity.class);
                intent.putExtras(options);

                // The crop result comes back with request code 15 and is handled by the next
                // branch of this method.
                startActivityForResult(intent, 15);
            } else {
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 15) {
            // Handle cropped image in onActivityResult
            if (resultCode == RESULT_OK && data != null) {
                // uCrop returns the output Uri under the same key it was given, so this is the
                // cache file chosen when the crop started.
                croppedUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (croppedUri != null) {
                    contactPhoto.setImageURI(croppedUri);
                    // Save the cropped URI to the photoUriString
                    photoUriString = String.valueOf(croppedUri);
                    // Setting photoUri is what makes saveContact write the cropped image; updating
                    // contactPhoto alone only changes the screen.
                    photoUri = croppedUri;
                } else {
                    Toast.makeText(this, "Failed to get cropped image", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 96) {
                // For result code 96 the Throwable stored under uCrop's error key is logged and
                // nothing else changes, so the earlier photo stays in place.
                final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                Log.e("UserImage", "onActivityResult: ", cropError);
            }
        }
    }

    /**
     * Builds the whole form. It binds the views, reads the contact's single-valued fields from the
     * Intent, queries the provider once per multi-valued kind to fill inputs, rows and the *Ids
     * lists, applies the name-field preferences, note and photo, and then binds the click
     * listeners. contactId, from the id extra, is the selection argument of every query here and
     * in saveContact, so the screen needs that extra to show any stored rows.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_contact);
        requiredPermissions = new String[]{
                Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.READ_CONTACTS,
        };

        FrameLayout adContainer = findViewById(R.id.ad_container);
        RelativeLayout mainAppLayout = findViewById(R.id.mainappLayout);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.masterShimmer);

        // Ads are only requested when all three views exist in the layout; if one is missing the
        // error is logged and the form still loads.
        if (adContainer != null && mainAppLayout != null && shimmerLayout != null) {
            // Call the utility method to load the ads
            AdHelper.loadAd(this, adContainer, mainAppLayout, shimmerLayout);
        } else {
            Log.e("AdError", "One or more views not found");
        }


        contactFieldsHelper = new TypedHolder(this, 27);
        pendingItems = new ArrayList<>();
        // The entry lists start empty and are filled only by saveContact. The *Ids lists are
        // filled by the provider queries that follow and must be complete before any save, since
        // saveContact pairs against them.
        phoneEntries = new ArrayList<>();
        emailEntries = new ArrayList<>();
        addressEntries = new ArrayList<>();
        eventEntries = new ArrayList<>();
        relationEntries = new ArrayList<>();
        websiteEntries = new ArrayList<>();

        phoneIds = new ArrayList<>();
        emailIds = new ArrayList<>();
        addressIds = new ArrayList<>();
        eventIds = new ArrayList<>();
        relationIds = new ArrayList<>();
        websiteIds = new ArrayList<>();

        pickPhotoButton = findViewById(R.id.img_showDialog);
        saveButton = findViewById(R.id.add_savetxt);

        contactPhoto = findViewById(R.id.cont_image);
        headerLabel = findViewById(R.id.SimCard);
        counterLabel = findViewById(R.id.counter);
        photoErrorLabel = findViewById(R.id.add_tv_message);
        galleryButton = findViewById(R.id.galltxt);
        addPhotoButton = findViewById(R.id.animatorbtn);
        progressView = findViewById(R.id.animation_view);


        firstNameInput = findViewById(R.id.edt_fname_value);
        middleNameInput = findViewById(R.id.edt_mname_value);
        lastNameInput = findViewById(R.id.edt_lname_value);
        companyInput = findViewById(R.id.edt_company_value);
        phoneInput = findViewById(R.id.edt_phone_value);
        emailInput = findViewById(R.id.edt_email_value);
        addressInput = findViewById(R.id.edt_address_value);

        websiteInput = findViewById(R.id.edt_website_value);
        relationInput = findViewById(R.id.edt_relation_value);
        eventDateLabel = findViewById(R.id.edt_date);
        noteInput = findViewById(R.id.edt_note);
        groupLabel1 = findViewById(R.id.btn_group);

        // The phoneNumber extra fills the phone input first; when the contact has a stored number,
        // the phone loop that follows overwrites it with the first number from the provider.
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        phoneInput.setText(phoneNumber);

        contactPhoto = findViewById(R.id.cont_image);
        photoPlaceholder = findViewById(R.id.btn_SimCard);
        photoBackgroundCard = findViewById(R.id.crdbg);
        photoCard = findViewById(R.id.crdprofile);
        phoneTypeLabel = findViewById(R.id.edt_phone_Type);
        emailTypeLabel = findViewById(R.id.edt_email_Type);
        addressTypeLabel = findViewById(R.id.edt_address_Type);
        eventTypeLabel = findViewById(R.id.edt_event_Type);
        relationTypeLabel = findViewById(R.id.edt_relation_Type);



        // These listeners cover kinds with no stored value. For each kind that has a stored value,
        // the loop that loads it replaces the listener on the same label with a
        // LabelClickListener.
        phoneTypeLabel.setOnClickListener(new EditContactClickListener(this, PHONE_REQUEST_CODE));
        emailTypeLabel.setOnClickListener(new EditContactClickListener(this, EMAIL_REQUEST_CODE));
        addressTypeLabel.setOnClickListener(new EditContactClickListener(this, ADDRESS_REQUEST_CODE));
        eventTypeLabel.setOnClickListener(new EditContactClickListener(this, EVENT_REQUEST_CODE));
        relationTypeLabel.setOnClickListener(new EditContactClickListener(this, RELATION_REQUEST_CODE));

        addPhoneLabel = findViewById(R.id.tv_add_phone);
        addEmailLabel = findViewById(R.id.tv_add_email);
        addAddressLabel = findViewById(R.id.tv_add_address);
        addEventLabel = findViewById(R.id.tv_event);
        eventTypeLabel2 = findViewById(R.id.tv_event_Type);
        addRelationLabel = findViewById(R.id.tv_add_relation);
        relationLabel2 = findViewById(R.id.tv_relation_Type);
        phoneContainer = findViewById(R.id.lay_edt_phone);
        emailContainer = findViewById(R.id.lay_edt_email);
        addressContainer = findViewById(R.id.lay_edt_address);
        eventContainer = findViewById(R.id.lay_edt_event);
        websiteContainer = findViewById(R.id.lay_edt_Website);
        relationContainer = findViewById(R.id.lay_edt_relation);

        // id selects the contact in every query and in saveContact; firstname, middlename,
        // surname, company, photouri and note prefill the single-valued fields.
        contactId = getIntent().getStringExtra("id");
        getIntent().getStringExtra("name");
        firstName = getIntent().getStringExtra("firstname");
        middleName = getIntent().getStringExtra("middlename");
        storedLastName = getIntent().getStringExtra("surname");
        companyName = getIntent().getStringExtra("company");
        getIntent().getStringExtra("number");
        photoUriString = getIntent().getStringExtra("photouri");
        noteText = getIntent().getStringExtra("note");



        galleryButton.setOnClickListener(new EditContactClickListener(this, GALLERY_REQUEST_CODE));
        addPhotoButton.setOnClickListener(new EditContactClickListener(this, CAMERA_REQUEST_CODE));


        phoneNumbers = new HashSet();

        // Phone rows of this contact, in provider order. The first distinct number goes into
        // phoneInput and phoneTypeLabel; each further distinct number gets its own inflated row
        // with its delete button hidden.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);

        if (phones != null) {
            while (phones.moveToNext()) {
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                String digits = number.replaceAll("[^0-9]", "");
                int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String label;

                // A custom type carries its own text in LABEL; a built-in type is turned into the
                // platform's localized name by getTypeLabel. saveContact later maps this text back
                // to a type through phoneTypeOf.
                if (type == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                    label = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                } else {
                    label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, "").toString();
                }

                // Duplicates are judged on digits only. "+1 (555) 010-2000" and "15550102000"
                // count as one number. Only the first one is shown, and the input gets the
                // number as it was stored.
                if (!phoneNumbers.contains(digits)) {
                    if (phoneNumbers.isEmpty()) {
                        phoneInput.setText(number);
                        phoneTypeLabel.setText(label);
                        // The same kind code is given to LabelClickListener here and to
                        // LabelTypeDialogListener for extra rows: 4 for phones, and 0, 1, 2 and 3
                        // for email, address, event and relation in the loops that follow.
                        phoneTypeLabel.setOnClickListener(new LabelClickListener(this, label, 4));
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        // Inflated with the container as parent but not attached, so the row gets
                        // the container's layout params and addView attaches it once.
                        View rowView = inflater.inflate(R.layout.con_extra_phonetype, phoneContainer, false);
                        // ids inside the inflated row layout
                        TextView numberTextView = rowView.findViewById(2131296334);
                        TextView labelTextView = rowView.findViewById(2131297500);
                        ImageView deleteButton = rowView.findViewById(R.id.btn_removeextraphone);
                        // Rows built from stored values show no delete control; only the value and
                        // the label of such a row can be changed.
                        deleteButton.setVisibility(View.INVISIBLE);
                        numberTextView.setText(number);
                        labelTextView.setText(label);
                        labelTextView.setOnClickListener(new LabelTypeDialogListener(this, label, labelTextView, 4));
                        phoneContainer.addView(rowView);
                    }
                    phoneNumbers.add(digits);
                    // Only shown numbers are recorded. saveContact matches these by index against
                    // the entries read back from the screen.
                    phoneIds.add(number);
                }
            }
            phones.close();
        }

        // Email rows follow the phone pattern, but repeats are found by exact text rather than by
        // digits.
        HashSet emailSet = new HashSet();

        Cursor emails = getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);

        if (emails != null) {
            while (emails.moveToNext()) {
                String email = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                int type = emails.getInt(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                String label;
                if (type == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                    label = emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                } else {
                    label = ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(), type, "").toString();
                }

                // Every stored address is recorded before the repeat check, so an address stored
                // twice shows once on screen but takes two positions in emailIds.
                emailIds.add(email);

                if (!emailSet.contains(email)) {
                    if (emailSet.isEmpty()) {
                        emailInput.setText(email);
                        emailTypeLabel.setText(label);
                        emailTypeLabel.setOnClickListener(new LabelClickListener(this, label, 0));
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        View rowView = inflater.inflate(R.layout.con_extra_email, emailContainer, false);
                        EditText numberTextView = rowView.findViewById(2131296333);
                        TextView labelTextView = rowView.findViewById(2131297466);
                        ImageView deleteButton = rowView.findViewById(R.id.btn_removeextraemail);
                        deleteButton.setVisibility(View.INVISIBLE);
                        numberTextView.setText(email);
                        numberTextView.setSelected(true);
                        labelTextView.setText(label);
                        labelTextView.setOnClickListener(new LabelTypeDialogListener(this, label, labelTextView, 0));
                        emailContainer.addView(rowView);
                    }
                    emailSet.add(email);
                }
            }
            emails.close();
        }

        HashSet addressSet = new HashSet();


        // Postal rows are read by their formatted address text, which is also the value
        // saveContact uses to find the row to update.
        Cursor addressCursor = getContentResolver().query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, null,
                "contact_id = ?", new String[]{contactId}, null);
        if (addressCursor != null) {
            while (addressCursor.moveToNext()) {
                String addressValue = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
                int type = addressCursor.getInt(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                String label;
                if (type == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
                    label = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));
                } else {
                    label = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(getResources(), type, "").toString();
                }

                // Recorded for every row, repeats included, like emailIds.
                addressIds.add(addressValue);

                if (!addressSet.contains(addressValue)) {
                    if (addressSet.isEmpty()) {
                        addressInput.setText(addressValue);
                        addressTypeLabel.setText(label);
                        addressTypeLabel.setOnClickListener(new LabelClickListener(this, label, 1));
                    } else {
                        LayoutInflater inflater = getLayoutInflater();
                        View rowView = inflater.inflate(R.layout.con_extra_address, addressContainer, false);
                        EditText numberTextView = rowView.findViewById(2131296332); // EditText for address
                        TextView labelTextView = rowView.findViewById(2131297455); // TextView for label
                        ImageView deleteButton = rowView.findViewById(R.id.btn_removeextraaddress);
                        deleteButton.setVisibility(View.INVISIBLE);
                        labelTextView.setOnClickListener(new LabelTypeDialogListener(this, label, labelTextView, 1));
                        numberTextView.setText(addressValue);
                        labelTextView.setText(label);
                        addressContainer.addView(rowView);
                    }
                    addressSet.add(addressValue);
                }
            }
            addressCursor.close();
        }

// Fetching Event Dates
        HashSet eventSet = new HashSet();


        // Only birthday, anniversary and custom events are read, so an event of another type is
        // neither shown nor added to eventIds. The IN pair and the separate equality test together
        // cover those three type values.
        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Event.START_DATE,
                        ContactsContract.CommonDataKinds.Event.TYPE,
                        ContactsContract.CommonDataKinds.Event.LABEL},
                ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ? AND " +
                        ContactsContract.Data.MIMETYPE + " = ? AND " +
                        "(" + ContactsContract.CommonDataKinds.Event.TYPE + " IN (?, ?) OR " +
                        ContactsContract.CommonDataKinds.Event.TYPE + " = ?)",
                new String[]{contactId,
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                        String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY),
                        String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY),
                        String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)},
                null
        );

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Retrieve event details
                        String eventDate = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                        int eventType = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
                        String label;
                        if (eventType == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                            label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL));
                        } else {
                            label = ContactsContract.CommonDataKinds.Event.getTypeLabel(getResources(), eventType, "").toString();
                        }

// Add to eventIds list
                        eventIds.add(eventDate);

                        if (!eventSet.contains(eventDate)) {
                            if (eventSet.isEmpty()) {
                                // The first date goes into eventDateLabel, a TextView rather than
                                // an EditText; its click listener with code 4 is bound at the end
                                // of onCreate.
                                eventDateLabel.setText(eventDate);
                                eventTypeLabel.setText(label);
                                eventTypeLabel.setOnClickListener(new LabelClickListener(this, label, 2));
                            } else {
                                LayoutInflater inflater = getLayoutInflater();
                                // Inflated without a parent, so the row gets the container's
                                // default layout params when addView attaches it.
                                View rowView = inflater.inflate(R.layout.con_extra_event, null);
                                TextView dateTextView = rowView.findViewById(R.id.edt_event_value);
                                TextView labelTextView = rowView.findViewById(2131297460);
                                ImageView deleteButton = rowView.findViewById(R.id.btn_removeextraevent);
                                deleteButton.setVisibility(View.INVISIBLE);
                                dateTextView.setText(eventDate);
                                // Each extra date row gets its own DialogCancelListener with
                                // DATE_REQUEST_CODE and that row's TextView, so every listener
                                // holds the view of the row it belongs to.
                                dateTextView.setOnClickListener(new DialogCancelListener(this, DATE_REQUEST_CODE, dateTextView));
                                labelTextView.setText(label);
                                labelTextView.setOnClickListener(new LabelTypeDialogListener(this, label, labelTextView, 2));
                                eventContainer.addView(rowView);
                            }
                            eventSet.add(eventDate);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                // Ensure the cursor is closed after use
                cursor.close();
            }
        }

        // Fetching Relationships

        // To prevent duplicates
        LinkedHashSet<String> relationSet = new LinkedHashSet<>();

        // Relation rows are found by mimetype and contact id; only name, type and label are
        // fetched.
        Cursor relationCursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{
                        ContactsContract.CommonDataKinds.Relation.NAME,
                        ContactsContract.CommonDataKinds.Relation.TYPE,
                        ContactsContract.CommonDataKinds.Relation.LABEL
                },
                ContactsContract.Data.MIMETYPE + " = ? AND " +
                        ContactsContract.CommonDataKinds.Relation.CONTACT_ID + " = ?",
                new String[]{
                        ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE,
                        contactId
                },
                null
        );

        if (relationCursor != null && relationCursor.moveToFirst()) {
            do {
                // Retrieve relation details
                String relationName = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.NAME));
                // typeColumnIndex holds the row's TYPE value, which picks between the stored
                // custom LABEL and the platform name.
                int typeColumnIndex = relationCursor.getInt(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE));
                String label;




                if (typeColumnIndex == ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM) {
                    label = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.LABEL));
                } else {
                    label = ContactsContract.CommonDataKinds.Relation.getTypeLabel(getResources(), typeColumnIndex, "").toString();
                }

                relationIds.add(relationName);

                if (!relationSet.contains(relationName)) {
                    if (relationSet.isEmpty()) {
                        relationInput.setText(relationName);
                        relationTypeLabel.setText(label);
                        relationTypeLabel.setOnClickListener(new LabelClickListener(this, label, 3));
                    } else {
                        LayoutInflater inflater = LayoutInflater.from(this);
                        // Inflated without a parent, as for event rows, so the row receives
                        // default layout params from relationContainer.
                        View rowView = inflater.inflate(R.layout.con_extra_related, null);
                        EditText numberTextView = rowView.findViewById(2131296345);
                        TextView labelTextView = rowView.findViewById(2131297491);
                        ImageView deleteButton = rowView.findViewById(R.id.btn_removeextrarelation);
                        deleteButton.setVisibility(View.INVISIBLE);
                        numberTextView.setText(relationName);
                        labelTextView.setText(label);
                        labelTextView.setOnClickListener(new LabelTypeDialogListener(this, label, labelTextView, 3));
                        relationContainer.addView(rowView);
                    }
                    relationSet.add(relationName);
                }
            } while (relationCursor.moveToNext());
        }
        if (relationCursor != null) {
            relationCursor.close();
        }

// Fetching Websites
        HashSet websiteSet = new HashSet();

        // All columns of the contact's website rows are fetched, but only URL is read.
        Cursor cursor2 = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,null,
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE},
                null
        );

        if (cursor2 != null) {
            while (cursor2.moveToNext()) {
                String websiteUrl = cursor2.getString(cursor2.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));

                websiteIds.add(websiteUrl);


                if (!websiteSet.contains(websiteUrl)) {
                    // A null or empty URL is not shown and not added to the set. It clears the
                    // main input only while no earlier row has filled it.
                    if (websiteUrl != null && !websiteUrl.isEmpty()) {
                        if (websiteSet.isEmpty()) {
                            websiteInput.setText(websiteUrl);
                        } else {
                            LayoutInflater inflater = getLayoutInflater();
                            View rowView = inflater.inflate(R.layout.con_extra_website, websiteContainer, false);
                            EditText numberTextView = rowView.findViewById(R.id.edt_Website_value);
                            ImageView deleteButton = rowView.findViewById(R.id.btn_removeextrawebsite);
                            deleteButton.setVisibility(View.INVISIBLE);
                            numberTextView.setText(websiteUrl);
                            websiteContainer.addView(rowView);
                        }
                        websiteSet.add(websiteUrl);
                    }
                    else if (websiteSet.isEmpty()) {
                        // websiteInput is cleared here only while no URL has been put in it.
                        websiteInput.setText("");
                    }
                }
            }
            cursor2.close();
        }



        // Titles of the groups this contact belongs to, each kept once and in membership-row
        // order. The same set fills groupLabel1 and is given to the DialogRowClickListener on
        // addRelationLabel.
        LinkedHashSet<String> groupTitles = new LinkedHashSet<>();
        Cursor groupCursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
                ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE},
                null
        );
        if (groupCursor != null && groupCursor.moveToFirst()) {
            do {
                long groupId = groupCursor.getLong(groupCursor.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));
                // One more query per membership row, looking the group up by its row id; a group
                // with no row adds no title.
                Cursor titleCursor = getContentResolver().query(
                        ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId),
                        new String[]{ContactsContract.Groups.TITLE}, null, null, null);
                if (titleCursor != null && titleCursor.moveToFirst()) {
                    groupTitles.add(titleCursor.getString(titleCursor.getColumnIndex(ContactsContract.Groups.TITLE)));
                }
                if (titleCursor != null) {
                    titleCursor.close();
                }
            } while (groupCursor.moveToNext());
        }
        if (groupCursor != null) {
            groupCursor.close();
        }
        // Joins the titles with ", " and cuts the trailing separator. For Family and Work the
        // builder holds "Family, Work, " (14 characters), cut to "Family, Work"; with no titles it
        // is empty and stays empty. saveContact splits this text on ", " again, so the format must
        // stay as written here.
        StringBuilder groupTitlesBuilder = new StringBuilder();
        for (String title : groupTitles) {
            groupTitlesBuilder.append(title).append(", ");
        }
        String allGroupTitles = groupTitlesBuilder.toString();
        if (allGroupTitles.length() > 2) {
            allGroupTitles = allGroupTitles.substring(0, allGroupTitles.length() - 2);
        } else {
            allGroupTitles = "";
        }

        groupLabel1.setText(allGroupTitles);

        // Three stored flags, each true by default, decide which of the first, middle and last
        // name inputs are prefilled. Any mix with at least one flag set fills exactly the flagged
        // inputs; all three false fills all three, the same as all true.
        SharedPreferences sharedPreferences = getSharedPreferences("ContactFields", MODE_PRIVATE);
        boolean checkboxState1 = sharedPreferences.getBoolean("checkboxState1" , true); // Default true
        boolean checkboxState2 = sharedPreferences.getBoolean("checkboxState2" , true);
        boolean checkboxState3 = sharedPreferences.getBoolean("checkboxState3" , true);


        if (checkboxState1 && checkboxState2 && checkboxState3) {
            firstNameInput.setText(firstName);
            middleNameInput.setText(middleName);
            lastNameInput.setText(storedLastName);
        } else { if (checkboxState1 && checkboxState2) {
            firstNameInput.setText(firstName);
            middleNameInput.setText(middleName);
        } else if (checkboxState2 && checkboxState3) {
            middleNameInput.setText(middleName);
            lastNameInput.setText(storedLastName);
        } else if (checkboxState1 && checkboxState3) {
            firstNameInput.setText(firstName);
            lastNameInput.setText(storedLastName);
        } else if (checkboxState1) {
            firstNameInput.setText(firstName);
        } else if (checkboxState2) {
            middleNameInput.setText(middleName);
        } else if (checkboxState3) {
            lastNameInput.setText(storedLastName);
        } else {
            firstNameInput.setText(firstName);
            middleNameInput.setText(middleName);
            lastNameInput.setText(storedLastName);
        }
    }

        companyInput.setText(companyName);

        // A note that is missing or is the literal text "null" shows as empty, so a later save
        // writes an empty note instead of that text.
        if (noteText == null || noteText.equals("null")) {
            noteInput.setText("");
        } else {
            noteInput.setText(noteText);
        }

        // A non-empty photouri shows that image and becomes photoUri, so a save without a new crop
        // keeps it. Without one, the placeholder and gradient background appear and the header and
        // counter labels are hidden.
        if (photoUriString != null && !photoUriString.isEmpty()) {
            contactPhoto.setImageURI(Uri.parse(photoUriString));
            photoUri = Uri.parse(photoUriString); // saveContact keeps the photo that is shown
        } else {
            photoPlaceholder.setImageResource(R.drawable.circle_profile_pic);
            photoBackgroundCard.setBackground(getResources().getDrawable(R.drawable.rounded_gradient_background));
            photoErrorLabel.setVisibility(View.VISIBLE);
            photoErrorLabel.setGravity(View.INVISIBLE);
            headerLabel.setVisibility(View.INVISIBLE);
            counterLabel.setVisibility(View.INVISIBLE);

        }
        // A photouri that is empty but not null also takes this branch. In both branches the
        // profile card is hidden and contactPhoto is visible.
        if (photoUriString != null) {
            Uri uri = Uri.parse(photoUriString); // Parse the URI from the string
            contactPhoto.setImageURI(uri); // Set the image URI to the contactPhoto ImageView
            photoCard.setVisibility(View.GONE);
            contactPhoto.setVisibility(View.VISIBLE);
        } else {

            photoCard.setVisibility(View.GONE);
            contactPhoto.setVisibility(View.VISIBLE);
            photoBackgroundCard.setBackground(getResources().getDrawable(R.drawable.rounded_gradient_background));
        }

        // The number given with each view is the action code EditContactClickListener receives for
        // it; 12 also goes to the DialogRowClickListener on addRelationLabel, which gets the
        // groupTitles set built earlier.
        headerLabel.setOnClickListener(new EditContactClickListener(this, 0));
        photoErrorLabel.setOnClickListener(new EditContactClickListener(this, 2));
        counterLabel.setOnClickListener(new EditContactClickListener(this, 3));
        eventDateLabel.setOnClickListener(new EditContactClickListener(this, 4));
        addPhoneLabel.setOnClickListener(new EditContactClickListener(this, 5));
        addEmailLabel.setOnClickListener(new EditContactClickListener(this, 6));
        addAddressLabel.setOnClickListener(new EditContactClickListener(this, 7));
        addEventLabel.setOnClickListener(new EditContactClickListener(this, 8));
        eventTypeLabel2.setOnClickListener(new EditContactClickListener(this, 9));
        relationLabel2.setOnClickListener(new EditContactClickListener(this, 10));
        addRelationLabel.setOnClickListener(new DialogRowClickListener(this, 12, groupTitles));
        pickPhotoButton.setOnClickListener(new EditContactClickListener(this, 12));
        saveButton.setOnClickListener(new EditContactClickListener(this, SAVE_REQUEST_CODE));
        contactPhoto.setOnClickListener(new EditContactClickListener(this, PHOTO_REQUEST_CODE));
    }

    /**
     * Builds one list of provider operations from the current screen and applies it as one batch.
     * The order is organization and note, each updated if a row exists or else inserted, then the
     * name, then phones, emails, addresses, events, relations and websites, each paired by
     * position against its *Ids list, then the photo and any new group memberships. On success it
     * opens Con_MainActivity; on any exception it logs, shows a toast, clears the entry lists and
     * leaves the form as it is.
     */
    public final void saveContact() {
        try {
            String phoneNumberText,phoneLabelText;
            String emailAddressText,emailLabelText;
            String addressText,addressLabelText;
            String eventDateText,eventLabelText;
            String relationNameText,relationLabelText;
            String websiteAddressText;
            ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();

            String whereNameNumber = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            // vnd.android.cursor.item/name is the StructuredName mimetype; the organization, note
            // and photo selections that follow use their own mimetypes the same way, always
            // together with the contact id.
            String[] whereNameArgs = new String[]{contactId, "vnd.android.cursor.item/name"};

            String whereOrg = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            String[] whereOrgArgs = new String[]{contactId, "vnd.android.cursor.item/organization"};

            String whereNote = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            String[] whereNoteArgs = new String[]{contactId, "vnd.android.cursor.item/note"};

            String wherePhoto = ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?";
            String[] wherePhotoArgs = new String[]{contactId, "vnd.android.cursor.item/photo"};

            String newCompanyName = companyInput.getText().toString();
            String newNoteText = noteInput.getText().toString();

            ContentProviderOperation organizationOp;
            // Updates the existing organization row or inserts one on the contact's raw contact.
            // The company text is written even when empty, so clearing the input clears the stored
            // company.
            if (hasOrganization(contactId)) {
                organizationOp = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(whereOrg, whereOrgArgs)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, newCompanyName)
                        .build();

            } else {
                // getRawContactId returns the first raw contact of this contact, or -1 when it
                // finds none.
                long rawContactId = getRawContactId(contactId);
                organizationOp = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, newCompanyName)
                        .build();
            }
            contentProviderOperations.add(organizationOp);


            ContentProviderOperation noteOp;
            if (hasNote(contactId)) {
                noteOp = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(whereNote, whereNoteArgs)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, newNoteText)
                        .build();

            } else {
                // A new note row is inserted on the same raw contact and marked IS_SUPER_PRIMARY.
                long rawContactId = getRawContactId(contactId);
                noteOp = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.NOTE, newNoteText)
                        .build();

            }
            contentProviderOperations.add(noteOp);

            // The name is only touched when at least one name extra was non-null, and only as an
            // update; a contact with no name row gets no name written.
            if (firstName != null || middleName != null || storedLastName != null) {
                SharedPreferences namePrefs = getSharedPreferences("ContactFields", MODE_PRIVATE);
                boolean firstShown = namePrefs.getBoolean("checkboxState1", true);
                boolean middleShown = namePrefs.getBoolean("checkboxState2", true);
                boolean lastShown = namePrefs.getBoolean("checkboxState3", true);
                boolean noneShown = !firstShown && !middleShown && !lastShown;
                ContentProviderOperation.Builder nameBuilder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                        .withSelection(whereNameNumber, whereNameArgs);
                // A column is written when its input is shown, when no input is shown, or when the
                // input holds text. Example: middle hidden and empty leaves MIDDLE_NAME out, so
                // the stored middle name is kept; middle hidden but typed into writes the typed
                // text.
                if (firstShown || noneShown || firstNameInput.length() > 0) {
                    nameBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, firstNameInput.getText().toString());
                }
                if (middleShown || noneShown || middleNameInput.length() > 0) {
                    nameBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, middleNameInput.getText().toString());
                }
                if (lastShown || noneShown || lastNameInput.length() > 0) {
                    nameBuilder.withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, lastNameInput.getText().toString());
                }
                ContentProviderOperation nameOp = nameBuilder.build();

                contentProviderOperations.add(nameOp);
            }

            // The fixed input is read first, then each extra row in container order, so entry
            // positions follow the screen from top to bottom. An empty input adds no entry, which
            // moves every later entry up one position in the pairing with phoneIds.
            phoneNumberText = phoneInput.getText().toString();
            // The label text is stored twice: as LABEL, and as the type constant phoneTypeOf finds
            // for it.
            int phoneType = phoneTypeOf(phoneTypeLabel.getText().toString());
            phoneLabelText = phoneTypeLabel.getText().toString();
            if (!phoneNumberText.isEmpty()) {
                phoneEntries.add(new ContactEntry(phoneNumberText, phoneLabelText, phoneType));
            }
            for (int i = 0; i < phoneContainer.getChildCount(); i++) {
                View view = phoneContainer.getChildAt(i);
                // Only ViewGroup children are read; each is expected to be a phone row holding
                // both views looked up by id.
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    // ids inside the inflated row layout
                    EditText phoneEditText = layout.findViewById(2131296334);
                    TextView phoneTypeLabel = layout.findViewById(2131297500);
                    phoneNumberText = phoneEditText.getText().toString();
                    phoneType = phoneTypeOf(phoneTypeLabel.getText().toString());
                    phoneLabelText = phoneTypeLabel.getText().toString();
                    if (!phoneNumberText.isEmpty()) {
                        phoneEntries.add(new ContactEntry(phoneNumberText, phoneLabelText, phoneType));
                    }
                }
            }
            for (int i = 0; i < phoneEntries.size(); i++) {
                // Position i of phoneEntries is paired with position i of phoneIds. phoneIds holds
                // the shown numbers in cursor order, leaving out ones hidden as digit-duplicates,
                // so the pairing follows the rows on screen. Entries
                // beyond the loaded count become inserts.
                if (phoneIds.size() > i) {  // Existing phone number
                    // The stored number text is the selection, so every phone row of this contact
                    // with exactly that text receives the new number, type and label.
                    String currentPhoneNumber = phoneIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.Phone.NUMBER + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentPhoneNumber, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                } else {  // New phone number
                    // Entries past the end of phoneIds are new, and each one is inserted on the
                    // raw contact found by a fresh query.
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, phoneEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // Emails follow the phone steps: fixed input, then rows in order, empty ones skipped.
            emailAddressText = emailInput.getText().toString();
            int emailType = emailTypeOf(emailTypeLabel.getText().toString());
            emailLabelText = emailTypeLabel.getText().toString();
            if (!emailAddressText.isEmpty()) {
                emailEntries.add(new ContactEntry(emailAddressText, emailLabelText, emailType));
            }
            for (int i = 0; i < emailContainer.getChildCount(); i++) {
                View view = emailContainer.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    EditText emailEditText = layout.findViewById(2131296333);
                    TextView emailTypeLabel = layout.findViewById(2131297466);
                    emailAddressText = emailEditText.getText().toString();
                    emailType = emailTypeOf(emailTypeLabel.getText().toString());
                    emailLabelText = emailTypeLabel.getText().toString();
                    if (!emailAddressText.isEmpty()) {
                        emailEntries.add(new ContactEntry(emailAddressText, emailLabelText, emailType));
                    }
                }
            }

            for (int i = 0; i < emailEntries.size(); i++) {
                // Position i pairs with emailIds entry i. emailIds holds every stored row, repeats
                // included, so its positions can differ from the rows on screen when an address
                // was stored twice.
                if (emailIds.size() > i) {  // Existing email address
                    String currentEmailAddress = emailIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.Email.DATA + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentEmailAddress, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, emailEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Email.LABEL, emailEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                } else {  // New email address
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Email.DATA, emailEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Email.LABEL, emailEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // Addresses follow the same read, pair and write steps as phones and emails.
            addressText = addressInput.getText().toString();
            int addressType = addressTypeOf(addressTypeLabel.getText().toString());
            addressLabelText = addressTypeLabel.getText().toString();
            if (!addressText.isEmpty()) {
                addressEntries.add(new ContactEntry(addressText, addressLabelText, addressType));
            }
            for (int i = 0; i < addressContainer.getChildCount(); i++) {
                View view = addressContainer.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    EditText addressEditText = layout.findViewById(2131296332);
                    TextView addressTypeLabel = layout.findViewById(2131297455);
                    addressText = addressEditText.getText().toString();
                    addressType = addressTypeOf(addressTypeLabel.getText().toString());
                    addressLabelText = addressTypeLabel.getText().toString();
                    if (!addressText.isEmpty()) {
                        addressEntries.add(new ContactEntry(addressText, addressLabelText, addressType));
                    }
                }
            }

            for (int i = 0; i < addressEntries.size(); i++) {
                // StructuredPostal.DATA and FORMATTED_ADDRESS name the same column, so the
                // selection matches the text loaded in onCreate. Only that column, TYPE and LABEL
                // are written; stored parts such as street or city keep their values.
                if (addressIds.size() > i) {  // Existing address
                    String currentAddress = addressIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.StructuredPostal.DATA + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentAddress, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.DATA, addressEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, addressEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                } else {  // New address
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.DATA, addressEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, addressEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // The date text is stored as START_DATE exactly as shown, with no parsing, and the
            // label goes through eventTypeOf.
            eventDateText = eventDateLabel.getText().toString();
            int eventType = eventTypeOf(eventTypeLabel.getText().toString());
            eventLabelText = eventTypeLabel.getText().toString();
            if (!eventDateText.isEmpty()) {
                eventEntries.add(new ContactEntry(eventDateText, eventLabelText, eventType));
            }
            for (int i = 0; i < eventContainer.getChildCount(); i++) {
                View view = eventContainer.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    TextView eventEditText = layout.findViewById(R.id.edt_event_value);
                    TextView eventTypeLabel = layout.findViewById(2131297460);
                    eventDateText = eventEditText.getText().toString();
                    eventType = eventTypeOf(eventTypeLabel.getText().toString());
                    eventLabelText = eventTypeLabel.getText().toString();
                    if (!eventDateText.isEmpty()) {
                        eventEntries.add(new ContactEntry(eventDateText, eventLabelText, eventType));
                    }
                }
            }

            for (int i = 0; i < eventEntries.size(); i++) {
                // eventIds only holds birthday, anniversary and custom dates, the same rows
                // onCreate showed, so the pairing follows those rows.
                if (eventIds.size() > i) {  // Existing event
                    String currentEvent = eventIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.Event.START_DATE + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentEvent, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Event.LABEL, eventEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                } else {  // New event
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Event.LABEL, eventEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // Relations follow the same steps, with relationTypeOf turning the label into a
            // Relation type.
            relationNameText = relationInput.getText().toString();
            int relationType = relationTypeOf(relationTypeLabel.getText().toString());
            relationLabelText = relationTypeLabel.getText().toString();
            if (!relationNameText.isEmpty()) {
                relationEntries.add(new ContactEntry(relationNameText, relationLabelText, relationType));
            }
            for (int i = 0; i < relationContainer.getChildCount(); i++) {
                View view = relationContainer.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    EditText relationEditText = layout.findViewById(2131296345);
                    TextView relationTypeLabel = layout.findViewById(2131297491);
                    relationNameText = relationEditText.getText().toString();
                    relationType = relationTypeOf(relationTypeLabel.getText().toString());
                    relationLabelText = relationTypeLabel.getText().toString();
                    if (!relationNameText.isEmpty()) {
                        relationEntries.add(new ContactEntry(relationNameText, relationLabelText, relationType));
                    }
                }
            }

            for (int i = 0; i < relationEntries.size(); i++) {
                // The selection matches on the stored relation name, so all relation rows of the
                // contact with that name get the new values.
                if (relationIds.size() > i) {  // Existing relation
                    String currentRelation = relationIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.Relation.NAME + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentRelation, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relationEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                } else {  // New relation
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationEntries.get(i).getValue())
                            .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationEntries.get(i).getType())
                            .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, relationEntries.get(i).getLabel())
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // Websites have no label on screen; the update and the insert each set TYPE_OTHER.
            websiteAddressText = websiteInput.getText().toString();
            if (!websiteAddressText.isEmpty()) {
                websiteEntries.add(websiteAddressText);
            }
            for (int i = 0; i < websiteContainer.getChildCount(); i++) {
                View view = websiteContainer.getChildAt(i);
                if (view instanceof ViewGroup) {
                    ViewGroup layout = (ViewGroup) view;
                    EditText websiteEditText = layout.findViewById(R.id.edt_Website_value);
                    websiteAddressText = websiteEditText.getText().toString();
                    if (!websiteAddressText.isEmpty()) {
                        websiteEntries.add(websiteAddressText);
                    }
                }
            }

            for (int i = 0; i < websiteEntries.size(); i++) {
                if (websiteIds.size() > i) {
                    String currentWebsite = websiteIds.get(i);
                    ContentProviderOperation op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(ContactsContract.CommonDataKinds.Website.URL + " = ? AND " +
                                    ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?", new String[]{currentWebsite, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE, contactId})
                            .withValue(ContactsContract.CommonDataKinds.Website.URL, websiteEntries.get(i))
                            .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_OTHER)
                            .build();
                    contentProviderOperations.add(op);
                } else {
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Website.URL, websiteEntries.get(i))
                            .withValue(ContactsContract.CommonDataKinds.Website.TYPE, ContactsContract.CommonDataKinds.Website.TYPE_OTHER)
                            .build();
                    contentProviderOperations.add(op);
                }
            }

            // The photo at photoUri is decoded and re-encoded as JPEG, then written to the photo
            // row: an update when hasPhoto finds photo data, else an insert. When decoding fails,
            // imageUriToBytes returns null and no photo operation is added, so the stored photo is
            // left as it is.
            if (photoUri != null) {
                byte[] imageBytes = imageUriToBytes(photoUri);
                if (imageBytes != null) {
                    ContentProviderOperation op;
                    if (hasPhoto(contactId)) {
                        op = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                                .withSelection(wherePhoto, wherePhotoArgs)
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, imageBytes)
                                .build();
                    } else {
                        long rawContactId = getRawContactId(contactId);
                        op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                                .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, imageBytes)
                                .build();
                    }
                    contentProviderOperations.add(op);
                }
            } else {
                // With no photo Uri set, every photo data row of the contact is deleted. photoUri
                // holds the photo shown at open, or the crop that replaced it.
                ContentProviderOperation op = ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(wherePhoto, wherePhotoArgs)
                        .build();
                contentProviderOperations.add(op);
            }


            // The group list is parsed back from the label text, so the label must hold titles
            // joined with ", " as onCreate writes them. A membership row is inserted for each
            // title found whose group the contact is not already in.
            String allGroupTitles = groupLabel1.getText().toString();
            // Ids of every group whose title appears in the label, and of the groups the contact
            // is already in, both found through the same title lookup.
            List<Integer> groupIds = getGroupIdsByTitles(allGroupTitles);
            List<Integer> memberGroupIds = getGroupIdsByTitles(String.join(", ", getGroupTitles(contactId)));
            // Only memberships are added: a group whose title was taken out of the label keeps its
            // membership row, since no delete is built here.
            for (int groupId : groupIds) {
                if (memberGroupIds.contains(groupId)) {
                    continue;
                }
                // Group ids are provider row ids, and 0 is taken to mean no group, so nothing is
                // inserted for it.
                if (groupId != 0) { // Ensure groupId is valid
                    long rawContactId = getRawContactId(contactId);
                    ContentProviderOperation groupOp = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId)
                            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId)
                            .build();
                    contentProviderOperations.add(groupOp);
                } else {
                    // Handle case where group does not exist or is not found
                    Log.e("Add Contact", "Group not found, skipping...");
                }
            }

            if (!contentProviderOperations.isEmpty()) {
                // applyBatch runs the operations in list order; any exception it throws goes to
                // the catch block, and the navigation after the try does not run.
                getContentResolver().applyBatch(ContactsContract.AUTHORITY, contentProviderOperations);
            } else {
                Toast.makeText(this, "No changes to update", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any failure in building or applying the batch ends here. It is logged and shown,
            // and the screen stays open with the edits.
            e.getMessage();
            Log.e("EditContact", "saveContact: ", e);
            Toast.makeText(this, "Unable to save contact", Toast.LENGTH_SHORT).show();
            phoneEntries.clear();
            emailEntries.clear();
            addressEntries.clear();
            eventEntries.clear();
            relationEntries.clear();
            websiteEntries.clear();
            return;
        }
        // This runs only when the batch was built and applied without an exception.
        startActivity(new Intent(this, Con_MainActivity.class));
        AdHelper.leaveScreen(this);
    }

    /**
     * Decodes the image at uri into a full Bitmap through MediaStore and re-encodes it as JPEG at
     * quality 100. An IOException, including a missing file, is logged and gives null; other
     * exceptions reach the caller, where saveContact's catch block handles them.
     */
    public final byte[] imageUriToBytes(Uri uri) {
        Bitmap bitmap = null;
        ByteArrayOutputStream outputStream = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            return outputStream.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("TAG", "imageUriToBytes: " + e.getMessage());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match of the label text. "Work Fax" gives TYPE_FAX_WORK, while "work"
     * or a custom label gives NO_TYPE.
     */
    public final int phoneTypeOf(String type) {
        switch (type) {
            case "Mobile":
                return CommonDataKinds.Phone.TYPE_MOBILE;
            case "Home":
                return CommonDataKinds.Phone.TYPE_HOME;
            case "Work":
                return CommonDataKinds.Phone.TYPE_WORK;
            case "Work Fax":
                return CommonDataKinds.Phone.TYPE_FAX_WORK;
            case "Home Fax":
                return CommonDataKinds.Phone.TYPE_FAX_HOME;
            case "Pager":
                return CommonDataKinds.Phone.TYPE_PAGER;
            case "Other":
                return CommonDataKinds.Phone.TYPE_OTHER;
            case "Main":
                return CommonDataKinds.Phone.TYPE_MAIN;
            default:
                return NO_TYPE;
        }
    }

    /**
     * True when the contact has at least one organization data row; saveContact uses it to choose
     * between update and insert.
     */
    public final boolean hasOrganization(String contactId) {
        boolean hasOrganization = false;

        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE},
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            hasOrganization = true;
        }

        if (cursor != null) {
            cursor.close();
        }

        return hasOrganization;
    }

    /**
     * True when the contact has at least one note data row; saveContact uses it to choose between
     * update and insert.
     */
    public final boolean hasNote(String contactId) {
        boolean hasNote = false;

        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{contactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE},
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            hasNote = true;
        }

        if (cursor != null) {
            cursor.close();
        }

        return hasNote;
    }

    /**
     * Looks up the contact's photo directory and is true only when its first row has a non-null
     * PHOTO blob. A contactId that is not a number is logged and gives false, which leads
     * saveContact to insert a new photo row.
     */
    public final boolean hasPhoto(String contactId) {
        boolean hasPhoto = false;
        Cursor cursor = null;

        try {
            long id = Long.parseLong(contactId);
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
            Uri photoUri = Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

            cursor = getContentResolver().query(
                    photoUri,
                    null,
                    null,
                    null,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                int photoIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO);
                if (photoIndex != -1) {
                    byte[] photoData = cursor.getBlob(photoIndex);
                    hasPhoto = photoData != null;
                }
            }
        } catch (NumberFormatException e) {
            Log.e("TAG", "Invalid contact ID: " + contactId);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hasPhoto;
    }

    /**
     * Exact match to StructuredPostal types; any other text, including a custom label, gives
     * NO_TYPE.
     */
    public static int addressTypeOf(String type) {
        switch (type) {
            case "Home":
                return StructuredPostal.TYPE_HOME;
            case "Work":
                return StructuredPostal.TYPE_WORK;
            case "Other":
                return StructuredPostal.TYPE_OTHER;
            default:
                return NO_TYPE;
        }
    }

    /**
     * Returns the _ID of the first raw contact for the contact id in provider order, or -1 when
     * none matches. For a contact made from several raw contacts, every insert in saveContact goes
     * to that first one.
     */
    public final long getRawContactId(String contactId) {
        long rawContactId = -1;
        Cursor cursor = getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID},
                ContactsContract.RawContacts.CONTACT_ID + "=?",
                new String[]{contactId},
                null
        );

        if (cursor != null && cursor.moveToFirst()) {
            rawContactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.RawContacts._ID));
        }
        if (cursor != null) {
            cursor.close();
        }

        return rawContactId;
    }

    /**
     * Exact match to Email types; any other text gives NO_TYPE.
     */
    public static int emailTypeOf(String type) {
        switch (type) {
            case "Home":
                return CommonDataKinds.Email.TYPE_HOME;
            case "Work":
                return CommonDataKinds.Email.TYPE_WORK;
            case "Other":
                return CommonDataKinds.Email.TYPE_OTHER;
            default:
                return NO_TYPE;
        }
    }

    /**
     * "Other" maps to TYPE_OTHER, although onCreate loads only birthday, anniversary and custom
     * events.
     */
    public static int eventTypeOf(String type) {
        switch (type) {
            case "Birthday":
                return CommonDataKinds.Event.TYPE_BIRTHDAY;
            case "Anniversary":
                return CommonDataKinds.Event.TYPE_ANNIVERSARY;
            case "Other":
                return CommonDataKinds.Event.TYPE_OTHER;
            default:
                return NO_TYPE;
        }
    }
    /**
     * Exact, case-sensitive match to Relation types; any other text, including a custom label,
     * gives NO_TYPE.
     */
    public static int relationTypeOf(String type) {
        switch (type) {
            case "Assistant":
                return CommonDataKinds.Relation.TYPE_ASSISTANT; // 1
            case "Brother":
                return CommonDataKinds.Relation.TYPE_BROTHER; // 2
            case "Child":
                return CommonDataKinds.Relation.TYPE_CHILD; // 3
            case "Domestic Partner":
                return CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER; // 4
            case "Father":
                return CommonDataKinds.Relation.TYPE_FATHER; // 5
            case "Friend":
                return CommonDataKinds.Relation.TYPE_FRIEND; // 6
            case "Manager":
                return CommonDataKinds.Relation.TYPE_MANAGER; // 7
            case "Mother":
                return CommonDataKinds.Relation.TYPE_MOTHER; // 8
            case "Parent":
                return CommonDataKinds.Relation.TYPE_PARENT; // 9
            case "Partner":
                return CommonDataKinds.Relation.TYPE_PARTNER; // 10
            case "Referred by":
                return CommonDataKinds.Relation.TYPE_REFERRED_BY; // 11
            case "Relative":
                return CommonDataKinds.Relation.TYPE_RELATIVE; // 12
            case "Sister":
                return CommonDataKinds.Relation.TYPE_SISTER; // 13
            case "Spouse":
                return CommonDataKinds.Relation.TYPE_SPOUSE; // 14
            default:
                return NO_TYPE;
        }
    }

    /**
     * One title per membership row whose group row still exists, in cursor order; unlike the set
     * in onCreate, a title can appear twice. saveContact joins these with ", " to find the groups
     * the contact is already in.
     */
    public final ArrayList<String> getGroupTitles(String contactId) {
        ArrayList<String> groupTitles = new ArrayList<>();
        Cursor cursor = getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
                ContactsContract.Data.CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE},
                null
        );

        if (cursor != null) {
            while (cursor.moveToNext()) {
                long groupId = cursor.getLong(cursor.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));
                String groupTitle = null;
                Cursor titleCursor = getContentResolver().query(
                        ContactsContract.Groups.CONTENT_URI,
                        new String[]{ContactsContract.Groups.TITLE},
                        ContactsContract.Groups._ID + "=?",
                        new String[]{String.valueOf(groupId)},
                        null
                );
                if (titleCursor != null) {
                    if (titleCursor.moveToFirst()) {
                        groupTitle = titleCursor.getString(titleCursor.getColumnIndex(ContactsContract.Groups.TITLE));
                    }
                    titleCursor.close();
                }
                if (groupTitle != null) {
                    groupTitles.add(groupTitle);
                }
            }
            cursor.close();
        }

        return groupTitles;
    }

    /**
     * Id of the first group whose TITLE equals the name exactly, or -1 when none does. Several
     * groups can share a title, and only the first one returned by the provider is used.
     */
    public final long getGroupId(String groupName) {
        long groupId = -1;
        Cursor cursor = getContentResolver().query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID},
                ContactsContract.Groups.TITLE + "=?",
                new String[]{groupName},
                null
        );
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                groupId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Groups._ID));
            }
            cursor.close();
        }
        return groupId;
    }

    // Method to create and return a map of group names to their IDs
    public final HashMap<String, Long> buildGroupIdMap(ArrayList<String> tempDeleteList, ArrayList<String> tempAddList) {
        // Each name is looked up once even when it is in both lists, and a name with no matching
        // group maps to -1.
        HashMap<String, Long> groupMap = new HashMap<>();
        // Build map for groups in tempDeleteList
        for (String groupName : tempDeleteList) {
            if (!groupMap.containsKey(groupName)) {
                groupMap.put(groupName, getGroupId(groupName));
            }
        }
        // Build map for groups in tempAddList if not already included
        for (String groupName : tempAddList) {
            if (!groupMap.containsKey(groupName)) {
                groupMap.put(groupName, getGroupId(groupName));
            }
        }
        return groupMap;
    }

    /**
     * Splits the text on ", ", drops repeated titles and queries every group whose title is in
     * that set. All matching ids are returned, so a title shared by two groups yields both; empty
     * text splits into one empty title.
     */
    public final List<Integer> getGroupIdsByTitles(String groupTitles) {
        List<Integer> groupIds = new ArrayList<>();

        String[] titles = groupTitles.split(", ");
        Set<String> uniqueTitles = new LinkedHashSet<>(Arrays.asList(titles));
        if (uniqueTitles.size() < titles.length) {
            Log.e("Group", "Duplicate group titles found and removed.");
        }
        // One placeholder per title; the titles go in as selection arguments
        StringBuilder placeholders = new StringBuilder();
        // Example: three unique titles give "?, ?, ?" once the trailing ", " is cut, and the
        // selection becomes TITLE IN (?, ?, ?).
        for (int i = 0; i < uniqueTitles.size(); i++) {
            placeholders.append("?, ");
        }
        if (placeholders.length() > 0) {
            placeholders.setLength(placeholders.length() - 2);
        }

        Cursor cursor = getContentResolver().query(
                ContactsContract.Groups.CONTENT_URI,
                new String[]{ContactsContract.Groups._ID},
                ContactsContract.Groups.TITLE + " IN (" + placeholders + ")",
                uniqueTitles.toArray(new String[0]),
                null
        );

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    int groupId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Groups._ID));
                    groupIds.add(groupId);
                }
            } finally {
                cursor.close();
            }
        }

        return groupIds;
    }


    /**
     * Only UPDATE_REQUEST_CODE is handled, and only grantResults[0] is checked, so the first
     * permission of that request decides whether saveContact runs. An empty result array, which
     * the platform sends for a cancelled request, does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            if (requestCode ==  UPDATE_REQUEST_CODE) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                     saveContact();
                } else {
                    Log.e("Permission", "Permission Denied");
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bundle is emptied after the superclass has filled it, so no view state reaches a
        // recreated activity; onCreate rebuilds the form from the Intent extras and the provider.
        outState.clear();
    }
}

/*
 * Collects a new contact's details from form fields and writes them to the device contacts
 * provider as one batch of inserts. onCreate inflates the layout, starts the ad, looks up the
 * views, pre-fills the phone number from the launching intent and attaches click listeners that
 * each receive this activity and a numeric code. A picked image goes through UCropActivity, and
 * the cropped file's Uri is kept for the save. When the permission result for request code 50
 * arrives and the first name and number are filled, saveContact turns each non-empty field into a
 * ContentProviderOperation tied to one new raw contact, applies them together, and closes the
 * screen on success.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;

import app.adapter.CheckableAdapter;

import app.contact.dialog.ContactFormClickListener;

import app.contact.ContactActionListener;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import ads.AdHelper;

import mahi.phone.call.contactbook.R;

import app.model.Contact;
import app.model.ContactEntry;

import app.model2.TypedHolder;

/**
 * View references are public fields filled by initializeViewReferences during onCreate, so each
 * one is null until that call has run.
 */
public class Con_CreateNewContactActivity extends BaseActivity implements ContactActionListener {

    /**
     * Name and company inputs; saveContact writes their text untrimmed and always adds the name
     * and organization rows, even when the text is empty.
     */
    public EditText firstNameField, middleNameField, lastNameField, companyField;
    /**
     * Primary input for each multi-valued kind; saveContact trims these and adds a row only for
     * non-empty text, except noteField, whose untrimmed text is always written as a note row.
     */
    public EditText phoneNumberField, emailField, addressField, relationField, noteField, websiteField;
    /**
     * photoView shows the cropped image once UCropActivity returns it.
     */
    public ImageView backButton, pickPhotoButton, clearPhotoButton, photoView;
    /**
     * Type labels hold the chosen type name as text, such as "Mobile" or "Home", which saveContact
     * maps through the matching type-code helper. Every row of an extra container takes its type
     * from the one matching extra*TypeLabel field, not from a label inside the row. eventField
     * holds the event date text and groupsLabel the selected group titles joined by comma and
     * space.
     */
    public TextView imageHintLabel, phoneTypeLabel, emailTypeLabel, eventField,
            eventTypeLabel, relationTypeLabel, groupsLabel, emailTypeLabelOne, addressTypeLabelOne, extraTypeLabel, extraPhoneTypeLabel, extraEmailTypeLabel, extraAddressTypeLabel, extraEventTypeLabel, extraRelationTypeLabel;

    /**
     * Each of these option views gets its own ContactFormClickListener code in setListeners.
     */
    public TextView phoneOptionLabelOne, phoneOptionLabelTwo, phoneOptionLabelThreee,
            emailOptionLabelOne, emailOptionLabelTwo, extraEmailOption, relationOptionLabelFour;
    /**
     * Containers for rows of additional values; saveContact walks their ViewGroup children and
     * reads each row's input view by id.
     */
    public LinearLayout extraPhonesContainer, extraEmailsContainer,
            extraAddressesContainer, extraEventsContainer, extraWebsitesContainer, extraRelationsContainer;
    public CheckableAdapter itemAdapter;
    public RecyclerView itemsRecyclerView;
    public CardView photoCard;

    /**
     * Set only by a successful crop result and read by saveContact; while it is null no photo row
     * is inserted, and a cancelled crop leaves any earlier value in place.
     */
    public Uri croppedImageUri;
    public ArrayList<Contact> extraEntries;
    /**
     * Receives the default type names in onCreate.
     */
    public TypedHolder contactFieldsHelper;
    /**
     * Holds a single entry, WRITE_CONTACTS.
     */
    public String[] requiredPermissions;

    /**
     * Created once per activity instance, holding the date and time at which the instance was
     * built.
     */
    public final Calendar calendar = Calendar.getInstance();
    public DatePickerDialog datePickerDialog;
    public View dividerView;

    /**
     * Order matters here: setContentView must come before any findViewById, and
     * initializeViewReferences must run before the phone field is filled and before setListeners,
     * because both dereference the looked-up fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.con_activity_create_contact);

        // Helper to handle data fields
        contactFieldsHelper = new TypedHolder(this, 27);

        // Required permission
        requiredPermissions = new String[]{Manifest.permission.WRITE_CONTACTS};
        FrameLayout adContainer = findViewById(R.id.adModelContainer);
        RelativeLayout progressbar = findViewById(R.id.progressbar);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerLayout);

        // The ad is loaded only when all three views exist in the layout; if any is missing the
        // screen still opens and only an error is logged.
        if (adContainer != null && progressbar != null && shimmerLayout != null) {
            AdHelper.loadAd(this, adContainer, progressbar, shimmerLayout);
        } else {
            Log.e("AdError", "One or more views not found");
        }
        extraEntries = new ArrayList<>();

        // Initialize UI elements
        initializeViewReferences();

        // Get phone number from intent and set it to the phone number field
        String phoneNumber = getIntent().getStringExtra("phoneNumber");
        // Pre-fills the primary phone field from the "phoneNumber" extra; getStringExtra returns
        // null when the caller passed no such extra.
        phoneNumberField.setText(phoneNumber);
        // Set default labels
        contactFieldsHelper.setType("Mobile");
        contactFieldsHelper.setEmailType("Home");
        contactFieldsHelper.setAddressType("Home");
        contactFieldsHelper.setBirthdayType("Birthday");
        contactFieldsHelper.setRelatedType("Assistant");


        // Set up click listeners
        setListeners();

    }


    /**
     * Searches the layout set by setContentView, so it must run after that call; an id that is not
     * in the layout leaves its field null.
     */
    private void initializeViewReferences() {
        dividerView = findViewById(R.id.con_dividerView);

        backButton = findViewById(R.id.con_btnBack);

        photoCard = findViewById(R.id.con_photo_card);
        CardView imageBg = findViewById(R.id.con_img_bg);
        imageHintLabel = findViewById(R.id.con_txt_photo_hint);
        photoView = findViewById(R.id.con_img_view);
        ImageView photoIconView = findViewById(2131296852);
        emailTypeLabel = findViewById(R.id.con_txt_email_label);
        pickPhotoButton = findViewById(R.id.con_pickPhotoButton);
        clearPhotoButton = findViewById(R.id.con_clearPhotoButton);

        // Fields
        firstNameField = findViewById(R.id.con_firstName);
        middleNameField = findViewById(R.id.con_middleName);
        lastNameField = findViewById(R.id.con_lastName);
        companyField = findViewById(R.id.con_company);
        phoneNumberField = findViewById(R.id.con_number);
        emailField = findViewById(R.id.con_email);
        addressField = findViewById(R.id.con_address);
        websiteField = findViewById(R.id.con_website);
        relationField = findViewById(R.id.con_relation);
        // eventField is a TextView bound to the id con_extra_address_option, and saveContact reads
        // it as the primary event date.
        eventField = findViewById(R.id.con_extra_address_option);
        noteField = findViewById(R.id.con_note);
        groupsLabel = findViewById(R.id.con_txt_groups_label);
        ImageView addPhoneButton = findViewById(R.id.con_add_phone_field_button);

        // Labels for types
        phoneTypeLabel = findViewById(R.id.type_label);
        relationTypeLabel = findViewById(R.id.con_relation_type_label);
        emailTypeLabelOne = findViewById(R.id.con_email_type_label);
        addressTypeLabelOne = findViewById(R.id.con_address_type_label);
        eventTypeLabel = findViewById(R.id.con_event_type_label);

        // Option labels
        phoneOptionLabelTwo = findViewById(R.id.phone_option_label_two);
        phoneOptionLabelThreee = findViewById(R.id.phone_option_label_three);
        phoneOptionLabelOne = findViewById(R.id.phone_option);
        emailOptionLabelOne = findViewById(R.id.email_option);
        extraEmailOption = findViewById(R.id.extra_email_option);
        emailOptionLabelTwo = findViewById(R.id.email_option_label_two);
        relationOptionLabelFour = findViewById(R.id.con_relation_option);

        // Containers
        extraPhonesContainer = findViewById(R.id.con_phone_fields_container);
        extraEmailsContainer = findViewById(R.id.con_extra_email_fields_container);
        extraAddressesContainer = findViewById(R.id.con_extra_address_fields_container);
        extraEventsContainer = findViewById(R.id.con_extra_event_fields_container);
        extraWebsitesContainer = findViewById(R.id.con_extra_webite_fields_container);
        extraRelationsContainer = findViewById(R.id.con_extra_relation_fields_container);
    }

    /**
     * Maps a phone type name to its ContactsContract Phone type by exact, case-sensitive match. A
     * name with no case, for example "Car", returns TYPE_CUSTOM, which makes saveContact also
     * store "Car" as the row's LABEL. A null name throws NullPointerException, since a switch on a
     * String dereferences it.
     */
    public final int phoneTypeCode(String typeName) {
        switch (typeName) {
            case "Mobile":
                return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
            case "Work":
                return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
            case "Other":
                return ContactsContract.CommonDataKinds.Phone.TYPE_OTHER;
            case "Main":
                return ContactsContract.CommonDataKinds.Phone.TYPE_MAIN;
            case "Home":
                return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
            case "Home Fax":
                return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_HOME;
            case "Work Fax":
                return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
            case "Pager":
                return ContactsContract.CommonDataKinds.Phone.TYPE_PAGER;
            default:
                return ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM;
        }
    }

    // Helper method to get ContactsContract type for email type
    public static int emailTypeCode(String typeName) {
        // Only "Work", "Other" and "Home" have cases; "Mobile" or any other name returns
        // Email.TYPE_CUSTOM, and saveContact then saves that name as the row's label.
        switch (typeName) {
            case "Work":
                return ContactsContract.CommonDataKinds.Email.TYPE_WORK;
            case "Other":
                return ContactsContract.CommonDataKinds.Email.TYPE_OTHER;
            case "Home":
                return ContactsContract.CommonDataKinds.Email.TYPE_HOME;
            default:
                return ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM;
        }
    }

    // Helper method to get ContactsContract type for address type
    public static int addressTypeCode(String typeName) {
        // Same scheme for postal addresses: three named cases, and every other name gives
        // StructuredPostal.TYPE_CUSTOM with the name kept as the label by saveContact.
        switch (typeName) {
            case "Work":
                return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK;
            case "Other":
                return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_OTHER;
            case "Home":
                return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME;
            default:
                return ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM;
        }
    }

    // Helper method to get ContactsContract type for event type
    public static int eventTypeCode(String typeName) {
        // For example "Anniversary" yields Event.TYPE_ANNIVERSARY, while "Graduation" yields
        // Event.TYPE_CUSTOM and saveContact writes "Graduation" as the event's LABEL.
        switch (typeName) {
            case "Birthday":
                return ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY;
            case "Anniversary":
                return ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
            case "Other":
                return ContactsContract.CommonDataKinds.Event.TYPE_OTHER;
            default:
                return ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM;
        }
    }

    // Helper method to get ContactsContract type for relation type
    public static int relationTypeCode(String typeName) {
        // Case text must match exactly, including capitals and spaces: "Referred by" maps to
        // TYPE_REFERRED_BY, but "Referred By" falls through to TYPE_CUSTOM.
        switch (typeName) {
            case "Assistant":
                return ContactsContract.CommonDataKinds.Relation.TYPE_ASSISTANT;
            case "Brother":
                return ContactsContract.CommonDataKinds.Relation.TYPE_BROTHER;
            case "Child":
                return ContactsContract.CommonDataKinds.Relation.TYPE_CHILD;
            case "Domestic Partner":
                return ContactsContract.CommonDataKinds.Relation.TYPE_DOMESTIC_PARTNER;
            case "Father":
                return ContactsContract.CommonDataKinds.Relation.TYPE_FATHER;
            case "Friend":
                return ContactsContract.CommonDataKinds.Relation.TYPE_FRIEND;
            case "Manager":
                return ContactsContract.CommonDataKinds.Relation.TYPE_MANAGER;
            case "Mother":
                return ContactsContract.CommonDataKinds.Relation.TYPE_MOTHER;
            case "Parent":
                return ContactsContract.CommonDataKinds.Relation.TYPE_PARENT;
            case "Partner":
                return ContactsContract.CommonDataKinds.Relation.TYPE_PARTNER;
            case "Referred by":
                return ContactsContract.CommonDataKinds.Relation.TYPE_REFERRED_BY;
            case "Relative":
                return ContactsContract.CommonDataKinds.Relation.TYPE_RELATIVE;
            case "Sister":
                return ContactsContract.CommonDataKinds.Relation.TYPE_SISTER;
            case "Spouse":
                return ContactsContract.CommonDataKinds.Relation.TYPE_SPOUSE;
            default:
                return ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM;
        }
    }

    /**
     * Attaches nineteen ContactFormClickListener instances, each built with this activity and a
     * distinct code from 0 to 18; it must run after initializeViewReferences, because every target
     * view is read from a field.
     */
    private void setListeners() {
        pickPhotoButton.setOnClickListener(new ContactFormClickListener(this, 10));
        clearPhotoButton.setOnClickListener(new ContactFormClickListener(this, 11));
        phoneTypeLabel.setOnClickListener(new ContactFormClickListener(this, 12));
        emailTypeLabelOne.setOnClickListener(new ContactFormClickListener(this, 13));
        addressTypeLabelOne.setOnClickListener(new ContactFormClickListener(this, 14));
        eventTypeLabel.setOnClickListener(new ContactFormClickListener(this, 15));
        relationTypeLabel.setOnClickListener(new ContactFormClickListener(this, 16));
        phoneOptionLabelTwo.setOnClickListener(new ContactFormClickListener(this, 17));
        phoneOptionLabelThreee.setOnClickListener(new ContactFormClickListener(this, 18));
        phoneOptionLabelOne.setOnClickListener(new ContactFormClickListener(this, 0));
        emailOptionLabelOne.setOnClickListener(new ContactFormClickListener(this, 1));
        extraEmailOption.setOnClickListener(new ContactFormClickListener(this, 2));
        relationOptionLabelFour.setOnClickListener(new ContactFormClickListener(this, 3));
        eventField.setOnClickListener(new ContactFormClickListener(this, 4));
        emailOptionLabelTwo.setOnClickListener(new ContactFormClickListener(this, 5));
        // Not a listener: replaces the photo card's background with the cardviewbackground
        // drawable.
        photoCard.setBackground(getResources().getDrawable(R.drawable.cardviewbackground));
        backButton.setOnClickListener(new ContactFormClickListener(this, 6));
      imageHintLabel.setOnClickListener(new ContactFormClickListener(this,7));
      photoView.setOnClickListener(new ContactFormClickListener(this,8));
      emailTypeLabel.setOnClickListener(new ContactFormClickListener(this,9));
      }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 100 expects the picked image's Uri in getData; a result without a Uri shows a
        // toast and starts no crop.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            Uri sourceUri = data.getData();
            if (sourceUri != null) {
                // The file name includes the current time in milliseconds, so repeated crops write
                // distinct files in the cache directory instead of reusing one.
                File outputFile = new File(getCacheDir(), "cropped_image_" + System.currentTimeMillis() + ".jpg");
                Uri destinationUri = Uri.fromFile(outputFile);

                // Create UCrop Intent
                Intent uCropIntent = new Intent();

                // Prepare Options Bundle
                Bundle options = new Bundle();
                // Extras use the UCrop key strings directly: the input and output Uris, a 1:1
                // aspect ratio and a maximum result size of 1080 by 1080 pixels.
                options.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
                options.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
                options.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
                options.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
                options.putInt("com.yalantis.ucrop.MaxSizeX", 1080);
                options.putInt("com.yalantis.ucrop.MaxSizeY", 1080);

                // Prepare Compression Settings
                Bundle compressionOptions = new Bundle();
                compressionOptions.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                compressionOptions.putInt("com.yalantis.ucrop.CompressionQuality", 80); // Compression quality
                compressionOptions.putBoolean("com.yalantis.ucrop.ShowCropGrid", true);  // Show crop grid
                compressionOptions.putString("com.yalantis.ucrop.UcropToolbarTitleText", "Crop Image");

                // The compression settings were built in a separate Bundle and are merged here, so
                // the crop screen receives one flat set of extras: JPEG at quality 80, a visible
                // crop grid and the toolbar title.
                options.putAll(compressionOptions);

                // The crop is started under request code 15, which routes its result to the second
                // branch of this method.
                uCropIntent.setClass(this, UCropActivity.class);
                uCropIntent.putExtras(options);

                // Start Cropping Activity
                startActivityForResult(uCropIntent, 15);
            } else {
                Toast.makeText(this, "Unable to load image", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 15) {
            // On success the output Uri read from the UCrop extra is both shown in photoView and
            // kept in croppedImageUri for saveContact.
            if (resultCode == RESULT_OK && data != null) {
                // Get the cropped image Uri
                croppedImageUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

                if (croppedImageUri != null) {
                    photoView.setImageURI(croppedImageUri);  // Show the cropped image
                } else {
                    Toast.makeText(this, "Failed to get cropped image", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 96) {
                // Get the error from intent
                Throwable error = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
                // Result code 96 is the branch that reads a Throwable from the UCrop error extra;
                // when none is present the log says "Unknown error".
                Log.e("uCrop", "Crop error: " + (error != null ? error.getMessage() : "Unknown error"));
                Toast.makeText(this, "Error while cropping image", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled crop only logs, so croppedImageUri keeps whatever an earlier crop
                // stored.
                Log.d("uCrop", "Cropping cancelled by user");
            }
        }
    }

    /**
     * Acts only on request code 50 with at least one result, and looks only at the first entry of
     * grantResults. The required-field checks run before the grant is examined, so an empty first
     * name or number shows a toast whether or not permission was given.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && requestCode == 50) {
            final boolean permissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // First name is checked before the number, so with both empty only the first-name
            // toast appears. Both checks use untrimmed text: a number of only spaces passes here,
            // then is trimmed to nothing in saveContact, which adds no phone row for it.
            if (firstNameField.getText().toString().isEmpty()){
                Toast.makeText(this, "FirstName is required", Toast.LENGTH_SHORT).show();
            } else if (phoneNumberField.getText().toString().isEmpty()) {
                Toast.makeText(this, "Number is required", Toast.LENGTH_SHORT).show();
            } else {
                // With both fields filled, only a granted first result starts the save; a denial
                // just logs and leaves the form as it is.
                if (permissionGranted) {
                    saveContact();
                } else {
                    Log.e("Permission", "Permission Denied");
                }
            }
        }
    }

    /**
     * Works in three stages: collect the non-empty typed values of each kind into lists, turn them
     * into one ordered list of inserts into ContactsContract.Data that all reference the raw
     * contact inserted first, then apply the whole list in one applyBatch call. Everything,
     * including the bitmap decode and the groups query, runs on the calling thread.
     */
    public final void saveContact() {
        // Collecting data
        AdHelper.showInterstitial(this);
        // Each ContactEntry carries the trimmed value, the label text as shown and the type code
        // derived from that text; websites need no type, so they are plain strings.
        ArrayList<ContactEntry> phones = new ArrayList<>();
        ArrayList<ContactEntry> emails = new ArrayList<>();
        ArrayList<ContactEntry> addresses = new ArrayList<>();
        ArrayList<ContactEntry> events = new ArrayList<>();
        ArrayList<ContactEntry> relations = new ArrayList<>();
        ArrayList<String> websites = new ArrayList<>();

        // Phone Numbers
        String phoneNumber = phoneNumberField.getText().toString().trim();
        // Type code and label come from the same label text: "Work Fax" gives TYPE_FAX_WORK with
        // label "Work Fax", and the label is written later only when the code is TYPE_CUSTOM.
        int phoneType = phoneTypeCode(phoneTypeLabel.getText().toString());
        String phoneLabel = phoneTypeLabel.getText().toString();
        if (!phoneNumber.isEmpty()) {
            phones.add(new ContactEntry(phoneNumber, phoneLabel, phoneType));
        }

        // Only ViewGroup children count as rows; each must contain a view with id
        // extra_phone_number that is an EditText, and rows whose trimmed text is empty are
        // skipped.
        for (int i = 0; i < extraPhonesContainer.getChildCount(); i++) {
            View child = extraPhonesContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                String extraPhoneNumber = ((EditText) child.findViewById(R.id.extra_phone_number)).getText().toString().trim();
                // Every extra phone row reads its type from extraPhoneTypeLabel, the one shared
                // field, so all extra numbers collected in one save get the same type.
                int extraPhoneType = phoneTypeCode(extraPhoneTypeLabel.getText().toString());
                String extraPhoneLabel = extraPhoneTypeLabel.getText().toString();
                if (!extraPhoneNumber.isEmpty()) {
                    phones.add(new ContactEntry(extraPhoneNumber, extraPhoneLabel, extraPhoneType));
                }
            }
        }

        // Emails
        String email = emailField.getText().toString().trim();
        int emailType = emailTypeCode(emailTypeLabelOne.getText().toString());
        String emailLabel = emailTypeLabelOne.getText().toString();
        if (!email.isEmpty()) {
            emails.add(new ContactEntry(email, emailLabel, emailType));
        }

        // Same row walk for emails, reading each row's et_emailaddress field and the shared
        // extraEmailTypeLabel.
        for (int i = 0; i < extraEmailsContainer.getChildCount(); i++) {
            View child = extraEmailsContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                String extraEmail = ((EditText) child.findViewById(R.id.et_emailaddress)).getText().toString().trim();
                int extraEmailType = emailTypeCode(extraEmailTypeLabel.getText().toString());
                String extraEmailLabel = extraEmailTypeLabel.getText().toString();
                if (!extraEmail.isEmpty()) {
                    emails.add(new ContactEntry(extraEmail, extraEmailLabel, extraEmailType));
                }
            }
        }

        // Addresses
        String address = addressField.getText().toString().trim();
        int addressType = addressTypeCode(addressTypeLabelOne.getText().toString());
        String addressLabel = addressTypeLabelOne.getText().toString();
        if (!address.isEmpty()) {
            addresses.add(new ContactEntry(address, addressLabel, addressType));
        }

        // Same row walk for addresses, reading each row's et_addresslocation field and the shared
        // extraAddressTypeLabel.
        for (int i = 0; i < extraAddressesContainer.getChildCount(); i++) {
            View child = extraAddressesContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                String extraAddress = ((EditText) child.findViewById(R.id.et_addresslocation)).getText().toString().trim();
                int extraAddressType = addressTypeCode(extraAddressTypeLabel.getText().toString());
                String extraAddressLabel = extraAddressTypeLabel.getText().toString();
                if (!extraAddress.isEmpty()) {
                    addresses.add(new ContactEntry(extraAddress, extraAddressLabel, extraAddressType));
                }
            }
        }

        // Event Dates
        String eventDate = eventField.getText().toString().trim();
        // The event value is the eventField text as shown and is later written unchanged as
        // Event.START_DATE; nothing here parses or checks the date format.
        int eventType = eventTypeCode(eventTypeLabel.getText().toString());
        String eventLabel = eventTypeLabel.getText().toString();
        if (!eventDate.isEmpty()) {
            events.add(new ContactEntry(eventDate, eventLabel, eventType));
        }

        for (int i = 0; i < extraEventsContainer.getChildCount(); i++) {
            View child = extraEventsContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Extra event rows are read as TextView rather than EditText, matching eventField.
                String extraEventDate = ((TextView) child.findViewById(R.id.edt_event_value)).getText().toString().trim();
                int extraEventType = eventTypeCode(extraEventTypeLabel.getText().toString());
                String extraEventLabel = extraEventTypeLabel.getText().toString();
                if (!extraEventDate.isEmpty()) {
                    events.add(new ContactEntry(extraEventDate, extraEventLabel, extraEventType));
                }
            }
        }

        // Relations
        String relation = relationField.getText().toString().trim();
        int relationType = relationTypeCode(relationTypeLabel.getText().toString());
        String relationLabel = relationTypeLabel.getText().toString();
        if (!relation.isEmpty()) {
            relations.add(new ContactEntry(relation, relationLabel, relationType));
        }

        for (int i = 0; i < extraRelationsContainer.getChildCount(); i++) {
            View child = extraRelationsContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Same row walk for relations, reading each row's et_relatedname field and the
                // shared extraRelationTypeLabel.
                String extraRelation = ((EditText) child.findViewById(R.id.et_relatedname)).getText().toString().trim();
                int extraRelationType = relationTypeCode(extraRelationTypeLabel.getText().toString());
                String extraRelationLabel = extraRelationTypeLabel.getText().toString();
                if (!extraRelation.isEmpty()) {
                    relations.add(new ContactEntry(extraRelation, extraRelationLabel, extraRelationType));
                }
            }
        }

        // Websites
        String completeWebsite = websiteField.getText().toString().trim();
        // Websites carry no type or label; each non-empty trimmed URL becomes one Website row.
        if (!completeWebsite.isEmpty()) {
            websites.add(completeWebsite);
        }

        for (int i = 0; i < extraWebsitesContainer.getChildCount(); i++) {
            View child = extraWebsitesContainer.getChildAt(i);
            if (child instanceof ViewGroup) {
                String extraWebsite = ((EditText) child.findViewById(R.id.edt_Website_value)).getText().toString().trim();
                if (!extraWebsite.isEmpty()) {
                    websites.add(extraWebsite);
                }
            }
        }

        // Building ContentProviderOperations
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // rawContactIndex is 0 because the list is still empty; every later insert uses it as a
        // back reference, so the RawContacts insert must stay first in the list.
        int rawContactIndex = operations.size();

        // Inserts the raw contact with null account type and name, so it is not attached to any
        // account. Its generated id is what each back reference receives when applyBatch runs.
        operations.add(ContentProviderOperation
                .newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());

        // Add name
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, firstNameField.getText().toString())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, middleNameField.getText().toString())
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, lastNameField.getText().toString()).build());

        // The organization row is always added with TYPE_WORK, even when the company field is
        // empty, just as the name row above is always added.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, companyField.getText().toString())
                .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK).build());

        // Add phones
        for (int i = 0; i < phones.size(); i++) {
            // For TYPE_CUSTOM the label text is written as well, because a custom type has no
            // built-in name; other types are written with TYPE only. For example label "Car" gives
            // TYPE_CUSTOM plus LABEL "Car", while "Pager" gives TYPE_PAGER alone.
            String number = phones.get(i).value;
            int phoneTypeCode = phones.get(i).type;
            String customLabel = phones.get(i).label;
            if (phoneTypeCode == ContactsContract.CommonDataKinds.Phone.TYPE_CUSTOM) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneTypeCode)
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, customLabel).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, number)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, phoneTypeCode).build());
            }
        }

        // Add emails
        for (int i = 0; i < emails.size(); i++) {
            // Email rows follow the same rule: LABEL is written only when the code is
            // Email.TYPE_CUSTOM.
            String emailAddress = emails.get(i).value;
            int emailTypeCode = emails.get(i).type;
            String customLabel = emails.get(i).label;
            if (emailTypeCode == ContactsContract.CommonDataKinds.Email.TYPE_CUSTOM) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, emailAddress)
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailTypeCode)
                        .withValue(ContactsContract.CommonDataKinds.Email.LABEL, customLabel).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, emailAddress)
                        .withValue(ContactsContract.CommonDataKinds.Email.TYPE, emailTypeCode).build());
            }
        }

        // Add addresses
        for (int i = 0; i < addresses.size(); i++) {
            // Each address goes into FORMATTED_ADDRESS as one free-text string; no street, city or
            // postcode columns are filled.
            String addressText = addresses.get(i).value;
            int addressTypeCode = addresses.get(i).type;
            String customLabel = addresses.get(i).label;
            if (addressTypeCode == ContactsContract.CommonDataKinds.StructuredPostal.TYPE_CUSTOM) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, addressText)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressTypeCode)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.LABEL, customLabel).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, addressText)
                        .withValue(ContactsContract.CommonDataKinds.StructuredPostal.TYPE, addressTypeCode).build());
            }
        }

        // Add events
        for (int i = 0; i < events.size(); i++) {
            // Both branches set IS_SUPER_PRIMARY to 1 on every event row; the non-custom branch
            // only orders its withValue calls differently, which does not change the values
            // stored.
            String eventDateText = events.get(i).value;
            int eventTypeCode = events.get(i).type;
            String customLabel = events.get(i).label;
            if (eventTypeCode == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventDateText)
                        .withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventTypeCode)
                        .withValue(ContactsContract.CommonDataKinds.Event.LABEL, customLabel).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1).withValue(ContactsContract.CommonDataKinds.Event.TYPE, eventTypeCode)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, eventDateText).build());
            }
        }

        // Add relations
        for (int i = 0; i < relations.size(); i++) {
            // Relation NAME holds the text typed in the relation field; with the default label
            // "Assistant" the row gets TYPE_ASSISTANT and no LABEL.
            String relationName = relations.get(i).value;
            int relationTypeCode = relations.get(i).type;
            String customLabel = relations.get(i).label;
            if (relationTypeCode == ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationName)
                        .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationTypeCode)
                        .withValue(ContactsContract.CommonDataKinds.Relation.LABEL, customLabel).build());
            } else {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Relation.NAME, relationName)
                        .withValue(ContactsContract.CommonDataKinds.Relation.TYPE, relationTypeCode).build());
            }

        }

        // Add note
        operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                .withValue(ContactsContract.Data.IS_SUPER_PRIMARY, 1).withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Note.NOTE, noteField.getText().toString()).build());

        // Add websites
        for (int i = 0; i < websites.size(); i++) {
            // Each entry already passed the empty check during collection, so every URL reaching
            // this loop is non-empty.
            String website = websites.get(i).toString();
            operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Website.URL, website).build());
        }

        // Add photo
        if (croppedImageUri != null) {
            // imageBytes stays null if decoding or compressing throws an IOException, which skips
            // the photo row while the rest of the contact is still saved.
            byte[] imageBytes = null;

            try {
                // Get Bitmap from the cropped image Uri
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedImageUri);

                // Compress the Bitmap to a byte array with reduced quality
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                // The cropped image is decoded and re-encoded at JPEG quality 60 before storing;
                // the crop step had already written it at quality 80.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, outputStream); // Reduced quality to 60%
                imageBytes = outputStream.toByteArray();

            } catch (IOException e) {
                e.printStackTrace();
                Log.d("TAG", "imageuritoBytes" + e.getMessage());
            }

            // The Photo row stores the encoded bytes directly in the PHOTO column of the data row.
            if (imageBytes != null) {
                // Add photo to contact operations
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, imageBytes).build());
            }
        }

        // Add to groups
        String groupsString = groupsLabel.getText().toString();
        // Collects the _ID of each group whose TITLE matches one of the selected names.
        ArrayList<Integer> groupIds = new ArrayList<>();

        ContentResolver contentResolver = getContentResolver();
        Uri groupsUri = ContactsContract.Groups.CONTENT_URI;

        // Query for group IDs based on the selected groups in the groupsString
        String[] projection = {ContactsContract.Groups._ID};
        // The label is split on comma plus space: "Family, Friends, Work" gives three names, while
        // text joined by a bare comma would stay one name.
        String[] groupNames = groupsString.split(", ");
        // With three names the selection reads TITLE IN (?, ?, ?), and groupNames are bound to the
        // placeholders as selection arguments in the same order.
        String selection = ContactsContract.Groups.TITLE + " IN (" + buildWhereClause(groupNames) + ")";

        // Each matching group row adds an id, so a title shared by several groups adds the contact
        // to each of them.
        Cursor cursor = contentResolver.query(groupsUri, projection, selection, groupNames, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // The projection has the single _ID column, and each id is read as an int.
                    int groupId = cursor.getInt(cursor.getColumnIndex(ContactsContract.Groups._ID));
                    groupIds.add(groupId);
                }
            } finally {
                // Closing in finally releases the cursor even if reading a row throws.
                cursor.close();
            }
        }

        // Now use the valid group IDs
        for (Integer GroupID : groupIds) {
            // An id of 0 is treated as not found and skipped; every other id adds one
            // GroupMembership row.
            if (GroupID != 0) { // Check if the ID is valid
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, GroupID)
                        .build());
            } else {
                Log.e("Add Contact", "Group not found, skipping...");
            }
        }

        // Execute operations
        try {
            // All operations are applied together against the contacts authority. A failure is
            // printed and shown, and the screen stays open so the form is kept.
            getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (OperationApplicationException | RemoteException ex) {
            ex.printStackTrace();
            Toast.makeText(this, "Unable to save contact", Toast.LENGTH_SHORT).show();
            return;
        }
        // The screen closes only after the batch succeeded. The interstitial is shown before
        // the save starts and again after finish.
        finish();
        AdHelper.showInterstitial(this);
    }

    // One placeholder per group name; the names are passed as selection arguments
    private String buildWhereClause(String[] groupsArray) {
        // Appends "?, " once per name and then cuts the last two characters: two names give "?, ?,
        // " and then "?, ?". Only the number of names matters here, not their text.
        StringBuilder sb = new StringBuilder();
        for (String group : groupsArray) {
            sb.append("?, ");
        }
        // Remove the last comma and space
        if (sb.length() > 0) {
            // The length check keeps an empty array from setting a negative length, which would
            // throw.
            sb.setLength(sb.length() - 2);
        }
        return sb.toString();
    }
}

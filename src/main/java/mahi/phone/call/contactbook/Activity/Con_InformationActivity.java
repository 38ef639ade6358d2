/*
 * Shows one contact's details on a single screen. The name, number, company, note and photo URI
 * come from the launching intent, and the Contacts provider is queried by contact id for phones,
 * emails, postal addresses, events, websites, group memberships and relations. Stored booleans
 * under ContactFields decide which sections are filled and which rows are hidden. In most
 * multi-valued sections the first distinct value fills a fixed row of the layout, each later
 * distinct value is inflated as an extra child row, and a HashSet field per section tracks what
 * has been shown. Rows hand their value and an integer code to InformationActionListener, header
 * controls get ContactInfoClickListener codes, and the static helpers start call, email and map
 * intents.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.ContactInfoClickListener;
import app.contact.dialog.InformationActionListener;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashSet;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

/**
 * All view and data fields are public and are assigned during onCreate. phoneNumbers is created on
 * every run, but each other HashSet is created only when its section's setting is enabled.
 */
public class Con_InformationActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public TextView relationName;
    public TextView relationType;
    /**
     * Holds the digit-only form from extractDigits, so two numbers that differ only in formatting
     * count as one and produce a single row.
     */
    public HashSet<String> phoneNumbers;
    /**
     * Emails, postal addresses and websites are keyed by the exact provider string, so values that
     * differ only in letter case or spacing appear as separate rows.
     */
    public HashSet<String> emailAddresses;
    public HashSet<String> postalAddresses;
    /**
     * Keyed by the START_DATE text alone, not by date and type together.
     */
    public HashSet<String> eventDates;
    public HashSet<String> websites;
    /**
     * Group titles, which are joined into one comma-separated text instead of separate rows.
     */
    public HashSet<String> groupNames;

    /**
     * Keyed by relation name, so one name listed under two relation types keeps only the first
     * type seen.
     */
    public HashSet<String> relations;
    public ImageView photo,defaultPhoto,moreButton;
    public TextView displayName, phoneNumber, phoneType,company;
    public CardView photoCard,photoPlaceholderCard;
    /**
     * Header action buttons. The sections below may hide call, email and map when the contact has
     * no matching data.
     */
    public RelativeLayout callLayout,messageLayout,videoLayout,emailLayout,mapLayout;
    public TextView groups;
    public LinearLayout phoneRow;
    public LinearLayout companyRow;
    public LinearLayout emailRow;
    public LinearLayout addressRow;
    public TextView email, emailType;
    public TextView note;
    public TextView address, addressType;
    public TextView eventDate, eventType;
    public LinearLayout groupRow;

    public LinearLayout eventRow,noteRow;
    public TextView website;
    /**
     * The containers receive the inflated child rows for every value after the first in their
     * section.
     */
    public LinearLayout relationRow,phoneContainer,emailContainer,addressContainer,websiteContainer,relationContainer,eventContainer
            ,websiteRow;

    /**
     * Assigned in the phone section, which sets it in both of its branches. The website section
     * reuses it without creating its own, so the phone section has to run before the website
     * section.
     */
    public LayoutInflater layoutInflater;

    /**
     * Copied from the intent extras in onCreate and read only within that method.
     */
    public String firstName,middleName,surname, contactName, number,photoUri,companyName,note1;
    public String contactId,name;
    public ImageView  backButton,shareButton;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdHelper.showBackAd(Con_InformationActivity.this);
    }
    /**
     * Does all of the screen's work in one synchronous pass on the main thread. It sets the
     * layout, starts the ad load, binds views and reads the extras and settings. It then fills the
     * sections in a fixed order (name, company, phones, emails, addresses, events, note, websites,
     * groups, relations, photo) and finally attaches the header listeners.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_con_information);

        FrameLayout adFrameLayout = findViewById(R.id.fl_adplaceholder);
        RelativeLayout relnative_loader = findViewById(R.id.relnative_loader);
        ShimmerFrameLayout shimmer_loader = findViewById(R.id.shimmerFrame);

        // The ad load starts only when all three placeholder views exist in the inflated layout.
        // Otherwise an error is logged and the screen carries on without it.
        if (adFrameLayout != null && relnative_loader != null && shimmer_loader != null) {
            AdHelper.loadNativeAd(this, adFrameLayout, relnative_loader, shimmer_loader);
        } else {
            Log.e("AdError", "One or more views not found");
        }


        photo=findViewById(R.id.photo);
        defaultPhoto=findViewById(R.id.defaultPhoto);
        photoCard=findViewById(R.id.effect);
        photoPlaceholderCard=findViewById(R.id.photoPlaceholderCard);
        phoneRow=findViewById(R.id.phoneRow);
        companyRow=findViewById(R.id.companyRow);
        emailRow=findViewById(R.id.emailRow);
        addressRow=findViewById(R.id.addressRow);
        eventRow=findViewById(R.id.eventRow);
        noteRow=findViewById(R.id.noteRow);
        groupRow=findViewById(R.id.groupRow);
        websiteRow=findViewById(R.id.websiteRow);
        relationRow=findViewById(R.id.relationRow);
        phoneContainer=findViewById(R.id.containerLayout);
        emailContainer=findViewById(R.id.containerLayout1);
        addressContainer=findViewById(R.id.containerLayout2);
        websiteContainer=findViewById(R.id.websiteconlay);
        relationContainer=findViewById(R.id.containerLayout3);
        eventContainer=findViewById(R.id.containerLayout4);

        displayName = findViewById(R.id.displayName);
        phoneNumber = findViewById(R.id.phoneNumber);
        email=findViewById(R.id.email);
        // Android scrolls a marquee-ellipsized TextView only while it is selected, so these calls
        // let long numbers and addresses scroll if the layout uses marquee.
        phoneNumber.setSelected(true);
        email.setSelected(true);
        phoneType = findViewById(R.id.type);
        company = findViewById(R.id.company);
        backButton = findViewById(R.id.backButton);
        address= findViewById(R.id.address);
        eventDate = findViewById(R.id.eventDate);
        groups = findViewById(R.id.groups);
        note= findViewById(R.id.note);
        website = findViewById(R.id.website);
        shareButton = findViewById(R.id.shareButton);
        moreButton=findViewById(R.id.moreButton);
        relationName=findViewById(R.id.relationName);
        relationType=findViewById(R.id.relation);
        emailType = findViewById(R.id.type1);
        addressType = findViewById(R.id.type2);
        eventType = findViewById(R.id.type3);
        callLayout=findViewById(R.id.callLayout);
        messageLayout=findViewById(R.id.messageLayout);
        videoLayout=findViewById(R.id.videoLayout);
        emailLayout=findViewById(R.id.emailLayout);
        mapLayout=findViewById(R.id.mapLayout);



        // contactId is the only selection value bound into every ContentResolver query below, so
        // every provider section shows rows of this one contact. The other extras feed only the
        // header, company, note and photo.
        contactId = getIntent().getStringExtra("id");
        contactName = getIntent().getStringExtra("name");
        firstName = getIntent().getStringExtra("firstname");
        middleName = getIntent().getStringExtra("middlename");
        surname = getIntent().getStringExtra("surname");

        number = getIntent().getStringExtra("number");
        getIntent().getStringExtra("type");
        photoUri = getIntent().getStringExtra("photouri");
        companyName=getIntent().getStringExtra("company");
        note1=getIntent().getStringExtra("note");
        getIntent().getStringExtra("website");

        // Twelve stored flags choose the sections. The second argument of each getBoolean is the
        // value used before a choice is saved, so by default the three name parts, phones and
        // emails are on, and company, addresses, events, note, websites, groups and relations are
        // off.
        SharedPreferences sharedPreferences = getSharedPreferences("ContactFields", MODE_PRIVATE);
        boolean isCheckBox1Checked = sharedPreferences.getBoolean("checkboxState1", true);
        boolean receivedData2 = sharedPreferences.getBoolean("checkboxState2", true);
        boolean receivedData3 = sharedPreferences.getBoolean("checkboxState3", true);
        boolean isCheckBox4Checked = sharedPreferences.getBoolean("checkboxState4", false);
        boolean isCheckBox5Checked = sharedPreferences.getBoolean("checkboxState5", true);
        boolean isCheckBox6Checked = sharedPreferences.getBoolean("checkboxState6", true);
        boolean isCheckBox7Checked = sharedPreferences.getBoolean("checkboxState7", false);
        boolean isCheckBox8Checked = sharedPreferences.getBoolean("checkboxState8", false);
        boolean isCheckBox9Checked = sharedPreferences.getBoolean("checkboxState9", false);
        boolean isCheckBox10Checked = sharedPreferences.getBoolean("checkboxState10", false);
        boolean isCheckBox11Checked = sharedPreferences.getBoolean("checkboxState11", false);
        boolean isCheckBox12Checked = sharedPreferences.getBoolean("checkboxState12", false);


        // Each enabled name part that is not blank is appended with a trailing space, and the
        // result is trimmed. For example, first name Ann, no middle name and surname Lee build
        // "Ann Lee " and then "Ann Lee". Whitespace-only parts are skipped because they are
        // trimmed before the empty test.
        StringBuilder displayNameBuilder = new StringBuilder();

        if (isCheckBox1Checked && firstName != null && !firstName.trim().isEmpty()) {
            displayNameBuilder.append(firstName).append(" ");
        }
        if (receivedData2 && middleName != null && !middleName.trim().isEmpty()) {
            displayNameBuilder.append(middleName).append(" ");
        }
        if (receivedData3 && surname != null && !surname.trim().isEmpty()) {
            displayNameBuilder.append(surname).append(" ");
        }

        String displayNameText = displayNameBuilder.toString().trim();
        // When no name part survives, the text falls back to the full-name extra, then to the raw
        // number extra, then to the fixed text Unknown name.
        if (!displayNameText.isEmpty()) {
            displayName.setText(displayNameText);
        } else {
            if (contactName != null && !contactName.trim().isEmpty()) {
                displayName.setText(contactName);
            } else if (number != null && !number.trim().isEmpty()) {
                displayName.setText(number);
            } else {
                displayName.setText("Unknown name");
            }
        }
        // The company shows only when its flag is on and the extra is non-null and non-empty.
        // Unlike the name parts, a whitespace-only value passes this test.
        if (isCheckBox4Checked && companyName!= null && !companyName.isEmpty()) {
            company.setText(companyName);
        } else {
            companyRow.setVisibility(View.GONE);
        }

        // Phones are read from the Phone data table filtered by CONTACT_ID. A null projection
        // returns every column, and NUMBER, NORMALIZED_NUMBER, TYPE and LABEL are then looked up
        // by name.
        if (isCheckBox5Checked) {
            layoutInflater = LayoutInflater.from(Con_InformationActivity.this);
            phoneNumbers = new HashSet<>();

            Cursor phoneCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );

            // A null cursor skips both the loop and the divider step. phoneNumbers then stays
            // empty, so the check below hides the row.
            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String phoneNormalizedNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    int phoneTypeId = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String phoneType;

                    // In ContactsContract, TYPE 0 is the custom type and its text is stored in
                    // LABEL. Every other type gets its localized standard name from getTypeLabel,
                    // with an empty custom label passed in.
                    if (phoneTypeId == 0) {
                        phoneType = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                    } else {
                        phoneType = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), phoneTypeId, "").toString();
                    }

                    // Deduplication uses digits only and prefers NORMALIZED_NUMBER. For example,
                    // raw (555) 123-4567 with normalized +15551234567 is shown and stored as
                    // 15551234567, and any later row with the same normalized value is skipped.
                    String numberToShow = extractDigits(phoneNormalizedNumber, phoneNumber);

                    if (!phoneNumbers.contains(numberToShow)) {
                        // The first distinct number fills the fixed phone row with listener code
                        // 0. Each later one is inflated into phoneContainer with code 1.
                        if (phoneNumbers.isEmpty()) {
                            this.phoneNumber.setText(numberToShow);
                            this.phoneType.setText(phoneType);
                            phoneRow.setOnClickListener(new InformationActionListener(this, numberToShow, 0));
                        } else {
                            View childLayout = layoutInflater.inflate(R.layout.layout_phone_row, phoneContainer, false);

                            TextView childPhoneNumber = childLayout.findViewById(R.id.phoneItemNumber);
                            TextView childPhoneType = childLayout.findViewById(R.id.phoneItemType);
                            LinearLayout callButton = childLayout.findViewById(R.id.phoneItemRow);

                            childPhoneNumber.setText(numberToShow);
                            childPhoneType.setSelected(true);
                            childPhoneType.setText(phoneType);
                            callButton.setOnClickListener(new InformationActionListener(this, numberToShow, 1));

                            phoneContainer.addView(childLayout);
                        }

                        // The emptiness test above identifies the first value only because the add
                        // comes after placement. Adding before placement would send every number,
                        // including the first, to an inflated row.
                        phoneNumbers.add(numberToShow);
                    }
                }

                phoneCursor.close();

                // Only the last inflated phone row loses its divider, so the list does not end
                // with a separator. The fixed top row is never touched, and with a single number
                // nothing is changed.
                if (phoneContainer.getChildCount() > 0) {
                    View lastChildView = phoneContainer.getChildAt(phoneContainer.getChildCount() - 1);
                    View dividerView = lastChildView.findViewById(R.id.divider);
                    dividerView.setVisibility(View.GONE);
                }
            }

            // Hide phone row and call action if no phone numbers are present
            if (phoneNumbers.isEmpty()) {
                phoneRow.setVisibility(View.GONE);
                callLayout.setVisibility(View.GONE);
            }
        } else {


            // With the phone flag off, the same query and row building still run, and the listener
            // codes are 2 and 3 instead of 0 and 1. In this branch the last divider stays visible,
            // and the phone row and call button are not hidden when no numbers exist.
            layoutInflater = LayoutInflater.from(Con_InformationActivity.this);
            phoneNumbers = new HashSet<>();

            Cursor phoneCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );

            if (phoneCursor != null) {
                while (phoneCursor.moveToNext()) {
                    String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String phoneNormalizedNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                    int phoneTypeId = phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    String phoneType;

                    if (phoneTypeId == 0) {
                        phoneType = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                    } else {
                        phoneType = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), phoneTypeId, "").toString();
                    }

                    String numberToShow = extractDigits(phoneNormalizedNumber, phoneNumber);

                    if (!phoneNumbers.contains(numberToShow)) {
                        if (phoneNumbers.isEmpty()) {
                            this.phoneNumber.setText(numberToShow);
                            this.phoneType.setText(phoneType);
                            phoneRow.setOnClickListener(new InformationActionListener(this, numberToShow, 2));
                        } else {
                            View childLayout = layoutInflater.inflate(R.layout.layout_phone_row, phoneContainer, false);

                            TextView childPhoneNumber = childLayout.findViewById(R.id.phoneItemNumber);
                            TextView childPhoneType = childLayout.findViewById(R.id.phoneItemType);
                            LinearLayout callButton = childLayout.findViewById(R.id.phoneItemRow);

                            childPhoneNumber.setText(numberToShow);
                            childPhoneType.setSelected(true);
                            childPhoneType.setText(phoneType);
                            callButton.setOnClickListener(new InformationActionListener(this, numberToShow, 3));

                            phoneContainer.addView(childLayout);
                        }

                        phoneNumbers.add(numberToShow);
                    }
                }

                phoneCursor.close();
            }
        }

        // The first distinct email fills the fixed email row with code 4, and each later one gets
        // an inflated row with code 5.
        if (isCheckBox6Checked) {
            layoutInflater = LayoutInflater.from(Con_InformationActivity.this);
            emailAddresses = new HashSet<String>();

            Cursor emailCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );

            if (emailCursor != null) {
                while (emailCursor.moveToNext()) {
                    String emailAddress = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS));
                    int emailTypeId = emailCursor.getInt(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                    String emailType;

                    if (emailTypeId == 0) {
                        emailType = emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.LABEL));
                    } else {
                        emailType = ContactsContract.CommonDataKinds.Email.getTypeLabel(getResources(), emailTypeId, "").toString();
                    }

                    // The set is checked before add here as well, so the emptiness test below it
                    // marks exactly the first accepted address.
                    if (!emailAddresses.contains(emailAddress)) {
                        if (emailAddresses.isEmpty()) {
                            email.setText(emailAddress);
                            this.emailType.setText(emailType);
                            emailRow.setOnClickListener(new InformationActionListener(this, emailAddress, 4));
                        } else {
                            View childLayout = layoutInflater.inflate(R.layout.layout_email_row, emailContainer, false);

                            TextView childEmailTextView = childLayout.findViewById(R.id.email);
                            TextView childEmailTypeTextView = childLayout.findViewById(R.id.type1);
                            LinearLayout emailButton = childLayout.findViewById(R.id.mailRow);

                            childEmailTextView.setText(emailAddress);
                            childEmailTextView.setSelected(true);
                            childEmailTypeTextView.setText(emailType);
                            emailButton.setOnClickListener(new InformationActionListener(this, emailAddress, 5));

                            emailContainer.addView(childLayout);
                        }

                        emailAddresses.add(emailAddress);
                    }
                }

                emailCursor.close();

                if (!emailAddresses.isEmpty() && email.getText() != null) {
                    email.getText().toString().isEmpty();
                }
            }

            // Hide email row and email action if no email addresses are present
            if (emailAddresses.isEmpty()) {
                emailRow.setVisibility(View.GONE);
                emailLayout.setVisibility(View.GONE);
            }
        } else {
            // With the flag off, the email row and the email action button are both hidden. The
            // phone section keeps the call button in its off case.
            emailRow.setVisibility(View.GONE);
            emailLayout.setVisibility(View.GONE);
        }

        // Postal addresses use FORMATTED_ADDRESS as both the shown text and the key. The fixed row
        // gets code 6 and each extra layout_address_child row gets code 7. When the section is off
        // or finds nothing, the map action is hidden together with the address row.
        if (isCheckBox7Checked) {
            layoutInflater = LayoutInflater.from(Con_InformationActivity.this);
            postalAddresses = new HashSet<String>();

            Cursor addressCursor = getContentResolver().query(
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null
            );

            if (addressCursor != null) {
                while (addressCursor.moveToNext()) {
                    String address = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS));
                    int addressTypeValue = addressCursor.getInt(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.TYPE));
                    String addressType;

                    if (addressTypeValue == 0) {
                        addressType = addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.LABEL));
                    } else {
                        addressType = ContactsContract.CommonDataKinds.StructuredPostal.getTypeLabel(getResources(), addressTypeValue, "").toString();
                    }

                    if (!postalAddresses.contains(address)) {
                        if (postalAddresses.isEmpty()) {
                            this.address.setText(address);
                            this.addressType.setText(addressType);
                            addressRow.setOnClickListener(new InformationActionListener(this, address, 6));
                        } else {
                            View childLayout = layoutInflater.inflate(R.layout.layout_address_child, addressContainer, false);

                            TextView childAddressTextView = childLayout.findViewById(R.id.addressItem);
                            TextView childAddressTypeTextView = childLayout.findViewById(R.id.type2);
                            LinearLayout mapButton = childLayout.findViewById(R.id.showmap);

                            childAddressTextView.setText(address);
                            childAddressTypeTextView.setText(addressType);
                            mapButton.setOnClickListener(new InformationActionListener(this, address, 7));

                            addressContainer.addView(childLayout);
                        }
                        postalAddresses.add(address);
                    }
                }
                addressCursor.close();

                if (!postalAddresses.isEmpty() && this.address.getText() != null) {
                    this.address.getText().toString().isEmpty();
                }
            }

            // Hide address row and map layout if no addresses are present
            if (postalAddresses.isEmpty()) {
                addressRow.setVisibility(View.GONE);
                mapLayout.setVisibility(View.GONE);
            }
        } else {
            addressRow.setVisibility(View.GONE);
            mapLayout.setVisibility(View.GONE);
        }


        // Events come from the generic Data table, restricted to the Event MIME type and to the
        // birthday, anniversary and custom types. The IN clause and the OR together simply accept
        // those three type values, so other event types never reach the loop.
        if (isCheckBox8Checked) {
            LayoutInflater inflater = LayoutInflater.from(Con_InformationActivity.this);
            eventDates = new HashSet<>();

            Cursor eventCursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Event.START_DATE,
                            ContactsContract.CommonDataKinds.Event.TYPE,
                            ContactsContract.CommonDataKinds.Event.LABEL
                    },
                    ContactsContract.CommonDataKinds.Event.CONTACT_ID + " = ? AND " +
                            ContactsContract.Data.MIMETYPE + " = ? AND (" +
                            ContactsContract.CommonDataKinds.Event.TYPE + " IN (?, ?) OR " +
                            ContactsContract.CommonDataKinds.Event.TYPE + " = ?)",
                    new String[]{
                            contactId,
                            ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE,
                            String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY),
                            String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY),
                            String.valueOf(ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM)
                    },
                    null
            );

            // The try/finally closes the cursor even if a column lookup inside the loop throws.
            if (eventCursor != null) {
                try {
                    if (eventCursor.moveToFirst()) {
                        do {
                            String date = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.START_DATE));
                            int typeId = eventCursor.getInt(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.TYPE));
                            String category;

                            // Only custom events read LABEL. Birthdays and anniversaries use the
                            // standard localized name.
                            if (typeId == ContactsContract.CommonDataKinds.Event.TYPE_CUSTOM) {
                                category = eventCursor.getString(eventCursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL));
                            } else {
                                category = ContactsContract.CommonDataKinds.Event.getTypeLabel(getResources(), typeId, "").toString();
                            }

                            // Events are keyed by the date text alone, so a birthday and an
                            // anniversary with the same START_DATE collapse into one row that
                            // keeps the type returned first. No event row gets a click listener.
                            if (!eventDates.contains(date)) {
                                if (eventDates.isEmpty()) {
                                    eventDate.setText(date);
                                    eventType.setText(category);
                                } else {
                                    View childLayout = inflater.inflate(R.layout.layout_event, eventContainer, false);
                                    TextView childEventDateTextView = childLayout.findViewById(R.id.eventDate);
                                    TextView childEventTypeTextView = childLayout.findViewById(R.id.type3);

                                    childEventDateTextView.setText(date);
                                    childEventTypeTextView.setText(category);

                                    eventContainer.addView(childLayout);
                                }
                                eventDates.add(date);
                            }
                        } while (eventCursor.moveToNext());
                    }
                } finally {
                    eventCursor.close();
                    if (!eventDates.isEmpty() && eventDate.getText() != null) {
                        eventDate.getText().toString().isEmpty();
                    }
                }
            }

            // Visibility is set explicitly in both directions, so the row ends visible whenever at
            // least one date was kept.
            if (!eventDates.isEmpty()) {
                eventRow.setVisibility(View.VISIBLE);
            } else {
                eventRow.setVisibility(View.GONE);
            }
        } else {
            eventRow.setVisibility(View.GONE);
        }


        // The note comes from the intent extra, not from a provider query. The literal text null
        // is treated the same as a missing extra, and either one hides the row.
        if (isCheckBox9Checked) {
            if (note1 != null && !note1.equals("null")) {
                note.setText(note1);
            } else {
                noteRow.setVisibility(View.GONE);
            }
        } else {
            noteRow.setVisibility(View.GONE);
        }


        // URLs are read from Data by CONTACT_ID and the Website MIME type. A null or empty URL is
        // skipped and hides the row for the moment, but the visibility set after the loop depends
        // only on whether any URL was kept.
        if (isCheckBox10Checked) {
            websites = new HashSet<String>();

            Cursor websiteCursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    null,
                    ContactsContract.Data.CONTACT_ID + " = ? AND " +
                            ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{contactId, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE},
                    null
            );

            while (websiteCursor.moveToNext()) {
                String websiteText = websiteCursor.getString(websiteCursor.getColumnIndex(ContactsContract.CommonDataKinds.Website.URL));

                if (!websites.contains(websiteText)) {
                    if (websiteText != null && !websiteText.isEmpty()) {
                        // The first URL only fills the fixed website text and gets no listener
                        // here. Each later URL is inflated with code 8, using the layoutInflater
                        // set earlier by the phone section.
                        if (websites.isEmpty()) {
                            website.setText(websiteText);
                        } else {
                            View childLayout = layoutInflater.inflate(R.layout.layout_website_row, websiteContainer, false);

                            TextView childWebsiteTextView = childLayout.findViewById(R.id.website1);
                            RelativeLayout childWebsiteLayout = childLayout.findViewById(R.id.websiteLayout2);

                            childWebsiteTextView.setText(websiteText);

                            childWebsiteLayout.setOnClickListener(new InformationActionListener(this, websiteText, 8));

                            websiteContainer.addView(childLayout);
                        }

                        websites.add(websiteText);
                    } else {
                        websiteRow.setVisibility(View.GONE);
                    }
                }
            }

            websiteCursor.close();

            if (!websites.isEmpty() && website.getText() != null) {
                website.getText().toString().isEmpty();
            }

            if (!websites.isEmpty()) {
                websiteRow.setVisibility(View.VISIBLE);
            } else {
                websiteRow.setVisibility(View.GONE);
            }
        } else {
            websiteRow.setVisibility(View.GONE);
        }


        // Membership rows carry only GROUP_ROW_ID, so each one triggers a second query on Groups
        // by _ID to fetch TITLE. A membership whose group is not found adds nothing, and each
        // lookup cursor is closed inside the loop.
        if (isCheckBox11Checked) {
            groupNames = new HashSet<String>();
            Cursor groupCursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID},
                    ContactsContract.CommonDataKinds.GroupMembership.CONTACT_ID + " = ? AND " +
                            ContactsContract.Data.MIMETYPE + " = ?",
                    new String[]{contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE},
                    null
            );

            if (groupCursor != null) {
                while (groupCursor.moveToNext()) {
                    String groupId = groupCursor.getString(groupCursor.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID));

                    String[] projection = {
                            ContactsContract.Groups.TITLE
                    };

                    String selection = ContactsContract.Groups._ID + " = ?";
                    String[] selectionArgs = {groupId};

                    Cursor nameCursor = getContentResolver().query(
                            ContactsContract.Groups.CONTENT_URI,
                            projection,
                            selection,
                            selectionArgs,
                            null
                    );

                    // _ID identifies a single group, so only the first row of the lookup is read.
                    if (nameCursor != null && nameCursor.moveToFirst()) {
                        String groupName = nameCursor.getString(nameCursor.getColumnIndex(ContactsContract.Groups.TITLE));
                        groupNames.add(groupName);
                        Log.d("Group Name", groupName);
                    }
                    if (nameCursor != null) {
                        nameCursor.close();
                    }
                }

                groupCursor.close();

                if (!groupNames.isEmpty()) {
                    // The set removes repeated titles, and HashSet iteration order is unspecified,
                    // so the joined order can differ between runs. Each title is followed by a
                    // comma and space, and the final two characters are cut: Family and Work give
                    // "Family, Work, " and then "Family, Work". The non-empty check keeps the cut
                    // from producing a negative end index.
                    StringBuilder groupNameBuilder = new StringBuilder();
                    for (String groupName : groupNames) {
                        groupNameBuilder.append(groupName).append(", ");
                    }

                    String results = groupNameBuilder.substring(0, groupNameBuilder.length() - 2);
                    groups.setText(results);
                } else {
                    groupRow.setVisibility(View.GONE);
                }
            } else {
                groupRow.setVisibility(View.GONE);
            }
        } else {
            groupRow.setVisibility(View.GONE);
        }

        // Custom relation types read LABEL, and the rest use the standard localized label. The
        // cursor is closed on both the non-empty path and the empty path.
        if (isCheckBox12Checked) {
            layoutInflater = LayoutInflater.from(Con_InformationActivity.this);
            relations = new HashSet<String>();

            Cursor relationCursor = getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            ContactsContract.CommonDataKinds.Relation.NAME,
                            ContactsContract.CommonDataKinds.Relation.TYPE,
                            ContactsContract.CommonDataKinds.Relation.LABEL
                    },
                    ContactsContract.CommonDataKinds.Relation.MIMETYPE + " = ? AND " +
                            ContactsContract.CommonDataKinds.Relation.CONTACT_ID + " = ?",
                    new String[]{
                            ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE,
                            contactId
                    },
                    null
            );

            // moveToFirst followed by do/while reads each row once. An empty cursor goes to the
            // else branch, which only closes it, so relations stays empty and the row is hidden.
            if (relationCursor != null && relationCursor.moveToFirst()) {
                do {
                    String relationName = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.NAME));
                    int relationTypeId = relationCursor.getInt(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.TYPE));
                    String relationTypeLabel;

                    if (relationTypeId == ContactsContract.CommonDataKinds.Relation.TYPE_CUSTOM) {
                        relationTypeLabel = relationCursor.getString(relationCursor.getColumnIndex(ContactsContract.CommonDataKinds.Relation.LABEL));
                    } else {
                        relationTypeLabel = ContactsContract.CommonDataKinds.Relation.getTypeLabel(getResources(), relationTypeId, "").toString();
                    }

                    if (!relations.contains(relationName)) {
                        if (relations.isEmpty()) {
                            this.relationName.setText(relationName);
                            relationType.setText(relationTypeLabel);
                        } else {
                            View relationView = layoutInflater.inflate(R.layout.layout_relations_row, relationContainer, false);
                            TextView relationNameText = relationView.findViewById(R.id.relationItemName);
                            TextView relationTypeText = relationView.findViewById(R.id.relationItemType);
                            relationNameText.setText(relationName);
                            relationTypeText.setText(relationTypeLabel);
                            relationContainer.addView(relationView);
                        }
                        relations.add(relationName);
                    }
                } while (relationCursor.moveToNext());

                relationCursor.close();

                if (!relations.isEmpty() && this.relationName.getText() != null) {
                    this.relationName.getText().toString().isEmpty();
                }
            } else if (relationCursor != null) {
                relationCursor.close();
            }

            if (relations.isEmpty() || relations.equals("")) {
                relationRow.setVisibility(View.GONE);
            }
        } else {
            relationRow.setVisibility(View.GONE);
        }



        // The two photo blocks run one after the other. A non-empty URI is applied to photo twice.
        // A null URI sets the default image and the circle background. An empty string takes the
        // default path in the first block but is still parsed and applied in the second, because
        // it is not null. In every path the placeholder card ends GONE and photo ends VISIBLE.
        if (photoUri != null && !photoUri.isEmpty()) {
            photo.setImageURI(Uri.parse(photoUri));

        } else {
            defaultPhoto.setImageResource(R.drawable.profile);
           photoCard.setBackground(getResources().getDrawable(R.drawable.coloredcircle));
        }

        if (photoUri != null) {
            Uri pictureUri = Uri.parse(photoUri);
            photo.setImageURI(pictureUri);
            photoPlaceholderCard.setVisibility(View.GONE); // Hide the placeholder
            photo.setVisibility(View.VISIBLE); // Show the contact photo
        } else {
            photoPlaceholderCard.setVisibility(View.GONE);
            photo.setVisibility(View.VISIBLE);
            photoCard.setBackground(getResources().getDrawable(R.drawable.coloredcircle));
        }


        // The header controls share ContactInfoClickListener and are told apart by codes 0 to 7,
        // in this order: back, call, message, video, email, map, more and share. The call, email
        // and map buttons may already be hidden by the sections above.
        backButton.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 0));
        callLayout.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 1));
        messageLayout.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 2));
        videoLayout.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 3));
        emailLayout.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this,4));
        mapLayout.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 5));
        moreButton.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 6));
        shareButton.setOnClickListener(new ContactInfoClickListener(Con_InformationActivity.this, 7));

    }

    /**
     * ACTION_CALL places the call without the dialer's confirmation step, which Android allows
     * only when the app holds the CALL_PHONE permission. The number is appended to tel: exactly as
     * given.
     */
    public static void makeCall(Con_InformationActivity activity, String phoneNumber) {
        Activity context = ContactApplication.currentActivity;
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(callIntent);
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the handlers to apps that accept email addresses.
     * The address is inserted without encoding.
     */
    public static void sendEmail(Con_InformationActivity activity, String emailAddress) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:" + emailAddress));
        activity.startActivity(emailIntent);
    }

    /**
     * Uri.encode escapes spaces, commas and other reserved characters so the whole address
     * survives as one query value. For example, 12 Main St, Springfield becomes
     * 12%20Main%20St%2C%20Springfield.
     */
    public static void showOnMap(Con_InformationActivity activity, String address) {
        String uri = "http://maps.google.co.in/maps?q=" + Uri.encode(address);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(mapIntent);
    }

    // Keeps only the digits, preferring the normalized number over the raw one.
    public static String extractDigits(String normalizedNumber, String originalNumber) {
        // Plus signs, spaces, dashes and parentheses are all removed, so +1 (555) 123-4567 gives
        // 15551234567. Input with no digits yields an empty string rather than null. null is
        // returned only when both inputs are null or empty, and callers then store that null in
        // the set like any other key.
        if (normalizedNumber != null && !normalizedNumber.isEmpty()) {
            return normalizedNumber.replaceAll("[^0-9]", "");
        } else if (originalNumber != null && !originalNumber.isEmpty()) {
            return originalNumber.replaceAll("[^0-9]", "");
        }
        return null;
    }




}

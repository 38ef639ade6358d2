/*
 * Shows a contact-detail screen for one number. It reads the number, name and photo URI from the
 * intent's extras, loads a native ad, and lists at most the four newest call-log entries for that
 * exact number. It then fills the header with a photo or placeholder, the name or a fallback, and
 * the number. Every clickable view gets an ActionClickListener built with this activity and an
 * index from 0 to 7, so one listener class handles all of them. Leaving with back also calls
 * AdHelper.showInterstitial.
 */
package mahi.phone.call.contactbook.History;

import app.contact.dialog.BaseActivity;

import app.ads.CallTypes;

import app.calllog.ActionClickListener;
import app.calllog.CallLogItem;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ads.AdHelper;

import app.calls.CallListAdapter;

public class Con_ShowHistoryActivity extends BaseActivity {
    public RecyclerView historyList;
    public CardView photoCard;
    public CardView placeholderCard;
    public String phoneNumber, contactName, contactPhotoUri;
    public ImageView menuButton, contactPhoto, defaultPhoto;
    public TextView actionText;
    public RelativeLayout addContactLayout, messageLayout, videoLayout, blockLayout, callLayout;
    public TextView nameText, numberText;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(2131492917);
        ImageView imp = findViewById(2131296436);
        // Index 0 is given to the back-icon view; the other indexes are assigned at the end of
        // onCreate.
        imp.setOnClickListener(new ActionClickListener(this, 0));
        SharedPreferences sharedPreferences = getSharedPreferences(getString(2131820589), 0);
        final SharedPreferences.Editor editor = sharedPreferences.edit();
        FrameLayout adContainer = findViewById(2131296719);
        RelativeLayout loadingPlaceholder = findViewById(2131297244);
        ShimmerFrameLayout shimmerContainer = findViewById(2131297312);
        // The native ad loads only when all three views are found; if any one is missing, an error
        // is logged instead.
        if (adContainer != null && loadingPlaceholder != null && shimmerContainer != null) {
            AdHelper.loadNativeAd(this, adContainer, loadingPlaceholder, shimmerContainer);
        } else {
            Log.e("AdError", "One or more views not found");
        }
        // Any of these extras may be null. The name and photo URI are checked for null or empty
        // below, while the number is displayed and queried as it is.
        phoneNumber = getIntent().getStringExtra("PhoneNumber");
        contactName = getIntent().getStringExtra("ContactName");
        contactPhotoUri = getIntent().getStringExtra("ContactPhotoUri");

        nameText = findViewById(2131297442);
        numberText = findViewById(2131297443);
        historyList = findViewById(2131297208);
        menuButton = findViewById(2131296855);
        callLayout = findViewById(2131297248);
        messageLayout = findViewById(2131297264);
        videoLayout = findViewById(2131297257);
        addContactLayout = findViewById(2131297242);
        blockLayout = findViewById(2131296988);
        actionText = findViewById(2131297494);
        placeholderCard = findViewById(2131296385);
        contactPhoto = findViewById(2131297513);
        defaultPhoto = findViewById(2131296852);
        photoCard = findViewById(2131297253);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);

        this.historyList.setLayoutManager(layoutManager);
        String selection = CallLog.Calls.NUMBER + " = ?";
        String[] selectionArgs = {phoneNumber};
        ArrayList<CallLogItem> callLogItems = new ArrayList<>();

        // This is the same exact-number, newest-first query as the full history screen, but the
        // loop below keeps only the first rows.
        Cursor cursor = getContentResolver().query(CallLog.Calls.CONTENT_URI, null, selection, selectionArgs, CallLog.Calls.DATE + " DESC");

        if (cursor != null) {

            int call_count = 0; // Track how many calls added

            // moveToNext is evaluated before the count test, so the cursor advances once more
            // after the fourth item is added. For example, 10 matching calls give 4 items and 2
            // matching calls give 2.
            while (cursor.moveToNext() && call_count < 4) {

                // Get call details
                String type = CallTypes.toLabel(CallTypes.fromType(cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE))));
                long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                Date date = new Date(dateLong); // Convert to Date object
                String duration;

                duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                Calendar callDate = Calendar.getInstance();
                callDate.setTime(date);
                Calendar currentDate = Calendar.getInstance();
                Calendar sevenDaysAgo = Calendar.getInstance();
                sevenDaysAgo.add(Calendar.DAY_OF_YEAR, -7);
                SimpleDateFormat sdf;
                // This is the same three-way format choice as the full history screen, with the
                // same patterns, but it uses java.text.SimpleDateFormat.
                if (callDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR) &&
                        callDate.get(Calendar.DAY_OF_YEAR) == currentDate.get(Calendar.DAY_OF_YEAR)) {
                    // If the call date is today, show only time.
                    sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                } else if (callDate.after(sevenDaysAgo)) {
                    // If the call date is within the last 7 days, show day and time.
                    sdf = new SimpleDateFormat("EEE, hh:mm a", Locale.getDefault());
                } else {
                    // If the call date is older than 7 days, show month, date, and time.
                    sdf = new SimpleDateFormat("dd MMM  hh:mm a", Locale.getDefault());
                }
                String formattedDate = sdf.format(date);
                callLogItems.add(new CallLogItem(type, formattedDate, duration));
                call_count++;
            }
            cursor.close();
        }
        CallListAdapter adapter = new CallListAdapter(this, callLogItems);
        this.historyList.setAdapter(adapter);


        // With a non-empty photo URI, the image is loaded from that URI. Otherwise the default
        // photo view gets a fixed drawable and the photo card a fixed background.
        if (contactPhotoUri != null && !contactPhotoUri.isEmpty()) {
            contactPhoto.setImageURI(Uri.parse(contactPhotoUri));
        } else {
            defaultPhoto.setImageResource(2131165667);
            photoCard.setBackground(getResources().getDrawable(2131165621));

        }

        // The same condition is checked again to set visibility: the photo is shown and the
        // placeholder card hidden when a URI exists, and the reverse happens otherwise.
        if (contactPhotoUri != null && !contactPhotoUri.isEmpty()) {
            Uri photoUri = Uri.parse(contactPhotoUri);
            contactPhoto.setImageURI(photoUri);
            placeholderCard.setVisibility(View.GONE);
            contactPhoto.setVisibility(View.VISIBLE);
        } else {
            placeholderCard.setVisibility(View.VISIBLE);
            contactPhoto.setVisibility(View.GONE);
            photoCard.setBackground(getResources().getDrawable(2131165621));

        }

        // A missing or empty name shows "Unknown Name" and reveals the add-contact row; a known
        // name hides that row.
        if (contactName != null && !contactName.isEmpty()) {
            nameText.setText(contactName);
            addContactLayout.setVisibility(View.GONE);
        } else {
            nameText.setText("Unknown Name");
            addContactLayout.setVisibility(View.VISIBLE);
        }
        numberText.setText(phoneNumber);

        // Indexes 1 to 7 tell ActionClickListener which view was clicked, from the menu button
        // through to the action text.
        menuButton.setOnClickListener(new ActionClickListener(this, 1));
        addContactLayout.setOnClickListener(new ActionClickListener(this, 2));
        messageLayout.setOnClickListener(new ActionClickListener(this, 3));
        videoLayout.setOnClickListener(new ActionClickListener(this, 4));
        callLayout.setOnClickListener(new ActionClickListener(this, 5));
        blockLayout.setOnClickListener(new ActionClickListener(this, 6));
        actionText.setOnClickListener(new ActionClickListener(this, 7));

    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when
        // AdHelper.showInterstitial receives it.
        super.onBackPressed();
        AdHelper.showInterstitial(this);

    }
}

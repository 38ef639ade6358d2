/*
 * Shows details of a call: the activity fills a header with the caller's name, call duration,
 * time, call type and photo, and shows a four-tab pager for the same contact. The name and number
 * come from the launching intent's extras, or else from the newest call-log row; loadLastCall
 * reads that row and also writes the header views directly. lookupContact and lookupPhotoUri
 * resolve the number against the contacts provider. Reading needs both READ_CONTACTS and
 * READ_CALL_LOG, so onCreate either loads at once or asks for them, and onRequestPermissionsResult
 * loads and pushes the values into the pager afterward. A call-log observer and Glide image
 * requests follow the resume/pause cycle.
 */
package mahi.phone.call.contactbook.CallDialog;

import app.call.CallActionListener;
import app.call.CallOverlay;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import app.contact.dialog.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.call.CallTabSelectedListener;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

import app.observer.ContentChangeObserver;

import app.calls.ContactPagerAdapter;
import contactbook.ui.CallLogFragment;

import app.model.Contact;

public class Con_CallActivity extends BaseActivity {

    public TextView durationText;
    public TextView nameText;
    public TextView timeText;
    public TextView typeText;
    public CircleImageView avatarImage;
    public TabLayout tabLayout;
    /**
     * Contact name and number shown in the header, filled by loadCallInfo from the intent or the
     * newest call-log row; both stay null until the two permissions are granted.
     */
    public String phoneName;
    public String phoneNumber;
    /**
     * Maps a phone number, as passed in, to its contact photo URI. Only numbers that resolved to a
     * photo are stored, so a number without one is queried again each time.
     */
    public final HashMap<String, String> photoCache = new HashMap<>();
    public ViewPager viewPager;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Lists the same four icons, in the same order, as the tabs added in onCreate.
     */
    public final List<Integer> tabIcons = Arrays.asList(R.drawable.ic_call1, R.drawable.ic_massage, R.drawable.reminder_ic, R.drawable.ic_location);
    /**
     * Set true in onCreate and onResume, and false in onPause and onDestroy; loadLastCall reads
     * nothing and touches no view while it is false. Volatile, so a read on another thread sees
     * the latest lifecycle state.
     */
    public volatile boolean isVisible = false;
    /**
     * Registered in loadCallInfo and onResume, and unregistered in onPause.
     */
    public final ContentChangeObserver callLogObserver = new ContentChangeObserver(this, new Handler(Looper.getMainLooper()), 5);
    /**
     * Main-thread handler; onDestroy drops any callbacks still queued on it.
     */
    public Handler handler;
    public ImageView speakerButton;
    public ImageView endCallButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_1);
        View decorView = getWindow().getDecorView();
        // From Android 11 the navigation bar is hidden through WindowInsetsController and comes
        // back briefly on a swipe; older versions get the same immersive effect from the
        // deprecated system-UI flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // In night mode the light-status-bar flag is cleared from the current flags so status
            // icons draw light; otherwise the flags are replaced outright with light status icons
            // plus the immersive, hidden-navigation flags.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == 1) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(Con_CallActivity.this, R.color.transparent));
        Looper looper = Looper.getMainLooper();
        handler = new Handler(looper);
        // Must be set before loadCallInfo below, since loadLastCall returns an empty pair and
        // writes nothing while isVisible is false.
        isVisible = true;

        speakerButton = findViewById(R.id.speakerButton);
        endCallButton = findViewById(R.id.endCallButton);
        durationText = findViewById(R.id.durationText);
        nameText = findViewById(R.id.nameText);
        // A TextView must be in the selected state before a marquee ellipsize will scroll its
        // text.
        nameText.setSelected(true);
        avatarImage = findViewById(R.id.avatarImage);
        timeText = findViewById(R.id.timeText);
        typeText = findViewById(R.id.typeText);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        // The native ad is placed only while CallOverlay reports it is showing and holds an ad
        // view; a layout missing any of the three views just logs an error.
        if (CallOverlay.isShowing && CallOverlay.adView != null) {
            FrameLayout adContainer = findViewById(R.id.adContainer);
            RelativeLayout card = findViewById(R.id.card);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerFramelayout);
            if (adContainer != null && card != null && shimmerLayout != null) {
                AdHelper.showNativeAd(adContainer, card, shimmerLayout);
            } else {
                Log.e("AdError", "One or more views not found");
            }
        }

        // The views must already be found here, because loadCallInfo and loadLastCall write to
        // them. Without both permissions, the request uses code 1, which
        // onRequestPermissionsResult matches.
        if (hasCallPermissions()) {
            loadCallInfo();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_CALL_LOG}, 1);
        }

        // Four tabs are added in a fixed order: index 0 call, 1 message, 2 reminder, 3 event. The
        // fragment_type switch below relies on these indices.
        TabLayout.Tab callTab = tabLayout.newTab();
        callTab.setIcon(R.drawable.ic_call1);
        tabLayout.addTab(callTab);
        TabLayout.Tab messageTab = tabLayout.newTab();
        messageTab.setIcon(R.drawable.ic_massage);
        tabLayout.addTab(messageTab);
        TabLayout.Tab reminderTab = tabLayout.newTab();
        reminderTab.setIcon(R.drawable.reminder_ic);
        tabLayout.addTab(reminderTab);
        TabLayout.Tab eventTab = tabLayout.newTab();
        eventTab.setIcon(R.drawable.ic_location);
        tabLayout.addTab(eventTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        FragmentManager fragmentManager = getSupportFragmentManager();
        ContactPagerAdapter adapter = new ContactPagerAdapter(fragmentManager);
        // The page count is taken from the tabs just added, so it is 4.
        adapter.tabCount = tabLayout.getTabCount();
        // The adapter keeps the values held now. When they are loaded only after a grant,
        // onRequestPermissionsResult hands them on.
        adapter.contactNumber = phoneNumber;
        adapter.contactName = phoneName;
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and tab selections go to CallTabSelectedListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new CallTabSelectedListener(this, 1));

        // nextInt(4) yields 0 to 3, one index per tab. It is used when no fragment_type extra is
        // given or when its value matches none of the four names; for example, "video" lands on a
        // random tab.
        int randomTab = new Random().nextInt(4);
        if (getIntent() != null && getIntent().hasExtra("fragment_type")) {
            String fragment_type = getIntent().getStringExtra("fragment_type");
            switch (fragment_type) {
                case "call":
                    tabLayout.getTabAt(0).select();
                    break;
                case "message":
                    tabLayout.getTabAt(1).select();
                    break;
                case "reminder":
                    tabLayout.getTabAt(2).select();
                    break;
                case "event":
                    tabLayout.getTabAt(3).select();
                    break;
                default:
                    tabLayout.getTabAt(randomTab).select();
                    break;
            }
        } else {
            tabLayout.getTabAt(randomTab).select();
        }
    }

    /**
     * If either intent extra is empty, both values are replaced from the call log. The header
     * shows the name, or the number when the name is empty. The observer is registered for the
     * call-log URI and its descendants.
     */
    public final void loadCallInfo() {
        phoneName = getIntent() != null ? getIntent().getStringExtra("phoneName") : null;
        phoneNumber = getIntent() != null ? getIntent().getStringExtra("phoneNumber") : null;
        if (TextUtils.isEmpty(phoneName) || TextUtils.isEmpty(phoneNumber)) {
            Pair<String, String> lastCall = loadLastCall(this);
            // Pair order is (number, name), the reverse of the field order above. A pair of nulls
            // comes back when permissions are missing or the activity is not visible.
            phoneNumber = lastCall.first;
            phoneName = lastCall.second;
        }
        nameText.setText(!TextUtils.isEmpty(phoneName) ? phoneName : phoneNumber);
        getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
        speakerButton.setOnClickListener(new CallActionListener(this, 0));
        endCallButton.setOnClickListener(new CallActionListener(this, 1));
    }

    /**
     * True only when both READ_CONTACTS and READ_CALL_LOG are granted; the reads in loadLastCall
     * and lookupPhotoUri are gated on it.
     */
    public final boolean hasCallPermissions() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reads the newest call-log row and, as a side effect, fills the duration, name, time, type
     * and avatar views from it, returning (number, name). The name is the matching contact's
     * display name, or the number when no contact matches. Exceptions are printed and swallowed,
     * so the pair may be partly filled: if the duration is not numeric, the number is set but the
     * name stays null. An empty call log returns (null, null) and leaves the views unchanged.
     */
    public final Pair<String, String> loadLastCall(Context context) {
        if (!hasCallPermissions() || !isVisible || isFinishing() || isDestroyed()) {
            return new Pair<>(null, null);
        }

        String phoneName = null;
        String phoneNumber = null;
        // All columns are fetched and sorted newest first, so moveToFirst lands on the latest
        // call; try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, CallLog.Calls.DATE + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                phoneNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                String duration = cursor.getString(cursor.getColumnIndex(CallLog.Calls.DURATION));
                long date = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
                int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));

                // The duration column holds seconds; for example, "125" becomes "2 min 05 sec".
                String formattedDuration = formatDuration(Integer.parseInt(duration));
                durationText.setText("Duration: " + formattedDuration);

                Contact contact = lookupContact(context, phoneNumber);
                phoneName = contact != null && contact.displayName != null ? contact.displayName : phoneNumber;
                nameText.setText(phoneName);

                // 12-hour clock with an AM/PM marker in the device locale; for example, a call at
                // 14:05 shows as 02:05 PM.
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                timeText.setText(timeFormat.format(new Date(date)));

                String callType;
                // Maps each listed CallLog.Calls type constant to a label; any other value shows
                // Unknown Call.
                switch (type) {
                    case CallLog.Calls.INCOMING_TYPE:
                        callType = "Incoming Call";
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        callType = "Outgoing Call";
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        callType = "Missed Call";
                        break;
                    case CallLog.Calls.VOICEMAIL_TYPE:
                        callType = "Voicemail Call";
                        break;
                    case CallLog.Calls.REJECTED_TYPE:
                        callType = "Rejected Call";
                        break;
                    case CallLog.Calls.BLOCKED_TYPE:
                        callType = "Blocked Call";
                        break;
                    case CallLog.Calls.ANSWERED_EXTERNALLY_TYPE:
                        callType = "Answered Externally";
                        break;
                    default:
                        callType = "Unknown Call";
                        break;
                }
                typeText.setText(callType);

                // The photo is looked up again by number through photoCache rather than taken from
                // the contact. Visibility and finishing state are checked once more right before
                // the image load, so Glide is not started for a finishing or destroyed activity.
                // Glide loads the photo at 100x100 and caches both source and resized image on
                // disk.
                String photoUri = lookupPhotoUri(phoneNumber);
                if (photoUri != null && isVisible && !isFinishing() && !isDestroyed()) {
                    Glide.with(this)
                            .load(photoUri)
                            .override(100, 100)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(avatarImage);
                } else if (isVisible && !isFinishing() && !isDestroyed()) {
                    avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_user));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(phoneNumber, phoneName);
    }

    @Override
    public final void onResume() {
        // On every resume, including the first one after onCreate, the observer is unregistered
        // and then registered again, so it is never registered twice. The header is then refreshed
        // from the newest call-log row, which replaces a name shown from the intent extras
        // whenever the call log has an entry.
        super.onResume();
        isVisible = true;
        // Pairs with pauseRequests in onPause, so image loads continue once the screen is visible
        // again.
        Glide.with(this).resumeRequests();
        if (hasCallPermissions()) {
            getContentResolver().unregisterContentObserver(callLogObserver);
            getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);
            loadLastCall(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing isVisible first makes any loadLastCall that runs while paused return without
        // touching views. Glide is paused only while the activity is not finishing or destroyed.
        isVisible = false;
        if (callLogObserver != null) {
            getContentResolver().unregisterContentObserver(callLogObserver);
        }
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this)
                    .pauseRequests();
        }
    }

    @Override
    public final void onDestroy() {
        // Before super.onDestroy, this detaches the pager adapter and every tab and page listener,
        // drops pending handler work, and sets the application-wide callDialogClosed flag.
        isVisible = false;
        viewPager.setAdapter(null);
        tabLayout.clearOnTabSelectedListeners();
        viewPager.clearOnPageChangeListeners();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        ContactApplication.callDialogClosed = true;
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back leaves that whole stack instead of returning to an earlier screen.
        finishAffinity();
    }

    /**
     * Resolves a number through the PhoneLookup filter URI, which uses phone-number matching
     * rather than exact text, and builds a Contact from the first match with its id, display name
     * and photo URI. Returns null when nothing matches or the query throws; the cursor is closed
     * in every case. Uri.encode escapes characters such as + and # in the number.
     */
    public static Contact lookupContact(Context context, String phoneNumber) {
        Cursor cursor = null;
        Contact contact = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            cursor = context.getContentResolver().query(uri, new String[]{
                            ContactsContract.PhoneLookup.DISPLAY_NAME,
                            ContactsContract.PhoneLookup.PHOTO_URI,
                            ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI,
                            ContactsContract.PhoneLookup.CONTACT_ID
                    },
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                contact = new Contact();
                contact.setContactId(cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.CONTACT_ID)));
                contact.displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                contact.photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contact;
    }

    /**
     * Splits seconds into hours, minutes and seconds and drops leading zero units. For example,
     * 3725 gives 1 hr 02 min 05 sec, 125 gives 2 min 05 sec, 45 gives 45 sec, and 0 gives 0 sec.
     * Minutes and seconds are zero-padded only when a larger unit precedes them.
     */
    public static String formatDuration(int durationSeconds) {
        int hours = durationSeconds / 3600;
        int minutes = (durationSeconds % 3600) / 60;
        int seconds = durationSeconds % 60;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d hr %02d min %02d sec", hours, minutes, seconds);
        }
        if (minutes > 0) {
            return String.format(Locale.getDefault(), "%d min %02d sec", minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%d sec", seconds);
    }

    /**
     * Returns the contact photo URI for a number, or null for an empty number, no permission, no
     * match, no photo or a failed query. The cache is checked before the permission test, so a
     * cached URI is returned even without permissions. The lookup uses the trimmed number but the
     * cache key is the number as given, so " 555" and "555" are cached separately.
     */
    public final String lookupPhotoUri(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }
        if (photoCache.containsKey(phoneNumber)) {
            return photoCache.get(phoneNumber);
        }
        String photoUri = null;
        Cursor cursor = null;
        if (!TextUtils.isEmpty(phoneNumber) && hasCallPermissions()) {
            try {
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber.trim()));
                cursor = getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.PHOTO_URI}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        if (photoUri != null) {
            photoCache.put(phoneNumber, photoUri);
        }
        return photoUri;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 from onCreate is handled. Both entries must be granted, in the order
        // READ_CONTACTS then READ_CALL_LOG as requested. An empty result array, as when the
        // request is interrupted, counts as a denial: a toast is shown and the activity finishes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                loadCallInfo();
                // The pager was given the number and name before they were loaded: it gets them
                // now, and a call tab already built reads them again with its view.
                ContactPagerAdapter adapter = (ContactPagerAdapter) viewPager.getAdapter();
                adapter.contactNumber = phoneNumber;
                adapter.contactName = phoneName;
                for (Fragment page : getSupportFragmentManager().getFragments()) {
                    if (page instanceof CallLogFragment) {
                        // requireArguments throws if the fragment was created without an arguments
                        // bundle.
                        page.requireArguments().putString("contact_number", phoneNumber);
                        page.requireArguments().putString("contact_name", phoneName);
                        getSupportFragmentManager().beginTransaction().detach(page).commitNow();
                        getSupportFragmentManager().beginTransaction().attach(page).commitNow();
                    }
                }
            } else {
                Toast.makeText(this, "Call log and contacts permissions are required", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}

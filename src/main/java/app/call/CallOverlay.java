/*
 * Builds a caller-id popup for one call, started from Con_SimpleCallScreeningService, and shows it
 * as a system window. The constructor does everything in order. It fills the popup in one of three
 * ways: from the unknownNumber label, from a contacts lookup, or with the unknown-contact
 * fallback. It then attaches drag and close handlers, registers a PHONE_STATE receiver and adds
 * the view to the WindowManager. Finally it sets the static isShowing flag and starts an ad load.
 * dismiss unregisters the same receiver instance and removes the view, and it only logs any
 * failure.
 */
package app.call;

import S2.g_2;
import S2.h_2;

import com.bumptech.glide.Glide;

import adrequest.AdRequestParams;
import adrequest.AdRequestSpec;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.actions.ClickDispatcher;
import app.actions.PhoneStateReceiver;
import app.ads.AdListenerAdapter;
import app.contacts.ContactCursorLoader;
import app.listeners.AdLifecycleListener;

import app.model.Contact;

import java.util.HashMap;

import app.touch.DragTouchListener;

import mahi.phone.call.contactbook.CallDialog.Con_SimpleCallScreeningService;
import mahi.phone.call.contactbook.R;

public final class CallOverlay {
    // Set once the overlay has been added to the window
    public static boolean isShowing = false;
    public static h_2 adView;

    /**
     * Public, mutable touch state that the constructor sets to zero; DragTouchListener is given
     * this overlay instance.
     */
    public int downX;
    public int downY;
    public float touchX;
    public float touchY;
    public float touchOffset;

    public final Context context;
    public final String phoneNumber;
    public final String callType;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final View overlayView;
    /**
     * Assigned only on the contacts-lookup path when the READ_CONTACTS check passes; if it stays
     * null, that path ends in showUnknownContact.
     */
    public Contact contactInfo;

    /**
     * Built by the field initializer before the constructor body runs, so it exists when the
     * constructor registers it; dismiss unregisters this same object.
     */
    public final PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver(10, this);

    public CallOverlay(Con_SimpleCallScreeningService context, String phoneNumber, String callType,
                          String unknownNumber, String highlight) {
        HashMap<String, String> photoUriCache = new HashMap<String, String>();
        this.downX = 0;
        this.downY = 0;
        this.touchX = 0.0f;
        this.touchY = 0.0f;
        this.touchOffset = 0.0f;
        this.context = context;
        this.phoneNumber = phoneNumber;
        this.callType = callType;
        context.getSharedPreferences(context.getString(R.string.pr_vacy), 0).edit();
        this.layoutParams = new WindowManager.LayoutParams(
                -1, -2,
                Build.VERSION.SDK_INT >= 26 ? 2038 : 2002,
                524328, -3);
        this.layoutParams.gravity = 17;
        this.layoutParams.windowAnimations = android.R.style.Animation_Dialog;
        this.windowManager = (WindowManager) context.getSystemService("window");
        this.overlayView = LayoutInflater.from(context).inflate(R.layout.layout_caller_id_popup1, (ViewGroup) null);
        TextView contactName = (TextView) this.overlayView.findViewById(R.id.contact_name_tv);
        TextView contactNumber = (TextView) this.overlayView.findViewById(R.id.contact_number_tv);
        RelativeLayout imageLayout = (RelativeLayout) this.overlayView.findViewById(R.id.image_layout_rv);
        ImageView contactImg = (ImageView) this.overlayView.findViewById(R.id.contact_image_iv);
        ImageView manImg = (ImageView) this.overlayView.findViewById(R.id.man_icon);
        LinearLayout contactInfoLayout = (LinearLayout) this.overlayView.findViewById(R.id.contact_info_layout_ll);
        TextView callTypeTv = (TextView) this.overlayView.findViewById(R.id.call_type);
        WindowManager.LayoutParams ll = this.layoutParams;
        ImageView callTypeImg = (ImageView) this.overlayView.findViewById(R.id.call_type_img);
        ViewManager wm = this.windowManager;
        ImageView closePopup = (ImageView) this.overlayView.findViewById(R.id.close_popup);

        // An empty number always gets the unknown-contact view; a non-empty unknownNumber is shown
        // as the name, with the generic icon; only when both checks fail is the contacts provider
        // queried.
        if (TextUtils.isEmpty(phoneNumber)) {
            showUnknownContact();
        } else if (!TextUtils.isEmpty(unknownNumber)) {
            contactName.setText(unknownNumber);
            // formatNumber formats the number using the rules of the "IN" region.
            contactNumber.setText(PhoneNumberUtils.formatNumber(phoneNumber, "IN"));
            callTypeTv.setText(callType);
            imageLayout.setVisibility(View.VISIBLE);
            manImg.setVisibility(View.VISIBLE);
            contactImg.setVisibility(View.GONE);

            // Only an outgoing call gets the outgoing icon
            int callTypeIndex;
            // A Java string switch: the hash picks a candidate and equals confirms it. Only the
            // exact strings "Outgoing", "Incoming" and "Unknown" map to 0, 1 and 2; any other
            // text, such as "Outgoing Call", maps to -1.
            switch (callType.hashCode()) {
                case 126326668:
                    callTypeIndex = callType.equals("Outgoing") ? 0 : -1;
                    break;
                case 157441094:
                    callTypeIndex = callType.equals("Incoming") ? 1 : -1;
                    break;
                case 1379812394:
                    callTypeIndex = callType.equals("Unknown") ? 2 : -1;
                    break;
                default:
                    callTypeIndex = -1;
                    break;
            }
            // For example, "Outgoing" gives 0 and ic_outgoing, while "Incoming" (1), "Unknown" (2)
            // or any unmatched text (-1) all give ic_incoming.
            callTypeImg.setImageResource(callTypeIndex != 0 ? R.drawable.ic_incoming : R.drawable.ic_outgoing);

            // "1".equals is false for null, so only the exact value "1" tints the info block with
            // colorPrimary; this tint exists only on the unknownNumber path.
            if ("1".equals(highlight)) {
                contactInfoLayout.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }
        } else {
            // The number is URI-encoded before it is appended, so characters such as '+' or '#'
            // stay inside the path segment that PhoneLookup filters on.
            Uri uri = Uri.withAppendedPath( ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
            // Without READ_CONTACTS the query is skipped, contactInfo stays null, and the else
            // branch below shows the unknown-contact view.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CONTACTS") == 0) {
                ContactCursorLoader ContactCursorLoader1 = new ContactCursorLoader(context, uri, new String[]{"display_name", "_id", "photo_uri", "photo_thumb_uri"});
                Cursor cursor1 = ContactCursorLoader1.loadCursor();
                Contact callContext = null;
                // Only the first matching row is read. The cursor is closed on both the match and
                // the no-match paths, and a null cursor leaves callContext null.
                if (cursor1 != null && cursor1.moveToFirst()) {
                    String displayName = cursor1.getString(cursor1.getColumnIndexOrThrow("display_name"));
                    String contactId = cursor1.getString(cursor1.getColumnIndexOrThrow("_id"));
                    String photoUri = cursor1.getString(cursor1.getColumnIndexOrThrow("photo_uri"));
                    String photoThumbUri = cursor1.getString(cursor1.getColumnIndexOrThrow("photo_thumb_uri"));
                    cursor1.close();
                    callContext = new Contact();
                    callContext.displayName = displayName;
                    callContext.contactId = contactId;
                    callContext.photoUri = photoUri;
                } else if (cursor1 != null) {
                    cursor1.close();
                }
                this.contactInfo = callContext;
            }
            if (this.contactInfo != null) {
                // A contact without a display name still gets "Unknown Name" as its label, but
                // keeps the photo and letter handling below.
                contactName.setText(this.contactInfo.displayName != null ? (String) this.contactInfo.displayName : "Unknown Name");
                contactNumber.setText(PhoneNumberUtils.formatNumber(phoneNumber, "IN"));

                callTypeTv.setText(callType);

                // Only an outgoing call gets the outgoing icon
                int callTypeIndex;
                // This path matches different strings from the unknownNumber path: "Outgoing
                // Call", "Incoming Call" and "Unknown Call". So "Outgoing" here maps to -1 and
                // gets the incoming icon, and only "Outgoing Call" gets ic_outgoing.
                switch (callType.hashCode()) {
                    case -1214602060:
                        callTypeIndex = callType.equals("Unknown Call") ? 2 : -1;
                        break;
                    case -83018216:
                        callTypeIndex = callType.equals("Incoming Call") ? 1 : -1;
                        break;
                    case 828907154:
                        callTypeIndex = callType.equals("Outgoing Call") ? 0 : -1;
                        break;
                    default:
                        callTypeIndex = -1;
                        break;
                }
                callTypeImg.setImageResource(callTypeIndex != 0 ? R.drawable.ic_incoming : R.drawable.ic_outgoing);

                // Starts from the photo view; the no-photo branch below switches back to the
                // letter layout.
                imageLayout.setVisibility(View.GONE);
                contactImg.setVisibility(View.VISIBLE);
                String finalImageUri = null;
                String cachedUri = null;
                if (photoUriCache.containsKey(phoneNumber)) {
                    cachedUri = (String) photoUriCache.get(phoneNumber);
                } else {
                    Uri URI = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
                    String[] projection = new String[]{
                            ContactsContract.PhoneLookup.PHOTO_URI
                    };
                    // A second query that asks only for PHOTO_URI. A null cursor or no row leaves
                    // cachedUri null, and only non-null values are stored in the map.
                    Cursor cursor_2 = context.getContentResolver().query(URI, projection, null, null, null);
                    if (cursor_2 != null && cursor_2.moveToFirst()) {
                        cachedUri = cursor_2.getString(0);
                        cursor_2.close();
                    } else {
                        if (cursor_2 != null) {
                            cursor_2.close();
                        }
                        cachedUri = null;
                    }
                    if (cachedUri != null) {
                        photoUriCache.put(phoneNumber, cachedUri);
                    }
                }

                if (!TextUtils.isEmpty(cachedUri)) {
                    finalImageUri = cachedUri;
                } else if (!TextUtils.isEmpty(cachedUri)) {
                    finalImageUri = cachedUri;
                }

                // A null or empty photo URI shows the letter layout in place of contactImg. For
                // example, the name "Maria" shows "M"; an empty name falls back to the trimmed
                // number, so "+15550100" shows "+".
                if (TextUtils.isEmpty(finalImageUri)) {
                    // No photo: show the first letter of the name, or of the number
                    if (TextUtils.isEmpty((String) contactInfo.displayName)) {
                        TextView tv = (TextView) this.overlayView.findViewById(R.id.text_view);
                        tv.setText(String.valueOf(phoneNumber.trim().charAt(0)));
                        imageLayout.setVisibility(View.VISIBLE);
                        contactImg.setVisibility(View.GONE);
                        manImg.setVisibility(View.GONE);
                    } else {
                        imageLayout.setVisibility(View.VISIBLE);
                        contactImg.setVisibility(View.GONE);
                        manImg.setVisibility(View.GONE);
                        TextView textView_2 = (TextView) this.overlayView.findViewById(R.id.text_view);
                        textView_2.setText(String.valueOf(((String) contactInfo.displayName).trim().charAt(0)));
                    }
                } else {
                    // Glide loads the photo URI into contactImg in the background, so the
                    // constructor does not wait for the image.
                    Glide.with(context).load(finalImageUri).into(contactImg);
                }
            } else {
                showUnknownContact();
            }
        }

        // Both the drag listener and the close button's ClickDispatcher receive this overlay, so
        // they can act on its fields and methods.
        this.overlayView.setOnTouchListener(new DragTouchListener(3, this));
        closePopup.setOnClickListener(new ClickDispatcher(23, this));
        // The receiver is registered before addView. If addView throws, the catch unregisters it
        // and rethrows, so a failed show leaves no receiver, leaves isShowing unchanged and
        // requests no ad.
        IntentFilter filter = new IntentFilter("android.intent.action.PHONE_STATE");
        context.registerReceiver(phoneStateReceiver, filter);
        try {
            wm.addView(this.overlayView, ll);
        } catch (RuntimeException e) {
            context.unregisterReceiver(phoneStateReceiver);
            throw e;
        }
        // Set only after addView returns without throwing.
        isShowing = true;
        // Ad setup: an h_2 view gets its unit id from resources and the g_2.j size. Its a method
        // is called with an AdRequestSpec, and then an AdListenerAdapter is attached that wraps an
        // AdLifecycleListener for this overlay.
        final AdLifecycleListener adLifecycleLis = new AdLifecycleListener(this);
        h_2 bannerAdaptive = new h_2(context);
        bannerAdaptive.setAdUnitId(context.getString(R.string.ca_pp_id2));
        bannerAdaptive.setAdSize(g_2.j);
        AdRequestSpec request = new AdRequestSpec(new AdRequestParams());
        bannerAdaptive.a(request);
        bannerAdaptive.setAdListener(new AdListenerAdapter(adLifecycleLis, bannerAdaptive));
    }

    /**
     * Fills the popup for a number without a usable contact: a fixed "Unknown Name", the number
     * formatted for "IN", the call-type text, and the generic man icon in place of the photo. The
     * constructor calls it for an empty number, a missing READ_CONTACTS permission, or no matching
     * contact.
     */
    public final void showUnknownContact() {
        TextView contactName = (TextView) this.overlayView.findViewById(R.id.contact_name_tv);
        TextView contactNumber = (TextView) this.overlayView.findViewById(R.id.contact_number_tv);
        TextView callType = (TextView) this.overlayView.findViewById(R.id.call_type);
        RelativeLayout imageLayout = (RelativeLayout) this.overlayView.findViewById(R.id.image_layout_rv);
        ImageView manImg = (ImageView) this.overlayView.findViewById(R.id.man_icon);
        CircleImageView contactImg = (CircleImageView) this.overlayView.findViewById(R.id.contact_image_iv);
        contactName.setText("Unknown Name");
        contactNumber.setText(PhoneNumberUtils.formatNumber(this.phoneNumber, "IN"));
        callType.setText(this.callType);
        imageLayout.setVisibility(View.VISIBLE);
        manImg.setVisibility(View.VISIBLE);
        contactImg.setVisibility(View.GONE);
    }

    /**
     * Unregisters the receiver first, then removes the window view. Any exception, such as
     * unregistering a receiver twice, is caught and printed, and the steps after the failing one
     * are skipped.
     */
    public final void dismiss() {
        View popupView = this.overlayView;
        try {
            this.context.unregisterReceiver(this.phoneStateReceiver);
            this.windowManager.removeView(popupView);
            popupView.invalidate();
            // If the view still has a ViewGroup parent after removal, that parent's children are
            // all removed as well.
            if (popupView.getParent() instanceof ViewGroup) {
                ((ViewGroup) popupView.getParent()).removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

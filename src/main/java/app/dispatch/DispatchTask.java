/*
 * Bundles one deferred action into a Runnable: an integer mode plus three generic slots (target,
 * code, data) whose meaning depends on the mode. Each constructor fills the slots in its own order
 * and fixes or takes a mode. run() then casts the slots to the types that mode expects and
 * performs one action. Actions include delivering activity results, reporting permission results,
 * firing show/hide listeners, handling a swiped contact row, posting a notification, and setting a
 * bottom sheet state. A task must be built with slots matching its mode, or run() fails on a cast.
 */
package app.dispatch;

import androidx.core.app.ActivityCompat;
import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import state.StateListener;
import app.fonts.FontResultCallback;
import result.PendingResult;
import result.ResultRegistry;
import di.scope.MenuCallbackAdapter;
import app.store.TaggedWrapper;
import events.ListenerHolder;
import scheduler.IntentDispatcher;
import contacts.ui.BottomContactsFragment;
import contacts.ui.ContactNumberClickListener;
import contacts.ui.ContactNameHolder;
import contacts.ui.ContactsFragment;
import app.model.Contact;
import helpers.DialogLayoutHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Rect;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

// 调度任务：携带一个执行模式（mode）和若干参数，run() 按 mode 执行对应的逻辑。
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Values 0 to 8 have their own cases, and any other value falls
     * to the bottom-sheet state change.
     */
    public int mode;

    public final Object target;

    /**
     * The integer argument of the action: a request code, show/hide flag, failure reason, swipe
     * direction, notification id or sheet state, depending on mode.
     */
    public final int code;

    public final Object data;

    /**
     * Delegates to the List/int/Throwable constructor, so data holds a copy of the list, code is
     * the flag and target is null.
     */
    public DispatchTask(int i, ArrayList list) {
        this(list, i, null);
        mode = 5;
    }

    /**
     * Wraps the single listener in a one-element list and reuses the list constructor. The null
     * check runs only after that constructor has completed.
     */
    public DispatchTask(StateListener stateListener, int i) {
        this(Arrays.asList(stateListener), i, null);
        mode = 5;
        Preconditions.checkNotNull(stateListener, "initCallback cannot be null");
    }

    /**
     * Fills target, code and data and takes the mode as given; the caller chooses which branch
     * this task runs.
     */
    public DispatchTask(Object target, int resultCode, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.code = resultCode;
        this.data = data;
    }

    /**
     * Mode 7 reads data as the dispatcher and target as the Intent, so the first argument is
     * stored in data and the Intent in target.
     */
    public DispatchTask(Object requestCode, Intent data, int resultCode) {
        mode = 7;
        this.data = requestCode;
        target = data;
        code = resultCode;
    }

    /**
     * Same slots as the constructor above but with the Object arguments first. The mode is still
     * supplied by the caller.
     */
    public DispatchTask(Object target, Object data, int requestCode, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        code = requestCode;
    }

    /**
     * Always mode 5. The list is copied, so later changes to the caller's list do not alter which
     * listeners run; the Throwable argument is stored in target.
     */
    public DispatchTask(List target, int mode, Throwable data) {
        this.mode = 5;
        Preconditions.checkNotNull(target, "initCallbacks cannot be null");
        this.data = new ArrayList(target);
        code = mode;
        this.target = data;
    }

    // 根据 mode 分派到具体的逻辑。
    @Override
    public final void run() {
        // Each case returns directly, so no case falls through into the next one.
        switch (mode) {
            case 0:
                ResultRegistry resultRegistry = (DatePickerListener) target;
                Object result = ((MenuCallbackAdapter) data).target;
                // The request code is mapped back to its registration key. If no key was
                // registered for it, the result is silently dropped.
                String s = (String) resultRegistry.keysByCode.get(code);
                if (s != null) {
                    PendingResult pendingResult = (PendingResult) resultRegistry.pendingResults.get(s);
                    // With no live callback yet, the result is parked in storedResults under the
                    // key for later pickup, and the key leaves the unmatched set.
                    if (pendingResult == null || pendingResult.callback == null) {
                        resultRegistry.unmatched.remove(s);
                        resultRegistry.storedResults.put(s, result);
                    }
                    else if (resultRegistry.pendingKeys.remove(s)) {
                        pendingResult.callback.onResult(result);
                    }
                }
                return;

            // Reports a failed IntentSender launch as RESULT_CANCELED, attaching the
            // SendIntentException as an extra on an intent with the sender-request action.
            case 1:
                ((DatePickerListener) target).onResult(code, Activity.RESULT_CANCELED,
                                                       (new Intent()).setAction(
                                                               "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").
                                                               putExtra(
                                                               "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                                               (IntentSender.SendIntentException) data));
                return;

            case 2:
                ((ListenerHolder) target).listener.dispatch(code);
                return;

            case 3:
                Activity activity = (Activity) target;
                String[] permissions = (String[]) data;
                // Grant states are read from the package manager when this runs, not taken from a
                // dialog. An empty permission array yields empty result arrays.
                int[] grantResults = new int[permissions.length];
                android.content.pm.PackageManager packageManager = activity.getPackageManager();
                String pkgName = activity.getPackageName();
                int size = permissions.length;

                // Each entry is PERMISSION_GRANTED or PERMISSION_DENIED at the matching index. The
                // activity must implement OnRequestPermissionsResultCallback or the cast below
                // fails.
                for (int i = 0; i < size; i++) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], pkgName);
                }

                ((ActivityCompat.OnRequestPermissionsResultCallback) ((ActivityCompat.OnRequestPermissionsResultCallback) (activity))).onRequestPermissionsResult(code, permissions, grantResults);
                return;

            case 4:
                TaggedWrapper wrapper = (TaggedWrapper) data;
                FontResultCallback callback = (FontResultCallback) wrapper.value;
                // A missing font callback is skipped; otherwise code is passed through as the
                // failure reason.
                if (callback != null) {
                    callback.onFailed(code);
                }
                return;

            case 5:
                List list1 = (List) data;
                int k = list1.size();
                // Only code 1 means show. Any other value, including 0 or 2, hides every listener
                // in the copied list, in list order.
                if (code != 1) {
                    for (int l = 0; l < k; l++) {
                        ((StateListener) list1.get(l)).onHide();
                    }

                    return;
                }
                else {
                    for (int i = 0; i < k; i++) {
                        ((StateListener) list1.get(i)).onShow();
                    }

                    return;
                }

            case 6:
                // Run from the swipe callback once ItemTouchHelper has settled the swiped row;
                // data is that row, code the swipe direction.
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) data;

                // The holder carries both the picker type and the owning fragment. Type 0 treats
                // the fragment as a BottomContactsFragment; any other type treats it as a
                // ContactsFragment.
                final ContactNameHolder swipeableTouchHelperCallback = (ContactNameHolder) target;
                final int pickerState = swipeableTouchHelperCallback.type;
                final Fragment contactNumberClickListener = swipeableTouchHelperCallback.fragment;
                switch (pickerState) {
                    case 0:
                        // A row that is no longer in the adapter, such as one removed before the
                        // swipe settled, is logged and ignored instead of being indexed.
                        final int index = viewHolder.getPosition();
                        if (index < 0
                                || index >= BottomContactsFragment.contactsAdapter.displayItems.size()) {
                            Log.e("SwipeError", "Invalid position: " + index);
                            return;
                        }
                        final Contact contact = BottomContactsFragment.contactsAdapter.displayItems.get(index).contact;
                        // Rebinding the single row slides the swiped item back into place; the
                        // contact itself stays in the list.
                        BottomContactsFragment.contactsAdapter.notifyItemRangeChanged(index, 1, null);
                        // The values 8 and 4 match ItemTouchHelper.RIGHT and ItemTouchHelper.LEFT.
                        // Both directions build the same number-picker dialog and differ only in
                        // the mode handed to ContactNumberClickListener.
                        switch (code) {
                            case 8:
                                Rect rect = new Rect();
                                BottomContactsFragment mainFragment = (BottomContactsFragment) contactNumberClickListener;
                                mainFragment
                                        .requireActivity()
                                        .getWindow()
                                        .getDecorView()
                                        .getWindowVisibleDisplayFrame(rect);

                                final Dialog loadingView = new Dialog(mainFragment.requireActivity(), 2131886369);
                                DialogLayoutHelper.prepareDialog(loadingView, 1, true, true, 2131493019)
                                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                // The dialog takes 90 percent of the visible frame width; for a
                                // 1080-pixel frame that is (int)(1080 * 0.9) = 972 pixels. Height
                                // wraps its content.
                                loadingView.getWindow().setLayout((int) (rect.width() * 0.9),
                                                                  ViewGroup.LayoutParams.WRAP_CONTENT);
                                loadingView.show();

                                // A number stored on several data rows of the contact appears
                                // once. Rows follow HashSet iteration order, not query order.
                                HashSet<String> uniquePhoneNumbers = new HashSet<>();
                                Cursor phones = mainFragment
                                        .requireActivity()
                                        .getContentResolver()
                                        .query(
                                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                null,
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                                        " = ?",
                                                new String[]{contact.contactId},
                                                null);

                                // A null cursor leaves the set empty, so the dialog still shows
                                // but lists no numbers.
                                if (phones != null) {
                                    while (phones.moveToNext()) {
                                        String phoneNumber = phones.getString(
                                                phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        // 将电话号码添加到HashSet中，自动去重
                                        uniquePhoneNumbers.add(phoneNumber);
                                    }
                                    phones.close();
                                }

                                LinearLayout phoneNumbersLayout = loadingView.findViewById(2131297122);
                                for (final String phoneNumber : uniquePhoneNumbers) {
                                    @SuppressLint("InflateParams")
                                    View phoneNumberItem = LayoutInflater
                                            .from(mainFragment.requireActivity())
                                            .inflate(2131493124, null);
                                    TextView phoneNumberTextView = phoneNumberItem.findViewById(2131297121);
                                    phoneNumberTextView.setText(phoneNumber);
                                    // Tapping a number hands that text view and the dialog to the
                                    // listener with mode 1, so the listener can act on the number
                                    // and dismiss the dialog.
                                    phoneNumberItem.setOnClickListener(
                                            new ContactNumberClickListener(swipeableTouchHelperCallback,
                                                                           phoneNumberTextView,
                                                                           loadingView,
                                                                           1));
                                    phoneNumbersLayout.addView(phoneNumberItem);
                                }
                                break;
                            // The left swipe repeats the right-swipe dialog setup with its own
                            // locals.
                            case 4:
                                rect = new Rect();
                                BottomContactsFragment mainFragment2 = (BottomContactsFragment) contactNumberClickListener;
                                mainFragment2
                                        .requireActivity()
                                        .getWindow()
                                        .getDecorView()
                                        .getWindowVisibleDisplayFrame(rect);

                                final Dialog loadingView2 = new Dialog(mainFragment2.requireActivity(), 2131886369);
                                DialogLayoutHelper.prepareDialog(loadingView2, 1, true, true, 2131493019)
                                        .addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                loadingView2.getWindow().setLayout((int) (rect.width() * 0.9),
                                                                   ViewGroup.LayoutParams.WRAP_CONTENT);
                                loadingView2.show();

                                HashSet<String> uniquePhoneNumbers2 = new HashSet<>();
                                Cursor phones2 = mainFragment2
                                        .requireActivity()
                                        .getContentResolver()
                                        .query(
                                                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                null,
                                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                                        " = ?",
                                                new String[]{contact.contactId},
                                                null);

                                if (phones2 != null) {
                                    while (phones2.moveToNext()) {
                                        String phoneNumber = phones2.getString(
                                                phones2.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                        // 将电话号码添加到HashSet中，自动去重
                                        uniquePhoneNumbers2.add(phoneNumber);
                                    }
                                    phones2.close();
                                }

                                LinearLayout phoneNumbersLayout2 = loadingView2.findViewById(2131297122);
                                for (final String phoneNumber : uniquePhoneNumbers2) {
                                    @SuppressLint("InflateParams")
                                    View phoneNumberItem = LayoutInflater
                                            .from(mainFragment2.requireActivity())
                                            .inflate(2131493124, null);
                                    TextView phoneNumberTextView = phoneNumberItem.findViewById(2131297121);
                                    phoneNumberTextView.setText(phoneNumber);
                                    // This direction passes mode 0 to the listener.
                                    phoneNumberItem.setOnClickListener(
                                            new ContactNumberClickListener(swipeableTouchHelperCallback,
                                                                           phoneNumberTextView,
                                                                           loadingView2,
                                                                           0));
                                    phoneNumbersLayout2.addView(phoneNumberItem);
                                }
                                break;
                            // Swipes in other directions only restore the row and open nothing.
                            default:
                                break;

                        }
                        return;
                    default:
                        // The position is read before the early return, so a swipe in any other
                        // direction leaves the list untouched.
                        int bg = viewHolder.getPosition();
                        Contact listener = (Contact) ContactsFragment.contacts.get(viewHolder.getPosition());
                        if (code != 4) {
                            return;
                        }
                        ContactsFragment contactsFragment = (ContactsFragment) contactNumberClickListener;
                        String[] selectionArgs = new String[]{listener.phoneNumber};

                        // The lookup matches the stored phone number exactly against Phone.NUMBER
                        // and reads the contact id and starred flag. Only the first matching row
                        // is used.
                        Cursor cursor = contactsFragment.requireActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.STARRED}, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", selectionArgs, null);

                        if (cursor != null && cursor.moveToFirst()) {
                            @SuppressLint("Range") String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));

                            @SuppressLint("Range") String isStarred = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED));
                            // The star state is toggled: a starred contact ("1") is unstarred with
                            // 0, anything else is starred with 1.
                            if ("1".equals(isStarred)) {
                                contactsFragment.setContactStarred(0, contactId);
                            } else {
                                contactsFragment.setContactStarred(1, contactId);
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // The row leaves the list even when no phone row matched and the star
                        // state did not change.
                        ContactsFragment.contacts.remove(bg);

                        // 如果列表为空，显示提示信息
                        if (ContactsFragment.contactAdapter.getItemCount() == 0) {
                            // The empty image and text are shown only when the adapter has no
                            // items left.
                            ContactsFragment.emptyImage.setVisibility(View.VISIBLE);
                            ContactsFragment.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            ContactsFragment.emptyImage.setVisibility(View.GONE);
                            ContactsFragment.emptyText.setVisibility(View.GONE);
                        }
                        // 更新RecyclerView适配器
                        ContactsFragment.contactAdapter.notifyDataSetChanged();
                        return;
                }

            // Forwards the request code and Intent to the dispatcher stored in data.
            case 7:
                ((IntentDispatcher) data).dispatch(code, (Intent) target);
                return;

            // Posts the notification under id code through the service's field d.
            case 8:
                ((SystemForegroundService) target).d.notify(code, (Notification) data);
                return;

            // Any unlisted mode, including values above 8, treats target as a BottomSheetBehavior
            // and applies code as its state.
            default:
                ((BottomSheetBehavior) target).setState(code);
                return;
        }
    }
}

/*
 * Exercises the dialer page of the main screen: keypad input, the call button, and the suggestion
 * list that filters contacts by typed digits. open builds the main activity, switches the pager to
 * page 2, finds the DialerFragment among the attached fragments and waits for its static contact
 * list to fill. Each test then drives that fragment's views and reads started intents from the
 * activity shadow. press idles the main looper after each batch of keys, so filtering finishes
 * before the assertions run.
 */
package mahi.phone.call.contactbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import contacts.ui.DialerFragment;
import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The dialer tab (page 2 of the main screen). */
@RunWith(RobolectricTestRunner.class)
public class DialerTabTest {
    /**
     * Both are set by open; dialer is found by type among the fragments, so it stays null if that
     * fragment is not attached.
     */
    private Con_MainActivity activity;
    private DialerFragment dialer;

    @Before
    public void setUp() {
        // Its returned resolver is not kept, because these tests check started intents rather than
        // rows.
        Phone.setUp();
    }

    @Test
    public void theKeysTypeTheNumberBackspaceRemovesTheLastAndALongPressClears() throws Exception {
        open();
        press(R.id.digit_1, R.id.digit_2, R.id.digit_star, R.id.digit_hash, R.id.digit_0);
        // Star and hash are typed into the field as characters, just like digits.
        assertEquals("12*#0", dialer.numberField.getText().toString());
        dialer.backspaceButton.performClick();
        assertEquals("12*#", dialer.numberField.getText().toString());
        // A long press empties the whole field rather than removing one character.
        dialer.backspaceButton.performLongClick();
        assertEquals("", dialer.numberField.getText().toString());
    }

    @Test
    public void theCallButtonCallsTheTypedNumberAndAnEmptyNumberIsRefused() throws Exception {
        open();
        // With an empty field no activity starts, and a toast asks for a number.
        dialer.callButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());

        press(R.id.digit_5, R.id.digit_hash);
        dialer.callButton.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent carries the raw typed text, hash included, as a tel URI built with
        // Uri.fromParts.
        assertEquals(Uri.fromParts("tel", "5#", null), call.getData());
    }

    @Test
    public void typedDigitsListMatchingContactsOrOfferToCreateOne() throws Exception {
        // Both contacts are added before open, so they are present when the dialer loads its
        // contact list.
        Phone.addContact("Anna", "Berg", "555 0100");
        Phone.addContact("Bob", "Stone", "555 0200");
        open();
        RecyclerView list = dialer.suggestionList;

        // Typing 01 matches only 555 0100; the suggestion shows the number without the space, and
        // its call icon dials tel:5550100.
        press(R.id.digit_0, R.id.digit_1);
        assertEquals(1, list.getChildCount());
        assertEquals("5550100", ((TextView) list.getChildAt(0).findViewById(R.id.tv_dialer_number)).getText().toString());
        list.getChildAt(0).findViewById(R.id.iv_dialer_call).performClick();
        assertEquals("tel:5550100", shadowOf(activity).getNextStartedActivity().getData().toString());

        // Appending 9 gives 019, which matches neither contact, so the list shows the
        // create-contact footer; tapping it opens the create screen with 019 as phoneNumber.
        press(R.id.digit_9);
        View footer = list.getChildAt(0).findViewById(R.id.ll_create_contact);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(Con_CreateNewContactActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("019", create.getStringExtra("phoneNumber"));
    }

    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(Con_MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(2);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialerFragment) dialer = (DialerFragment) f;
        }
        // Gives the loading work time: the loop idles the main looper and sleeps 10 ms up to 100
        // times, about one second, and stops early once the static list is non-empty.
        for (int i = 0; i < 100 && DialerFragment.contacts.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle runs anything posted during the last pass.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void press(int... keys) {
        // Keys are looked up in the fragment's own view.
        for (int key : keys) dialer.getView().findViewById(key).performClick();
        // One idle after the whole batch lets the suggestion filter run before the list is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

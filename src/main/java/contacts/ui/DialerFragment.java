/*
 * Runs the dial pad screen. Each of the twelve keypad buttons gets a DialerKeyClickListener.
 * Backspace gets KeypadClickListener mode 0 plus ClearLongClickListener, the call button gets mode
 * 1, and the number field gets a NumberTextWatcher; these listeners read the public view fields
 * through the fragment. Contacts arrive from the loader started in onCreate: createLoader supplies
 * a ContactsLoader, and setContacts copies each delivered list into the static contacts list and
 * the ContactListAdapter shown in suggestionList.
 */
package contacts.ui;

import app.adapter.ContactListAdapter;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;

import app.model.ContactsLoader;

import java.util.ArrayList;
import java.util.List;

import listeners.NumberTextWatcher;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.model2.TypedHolder;

import mahi.phone.call.contactbook.R;
import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;

public class DialerFragment extends ContactsLoaderFragment {


    public ContactListAdapter adapter;
    /**
     * Static, and replaced by a new empty list each time the view is created; the adapter is
     * handed this same list object.
     */
    public static ArrayList contacts = new ArrayList<>();

    public EditText numberField;
    public LinearLayout callButton;
    public RecyclerView suggestionList;
    public ImageView backspaceButton;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loader id 0 with this fragment as callbacks; the results reach setContacts.
        LoaderManager.getInstance(this).initLoader(0, null, this);

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialer, container, false);

        contacts = new ArrayList<>();


        numberField = v.findViewById(R.id.inputNumber);
        callButton = v.findViewById(R.id.callButton);
        backspaceButton = v.findViewById(R.id.delButton);
        RelativeLayout keypad = v.findViewById(R.id.keyPad);
        suggestionList = v.findViewById(R.id.suggestionList);

            int[] keypadIds = new int[]{
                    R.id.digit_1,
                    R.id.digit_2,
                    R.id.digit_3,
                    R.id.digit_4,
                    R.id.digit_5,
                    R.id.digit_6,
                    R.id.digit_7,
                    R.id.digit_8,
                    R.id.digit_9,
                    R.id.digit_0,
                    R.id.digit_star,
                    R.id.digit_hash
            };

            for (final int id : keypadIds) {
                final LinearLayout btn = v.findViewById(id);
                btn.setOnClickListener(new DialerKeyClickListener(this,4,btn));
            }


            requireActivity();
            suggestionList.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL));
                adapter = new ContactListAdapter();
            adapter.filterText="";
            // The adapter shares the fragment's static list object here, while filteredContacts
            // gets its own copy.
            adapter.contacts = contacts;
            adapter.filteredContacts = new ArrayList<>(contacts);
            adapter.activity = requireActivity();
            adapter.prefs = new TypedHolder(requireActivity(), 27);
            suggestionList.setAdapter(adapter);


            backspaceButton.setOnClickListener(new KeypadClickListener(this,0));


            backspaceButton.setOnLongClickListener(new ClearLongClickListener(this));

            callButton.setOnClickListener(new KeypadClickListener(this,1));


            // Not focusable, so the soft keyboard cannot type into it; changes come from the
            // keypad listeners and the text watcher sees them.
            numberField.setFocusableInTouchMode(false);
            numberField.setFocusable(false);
            numberField.addTextChangedListener(new NumberTextWatcher(5,this));



            return v;
    }


    @Override
    public final Loader createLoader() {
        return new ContactsLoader(requireActivity());
    }

    @Override
    public final void setContacts(List contacts) {
        // A null or empty delivery returns early, so the suggestions keep whatever list they
        // already had.
        if (contacts == null || contacts.isEmpty()) {
            return;
        }

        DialerFragment.contacts.clear();

        // Duplicates are skipped using contains, which relies on Contact's equals: a delivery of
        // [A, B, A] becomes [A, B].
        for (Object object : contacts) {
            if (!DialerFragment.contacts.contains(object)) {
                DialerFragment.contacts.add((Contact) object);
            }
        }

        if (adapter!=null) {
            // The copy is taken first because adapter.contacts is the same object as the static
            // list assigned in onCreateView; clearing it without the copy would leave both lists
            // empty.
            ArrayList unique = new ArrayList<>(DialerFragment.contacts);
            adapter.contacts.clear();
            adapter.contacts.addAll(unique);
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }
    }




    @Override
    public final void onReset() {
    }


}

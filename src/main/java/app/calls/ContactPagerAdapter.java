/*
 * Supplies the pages of a tabbed pager for one contact, one fragment per position. Position 0
 * builds a call-log fragment that carries the contact's number and name as arguments. Positions 1
 * to 3 build fragments without arguments. The page count is whatever tabCount holds, and the
 * caller sets the public fields after construction.
 */
package app.calls;

import contactbook.ui.CallLogFragment;
import contactbook.ui.CallOptionsFragment;
import contactbook.ui.QuickReplyFragment;
import contactbook.ui.ReminderFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;

public final class ContactPagerAdapter extends FragmentPagerAdapter {

    public String contactNumber;
    public String contactName;
    public int tabCount; // Total number of tabs


    public ContactPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new CallLogFragment();
                Bundle bundle = new Bundle();
                // The values are copied into the Bundle when the fragment is made, so later
                // changes to contactNumber or contactName do not reach a fragment that already
                // exists.
                bundle.putString("contact_number", contactNumber);
                bundle.putString("contact_name", contactName);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new QuickReplyFragment();
                break;
            case 2:
                fragment = new ReminderFragment();
                break;
            case 3:
                fragment = new CallOptionsFragment();
                break;
            default:
                fragment = getItem(position);
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabCount;
    }


}

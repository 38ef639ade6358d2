package app.calls;

import contactbook.ui.CallLogFragment;
import contactbook.ui.CallOptionsFragment;
import contactbook.ui.QuickReplyFragment;
import contactbook.ui.ReminderFragment;

import G0.M_2;
import G0.V_2;
import G0.s_2;

import android.os.Bundle;

/**
 * c() reports tabCount, so set it before paging. f() builds a fragment only for positions 0 to 3.
 */
public final class ContactPagerAdapter extends V_2 {

    public String contactNumber;
    public String contactName;
    public int tabCount; // Total number of tabs


    public ContactPagerAdapter(M_2 fm) {
        super(fm);
    }

    @Override
    public s_2 f(int position) {
        s_2 fragment;
        switch (position) {
            case 0:
                fragment = new CallLogFragment();
                Bundle bundle = new Bundle();
                // Only the first tab gets arguments. contactNumber and contactName are read when
                // position 0 is created, so assign them before that.
                bundle.putString("contact_number", contactNumber);
                bundle.putString("contact_name", contactName);
                fragment.T(bundle);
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
                fragment = f(position);
                break;
        }
        return fragment;
    }

    @Override
    public int c() {
        return tabCount;
    }


}

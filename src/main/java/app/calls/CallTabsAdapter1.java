package app.calls;

import contactbook.ui.CallLogFragment;
import contactbook.ui.CallOptionsFragment;
import contactbook.ui.QuickReplyFragment;
import contactbook.ui.ReminderFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The four tabs of the call screen shown without call-log access: the same pages as
 * ContactPagerAdapter, with no number handed to the first. getCount() reports tabCount.
 */
public final class CallTabsAdapter1 extends FragmentPagerAdapter {

    public int tabCount;

    public CallTabsAdapter1(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new CallLogFragment();
            case 1:
                return new QuickReplyFragment();
            case 2:
                return new ReminderFragment();
            default:
                return new CallOptionsFragment();
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

package app.call;

import com.google.android.material.tabs.TabLayout;

import mahi.phone.call.contactbook.CallDialog.Con_CallActivity;
import mahi.phone.call.contactbook.CallDialog.Con_CallActivity1;

/**
 * Tab listener of the call screens: the selected tab picks the page of the screen's view pager
 * (kind 1 Con_CallActivity, kind 2 Con_CallActivity1).
 */
public final class CallTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object activity;
    public final int kind;

    public CallTabSelectedListener(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (kind == 1) {
            ((Con_CallActivity) activity).viewPager.setCurrentItem(tab.getPosition());
        } else {
            ((Con_CallActivity1) activity).viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}

/*
 * Supplies a FragmentPagerAdapter with fragments from a list that callers fill after construction;
 * the page count is the list size.
 */
package app.contact.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class PagerFragmentAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments;

    public PagerFragmentAdapter(FragmentManager manager) {
        super(manager);
        this.fragments = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        // An index outside the list throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(i);
    }
}

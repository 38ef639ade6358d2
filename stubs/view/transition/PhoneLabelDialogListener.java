// Stand-in for androidx.fragment's FragmentStateManager: the fragment it moves. The real
// FragmentManager moves the state; here refreshState lays the fragment's view out again.
package view.transition;

import androidx.fragment.app.Fragment;

public class PhoneLabelDialogListener {
    public final Fragment fragment;

    public PhoneLabelDialogListener(Fragment fragment) {
        this.fragment = fragment;
    }

    public void refreshState() {
        if (fragment.getView() != null) {
            fragment.getView().requestLayout();
        }
    }
}

/*
 * Runs one of two jobs when a view is attached to a window, chosen by the constructor that built
 * the listener. With a plain view as target, it unregisters itself from that view and asks for
 * window insets to be applied to it again. With an EmailFieldHolder as target, it lets the owning
 * dialog listener refresh its state and then calls completeAll on the controller built for the
 * container that holds the owner's fragment view.
 */
package view.transition;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import view.compat.ViewMaps;

public final class AttachStateListener
implements View.OnAttachStateChangeListener {
    // 0: target is an EmailFieldHolder for a fragment container, 1: target is a plain View
    public final int mode;
    public final PhoneLabelDialogListener owner;
    public final Object target;

    @Override
    public final void onViewAttachedToWindow(View container) {
        switch (this.mode) {
            default: {
                ((View)this.target).removeOnAttachStateChangeListener(this);
                container = (View)this.target;
                WeakHashMap weakHashMap = ViewMaps.registry;
                ViewCompat.requestApplyInsets(container);
                return;
            }
            // Case 0 falls out of the switch to the code below; any other mode returns inside
            // default.
            case 0: 
        }
        final PhoneLabelDialogListener phoneLabelDialogListener = this.owner;
        Fragment fragment = phoneLabelDialogListener.fragment;
        phoneLabelDialogListener.refreshState();
        // Needs the fragment's view to exist and to sit inside a ViewGroup, or this line throws.
        ViewGroup fragmentContainer = (ViewGroup)fragment.getView().getParent();
        ContainerController.forContainer(fragmentContainer, ((EmailFieldHolder)this.target).host.getFactory()).completeAll();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    public AttachStateListener(PhoneLabelDialogListener phoneLabelDialogListener, View view) {
        this.mode = 1;
        this.owner = phoneLabelDialogListener;
        this.target = view;
    }

    public AttachStateListener(EmailFieldHolder emailFieldHolder, PhoneLabelDialogListener phoneLabelDialogListener) {
        this.mode = 0;
        this.target = emailFieldHolder;
        this.owner = phoneLabelDialogListener;
    }
}

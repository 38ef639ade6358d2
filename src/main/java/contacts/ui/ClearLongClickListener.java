/*
 * Long-pressing the dialer's backspace button empties its number field and tints the button
 * light_gray, the tint KeypadClickListener also uses for an empty field; returning true consumes
 * the press.
 */
package contacts.ui;

import android.content.res.ColorStateList;
import android.view.View;

import mahi.phone.call.contactbook.R;

public final  class ClearLongClickListener implements View.OnLongClickListener {
    public final DialerFragment fragment;

    public ClearLongClickListener(DialerFragment dialerFragment) {
        this.fragment = dialerFragment;
    }
    @Override
    public final boolean onLongClick(View view) {
        fragment.numberField.setText("");
        fragment.backspaceButton.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.light_gray)));

        return true;
    }
}

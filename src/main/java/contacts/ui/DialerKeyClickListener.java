/*
 * Turns a dialer key's resource name into the character it types and appends it to the dialer's
 * number field. The cursor is then moved to the end and the backspace button is re-tinted.
 */
package contacts.ui;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.LinearLayout;

import mahi.phone.call.contactbook.R;

/**
 * Click on a dialer key (kind 4): appends the key's character, named by its id digit_0..digit_9,
 * digit_star or digit_hash, to the number field.
 */
public final class DialerKeyClickListener implements View.OnClickListener {
    public final DialerFragment fragment;
    public final int kind;
    public final LinearLayout key;

    public DialerKeyClickListener(DialerFragment fragment, int kind, LinearLayout key) {
        this.fragment = fragment;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        // Cuts the six-character "digit_" prefix off the entry name: "digit_7" gives "7" and
        // "digit_star" gives "star".
        String name = this.fragment.getResources().getResourceEntryName(this.key.getId()).substring(6);
        String digit = name.equals("star") ? "*" : name.equals("hash") ? "#" : name;
        this.fragment.numberField.append(digit);
        // Puts the cursor after the new character, so the next key appends at the end rather than
        // where the user last tapped.
        this.fragment.numberField.setSelection(this.fragment.numberField.getText().length());
        this.fragment.backspaceButton.setImageTintList(ColorStateList.valueOf(this.fragment.requireContext().getColor(R.color.very_light_gray)));
    }
}

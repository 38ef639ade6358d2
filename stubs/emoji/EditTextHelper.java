package emoji;

import android.widget.EditText;

import input.HelperImpl;

/** Stand-in for emoji2's EmojiEditTextHelper: an EditText and its helper implementation. */
public class EditTextHelper {
    public final Object impl;

    public EditTextHelper(EditText editText) {
        impl = new HelperImpl(editText);
    }
}

// Stand-in for emoji2's EmojiEditTextHelper: an EditText and its helper implementation.
package emoji;

import android.widget.EditText;

import input.HelperImpl;

public class EditTextHelper {
    public final Object impl;

    public EditTextHelper(EditText editText) {
        impl = new HelperImpl(editText);
    }
}

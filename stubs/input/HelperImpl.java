// Stand-in for emoji2's EmojiEditTextHelper implementation; without emoji2 it passes input through.
package input;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class HelperImpl {
    public final EditText editText;
    public boolean enabled = true;

    public HelperImpl(EditText editText) {
        this.editText = editText;
    }

    public InputConnection wrapInputConnection(InputConnection connection, EditorInfo info) {
        return connection;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        return listener;
    }

    /**
     * Only stores the flag, whereas emoji2 also turns its text watcher on or off.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}

// Stand-in for Material's password-toggle end-icon delegate of TextInputLayout (package-private
// there): d(...) tells whether the text is masked now, so a toggle shows it.
package m4;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class q_2 extends m_2 {
    public q_2(TextInputLayout layout) {
        super(layout);
    }

    public static boolean d(q_2 delegate) {
        EditText editText = delegate.a.getEditText();
        return editText != null && editText.getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}

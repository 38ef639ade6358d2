// Stand-in for Material's TextInputLayout end-icon delegate base (package-private there): the
// layout it serves (a).
package m4;

import com.google.android.material.textfield.TextInputLayout;

public class m_2 {
    public final TextInputLayout a;

    public m_2(TextInputLayout layout) {
        this.a = layout;
    }
}

// Stand-in for Material's clear-text end-icon delegate of TextInputLayout (package-private there).
package m4;

import com.google.android.material.textfield.TextInputLayout;

public class e_2 extends m_2 {
    public e_2(TextInputLayout layout) {
        super(layout);
    }
}

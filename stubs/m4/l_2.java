// Stand-in for Material's dropdown-menu end-icon delegate of TextInputLayout (package-private
// there): d(...) opens the drop-down list, or closes it when it is showing.
package m4;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;

public class l_2 extends m_2 {
    public l_2(TextInputLayout layout) {
        super(layout);
    }

    public static void d(l_2 delegate, AutoCompleteTextView editText) {
        if (editText == null) {
            return;
        }
        if (editText.isPopupShowing()) {
            editText.dismissDropDown();
        } else {
            editText.showDropDown();
        }
    }
}

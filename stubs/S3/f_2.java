// Stand-in for the cancel state BottomSheetDialog keeps private: whether it may be cancelled (j),
// whether a touch outside cancels it (k) and whether k was read from the theme yet (l).
package S3;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class f_2 extends BottomSheetDialog {
    public boolean j = true;
    public boolean k = true;
    public boolean l;

    public f_2(Context context) {
        super(context);
    }
}

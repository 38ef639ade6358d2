// Stand-in for AppCompat's AlertController button wiring (package-private in AppCompat): the three
// buttons (k, o, s), the message each sends (m, q, u), the dialog (b) and its handler (K).
package g;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class g_2 {
    public Object b;
    public View k;
    public Message m;
    public View o;
    public Message q;
    public View s;
    public Message u;
    public Handler K;
}

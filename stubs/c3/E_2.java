// Stand-in for Play Core's internal logger (inlined in Con_MainActivity): formats a message under
// a prefix and writes it to the "PlayCore" log tag.
package c3;

import android.util.Log;

import java.util.Locale;

public final class E_2 {
    public final String a;

    public E_2(String prefix) {
        this.a = prefix;
    }

    public final void a(String format, Object[] args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", b(a, format, args));
        }
    }

    public static String b(String prefix, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return prefix + " : " + message;
    }
}

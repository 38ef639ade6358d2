// Stand-in for a library's R.styleable array for its EditText attributes (no attributes here).
package res;

public final class Styleable {
    public static final int[] editText = {};
}

// Stand-in for androidx.sqlite's holder of the wrapped database (kind and value).
package holders;

public class ValueHolder {
    public final int kind;
    public Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}

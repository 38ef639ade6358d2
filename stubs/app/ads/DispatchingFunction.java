// Stand-in for the ads SDK's shrunk int-selector function; the one kind used here (22) is the
// fallback of a failed signal lookup: the signal then has no value.
package app.ads;

import java.util.function.Function;

public final class DispatchingFunction implements Function {
    public final int kind;
    public final int arg;

    public DispatchingFunction(int kind, int arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object apply(Object error) {
        return null;
    }
}

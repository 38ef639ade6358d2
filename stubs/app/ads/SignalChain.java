// Stand-in for the ads SDK's shrunk builder of one signal's pending result.
package app.ads;

import async.PendingResult;

public final class SignalChain {
    public final Object owner;
    public final Object key;
    public final Object label;
    public final Object input;
    public final Object inputs;
    public final Object result;

    public SignalChain(Object owner, Object key, Object label, Object input, Object inputs, Object result) {
        this.owner = owner;
        this.key = key;
        this.label = label;
        this.input = input;
        this.inputs = inputs;
        this.result = result;
    }

    public PendingResult finish() {
        return (PendingResult) result;
    }
}

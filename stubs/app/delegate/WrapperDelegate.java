// Stand-in for a shrunk library's delegate that holds the wrapper it serves.
package app.delegate;

public class WrapperDelegate {
    public final Object owner;

    public WrapperDelegate(Object owner) {
        this.owner = owner;
    }
}

// Stand-in for an AndroidX holder of a state listener (internal there): the listener told of a
// state code.
package events;

public final class ListenerHolder {
    public Listener listener;

    public interface Listener {
        void dispatch(int state);
    }
}

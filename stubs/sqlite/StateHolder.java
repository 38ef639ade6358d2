// Stand-in for a library's small state holder built with an initial state.
package sqlite;

public class StateHolder {
    public int state;

    public StateHolder(int state) {
        this.state = state;
    }
}

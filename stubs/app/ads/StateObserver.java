// Stand-in for the ads SDK's shrunk observer of an ad view's state: holds the state.
package app.ads;

public final class StateObserver {
    public final AdViewState state;

    public StateObserver(AdViewState state) {
        this.state = state;
    }
}

package app.provider;

import app.store.EventListener;

/** Stand-in for Firebase's OptionalProvider: calls the listener once the component is available. */
public interface OnceProvider {
    void whenAvailable(EventListener listener);
}

// Stand-in for Firebase's OptionalProvider: calls the listener once the component is available.
package app.provider;

import app.store.EventListener;

public interface OnceProvider {
    void whenAvailable(EventListener listener);
}

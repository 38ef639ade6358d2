// Stand-in for the ads SDK's shrunk flag holder. No server sends flags here, so each flag has its
// default.
package client;

import app.ads.Flag;

public final class ClientFlags {
    public static final ClientFlags instance = new ClientFlags();
    public final Store flagStore = new Store();

    /** Reads flags. */
    public static final class Store {
        public Object get(Flag flag) {
            return flag.get();
        }
    }
}

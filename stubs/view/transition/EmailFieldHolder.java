// Stand-in for androidx.fragment's FragmentLayoutInflaterFactory: the manager whose factory it
// uses.
package view.transition;

public class EmailFieldHolder {
    public final Host host;

    public EmailFieldHolder(Host host) {
        this.host = host;
    }

    /** The fragment manager; only its special-effects factory is read. */
    public static class Host {
        public Object factory;

        public Object getFactory() {
            return factory;
        }
    }
}

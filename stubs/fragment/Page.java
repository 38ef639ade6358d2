// Stand-in for androidx.fragment's Fragment internals: the manager that owns a fragment.
package fragment;

public class Page {
    public PageManager ownerManager;

    public PageManager getOwnerManager() {
        return ownerManager;
    }
}

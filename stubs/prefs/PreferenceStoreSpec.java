// Stand-in for DataStore's preferences delegate: the store's name.
package prefs;

public class PreferenceStoreSpec {
    public final String name;

    public PreferenceStoreSpec(String name) {
        this.name = name;
    }
}

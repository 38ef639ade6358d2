package prefs;

/** Stand-in for DataStore's preferences delegate: the store's name. */
public class PreferenceStoreSpec {
    public final String name;

    public PreferenceStoreSpec(String name) {
        this.name = name;
    }
}

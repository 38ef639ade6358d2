package app.store;

/**
 * Owner of a list whose rows have an option button: told the row's position when it is pressed.
 */
public interface ContactStore {
    void onItemOption(int position);
}

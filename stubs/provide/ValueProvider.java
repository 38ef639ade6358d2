package provide;

/** Stand-in for Dagger's Provider. */
public interface ValueProvider {
    Object get();
}

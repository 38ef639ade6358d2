// Stand-in for Dagger's Provider.
package provide;

public interface ValueProvider {
    Object get();
}

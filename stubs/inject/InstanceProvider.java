// Stand-in for javax.inject.Provider (that jar is on the test class path only): hands out an
// instance.
package inject;

public interface InstanceProvider {
    Object get();
}

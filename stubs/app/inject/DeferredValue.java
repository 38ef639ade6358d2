// Stand-in for Firebase's Deferred component handle.
package app.inject;

public interface DeferredValue {
}

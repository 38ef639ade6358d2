package app.inject;

/** Stand-in for Firebase's Deferred component handle. */
public interface DeferredValue {
}

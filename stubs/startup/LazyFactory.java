package startup;

/** Stand-in for a lazily created value's factory. */
public interface LazyFactory {
    Object create();
}

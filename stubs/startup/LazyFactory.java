// Stand-in for a lazily created value's factory.
package startup;

public interface LazyFactory {
    Object create();
}

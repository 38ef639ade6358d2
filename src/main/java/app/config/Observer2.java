package app.config;

/**
 * Empty interface with no members, used as the type ObserverSupplier casts its lazy value to.
 */
public interface Observer2 {
}

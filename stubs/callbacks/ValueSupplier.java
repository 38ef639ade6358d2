package callbacks;

/** Stand-in for Kotlin's Function0. */
public interface ValueSupplier {
    Object invoke();
}

// Stand-in for Kotlin's Function0.
package callbacks;

public interface ValueSupplier {
    Object invoke();
}

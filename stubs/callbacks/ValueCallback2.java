package callbacks;

/** Stand-in for Kotlin's Function1. */
public interface ValueCallback2 {
    Object invoke(Object argument);
}

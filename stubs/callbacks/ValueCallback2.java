// Stand-in for Kotlin's Function1.
package callbacks;

public interface ValueCallback2 {
    Object invoke(Object argument);
}

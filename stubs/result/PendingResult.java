// Stand-in for AndroidX's ActivityResultRegistry callback-and-contract pair (private there): the
// callback told of a result.
package result;

public final class PendingResult {
    public Callback callback;

    public interface Callback {
        void onResult(Object result);
    }
}

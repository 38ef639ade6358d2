// Stand-in for a library's completion callback.
package callback;

public interface Completer {
    void complete(Object result);
}

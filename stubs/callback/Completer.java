package callback;

/** Stand-in for a library's completion callback. */
public interface Completer {
    void complete(Object result);
}

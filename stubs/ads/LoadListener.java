package ads;

/** Stand-in for a library's load-failure callback interface. */
public interface LoadListener {
    void onLoadFailed(LoadError error);
}

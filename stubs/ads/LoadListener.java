// Stand-in for a library's load-failure callback interface.
package ads;

public interface LoadListener {
    void onLoadFailed(LoadError error);
}

// Stand-in for the ads SDK's shrunk result listener.
package app.ads;

public interface ResultListener {
    void onResult(AdResult result);
}

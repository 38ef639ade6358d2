// Stand-in for a shrunk library's status callback.
package app.signal;

public interface StatusCallback {
    void onStatus(int status);

    void onComplete();
}

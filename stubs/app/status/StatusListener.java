// Stand-in for a shrunk library's status listener.
package app.status;

public interface StatusListener {
    void onStatus(int status);

    void onComplete();
}

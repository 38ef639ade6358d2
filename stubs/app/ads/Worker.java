// Stand-in for the ads SDK's shrunk worker: one unit of work.
package app.ads;

public interface Worker {
    void execute();
}

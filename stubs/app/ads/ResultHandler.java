// Stand-in for the ads SDK's shrunk result handler.
package app.ads;

public interface ResultHandler {
    void handle(AdResult result);
}

// Stand-in for the ads SDK's shrunk source of an instream ad; the ad code here only passes it
// along.
package app.ads;

public interface InstreamSource {
}

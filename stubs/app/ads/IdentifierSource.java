// Stand-in for the ads SDK's shrunk source of device identifiers; the ad code here only passes it
// along.
package app.ads;

public interface IdentifierSource {
}

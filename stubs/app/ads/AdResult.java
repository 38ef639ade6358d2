// Stand-in for the ads SDK's shrunk load result.
package app.ads;

public class AdResult {
}

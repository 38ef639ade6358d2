// Stand-in for Glide's DataFetcher.
package app.fetch;

public class ResourceFetcher {
}

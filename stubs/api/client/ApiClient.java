// Stand-in for GMS's Api.Client interface (no members are called).
package api.client;

public interface ApiClient {
}

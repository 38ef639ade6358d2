package api.client;

/** Stand-in for GMS's Api.Client interface (no members are called). */
public interface ApiClient {
}

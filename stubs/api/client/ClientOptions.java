package api.client;

/** Stand-in for GMS's Api.ApiOptions marker interface. */
public interface ClientOptions {
}

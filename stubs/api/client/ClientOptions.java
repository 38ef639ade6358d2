// Stand-in for GMS's Api.ApiOptions marker interface.
package api.client;

public interface ClientOptions {
}

// Stand-in for Google Play services' GoogleApiClient connection callbacks (Google Sign-In).
package api.client;

public interface ApiClient {
}

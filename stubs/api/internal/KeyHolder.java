// Stand-in for Google Play services' Api.ClientKey, the key an API client is registered under
// (Google Sign-In here). The sign-in API is not on this phone; the key only names it.
package api.internal;

public final class KeyHolder {
    public final int kind;

    public KeyHolder(int kind) {
        this.kind = kind;
    }
}

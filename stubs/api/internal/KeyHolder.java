// Stand-in for GMS's Api.ClientKey: an identity key for one API client.
package api.internal;

public final class KeyHolder {
    public final int kind;

    public KeyHolder(int kind) {
        this.kind = kind;
    }
}

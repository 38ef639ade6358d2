// Stand-in for AndroidX core's ActivityCompat permission request holder (internal there): the
// request code of the last request.
package compat;

public final class PermissionRequester2 {
    public static int requestCode;

    private PermissionRequester2() {
    }
}

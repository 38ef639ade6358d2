/*
 * Handles a button on the permission dialog. Kind 0 just dismisses it, and any other kind opens
 * this app's system settings page, where permissions can be granted.
 */
package app.contact.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Con_PermissionActivity permissionActivity;

    public PermissionDialogClickListener(Con_PermissionActivity permissionActivity, int i) {
        this.kind = i;
        this.permissionActivity = permissionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (this.kind != 0) {
            Con_PermissionActivity con_PermissionActivity = this.permissionActivity;
            // The Uri has the form "package:" plus the package name, which makes the settings
            // screen show this app. This path does not dismiss the dialog.
            con_PermissionActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + con_PermissionActivity.getPackageName())));
            return;
        }
        dialogInterface.dismiss();
    }
}

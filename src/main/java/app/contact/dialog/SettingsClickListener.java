/*
 * Starts contact import or export from the settings screen once both contact permissions are
 * granted; if either is missing, it requests them through permissionLauncher instead. Kind 0 opens
 * a document picker that accepts any type, for import. Any other kind opens the system
 * create-document screen for a new vCard file.
 */
package app.contact.dialog;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Con_SettingsActivity settingsActivity;

    public SettingsClickListener(Con_SettingsActivity con_SettingsActivity, int i) {
        this.kind = i;
        this.settingsActivity = con_SettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Con_SettingsActivity con_SettingsActivity = this.settingsActivity;
        switch (i) {
            case 0:
                int i2 = Con_SettingsActivity.FLAG_NONE;
                con_SettingsActivity.getClass();
                // 0 is PackageManager.PERMISSION_GRANTED. Both permissions must be granted, and if
                // either is missing the pair is requested together.
                if (ContextCompat.checkSelfPermission(con_SettingsActivity, "android.permission.READ_CONTACTS") == 0 && ContextCompat.checkSelfPermission(con_SettingsActivity, "android.permission.WRITE_CONTACTS") == 0) {
                    con_SettingsActivity.documentLauncher.launch("*/*");
                } else {
                    String[] strArr = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
                    con_SettingsActivity.permissionLauncher.launch(strArr);
                }
                return;
            default:
                int i3 = Con_SettingsActivity.FLAG_NONE;
                con_SettingsActivity.getClass();
                if (ContextCompat.checkSelfPermission(con_SettingsActivity, "android.permission.READ_CONTACTS") == 0 && ContextCompat.checkSelfPermission(con_SettingsActivity, "android.permission.WRITE_CONTACTS") == 0) {
                    // The pattern gives day, month, year, hours, minutes and seconds as 14 digits
                    // with no separators. The suggested name is therefore "Contacts_", then those
                    // digits, then ".vcf".
                    String format = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(new Date());
                    Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
                    intent.addCategory("android.intent.category.OPENABLE");
                    intent.setType("text/vcard");
                    intent.putExtra("android.intent.extra.TITLE", "Contacts_" + format + ".vcf");
                    // The create-document intent goes through the launcher named ringtoneLauncher,
                    // and its result carries the chosen destination Uri.
                    con_SettingsActivity.ringtoneLauncher.launch(intent);
                } else {
                    String[] strArr2 = {"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
                    con_SettingsActivity.permissionLauncher.launch(strArr2);
                }
                return;
        }
    }
}

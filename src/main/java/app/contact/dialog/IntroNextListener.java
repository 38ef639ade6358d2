/*
 * Chooses the next screen after the intro. Both modes first mark the intro as shown on the
 * activity's holder. Mode 0 goes straight to Con_PermissionActivity in a fresh task. Any other
 * mode checks the runtime permissions and the overlay permission and returns to
 * Con_PermissionActivity if one is missing. Otherwise it routes to the default-role, language or
 * main screen. Each path ends by starting its destination and finishing the intro activity.
 */
package app.contact.dialog;

import android.app.role.RoleManager;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.compat.CallScreeningCompat;
import mahi.phone.call.contactbook.Activity.Con_DefaultPermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_Intro1Activity;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;

public final class IntroNextListener implements View.OnClickListener {
    public final int mode;
    public final Con_Intro1Activity activity;

    public IntroNextListener(Con_Intro1Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.mode) {
            case 0: {
                // The intro is marked shown before leaving, in both modes.
                this.activity.holder.setIntroShown();
                intent = new Intent(this.activity, Con_PermissionActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
            default: {
                int readPhoneState;
                // Ends true only when every permission checked below is granted; it then picks
                // between the permission screen and the rest of the flow.
                Boolean onlyRead = true;
                this.activity.holder.setIntroShown();
                // From API 30 (R) the storage permissions are left out of the check; below it,
                // both storage permissions are required as well.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    int readContacts = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_CONTACTS"
                    );
                    int writeContacts = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.WRITE_CONTACTS"
                    );
                    int callPhone = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.CALL_PHONE"
                    );
                    readPhoneState = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_PHONE_STATE"
                    );
                    final int readCallLog = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_CALL_LOG"
                    );
                    final boolean grantedOverlay = Settings.canDrawOverlays(this.activity);
                    // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is
                    // held. Any non-zero result, or a missing overlay grant, sends the user back
                    // to the permission screen.
                    if (readContacts != 0 || writeContacts != 0 || callPhone != 0 || readPhoneState != 0
                            || readCallLog != 0 || !grantedOverlay) {
                        if (!grantedOverlay) {
                            // The overlay settings page and the permission screen below are both
                            // started on this same click.
                            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            this.activity.startActivity(intent);
                        }
                        onlyRead = false;
                    } else {
                        onlyRead = true;
                    }
                } else {
                    final int writeStorage = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.WRITE_EXTERNAL_STORAGE"
                    );
                    final int readStorage = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_EXTERNAL_STORAGE"
                    );
                    final int readContacts = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_CONTACTS"
                    );
                    final int writeContacts = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.WRITE_CONTACTS"
                    );
                    final int callPhone = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.CALL_PHONE"
                    );
                    readPhoneState = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_PHONE_STATE"
                    );
                    final int readCallLog = ContextCompat.checkSelfPermission(this.activity.getApplicationContext()
                            , "android.permission.READ_CALL_LOG"
                    );
                    final boolean grantedOverlay2 = Settings.canDrawOverlays(this.activity);
                    if (writeStorage != 0 || readStorage != 0 || readContacts != 0 || writeContacts != 0
                            || callPhone != 0 || readPhoneState != 0 || readCallLog != 0 || !grantedOverlay2) {
                        if (!grantedOverlay2) {
                            // Same overlay handling as the API 30 branch above.
                            intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                            this.activity.startActivity(intent);
                        }
                        onlyRead = false;
                    } else {
                        onlyRead = true;
                    }
                }
                if (!onlyRead) {
                    intent = new Intent(this.activity, Con_PermissionActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.addFlags(268468224);
                } else {
                    Boolean isDefaultDialer = true;
                    // Below API 29 (Q) the role check is skipped and the flag stays true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            // "role" is the role service's name. Any exception here counts as
                            // granted, so a failed check never routes to the default-role screen.
                            isDefaultDialer = CallScreeningCompat.isScreeningRoleGranted((RoleManager) this.activity.getSystemService("role"));
                        } catch (Exception e) {
                            isDefaultDialer = true;
                        }
                    }
                    if (!isDefaultDialer) {
                        intent = new Intent(this.activity, Con_DefaultPermissionActivity.class);
                    } else {
                        // getLanguage returning false leads to Con_LanguageActivity; true leads to
                        // the main screen.
                        Boolean isLanguageShown = this.activity.holder.getLanguage();
                        if (!isLanguageShown) {
                            intent = new Intent(this.activity, Con_LanguageActivity.class);
                        } else {
                            intent = new Intent(this.activity, Con_MainActivity.class);
                        }
                    }
                }
                // These last three intents carry no task flags, so finish() is what removes the
                // intro from the back stack.
                this.activity.startActivity(intent);
                this.activity.finish();
                break;
            }
        }
    }
}

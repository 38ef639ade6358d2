/*
 * Acts as a router that shows no screen of its own: it hides the navigation bar, then picks
 * exactly one next activity, starts it, and finishes itself. The checks run in a fixed order: the
 * two intro flags, then the runtime permissions and the overlay permission, then the call
 * screening role, then the language flag. The first check that fails decides the destination, and
 * only when all of them pass does the main screen open.
 */
package mahi.phone.call.contactbook.Activity;

import app.compat.CallScreeningCompat;

import app.contact.dialog.SdkVersions;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.content.ContextCompat;

import app.contact.dialog.BaseActivity;

import app.model2.TypedHolder;

import mahi.phone.call.contactbook.R;

public class Con_SplashActivity extends BaseActivity {

    /**
     * Gives access to the intro flags through its primary SharedPreferences and to the language
     * flag through getLanguage().
     */
    public TypedHolder prefHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_con_splash);

        // Load settings & preferences
        prefHelper = new TypedHolder(this, 27);

        // Hide the navigation bar (using the insets controller on Android 11+)
        View rootView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = rootView.getWindowInsetsController();
            // getWindowInsetsController can return null, and in that case the bar is simply left
            // as it is.
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                SdkVersions.setTransientSystemBars(controller);
            }
        } else {
            // Handle dark mode compatibility for older versions
            int uiModeFlag = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            boolean isDarkMode = uiModeFlag == 1 || uiModeFlag == Configuration.UI_MODE_NIGHT_YES;
            rootView.setSystemUiVisibility(isDarkMode
                    ? rootView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }

        // Show the intro screens on first run
        Intent nextPageIntent;
        // Missing keys read as false, so a fresh install opens the first intro screen. Setting
        // show_intro but not show_intro1 opens the second intro screen instead. NEW_TASK |
        // CLEAR_TASK makes the intro the only activity in the task.
        if (!((SharedPreferences) prefHelper.primary).getBoolean("show_intro", false)) {
            nextPageIntent = new Intent(this, Con_IntroActivity.class);
            nextPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else if (!((SharedPreferences) prefHelper.primary).getBoolean("show_intro1", false)) {
            nextPageIntent = new Intent(this, Con_Intro1Activity.class);
            nextPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            // Check for required permissions first
            Boolean permissionsGranted;
            // From Android 11 only contact, phone, call log and overlay access are required; older
            // versions also require both external storage permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int readContacts = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
                int writeContacts = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CONTACTS);
                int callPerm = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
                int readPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                int readCallLog = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG);
                boolean overlayPermission = Settings.canDrawOverlays(this);

                if (readContacts == PackageManager.PERMISSION_GRANTED &&
                        writeContacts == PackageManager.PERMISSION_GRANTED &&
                        callPerm == PackageManager.PERMISSION_GRANTED &&
                        readPhoneState == PackageManager.PERMISSION_GRANTED &&
                        readCallLog == PackageManager.PERMISSION_GRANTED &&
                        overlayPermission) {
                    permissionsGranted = true;
                } else {
                    // A missing overlay permission also opens the system overlay settings screen.
                    // The permission activity is still chosen as the next page below.
                    if (!overlayPermission) {
                        Intent overlayIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(overlayIntent);
                    }
                    permissionsGranted = false;
                }
            } else {
                int writeStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                int readStorage = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
                int readContacts = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS);
                int writeContacts = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_CONTACTS);
                int callPerm = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
                int readPhoneState = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_PHONE_STATE);
                int readCallLog = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CALL_LOG);
                boolean overlayPermission = Settings.canDrawOverlays(this);

                if (writeStorage == PackageManager.PERMISSION_GRANTED &&
                        readStorage == PackageManager.PERMISSION_GRANTED &&
                        readContacts == PackageManager.PERMISSION_GRANTED &&
                        writeContacts == PackageManager.PERMISSION_GRANTED &&
                        callPerm == PackageManager.PERMISSION_GRANTED &&
                        readPhoneState == PackageManager.PERMISSION_GRANTED &&
                        readCallLog == PackageManager.PERMISSION_GRANTED &&
                        overlayPermission) {
                    permissionsGranted = true;
                } else {
                    if (!overlayPermission) {
                        Intent overlayIntent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivity(overlayIntent);
                    }
                    permissionsGranted = false;
                }
            }

            if (permissionsGranted) {
                Boolean isDefault;
                try {
                    // The call screening role exists only from Android 10. Earlier versions, and
                    // any exception while querying it, count as having the role, so this step
                    // never stops the user from getting past the splash screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        isDefault = CallScreeningCompat.isScreeningRoleGranted(
                                (RoleManager) getSystemService(ROLE_SERVICE));
                    } else {
                        isDefault = true;
                    }
                } catch (Exception exception) {
                    isDefault = true;
                }
                // Unlike the intro and permission routes, these three intents carry no task flags.
                if (!isDefault) {
                    nextPageIntent = new Intent(this, Con_DefaultPermissionActivity.class);
                } else {
                    // A false language flag sends the user to the language picker before the main
                    // screen.
                    if (!prefHelper.getLanguage()) {
                        nextPageIntent = new Intent(this, Con_LanguageActivity.class);
                    } else {
                        nextPageIntent = new Intent(this, Con_MainActivity.class);
                    }
                }
            } else {
                Intent permissionIntent = new Intent(this, Con_PermissionActivity.class);
                permissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                nextPageIntent = permissionIntent;
            }
        }
        // Calling finish() right after starting the next activity removes the splash screen from
        // the back stack, so Back never returns to it.
        startActivity(nextPageIntent);
        finish();
    }
}

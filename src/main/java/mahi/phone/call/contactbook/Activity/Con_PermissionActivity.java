/*
 * Collects the runtime permissions the app needs, then leads the user through further settings
 * screens before moving on. The permission list depends on API level. After a grant request with
 * code 1 succeeds in full, openPermissionSettings opens the Xiaomi permission editor (result code
 * 55) or goes straight to requestOverlayPermission. That opens the overlay settings screen for
 * result 42389, and onActivityResult calls openNextScreen once overlays are allowed;
 * openNextScreen picks the next activity and finishes this one.
 */
package mahi.phone.call.contactbook.Activity;

import app.compat.CallScreeningCompat;

import app.contact.dialog.SdkVersions;
import app.contact.dialog.PermissionDialogClickListener;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.app.role.RoleManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.contact.dialog.BaseActivity;

import mahi.phone.call.contactbook.R;

import app.model2.TypedHolder;

import app.actions.ClickDispatcher;

import app.dispatch.DispatchRunnable;

public class Con_PermissionActivity extends BaseActivity {
  public static final int NO_CODE = 0;
  public TypedHolder startupChecker;
  /**
   * Set in onCreate to true when at least one listed permission is missing at that moment; nothing
   * in this class updates it afterwards.
   */
  public boolean defaultFlag = false;
  /** Request code of the overlay settings screen. */
  public static final int requestCode = 42389;
  /**
   * Filled in onCreate and read again by onActivityResult, so onCreate must have run before any
   * result arrives.
   */
  public String[] permissions;

  /**
   * The manufacturer match ignores case. If the MIUI editor cannot be started, the app details
   * screen opens instead; that screen is started without a request code, so onActivityResult does
   * not carry the flow on from it.
   */
  public final void openPermissionSettings() {
    String manufacturer = Build.MANUFACTURER;
    if ("xiaomi".equalsIgnoreCase(manufacturer)) {
      try {
        Intent i = new Intent("miui.intent.action.APP_PERM_EDITOR");
        i.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        i.putExtra("extra_pkgname", getPackageName());
        startActivityForResult(i, 55);
      } catch (Exception e) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        startActivity(intent);
      }
    } else {
      requestOverlayPermission();
    }
  }

  /**
   * Three request codes are handled. 132 goes on to openPermissionSettings only when overlays and
   * every listed permission are granted; 55 moves on to the overlay request; 42389 opens the next
   * screen once overlays are allowed. Any denial simply stops the flow.
   */
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 132) {
      if (Settings.canDrawOverlays(this)) {
        for (String string : permissions) {
          if (ContextCompat.checkSelfPermission(this, string) != PackageManager.PERMISSION_GRANTED) {
            return;
          }
        }
        openPermissionSettings();
      }
    }

    if (requestCode == 55) {
      requestOverlayPermission();
    }

    if (requestCode == 42389) {
      if (Settings.canDrawOverlays(this)) {
        openNextScreen();
      }
    }
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.permission_layout);

    View decorView = getWindow().getDecorView();

    // On API 30 and up, the navigation bar is hidden through WindowInsetsController; older
    // versions use system UI flags.
    if (Build.VERSION.SDK_INT >= 30) {
      WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
      if (windowInsetsController != null) {
        windowInsetsController.hide(WindowInsets.Type.navigationBars());
        SdkVersions.setTransientSystemBars(windowInsetsController);
      }
    } else {
      // In night mode, the light-status-bar flag is cleared while the other current flags are
      // kept; otherwise all flags are replaced with light status bar, immersive sticky and hidden
      // navigation.
      int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      if (nightModeFlags == 1 || nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);
      } else {
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);
      }
    }


    startupChecker = new TypedHolder(this, 27);

    TextView grant_button = findViewById(R.id.get_btn_id);
    grant_button.setOnClickListener(new ClickDispatcher(20, this));

    // From API 30 the two storage permissions are left out, so five permissions are checked
    // instead of seven.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      permissions = new String[]{
          Manifest.permission.READ_CONTACTS,
          Manifest.permission.WRITE_CONTACTS,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.CALL_PHONE,
          Manifest.permission.READ_CALL_LOG
      };
    } else {
      permissions = new String[]{
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_CONTACTS,
          Manifest.permission.WRITE_CONTACTS,
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.CALL_PHONE,
          Manifest.permission.READ_CALL_LOG,
      };
    }

    for (String s : permissions) {
      if (ContextCompat.checkSelfPermission(this, s) != PackageManager.PERMISSION_GRANTED) {
        defaultFlag = true;
        break;
      }
    }
  }


  /**
   * Only request code 1 is handled. Any non-granted entry opens a non-cancelable dialog offering
   * settings or cancel; if every entry is granted, or grantResults is empty, the flow goes on to
   * openPermissionSettings.
   */
  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1:
        boolean k = false;
        for (int i : grantResults) {
          if (i != PackageManager.PERMISSION_GRANTED) {
            k = true;
            break;
          }
        }
        if (k) {
          AlertDialog.Builder builder = new AlertDialog.Builder(this);
          AlertDialog.Builder params = builder;
          params.setMessage("Permission needed to use this Application");
          params.setCancelable(false);
          PermissionDialogClickListener listener1 = new PermissionDialogClickListener(this, 1);
          AlertDialog.Builder params1 = builder;
          params1.setPositiveButton("Go to Settings", listener1);
          PermissionDialogClickListener definer = new PermissionDialogClickListener(this, 0);
          params1.setNegativeButton("Cancel", definer);
          AlertDialog.Builder dialog = builder;
          dialog.setTitle("Permission needed");
          builder.create().show();
        } else {
          openPermissionSettings();
        }
        break;
      default:
        break;
    }
  }



  /**
   * Below API 29, or if the role check throws, the screening role counts as held. Without the role
   * the default-permission screen opens. Otherwise the language screen opens until
   * startupChecker.getLanguage() is true, then the main screen. The task is cleared, so back does not return
   * here.
   */
  public final void openNextScreen() {
    Intent intent;
    Boolean defaultStatus;

    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        RoleManager roleManager = (RoleManager)
            getSystemService(ROLE_SERVICE);
        defaultStatus = CallScreeningCompat.isScreeningRoleGranted(roleManager);
      } else {
        defaultStatus = true;
      }
    } catch (Exception e) {
      defaultStatus = true;
    }

    if (!defaultStatus) {
      intent = new Intent(this, Con_DefaultPermissionActivity.class);
    } else {
      boolean hasCheckedIntro = startupChecker.getLanguage();
      if (!hasCheckedIntro) {
        intent = new Intent(this, Con_LanguageActivity.class);
      } else {
        intent = new Intent(this, Con_MainActivity.class);
      }
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }


  /**
   * If overlays are already allowed, the settings screen is skipped and openNextScreen runs at
   * once. Otherwise the settings screen opens for result 42389, and DispatchRunnable with selector
   * 16 is posted to run 500 ms later.
   */
  public final void requestOverlayPermission() {
    if (!Settings.canDrawOverlays(this)) {
      Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
      startActivityForResult(intent, 42389);

      new Handler().postDelayed(new DispatchRunnable(16, this), 500);
    } else {
      openNextScreen();
    }
  }

  /**
   * After the default back handling, finishAffinity also closes any other activities in this
   * task's affinity.
   */
  @Override
  public final void onBackPressed() {
    super.onBackPressed();
    finishAffinity();
  }
}

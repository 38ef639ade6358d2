/*
 * Sends the user from the intro screen to the next screen. Both types first store show_intro =
 * true through the holder's editor. Type 0 also marks the intro as shown and goes straight to the
 * permission screen, clearing the task. Any other type walks a chain of checks. It goes to the
 * second intro if show_intro1 is unset, then to the permission screen if a required permission or
 * overlay access is missing. Next comes the default-role screen if the call-screening role is not
 * held, then the language screen if no language is set, and otherwise the main screen. It then
 * finishes and requests an interstitial.
 */
package app.contact.dialog;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import app.ads.display.AdDisplayHelper;
import adrequest.AdRequestParams;
import adrequest.AdRequestSpec;
import app.compat.CallScreeningCompat;
import mahi.phone.call.contactbook.Activity.Con_DefaultPermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_Intro1Activity;
import mahi.phone.call.contactbook.Activity.Con_IntroActivity;
import mahi.phone.call.contactbook.Activity.Con_LanguageActivity;
import mahi.phone.call.contactbook.Activity.Con_MainActivity;
import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;
import mahi.phone.call.contactbook.R;
import androidx.core.content.ContextCompat;
import app.model2.TypedHolder;

public final class IntroClickListener implements View.OnClickListener {

    public final int type;
    public final Con_IntroActivity activity;

    public IntroClickListener(Con_IntroActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        Con_IntroActivity con_IntroActivity = this.activity;
        switch (i) {
            case 0:
                ((SharedPreferences.Editor) con_IntroActivity.holder.secondary).putBoolean("show_intro", true);
                ((SharedPreferences.Editor) con_IntroActivity.holder.secondary).apply();
                con_IntroActivity.holder.setIntroShown();
                Intent intent = new Intent(con_IntroActivity, Con_PermissionActivity.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                con_IntroActivity.startActivity(intent);
                con_IntroActivity.finish();
                return;
            default:
                TypedHolder typedHolder = con_IntroActivity.holder;
                // Every branch below assigns this, so it is never null when startActivity runs.
                Intent intent2 = null;
                ((SharedPreferences.Editor) typedHolder.secondary).putBoolean("show_intro", true);
                ((SharedPreferences.Editor) typedHolder.secondary).apply();
                // show_intro1 defaults to false, so a first run with nothing stored goes to
                // Con_Intro1Activity.
                if (!((SharedPreferences) typedHolder.primary).getBoolean("show_intro1", false)) {
                    Intent intent3 = new Intent(con_IntroActivity, Con_Intro1Activity.class);
                    intent3.addFlags(268468224);
                    intent2 = intent3;
                } else {
                    Boolean bool = Boolean.TRUE;
                    // checkSelfPermission returns 0 for PERMISSION_GRANTED. From API 30 the check
                    // covers contacts, phone, call log and overlay access. Below API 30 the
                    // storage permissions are also required.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_CONTACTS") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.WRITE_CONTACTS") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.CALL_PHONE") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_PHONE_STATE") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_CALL_LOG") != 0 || !Settings.canDrawOverlays(con_IntroActivity)) {
                            bool = Boolean.FALSE;
                            if (!Settings.canDrawOverlays(con_IntroActivity)) {
                                // bool stays false after this, so the user is still routed to
                                // Con_PermissionActivity later in this method.
                                con_IntroActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                            }
                        }
                    } else if ((ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_CONTACTS") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.WRITE_CONTACTS") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.CALL_PHONE") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_PHONE_STATE") != 0 || ContextCompat.checkSelfPermission(con_IntroActivity.getApplicationContext(), "android.permission.READ_CALL_LOG") != 0 || !Settings.canDrawOverlays(con_IntroActivity)) {
                        bool = Boolean.FALSE;
                        if (!Settings.canDrawOverlays(con_IntroActivity)) {
                            con_IntroActivity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION"));
                        }
                    }
                    // True only when every permission in the chosen list is granted and overlays
                    // are allowed.
                    if (bool.booleanValue()) {
                        // The role check is only available from API 29; treat failures as granted
                        Boolean booleanValue = Boolean.TRUE;
                        if (Build.VERSION.SDK_INT >= 29) {
                            try {
                                // The "role" service is the RoleManager. Any exception while
                                // checking is treated as the role being held, so the user is not
                                // sent to the default-role screen.
                                booleanValue = CallScreeningCompat.isScreeningRoleGranted((RoleManager) con_IntroActivity.getSystemService("role"));
                            } catch (Exception e) {
                                booleanValue = Boolean.TRUE;
                            }
                        }
                        if (!booleanValue) {
                            // Unlike the Intro1 and permission intents, these three carry no
                            // NEW_TASK or CLEAR_TASK flags.
                            intent2 = new Intent(con_IntroActivity, Con_DefaultPermissionActivity.class);
                        } else if (!typedHolder.getLanguage()) {
                            intent2 = new Intent(con_IntroActivity, Con_LanguageActivity.class);
                        } else {
                            intent2 = new Intent(con_IntroActivity, Con_MainActivity.class);
                        }
                    } else {
                        Intent intent4 = new Intent(con_IntroActivity, Con_PermissionActivity.class);
                        intent4.addFlags(268468224);
                        intent2 = intent4;
                    }
                }
                // The intro activity finishes right after starting its successor, so pressing Back
                // does not return to it.
                con_IntroActivity.startActivity(intent2);
                con_IntroActivity.finish();
                // The interstitial request uses the intro activity as its context, with a
                // ServiceConnectionListener of type 0.
                AdDisplayHelper.showAd(con_IntroActivity, con_IntroActivity.getResources().getString(R.string.admob_interstitial_id), new AdRequestSpec(new AdRequestParams()), new ServiceConnectionListener(con_IntroActivity, 0));
                return;
        }
    }
}

/*
 * Asks the user to grant the call screening role before moving on. onCreate loads a native ad into
 * placeholder views, creates startupChecker and hides the navigation bar. It also hands the
 * proceed button to ClickDispatcher with code 14. On Android Q and later, requestDefaultRole
 * starts the system role request with request code 111 while the role is not granted, and
 * otherwise calls navigateNext. onActivityResult moves on once the role is held. navigateNext
 * opens either the main screen or the language screen and finishes this one.
 */
package mahi.phone.call.contactbook.Activity;

import app.compat.CallScreeningCompat;

import app.contact.dialog.SdkVersions;

import android.app.Activity;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.actions.ClickDispatcher;
import app.contact.dialog.BaseActivity;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

import app.model2.TypedHolder;

public class Con_DefaultPermissionActivity extends BaseActivity {
    /**
     * Created in onCreate with the argument 27. navigateNext reads getLanguage() from it, so
     * navigation must not happen before onCreate has run.
     */
    public TypedHolder startupChecker;
    public static final int defaultFlag = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_con_default_permission);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
        RelativeLayout naive_container = findViewById(R.id.naive_container);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container);

        // Check if views are not null before loading the ad
        if (frameLayout != null && naive_container != null && shimmerFrameLayout != null) {
            // The ad is loaded only when all three views exist. Otherwise the error is logged and
            // the screen carries on without an ad.
            AdHelper.loadNativeAd(this, frameLayout, naive_container, shimmerFrameLayout);
        } else {
            // Handle the case where one or more views are null
            Log.e("AdError", "One or more views not found");
        }


        Activity activity = ContactApplication.currentActivity;
        startupChecker = new TypedHolder(this,27);



        // ✅ Hide navigation bar for all versions
        View decorView = getWindow().getDecorView();
        // On API 30 and later the insets controller hides the bar. If the decor view returns no
        // controller, nothing is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                SdkVersions.setTransientSystemBars(controller);
            }
        } else {
            // Below API 30 the night bits of uiMode pick the branch. If the masked value is
            // neither night-yes nor 1, the flags are replaced outright. Otherwise the current
            // flags are kept and edited.
            int uiMode = getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode != android.content.res.Configuration.UI_MODE_NIGHT_YES &&
                    uiMode != 1) {
                // Light mode
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            } else {
                // Dark mode
                int newFlags = decorView.getSystemUiVisibility();
                // Clearing this flag gives light status bar icons on a dark background, while the
                // hide and immersive bits are added on top of what was already set.
                newFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // Unset light status bar flag for dark mode
                newFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(newFlags);
            }
        }



        RelativeLayout proceedButton = findViewById(R.id.btnSetDefault);
        // The tap is handed to ClickDispatcher with code 14 and this activity, not handled inline.
        proceedButton.setOnClickListener(new ClickDispatcher(14,this));

    }



    /**
     * A true getLanguage() goes straight to the main screen and false goes to language selection.
     * finish() removes this screen, so back does not return to it.
     */
    public final void navigateNext() {
        Intent intent = startupChecker.getLanguage() ?
                new Intent(this, Con_MainActivity.class) :
                new Intent(this, Con_LanguageActivity.class);
        startActivity(intent);
        finish();
    }

    // Asks for the role if it is not granted yet, otherwise moves on
    public final void requestDefaultRole() {
        // RoleManager exists only from API 29 (Q), so older devices skip the request and move on
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
            if (!CallScreeningCompat.isScreeningRoleGranted(roleManager)) {
                Intent intent = CallScreeningCompat.createScreeningRoleIntent(roleManager);
                // 111 must match the request code checked in onActivityResult.
                startActivityForResult(intent,111);
            } else {
                navigateNext();
            }
        } else {
            navigateNext();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the dialog returned OK but the role is not held, requestDefaultRole runs again. If the
        // user declined, the screen stays so the button can be tapped again. It prompts once more unless
        // isScreeningRoleGranted reports the role as granted.
        if (requestCode == 111 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
            // A null RoleManager never navigates. With RESULT_OK it falls through to
            // requestDefaultRole.
            if (roleManager != null && CallScreeningCompat.isScreeningRoleHeld(roleManager)) {
                navigateNext();
            }else if (resultCode == Activity.RESULT_OK) {
                requestDefaultRole();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first. finishAffinity then also finishes the other
        // activities in this task with the same affinity, so back does not reveal earlier screens.
        super.onBackPressed();
        finishAffinity(); // This will close the entire app
    }

}

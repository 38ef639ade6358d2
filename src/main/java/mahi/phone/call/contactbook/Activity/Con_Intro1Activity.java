/*
 * Shows the second intro screen. It loads a banner ad into a placeholder when all three ad views
 * are present, and hides the navigation bar in one of two ways depending on the platform level.
 * Both buttons get an IntroNextListener that receives this activity and an index. Pressing back
 * closes this activity and every activity below it in the task that shares its affinity, so the
 * user leaves the app instead of returning to an earlier screen.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.IntroNextListener;
import app.contact.dialog.SdkVersions;
import app.model2.TypedHolder;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdHelper;

import mahi.phone.call.contactbook.R;

public class Con_Intro1Activity extends BaseActivity {
    public AppCompatButton firstButton,secondButton;
    public TypedHolder holder;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.con_activity_intro1);

        FrameLayout adContainer = findViewById(R.id.adContainer);
        RelativeLayout adloader = findViewById(R.id.adloader);
        ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmer_layout);
        // A missing view only logs an error. The banner is skipped and the rest of setup still
        // runs.
        if (adContainer == null || adloader == null || shimmerLayout == null) {
            Log.e("AdError", "One or more views not found");
            // Safe fallback if any view is missing
        } else {
            // All views are valid, proceed
            AdHelper.loadBanner(Con_Intro1Activity.this, adContainer, adloader, shimmerLayout);
        }
        holder = new TypedHolder(this, 27);
        View decorView = getWindow().getDecorView();
        // From API 30 the insets controller hides the navigation bars. Older levels fall back to
        // the deprecated system UI visibility flags.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                SdkVersions.setTransientSystemBars(insetsController);
            }
        } else {
            int uiOptions;
            // The mask keeps only the night bits. A dark-theme configuration therefore yields
            // UI_MODE_NIGHT_YES whatever other mode bits are set.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case 1:
                case Configuration.UI_MODE_NIGHT_YES: // Night mode is active, we're using dark theme
                    // Keeps the flags already on the decor view, clears the light status bar bit,
                    // then adds sticky immersive and hidden navigation.
                    uiOptions = (decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                    decorView.setSystemUiVisibility(uiOptions);
                    break;
                default: // Light theme or undefined night mode
                    // Overwrites all current flags with exactly these three, so any other
                    // visibility flag set earlier is lost.
                    uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    decorView.setSystemUiVisibility(uiOptions);
            }
        }
        firstButton = findViewById(R.id.firstButton1);
        secondButton = findViewById(R.id.secondButton1);
        LinearLayout adframe = findViewById(R.id.adframe1);
        // Both buttons use the same listener class. Only the index, 0 or 1, tells the two clicks
        // apart.
        firstButton.setOnClickListener(new IntroNextListener(this, 0));
        secondButton.setOnClickListener(new IntroNextListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Runs after the normal back handling so that activities below this one in the task finish
        // too.
        finishAffinity();

    }


}

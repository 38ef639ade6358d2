package mahi.phone.call.contactbook.CallDialog;

import app.call.CallOverlay;
import app.call.CallTabsActionListener;

import G0.M_2;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

import d0.e_2;

import de.hdodenhof.circleimageview.CircleImageView;

import app.contact.dialog.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import l4.g_2;
import l4.h_2;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import app.ads.AdHelper;

import app.calls.CallTabsAdapter1;

/**
 * Same dialog chrome and tab setup as Con_CallActivity, on layout dialog_2 with
 * tabLayout1/viewPager1. It reads no call log and requests no permissions.
 */
public class Con_CallActivity1 extends BaseActivity {

    private final HashMap<String, String> photoCache = new HashMap<>();
    public ViewPager viewPager;
    public final List<Integer> tabIcons = Arrays.asList(R.drawable.ic_call1, R.drawable.ic_massage, R.drawable.reminder_ic, R.drawable.ic_location);
    public TabLayout tabLayout;
    public ImageView speakerButton;
    public ImageView endCallButton;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_2);
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == 1) {
                // & binds tighter than |, so the light-status-bar flag is cleared from the current
                // flags before the immersive and hide-navigation flags are added.
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        getWindow().setStatusBarColor(e_2.a(Con_CallActivity1.this, R.color.transparent));

        // The native ad is shown only when the overlay flag is set and an ad view already exists.
        // Missing containers in the layout are logged, not thrown.
        if (CallOverlay.overlayShown && CallOverlay.adView != null) {
            FrameLayout adContainer = findViewById(R.id.adContainer);
            RelativeLayout card = findViewById(R.id.card);
            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerFramelayout);
            if (adContainer != null && card != null && shimmerLayout != null) {
                AdHelper.showNativeAd(adContainer, card, shimmerLayout);
            } else {
                Log.e("AdError", "One or more views not found");
            }
        }

        speakerButton = findViewById(R.id.speakerButton);
        endCallButton = findViewById(R.id.endCallButton);
        TextView durationText = findViewById(R.id.durationText);
        TextView nameText = findViewById(R.id.nameText);
        CircleImageView avatarImage = findViewById(R.id.avatarImage);
        TextView timeText = findViewById(R.id.timeText);
        TextView typeText = findViewById(R.id.typeText);

        // Set status bar color from resources
        getWindow().setStatusBarColor(e_2.a(this, R.color.transparent));

        tabLayout = findViewById(R.id.tabLayout1);
        viewPager = findViewById(R.id.viewPager1);

        g_2 callTab = tabLayout.i();
        callTab.b(R.drawable.ic_call1);
        tabLayout.b(callTab);
        g_2 messageTab = tabLayout.i();
        messageTab.b(R.drawable.ic_massage);
        tabLayout.b(messageTab);
        g_2 reminderTab = tabLayout.i();
        reminderTab.b(R.drawable.reminder_ic);
        tabLayout.b(reminderTab);
        g_2 eventTab = tabLayout.i();
        eventTab.b(R.drawable.ic_location);
        tabLayout.b(eventTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        M_2 fragmentManager = r.c();
        CallTabsAdapter1 adapter = new CallTabsAdapter1(fragmentManager);
        // Read after the four tabs are added, so this is 4.
        adapter.tabCount = tabLayout.getTabCount();
        viewPager.setAdapter(adapter);
        viewPager.b(new h_2(tabLayout));
        tabLayout.a(new l4.k_2(this, 2));


        // Yields 0 to 3, one of the four tab indices. It is used when "fragment_type" is absent or
        // unrecognised.
        int randomTab = new Random().nextInt(4);
        if (getIntent() != null && getIntent().hasExtra("fragment_type")) {
            String fragment_type = getIntent().getStringExtra("fragment_type");
            switch (fragment_type) {
                case "call":
                    tabLayout.h(0).a();
                    break;
                case "message":
                    tabLayout.h(1).a();
                    break;
                case "reminder":
                    tabLayout.h(2).a();
                    break;
                case "event":
                    tabLayout.h(3).a();
                    break;
                default:
                    tabLayout.h(randomTab).a();
                    break;
            }
        } else {
            tabLayout.h(randomTab).a();
        }

        speakerButton.setOnClickListener(new CallTabsActionListener(this, 0));
        endCallButton.setOnClickListener(new CallTabsActionListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Also finishes every activity below this one with the same task affinity.
        finishAffinity();
    }


    @Override
    public final void onDestroy() {
        // Set before super.onDestroy(), so the flag is already true while the rest of teardown
        // runs.
        ContactApplication.callDialogClosed = true;
        super.onDestroy();
    }
}

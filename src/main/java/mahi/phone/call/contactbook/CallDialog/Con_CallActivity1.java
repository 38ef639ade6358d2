/*
 * Shows a second variant of the call screen with the same immersive window, native ad and four
 * icon tabs as Con_CallActivity. Its pager is CallTabsAdapter1, given only the tab count; it reads
 * no call log or contacts and asks for no permissions. The tab shown first comes from the
 * fragment_type extra or is picked at random. The two buttons get SplashOrDialListener instances
 * built with 0 and 1, and closing the screen sets the same application-wide callDialogClosed flag.
 */
package mahi.phone.call.contactbook.CallDialog;

import app.call.CallOverlay;
import app.call.SplashOrDialListener;

import androidx.fragment.app.FragmentManager;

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

import androidx.core.content.ContextCompat;

import de.hdodenhof.circleimageview.CircleImageView;

import app.contact.dialog.BaseActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import app.call.CallTabSelectedListener;

import mahi.phone.call.contactbook.ContactApplication;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

import app.calls.CallTabsAdapter1;

public class Con_CallActivity1 extends BaseActivity {

    private final HashMap<String, String> photoCache = new HashMap<>();
    /**
     * Pager and tabs are found under viewPager1 and tabLayout1 in this layout.
     */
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
        // Android 11 and later hide navigation through WindowInsetsController, with a swipe
        // revealing it briefly. Earlier versions set immersive-sticky, hidden-navigation flags,
        // keeping the current flags minus light status icons in night mode and replacing them
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.navigationBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES || nightModeFlags == 1) {
                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(Con_CallActivity1.this, R.color.transparent));

        // The ad is shown only while CallOverlay reports it is showing and holds an ad view; a
        // missing container, card or shimmer view is logged instead.
        if (CallOverlay.isShowing && CallOverlay.adView != null) {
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
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.transparent));

        tabLayout = findViewById(R.id.tabLayout1);
        viewPager = findViewById(R.id.viewPager1);

        // Tabs are added at indices 0 call, 1 message, 2 reminder, 3 event, matching the
        // fragment_type cases below.
        TabLayout.Tab callTab = tabLayout.newTab();
        callTab.setIcon(R.drawable.ic_call1);
        tabLayout.addTab(callTab);
        TabLayout.Tab messageTab = tabLayout.newTab();
        messageTab.setIcon(R.drawable.ic_massage);
        tabLayout.addTab(messageTab);
        TabLayout.Tab reminderTab = tabLayout.newTab();
        reminderTab.setIcon(R.drawable.reminder_ic);
        tabLayout.addTab(reminderTab);
        TabLayout.Tab eventTab = tabLayout.newTab();
        eventTab.setIcon(R.drawable.ic_location);
        tabLayout.addTab(eventTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        FragmentManager fragmentManager = getSupportFragmentManager();
        CallTabsAdapter1 adapter = new CallTabsAdapter1(fragmentManager);
        // The page count follows the four tabs; this adapter gets no contact number or name.
        adapter.tabCount = tabLayout.getTabCount();
        viewPager.setAdapter(adapter);
        // Swipes move the tab indicator, and tab selections go to CallTabSelectedListener, built
        // here with 2 where the other screen passes 1.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new CallTabSelectedListener(this, 2));


        // Ranges from 0 to 3; used when the extra is absent or names no known tab, so each of the
        // four tabs can come up.
        int randomTab = new Random().nextInt(4);
        if (getIntent() != null && getIntent().hasExtra("fragment_type")) {
            String fragment_type = getIntent().getStringExtra("fragment_type");
            switch (fragment_type) {
                case "call":
                    tabLayout.getTabAt(0).select();
                    break;
                case "message":
                    tabLayout.getTabAt(1).select();
                    break;
                case "reminder":
                    tabLayout.getTabAt(2).select();
                    break;
                case "event":
                    tabLayout.getTabAt(3).select();
                    break;
                default:
                    tabLayout.getTabAt(randomTab).select();
                    break;
            }
        } else {
            tabLayout.getTabAt(randomTab).select();
        }

        // Both listeners receive this activity; only the int argument differs between the two
        // buttons.
        speakerButton.setOnClickListener(new SplashOrDialListener(this, 0));
        endCallButton.setOnClickListener(new SplashOrDialListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back also finishes the activities below this one that share its affinity, instead of
        // returning to them.
        finishAffinity();
    }


    @Override
    public final void onDestroy() {
        // Sets the application-wide flag before super.onDestroy; this screen clears no adapter or
        // listeners.
        ContactApplication.callDialogClosed = true;
        super.onDestroy();
    }
}

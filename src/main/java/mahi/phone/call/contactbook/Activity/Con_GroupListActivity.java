/*
 * Lists contacts for group selection. A ContactsLoader started through LoaderManager delivers
 * contacts, which are de-duplicated, sorted and shown in a RecyclerView through SelectableAdapter.
 * The adapter's items field points at the same groups list the loader callbacks fill. Its
 * selectedItems field points at the static Con_GroupViewActivity.allContacts. onCreate first calls
 * initBase, which runs super.onCreate, starts the loader, applies the saved language and hides the
 * navigation bar. After that it inflates the layout, loads a native ad and builds the list. The
 * back and create buttons both use GroupListDoneClickListener, told apart by 0 and 1.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.GroupListDoneClickListener;
import app.contact.dialog.SdkVersions;

import app.adapter.SelectableAdapter;

import app.model.Contact;
import app.model.ContactComparator;
import app.model.ContactsLoader;

import androidx.loader.app.LoaderManager;

import androidx.loader.content.Loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.contact.dialog.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import mahi.phone.call.contactbook.ContactUtills.LinearLayoutManagerWithSmoothScroller;
import mahi.phone.call.contactbook.R;

import ads.AdHelper;

import app.model2.TypedHolder;

/**
 * Uses the raw LoaderCallbacks type, so loader results arrive as Object and are cast in
 * onLoadFinished.
 */
public class Con_GroupListActivity extends BaseActivity implements LoaderManager.LoaderCallbacks {
    public RecyclerView groupRecyclerView;
    public SelectableAdapter groupAdapter;
    /**
     * The same list instance as groupAdapter.items. Clearing or filling it changes what the
     * adapter shows once notifyDataSetChanged is called.
     */
    public ArrayList<Contact> groups;
    public AppCompatButton createGroupButton;
    public ImageView backButton;



    @Override
    public final void onLoaderReset(Loader loader) {
        // Empties the shared list so the adapter stops showing data from a loader that has been
        // reset.
        groups.clear();
        groupAdapter.notifyDataSetChanged();
    }

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {

        // The id and args are ignored, so every loader this activity creates is a ContactsLoader.
        return new ContactsLoader(this);
    }
    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // An unchecked cast. A result that is not a List throws ClassCastException, and elements
        // that are not Contact fail during the loop.
        List<Contact> contacts = (List<Contact>) data;

        // Handle loaded contacts
        if (contacts != null && !contacts.isEmpty()) {
            // Clear existing data to avoid duplication
            groups.clear();

            // Iterate through the loaded contacts and add unique ones to the contacts list
            for (Contact contact : contacts) {
                // Duplicates are decided by Contact.equals, and ArrayList.contains scans linearly.
                // For 1,000 distinct contacts that is 0+1+…+999 = 499,500 comparisons.
                if (!groups.contains(contact)) {
                    groups.add(contact);
                }
            }

            // Sort contacts
            Collections.sort(groups, new ContactComparator(0));

            // Update the adapter
            groupAdapter.items = groups;
            groupAdapter.notifyDataSetChanged();
        } else {
            Log.e("no contacts","no contacts are loaded");
        }
    }


    /**
     * Must run before setContentView, because it performs super.onCreate and sets the locale that
     * resources resolved later will use, including the inflated layout.
     */
    public final void initBase(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        LoaderManager.getInstance(this).initLoader(0, null, this);

        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.languages), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A missing or empty language_id falls back to "en".
        String languageToLoad = sharedPreferences.getString("language_id", "");
        if(languageToLoad.equals("")){
            languageToLoad="en";
        }
        Locale locale;
        locale = new Locale(languageToLoad);
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The locale and layout direction are written into the resources' Configuration and
        // applied with updateConfiguration. A stored "ar", for example, makes later layouts
        // right-to-left.
        configuration.locale = locale;
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, displayMetrics);

        // ✅ Hide navigation bar for all versions
        View decorView = getWindow().getDecorView();
        // Same navigation bar logic as the permission screen: the insets controller on API 30 and
        // later, otherwise system UI flags chosen by the night bits of uiMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = decorView.getWindowInsetsController();
            if (controller != null) {
                controller.hide(WindowInsets.Type.navigationBars());
                SdkVersions.setTransientSystemBars(controller);
            }
        } else {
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
                newFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; // Unset light status bar flag for dark mode
                newFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                decorView.setSystemUiVisibility(newFlags);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initBase(savedInstanceState);
        setContentView(R.layout.activity_con_group_list);
        FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_group);
        RelativeLayout naive_container = findViewById(R.id.naive_container_group);
        ShimmerFrameLayout shimmerFrameLayout = findViewById(R.id.shimmer_view_container_group);

        // Check if views are not null before loading the ad
        if (frameLayout != null && naive_container != null && shimmerFrameLayout != null) {
            // The ad is loaded only if all three placeholder views are found. Otherwise the error
            // is logged and the list still works.
            AdHelper.loadGroupNativeAd(this, frameLayout, naive_container, shimmerFrameLayout);
        } else {
            // Handle the case where one or more views are null
            Log.e("AdError", "One or more views not found");
        }
        // The list is created here, after initLoader has already been called in initBase. The
        // loader callbacks depend on this field and groupAdapter being set by the time results
        // arrive.
        groups = new ArrayList<>();
        backButton = findViewById(R.id.BackButton);
        createGroupButton = findViewById(R.id.CreateGroupButton);

        backButton.setOnClickListener(new GroupListDoneClickListener(this,0));
        groupRecyclerView = findViewById(R.id.GroupListRecyclerView);
        // A vertical list using the project's smooth-scrolling layout manager.
        groupRecyclerView.setLayoutManager(new LinearLayoutManagerWithSmoothScroller(RecyclerView.VERTICAL));
        SelectableAdapter adapter = new SelectableAdapter();
        new ArrayList<>();
        adapter.items = groups;
        // The selection list is the static allContacts from Con_GroupViewActivity, so selections
        // made here are visible through that field.
        adapter.selectedItems = Con_GroupViewActivity.allContacts;
        adapter.context = this;
        // Built with the same arguments as startupChecker in Con_DefaultPermissionActivity.
        adapter.preferences = new TypedHolder(this, 27);
        getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        PreferenceManager.getDefaultSharedPreferences(this).edit();
        groupAdapter= adapter;

        groupRecyclerView.setAdapter(groupAdapter);



        // Mode 1 of the same listener type used by the back button with mode 0.
        createGroupButton.setOnClickListener(new GroupListDoneClickListener(this,1));

    }


}

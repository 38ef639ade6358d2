/*
 * Hosts a three-page ViewPager (BottomContactsFragment, CallLogFragment, DialerFragment) kept in
 * step with a bottom navigation bar, along with a toolbar search field, several ad slots, an
 * app-update check and a back-press flow. onCreate builds the views, listeners and exit bottom
 * sheet, and sets appPrefs and updateManager, which onBackPressed and onResume later read.
 * onResume resets the search field and repeats the update check. On back, a review request is made
 * until the "rate_submit" preference or reviewShown is true. After that, the exit sheet is shown
 * when online and the app closes when offline.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.BaseActivity;
import app.contact.dialog.ServiceConnectionListener;
import app.contact.dialog.ResolutionResultListener;
import app.contact.dialog.DialogShowListener;
import app.contact.dialog.ReviewFlowListener;
import app.contact.dialog.MainActivityMenuClickListener;
import app.contact.dialog.MainPageChangeListener;
import app.contact.dialog.MainActivityKeyListener;
import app.contact.dialog.PagerFragmentAdapter;

import app.adapter.SearchContactAdapter;

import contacts.ui.BottomContactsFragment;
import contacts.ui.ContactsFragment;
import contacts.ui.DialerFragment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.ViewPager;

import app.dispatch.KillProcessRunnable;
import app.listeners.BottomNavigationListener;

import app.calllog.CallLogFragment;

import ads.AdHelper;

import ads.nativeview.ShimmerAdListener;

import c3.E_2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads.display.AdDisplayHelper;

import adrequest.AdRequestParams;
import adrequest.AdRequestSpec;

import java.util.HashMap;
import java.util.Locale;

import listeners.SearchClearedWatcher;

import mahi.phone.call.contactbook.R;

import q4.b_2;
import q4.e_2;

import app.model2.TypedHolder;

import s3.k_2;

import di.scope.MenuCallbackAdapter;

public class Con_MainActivity extends BaseActivity {
  public MaterialToolbar toolbar;
  public MenuItem settingsItem;
  public MenuItem expandItem;
  public ImageView searchButton;
  public BottomSheetDialog exitDialog;
  public SearchView searchView;
  public EditText searchEditText;
  public TypedHolder appPrefs;
  public BottomNavigationView bottomNavigationView;
  /**
   * Read by onPrepareOptionsMenu to pick which toolbar items are visible; 0, 1 and 2 each have a
   * case there, and any other value leaves the items as they were.
   */
  public int currentPage = 0;
  public e_2 updateManager;
  public ImageView actionImage;
  public MenuItem addContactItem;
  public ViewPager viewPager;
  /**
   * When true, back press skips the review request and goes straight to the exit flow, the same as
   * a saved "rate_submit" preference.
   */
  public boolean reviewShown = false;
  public static AdDisplayHelper interstitialAd;


  /**
   * Resets multi-select state kept in static fields of BottomContactsFragment, Con_GroupsActivity
   * and Con_GroupViewActivity. Each screen is checked on its own: an active selection is emptied,
   * its adapter refreshed and its flag cleared, then any open action mode is finished and set to
   * null. Calling this with nothing selected changes nothing.
   */
  public static void clearSelectionModes(Con_MainActivity activity) {
    if (BottomContactsFragment.selectionMode) {
      BottomContactsFragment.selectedContacts.clear();
      BottomContactsFragment.contactsAdapter.notifyDataSetChanged();
      BottomContactsFragment.selectionMode = false;
    }
    SearchContactAdapter searchAdapter = ContactsFragment.contactAdapter;
    if (Con_GroupsActivity.selectionActive) {
      Con_GroupsActivity.selectedGroups.clear();
      Con_GroupsActivity.groupAdapter.notifyDataSetChanged();
      Con_GroupsActivity.selectionActive = false;
    }
    if (Con_GroupViewActivity.isActionModeActive) {
      Con_GroupViewActivity.selectedContacts.clear();
      Con_GroupViewActivity.adapter.notifyDataSetChanged();
      Con_GroupViewActivity.isActionModeActive = false;
    }
    if (BottomContactsFragment.actionMode != null) {
      BottomContactsFragment.actionMode.finish();
      BottomContactsFragment.actionMode = null;
    }
    if (Con_GroupsActivity.actionMode != null) {
      Con_GroupsActivity.actionMode.finish();
      Con_GroupsActivity.actionMode = null;
    }
    if (Con_GroupViewActivity.actionMode != null) {
      Con_GroupViewActivity.actionMode.finish();
      Con_GroupViewActivity.actionMode = null;
    }
  }

  /**
   * Before a review has been submitted or shown, this requests review info and hands the task to
   * ReviewFlowListener; afterwards it shows the exit sheet or closes the app, depending on network
   * state.
   */
  @Override
  public final void onBackPressed() {
    SharedPreferences preferences = (SharedPreferences) appPrefs.primary;
    if (preferences.getBoolean("rate_submit", false) || reviewShown) {
      // Stays false if the connectivity lookup throws, so any failure there counts as offline and
      // leads to closing the app.
      boolean connected = false;
      try {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (connected) {
        exitDialog.getWindow().setFlags(512, 512);
        exitDialog.setOnShowListener(new DialogShowListener(this));
        exitDialog.show();
      } else {
        // Offline, every activity in this task's affinity is finished first; KillProcessRunnable
        // with selector 23 then runs 500 ms later on this thread's Handler.
        finishAffinity();
        new Handler().postDelayed(new KillProcessRunnable(23, this), 500);
      }

    } else {

      Context compatContext = getApplicationContext();
      if (compatContext == null) {
        compatContext = this;
      }

      // Request the in-app review info from the Play Store service
      t4.f_2 reviewManager = new t4.f_2(compatContext);
      s1.f_2 reviewManagerWrapper = new s1.f_2(reviewManager);
      Task reviewInfoTask;

      t4.f_2 reviewClient = (t4.f_2) reviewManagerWrapper.b;
      E_2 logger = t4.f_2.c;
      logger.a("requestInAppReview (%s)", new Object[]{reviewClient.b});
      // When the client's field a is null, nothing is sent. A failed task with status code -1 is
      // built locally, so the listener added at the end still runs.
      if (reviewClient.a == null) {
        Object[] objArray = new Object[0];
        if (Log.isLoggable("PlayCore", 6)) {
          String message = E_2.b(logger.a, "Play Store app is either not installed or not the official version", objArray);
          Log.e("PlayCore", message);
        }
        HashMap errorMessages = v4.a_2.a;
        Integer errorCode = -1;
        // Empty when v4.a_2.a has no entry for -1; otherwise that entry is followed by a reference
        // built from the v4.a_2.b entry. With no entry, the message reads "Review Error(-1): "
        // with nothing after the colon.
        String errorDetail = !errorMessages.containsKey(errorCode) ? ""
            : (String) errorMessages.get(errorCode)
            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
            + (String) v4.a_2.b.get(errorCode) + ")";
        Object[] args = new Object[]{-1, errorDetail};
        String errorMessage = String.format(Locale.getDefault(), "Review Error(%d): %s", args);
        Status status = new Status(-1, errorMessage, null);
        t4.a_2 errorException = new t4.a_2(status);
        reviewInfoTask = Tasks.forException(errorException);
      } else {
        // The task of this TaskCompletionSource is the one returned to the caller, so completing
        // it is what reaches ReviewFlowListener.
        TaskCompletionSource reviewTaskSource = new TaskCompletionSource();
        u4.i_2 serviceManager = reviewClient.a;
        u4.g_2 requestRunnable = new u4.g_2(reviewClient, reviewTaskSource, reviewTaskSource, 2);

        synchronized (serviceManager.f) {
          serviceManager.e.add(reviewTaskSource);
          reviewTaskSource.getTask().addOnCompleteListener(new k_2(serviceManager, reviewTaskSource, 2));
        }

        synchronized (serviceManager.f) {
          // getAndIncrement returns the count before this call, so the message is logged on every
          // call after the first; the counter rises each time either way.
          if (serviceManager.k.getAndIncrement() > 0) {
            E_2 serviceLogger = serviceManager.b;
            Object[] objArray = new Object[0];

            // Log that we are already connected to the service
            if (Log.isLoggable("PlayCore", Log.DEBUG)) {
              Log.d("PlayCore", E_2.b(serviceLogger.a, "Already connected to the service.", objArray));
            }
          }
        }

        // The request runs later on the handler from serviceManager.a(), not here. The listener
        // below is attached without waiting, and a Task calls it whether it completes before or
        // after attachment.
        serviceManager.a().post(new u4.g_2(serviceManager, reviewTaskSource, requestRunnable, 0));
        reviewInfoTask = reviewTaskSource.getTask();
      }
      reviewInfoTask.addOnCompleteListener(new ReviewFlowListener(this, reviewManagerWrapper));
    }
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.con_main_activity);

    hideKeyboard();

    // Lazily create the shared update component
    P4.c_2 updateComponent;
    // b_2.a is built at most once per process under the class lock, and every later activity
    // reuses it; the application context is preferred over the activity when one exists.
    synchronized (b_2.class) {
      if (b_2.a == null) {
        s1.g_2 componentBuilder = new s1.g_2();
        Context applicationContext = getApplicationContext();
        componentBuilder.a = new h2.E_2(applicationContext == null ? this : applicationContext);
        b_2.a = componentBuilder.T();
      }
      updateComponent = b_2.a;
    }
    updateManager = (e_2) ((r4.c_2) updateComponent.g).a();
    Task updateInfoTask = updateManager.a();
    ResolutionResultListener resultListener = new ResolutionResultListener(this, 2);
    // Only a success listener runs, on the main thread; a failed check calls nothing here.
    // onResume repeats this with selector 1 instead of 2.
    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);

    getSharedPreferences("MyPrefs", MODE_PRIVATE);
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
    SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
    // The ad prepared by Con_IntroActivity is shown only if one exists, and "isFirstTime" is then
    // saved as false in "MyPrefs"; with no ad, that flag is left untouched.
    AdDisplayHelper appOpenAd = Con_IntroActivity.adDisplayHelper;
    if (appOpenAd != null) {
      appOpenAd.show(this);
      editor = prefs.edit();
      editor.putBoolean("isFirstTime", false);
      editor.apply();
    } else {
      Log.d("Ad Loaded", "123");
    }


    AdRequestParams requestBuilder = new AdRequestParams();
    AdRequestSpec request = new AdRequestSpec(requestBuilder);
    String adUnitId = getResources().getString(R.string.open_ad_id);
    // A further ad request for the open_ad_id unit is made on every creation, whether or not the
    // intro ad was shown.
    AdDisplayHelper.showAd(this, adUnitId, request, new ServiceConnectionListener(this, 1));

    // Must be set before any back press, because onBackPressed casts appPrefs.primary to
    // SharedPreferences.
    appPrefs = new TypedHolder(this, 27);


    FrameLayout frameLayout = findViewById(R.id.adMobFlot);
    RelativeLayout linearLayout = findViewById(R.id.ad_layout);
    ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerLayout);
    // The native ad loads only when all three container views exist; otherwise only an error is
    // logged.
    if (frameLayout != null && linearLayout != null && shimmerLayout != null) {
      AdHelper.loadAd(this, frameLayout, linearLayout, shimmerLayout);
    }
    else Log.e("AdError", "One or more views not found");


    // Built once per activity instance and reused on every back press, so its banner is requested
    // a single time.
    exitDialog = new BottomSheetDialog(this);
    exitDialog.setContentView(R.layout.exit_dialog);

    FrameLayout smallAdFrame = exitDialog.findViewById(R.id.adMobFlot);
    RelativeLayout smallAdLayout = exitDialog.findViewById(R.id.ad_layout);
    ShimmerFrameLayout smallAdShimmer = exitDialog.findViewById(R.id.shimmerLayout);

    // The sheet layout reuses the main layout's ad view ids, so these lookups must go through the
    // dialog. The banner goes into an emptied frame, and ShimmerAdListener (selector 1) gets the
    // shimmer and layout views.
    if (smallAdFrame != null && smallAdLayout != null && smallAdShimmer != null) {
      S2.j_2 bannerAd = new S2.h_2(this);
      bannerAd.setAdUnitId(getString(R.string.collapsible_id));
      bannerAd.setAdSize(S2.g_2.j);
      AdRequestParams adRequest = new AdRequestParams();
      bannerAd.a(new AdRequestSpec(adRequest));

      // Add banner ad to frame layout
      smallAdFrame.removeAllViews();
      smallAdFrame.addView(bannerAd);
      smallAdFrame.setVisibility(View.VISIBLE);

      bannerAd.setAdListener(new ShimmerAdListener(smallAdShimmer, smallAdLayout, 1));

    } else {
      Log.e("AdError", "One or more views not found");
    }

    AppCompatButton noButt = exitDialog.findViewById(R.id.noBId);
    noButt.setOnClickListener(new MainActivityMenuClickListener(this, 1));
    viewPager = findViewById(R.id.menuViewPager);
    // With three pages and a limit of one, showing the middle page (index 1) keeps both neighbours
    // alive, so all three fragments stay created.
    viewPager.setOffscreenPageLimit(1);
    bottomNavigationView = findViewById(R.id.bottomNavigationView);
    bottomNavigationView.setItemRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
    toolbar = findViewById(R.id.toolbar);
    actionImage = findViewById(R.id.ivActionImage);
    AppBarLayout appBarLayout = findViewById(R.id.AppBarLayout);
    appBarLayout.setOutlineProvider(null);
    setSupportActionBar(toolbar);

    searchView = findViewById(R.id.sV_search);

    searchView.setFocusable(false);

    searchEditText = searchView.findViewById(R.id.search_src_text);
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    searchEditText.setTextColor(getResources().getColor(R.color.textcolor));
    searchEditText.setHintTextColor(getResources().getColor(R.color.textcolor));
    searchEditText.addTextChangedListener( new SearchClearedWatcher(4, this));

    searchButton = searchView.findViewById(R.id.search_button);
    searchButton.setImageResource(R.drawable.search_btn);
    searchButton.setOnClickListener(new MainActivityMenuClickListener(this, 2));
    searchEditText.setOnKeyListener(new MainActivityKeyListener(this));
    searchView.setOnClickListener(new MainActivityMenuClickListener(this, 3));
    searchView.setOnQueryTextListener(new MenuCallbackAdapter(this));


    bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationListener( this));





    // The add order fixes page indices: 0 BottomContactsFragment, 1 CallLogFragment, 2
    // DialerFragment. The setCurrentItem(1) below relies on this.
    ViewPager pager = viewPager;
    PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
    BottomContactsFragment contactsFragment = new BottomContactsFragment();
    pagerAdapter.fragments.add(contactsFragment);
    CallLogFragment callLogFragment = new CallLogFragment();
    pagerAdapter.fragments.add(callLogFragment);
    DialerFragment dialerFragment = new DialerFragment();
    pagerAdapter.fragments.add(dialerFragment);
    pager.setAdapter(pagerAdapter);


    // Listeners with selectors 0 and 1 are registered before the first setCurrentItem, so both are
    // told about the initial selection.
    pager.addOnPageChangeListener(new MainPageChangeListener(this, 0));

    viewPager.addOnPageChangeListener(new MainPageChangeListener(this, 1));


    // Only on a fresh start does the pager open on index 1 with the matching bottom-navigation
    // item selected; after recreation neither is changed here.
    if (savedInstanceState == null) {
      viewPager.setCurrentItem(1);
      bottomNavigationView.setSelectedItemId(R.id.action_LogView);
      // settingsItem is assigned only in onCreateOptionsMenu, so it is null here if the menu has
      // not been created yet.
      if (settingsItem != null) {
        settingsItem.setVisible(true);
      }
    }

    // Added after setCurrentItem(1), so this listener misses that first selection and hears only
    // later page changes.
    viewPager.addOnPageChangeListener(new MainPageChangeListener(this, 2));

    actionImage.setOnClickListener(new MainActivityMenuClickListener(this, 0));
  }

  /**
   * Each time the screen returns, the search field is collapsed, emptied and unfocused, and the
   * update check is repeated on updateManager, which onCreate must already have set.
   */
  @Override
  public final void onResume() {
    super.onResume();

    searchView.setQueryHint(getResources().getString(R.string.search_name_number));
    searchEditText.clearFocus();
    searchView.onActionViewCollapsed();
    searchEditText.setText("");
    View focusedView = getCurrentFocus();
    if (focusedView != null) {
      searchEditText.setText("");
    }
    hideKeyboard();

    Task updateInfoTask = updateManager.a();
    ResolutionResultListener resultListener = new ResolutionResultListener(this, 1);
    updateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, resultListener);

  }

  public final void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    if (view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }


  /**
   * Keeps addContactItem, settingsItem and expandItem in fields for use outside the menu
   * callbacks; returning true makes the menu appear.
   */
  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.menu_main, menu);
    menu.findItem(R.id.action_search);
    addContactItem = menu.findItem(R.id.action_add_contact);
    settingsItem = menu.findItem(R.id.action_settings);
    expandItem = menu.findItem(R.id.action_expand);
    return true;
  }


  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  /**
   * Returns true for the four handled ids, including action_search, which is consumed without
   * doing anything; other ids go to the superclass.
   */
  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      case R.id.action_settings:
        startActivity(new Intent(this, Con_SettingsActivity.class));
        AdHelper.afterStartActivity(this);
        return true;
      case R.id.action_add_contact:
        Intent intent = new Intent(this, Con_CreateNewContactActivity.class);
        startActivity(intent);
        return true;
      case R.id.action_search:
        return true;
      case R.id.action_groups:
        startActivity(new Intent(this, Con_GroupsActivity.class));
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Looks the items up in the given menu rather than using the fields. Page 0 shows add-contact
   * and settings, page 1 only settings, and page 2 neither; for example, moving from page 0 to
   * page 2 hides both.
   */
  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem addContactItem = menu.findItem(R.id.action_add_contact);
    MenuItem settingsItem = menu.findItem(R.id.action_settings);

    if (currentPage == 0) {
      if (addContactItem != null) {
        addContactItem.setVisible(true);
      }
      if (settingsItem != null) {
        settingsItem.setVisible(true);
      }
    } else if (currentPage == 1) {
      if (settingsItem != null) {
        settingsItem.setVisible(true);
      }
      if (addContactItem != null) {
        addContactItem.setVisible(false);
      }
    } else if (currentPage == 2) {
      if (settingsItem != null) {
        settingsItem.setVisible(false);
      }
      if (addContactItem != null) {
        addContactItem.setVisible(false);
      }
    }
    return super.onPrepareOptionsMenu(menu);
  }
}

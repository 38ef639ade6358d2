/*
 * Shows call-log entries filtered by the CALL_TYPE extra. onCreate loads a banner ad, shows the
 * loading animation and gets a HistoryViewModel through HistoryViewModelFactory. For a non-null
 * type, it then sets the title, attaches a CallLogAdapter and observes the view model's results
 * with a FilterObserver for that type. Unless the view model already reports itself loaded, it
 * also submits a CallLogLoadTask to the view model's executor. The view model and adapter sit in
 * static fields that other classes can reach, and onDestroy detaches and clears the adapter.
 */
package mahi.phone.call.contactbook.History;

import app.contact.dialog.BaseActivity;

import app.calllog.CallLogItem;
import app.calllog.CallLogLoadTask;
import app.calllog.HistoryViewModel;
import app.calllog.HistoryViewModelFactory;
import app.calllog.CallLogAdapter;
import app.calllog.FilterObserver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.actions.ClickDispatcher;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdHelper;

public class Con_filterCalllogsActivity extends BaseActivity {

    public ImageView backButton, filterIcon;
    public TextView callTypeText, titleText, loadingText;
    public RecyclerView callLogList;
    public LottieAnimationView loadingAnimation;
    /**
     * Holds at most 50 entries; LruCache counts entries here because sizeOf is not overridden.
     */
    public LruCache<String, Uri> logCache;


    /**
     * Static, so it outlives any one instance of this activity and is replaced on each onCreate.
     */
    public static HistoryViewModel viewModel;
    /**
     * Static like viewModel. onDestroy sets it to null only while it is still the adapter on that
     * instance's list.
     */
    public static CallLogAdapter logAdapter;


    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // Set up the layout
        setContentView(2131492899);

        // Initialize views
        FrameLayout adContainer = findViewById(2131296720);
        RelativeLayout loadingPlaceholder = findViewById(2131297245);
        ShimmerFrameLayout shimmerContainer = findViewById(2131297313);
        if (adContainer != null && loadingPlaceholder != null && shimmerContainer != null) {
            AdHelper.loadBannerAd(this, adContainer, loadingPlaceholder, shimmerContainer);
        } else {
            Log.e("AdError", "One or more views not found");
        }
        backButton = findViewById(2131296436);
        titleText = findViewById(2131297445);
        filterIcon = findViewById(2131296826);
        callTypeText = findViewById(2131297446);
        callLogList = findViewById(2131297205);
        loadingAnimation = findViewById(2131297132);
        loadingText = findViewById(2131296997);
        logCache = new LruCache<>(50);
        ArrayList<CallLogItem> callLogItems = new ArrayList<>();


        // This call must come after the views are found, because showLoading uses
        // loadingAnimation, loadingText and callLogList, which would still be null earlier.
        showLoading(true);
        // A ViewModelProvider scoped to this activity returns the same HistoryViewModel across
        // configuration changes such as rotation, so its loaded state carries over.
        viewModel = new ViewModelProvider(this,
                new HistoryViewModelFactory(
                        getApplication())
        ).get(HistoryViewModel.class);
        ExecutorService executorService = Executors.newFixedThreadPool(4);


        backButton.setOnClickListener(new ClickDispatcher(27, this));

        // Handle intent data
        Intent intent = getIntent();
        String callType = intent.getStringExtra("CALL_TYPE");
        // This default title id is used when callType matches none of the cases, for example
        // "ALL". If CALL_TYPE is null, none of the setup below runs, and the loading views stay
        // shown.
        int stringResId = 2131820863;  // Default title

        if (callType != null) {
            switch (callType) {
                case "MISSED":
                    stringResId = 2131820769;
                    break;
                case "INCOMING":
                    stringResId = 2131820706;
                    break;
                case "OUTGOING":
                    stringResId = 2131820846;
                    break;
            }
            callTypeText.setText(stringResId);
            callLogList.setLayoutManager(new LinearLayoutManager(this, 1, false));
            // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not
            // change the list's own size, which saves layout passes.
            callLogList.setHasFixedSize(true);
            logAdapter = new CallLogAdapter(this, new ArrayList<>());
            callLogList.setAdapter(logAdapter);

            // The observer is registered with this activity as its lifecycle owner and is given
            // the call type it filters by.
            viewModel.results.observe(this,
                    new FilterObserver(this, callType));

            // Load the logs on the view model's own executor unless already loaded
            if (!viewModel.loaded) {
                viewModel.executor.submit(
                        new CallLogLoadTask(viewModel, this, callType));
            }
        }


    }


    /**
     * true shows the animation and text and hides the list; false does the reverse. Showing resets
     * progress to 0 first, so every call to show plays the animation from its start.
     */
    public final void showLoading(boolean show) {
        loadingAnimation.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            loadingAnimation.setProgress(0f);
            loadingAnimation.playAnimation();
        } else {
            loadingAnimation.cancelAnimation();
        }
        loadingText.setVisibility(show ? View.VISIBLE : View.GONE);
        callLogList.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The identity check protects a newer instance: if another instance of this activity has
        // already replaced the static logAdapter, this list's adapter no longer matches and the
        // static field is left alone. Detaching the adapter also drops the list's reference to it.
        if (logAdapter != null && callLogList != null && callLogList.getAdapter() == logAdapter) {
            callLogList.setAdapter(null);
            logAdapter = null;
        }
        super.onDestroy();
    }

}

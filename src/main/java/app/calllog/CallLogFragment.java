/*
 * Shows the call history list and switches between a loading animation, an empty state and a
 * RecyclerView. Views, the adapter, the item list and the photo cache live in static fields, so
 * other classes such as ContactPhotoLoader can reach them without a fragment reference.
 * onCreateView binds the views first, then obtains an activity-scoped HistoryViewModel and
 * observes its results through the view's lifecycle. onDestroyView removes pending posts and nulls
 * the static references again.
 */
package app.calllog;

import deferred.DeferredRunnable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.DispatchRunnable;

import contacts.ui.DataObserver;

import mahi.phone.call.contactbook.R;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class CallLogFragment extends Fragment {

    /**
     * Maps phone numbers to photo thumbnail URIs for ContactPhotoLoader. It is recreated with room
     * for 50 entries on every onCreateView, so cached lookups do not survive view recreation.
     */
    public static LruCache photoCache;


    public static CallLogAdapter callLogAdapter;
    public static ImageView emptyIcon;
    public static TextView emptyTitle;
    public static TextView emptySubtitle;
    public static RecyclerView recyclerView;
    public static ArrayList items;

    public static HistoryViewModel viewModel;


    public DeferredRunnable pendingUpdate;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LottieAnimationView loadingAnimation;
    public TextView loadingText;

    /**
     * True shows the empty icon and title and hides the list; false does the reverse. The subtitle
     * is never changed here. onCreateView must have bound the static views before this is called.
     */
    public static void setEmptyState(boolean z) {
        emptyIcon.setVisibility(z ? 0 : 8);
        emptyTitle.setVisibility(z ? 0 : 8);
        recyclerView.setVisibility(z ? 8 : 0);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        DeferredRunnable pendingRunnable = this.pendingUpdate;
        if (pendingRunnable != null) {
            this.handler.removeCallbacks(pendingRunnable);
        }
        // Drops the delayed first-load post; onCreateView posts it again while not loaded.
        this.handler.removeCallbacksAndMessages(null);
        View view = getView();
        // The statics are cleared only while the static list still belongs to this fragment's
        // view. A newer fragment instance that has already rebound them keeps its references. When
        // getView() returns null, nothing is cleared.
        if (view != null && recyclerView == view.findViewById(R.id.recyclerView)) {
            callLogAdapter = null;
            emptyIcon = null;
            emptyTitle = null;
            emptySubtitle = null;
            recyclerView = null;
            items = null;
        }
    }

    /**
     * Restarts the animation from progress 0 each time loading turns on, and hides the list while
     * loading shows. The empty-state views are left as they are.
     */
    public final void setLoading(boolean loading) {
        loadingAnimation.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            loadingAnimation.setProgress(0f);
            loadingAnimation.playAnimation();
        } else {
            loadingAnimation.cancelAnimation();
        }
        loadingText.setVisibility(loading ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_call_log, container, false);
        recyclerView = inflate.findViewById(R.id.recyclerView);
        emptyIcon =  inflate.findViewById(R.id.empty_icon);
        emptyTitle = inflate.findViewById(R.id.empty_title);
        emptySubtitle = inflate.findViewById(R.id.empty_subtitle);
        loadingAnimation = inflate.findViewById(R.id.loading_animation);
        loadingText = inflate.findViewById(R.id.loading_text);


        Context context = requireActivity();
        context.getSharedPreferences(context.getString(2131820589), 0).edit();

        photoCache = new LruCache(50);
        items = new ArrayList();

         // Must come after the findViewById calls, because setLoading dereferences
         // loadingAnimation, loadingText and recyclerView.
         setLoading(true);

        HistoryViewModelFactory factory = new HistoryViewModelFactory(requireActivity().getApplication());
        // Scoping the provider to the activity returns the same HistoryViewModel across view
        // recreation, so its loaded flag and results persist.
        ViewModelProvider provider = new ViewModelProvider(requireActivity(), factory);
        viewModel = provider.get(HistoryViewModel.class);

        // Once loaded is true, the 500 ms delayed post is skipped, and a recreated view relies
        // only on the observed results.
        if (!viewModel.loaded) {
            this.handler.postDelayed(new DispatchRunnable(19, this), 500L);
        }

        LiveData results = viewModel.results;
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Observing with the view lifecycle owner makes LiveData drop this observer when the view
        // is destroyed, so each recreated view registers exactly one new observer.
        results.observe(lifecycleOwner, new DataObserver(1, this));

        return inflate;
    }
}

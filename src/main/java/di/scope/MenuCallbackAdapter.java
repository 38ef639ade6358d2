/*
 * Adapts one stored target object to many callback contracts. Each method casts target to the type
 * it needs, so an instance works only for the callbacks that match what it was built with.
 * List-update callbacks forward ranges to a RecyclerView adapter, and the progress, start and stop
 * callbacks drive a uCrop image view. Query-text callbacks filter contacts or call history in the
 * main activity, and serialize and writeTo emit JSON through a JsonConfig. The static factories
 * wrap accessibility collection info, which get() hands back. A mismatched target fails with
 * ClassCastException on the first call.
 */
package di.scope;

import app.adapter.SelectionHost;
import app.adapter.ContactSectionAdapter;

import crop.transform.ImageTransformListener;

import contacts.ui.BottomContactsFragment;

import app.calllog.CallLogFragment;
import app.calllog.HistoryViewModel;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import json.JsonConfig;
import json.JsonStreamWriter;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.progress.ProgressListener;

import app.actions.DispatchTask;

import deferred.DeferredRunnable;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mahi.phone.call.contactbook.Activity.Con_MainActivity;

import app.model2.SearchController;

import crop.callback.FutureHolder;

public final class MenuCallbackAdapter implements ProviderSource, ListUpdateCallback, SelectionHost, ProgressListener, SearchView.OnQueryTextListener {
    /**
     * Untyped holder for whichever object the chosen callbacks cast to; it is null when built with
     * the no-argument constructor.
     */
    public Object target;

    // Holds the call log's pending filter across queries, so a newer query can cancel it.
    private final CallLogFragment callLogFilter = new CallLogFragment();

    public MenuCallbackAdapter() {
    }

    public MenuCallbackAdapter(Object object) {
        target = object;
    }

    public static MenuCallbackAdapter collectionInfo(int rowCount, int columnCount, int selectionMode) {
        // Collection info is built non-hierarchical, and item info below is built with heading
        // false; get() returns either one.
        AccessibilityNodeInfo.CollectionInfo collectionInfo = AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode);
        return new MenuCallbackAdapter(collectionInfo);
    }

    public static MenuCallbackAdapter collectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        AccessibilityNodeInfo.CollectionItemInfo collectionItemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected);
        return new MenuCallbackAdapter(collectionItemInfo);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        // Position, count and payload pass straight through, so the adapter can do partial
        // rebinds.
        RecyclerView.Adapter recyclerViewAdapter = (RecyclerView.Adapter) target;
        recyclerViewAdapter.notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public void onProgress(float delta) {
        UCropActivity uCropActivity = (UCropActivity) target;
        GestureCropImageView gestureCropImageView = uCropActivity.mGestureCropImageView;
        // The scroll delta is divided by 42 and applied around the crop rectangle's center; for
        // example, a delta of 84 rotates by 2 degrees.
        float angle = delta / 42.0f;
        RectF rectF = gestureCropImageView.cropRect;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        // A zero angle skips both the rotation and the label update.
        if (angle != 0.0f) {
            Matrix matrix = gestureCropImageView.currentImageMatrix;
            matrix.postRotate(angle, centerX, centerY);
            gestureCropImageView.setImageMatrix(matrix);
            ImageTransformListener transformListener = gestureCropImageView.transformListener;
            if (transformListener != null) {
                final float[] values = gestureCropImageView.matrixValues;
                matrix.getValues(values);
                // For a matrix rotated by θ with uniform scale, values[0] is proportional to cos θ
                // and values[1] to -sin θ, so negating atan2 recovers θ in degrees. After a total
                // turn of 30 degrees, atan2(-0.5, 0.866) gives -30 and the label shows 30.0°.
                final double skew = values[1];
                matrix.getValues(values);
                final float currentAngle = (float) -(Math.atan2(skew, values[0]) * 57.29577951308232);
                // The transform listener's held value must be a UCropActivity, and its angle label
                // is updated only when present.
                UCropActivity listenerActivity = (UCropActivity) (((FutureHolder) transformListener).value);
                TextView textView = listenerActivity.mTextViewRotateAngle;
                if (textView != null) {
                    // Default-locale formatting keeps one decimal, so a decimal comma may appear.
                    textView.setText(String.format(Locale.getDefault(), "%.1f°", currentAngle));
                }
            }
        }
    }

    @Override
    public void onInserted(int position, int count) {
        RecyclerView.Adapter recyclerViewAdapter = (RecyclerView.Adapter) target;
        recyclerViewAdapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        RecyclerView.Adapter recyclerViewAdapter = (RecyclerView.Adapter) target;
        recyclerViewAdapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void onStart() {
        UCropActivity uCropActivity = (UCropActivity) target;
        // Passing true asks the crop view to bring the image back to cover the crop bounds.
        uCropActivity.mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView's default behavior.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filtering runs on every text change, and returning true marks the change as handled.
        filterByQuery(newText);
        return true;
    }

    public void filterByQuery(final String query) {
        Con_MainActivity mainActivity = (Con_MainActivity) target;
        Menu menu = mainActivity.bottomNavigationView.getMenu();
        // Only checked menu items act; their titles are compared with string resources to tell the
        // contacts tab from the call-log tab.
        for (int i = 0; i < mainActivity.bottomNavigationView.getMenu().size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            if (menuItem.isChecked()) {
                if (menuItem.getTitle().equals(mainActivity.getResources().getString(2131820646))) {
                    BottomContactsFragment bottomContactsFragment = new BottomContactsFragment();
                    mainActivity.getClass();
                    ArrayList arrayList = BottomContactsFragment.allContacts;
                    ContactSectionAdapter contactSectionAdapter = BottomContactsFragment.contactsAdapter;
                    SearchController searchController = new SearchController();
                    // Each query gets a fresh single-thread executor. Calling shutdown after
                    // execute still lets the submitted task run, after which the thread ends.
                    searchController.executor = Executors.newSingleThreadExecutor();
                    final Looper mainLooper = Looper.getMainLooper();
                    // The controller gets a handler bound to the main looper, along with the
                    // shared contact list and adapter.
                    searchController.handler = new Handler(mainLooper);
                    searchController.contacts = arrayList;
                    searchController.adapter = contactSectionAdapter;
                    ((ExecutorService) searchController.executor).execute(new DispatchTask(searchController, 24, query));
                    ((ExecutorService) searchController.executor).shutdown();
                } else if (menuItem.getTitle().equals(mainActivity.getResources().getString(2131820863))) {
                    CallLogFragment callLogFragment = callLogFilter;
                    mainActivity.getClass();
                    HistoryViewModel historyViewModel = CallLogFragment.viewModel;
                    // A missing view model, null results or an empty list leaves the call log
                    // untouched.
                    if (historyViewModel != null) {
                        ArrayList allMessages = (ArrayList) historyViewModel.results.getValue();
                        if ((allMessages != null) && !allMessages.isEmpty()) {
                            // The query is trimmed and lowercased once; for example, "  Ab "
                            // becomes "ab".
                            String searchQuery = query.trim().toLowerCase(Locale.getDefault());
                            // An empty query cancels any pending filter, restores the full list at
                            // once and hides the empty state.
                            if (searchQuery.isEmpty()) {
                                if (callLogFragment.pendingUpdate != null) {
                                    callLogFragment.handler.removeCallbacks(callLogFragment.pendingUpdate);
                                }
                                CallLogFragment.items.clear();
                                CallLogFragment.items.addAll(allMessages);
                                CallLogFragment.callLogAdapter.updateList(allMessages);
                                CallLogFragment.setEmptyState(false);
                            } else {
                                DeferredRunnable earlierTask = callLogFragment.pendingUpdate;
                                Handler mainThread = callLogFragment.handler;
                                // Cancelling the earlier posted filter and posting the new one 100
                                // ms later debounces typing: when keystrokes come less than 100 ms
                                // apart, only the last query's filter runs.
                                if (earlierTask != null) {
                                    mainThread.removeCallbacks(earlierTask);
                                }
                                callLogFragment.pendingUpdate = new DeferredRunnable(callLogFragment, allMessages, searchQuery, 5);
                                mainThread.postDelayed(callLogFragment.pendingUpdate, 100L);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void clearSelection() {

    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        RecyclerView.Adapter recyclerViewAdapter = (RecyclerView.Adapter) target;
        recyclerViewAdapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onStop() {
        UCropActivity uCropActivity = (UCropActivity) target;
        uCropActivity.mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public boolean isSelectionEnabled() {
        return false;
    }

    public String serialize(Object object) {
        // Returns the JSON text; on IOException it returns whatever reached the buffer before the
        // failure.
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(object, stringWriter);
        } catch (IOException e) {
        }
        return stringWriter.toString();
    }

    public void writeTo(Object object, Writer writer) throws IOException {
        JsonConfig config = (JsonConfig) target;
        // A new stream writer is built on each call from the config's encoders and its
        // null-handling flag.
        JsonStreamWriter streamWriter = new JsonStreamWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
        streamWriter.write(object);
        // finish runs before the underlying writer is flushed, so the closing output is included
        // in the flush.
        streamWriter.finish();
        streamWriter.writer.flush();
    }
}

/*
 * Keeps call-history state that outlives the fragment's view. It holds the results LiveData the
 * fragment observes, the loaded flag the fragment checks before scheduling its delayed post, and a
 * single-thread executor that is shut down in onCleared.
 */
package app.calllog;

import android.app.Application;
import android.text.format.DateUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HistoryViewModel extends AndroidViewModel {

    public final MutableLiveData results = new MutableLiveData();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public boolean loaded = false;


    public HistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Chooses a format by how long ago j was. Under 60000 ms (1 minute) gives "just now"; under 1
     * hour, a relative span at minute resolution; under 1 day, the clock time as hh:mm a; under 7
     * days, the short weekday name; anything older, day and short month. A j in the future makes
     * the difference negative, so it also yields "just now".
     */
    public static String formatRelativeTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        long j2 = currentTimeMillis - j;
        if (j2 < 60000) {
            return "just now";
        }
        if (j2 < 3600000) {
            return DateUtils.getRelativeTimeSpanString(j, currentTimeMillis, 60000L, 262144).toString();
        }
        if (j2 < 86400000) {
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(j));
        }
        return j2 < 604800000 ? new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(j)) : new SimpleDateFormat("dd MMM", Locale.getDefault()).format(new Date(j));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.executor.shutdown();
    }

}

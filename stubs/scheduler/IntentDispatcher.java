// Stand-in for WorkManager's SystemAlarmDispatcher (WorkManager is not served): it takes a command
// intent with its start id.
package scheduler;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(int startId, Intent intent);
}

package app.dispatch;

import android.os.Process;

/**
 * Runs after the main screen closed the task while offline (kind 23): ends the app's process so
 * nothing of it stays behind.
 */
public final class KillProcessRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KillProcessRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Process.killProcess(Process.myPid());
    }
}

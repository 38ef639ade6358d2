// Stand-in for a Microsoft Clarity session task (posted through DispatchRunnable 13). Clarity is
// not started here, so there is no session and the task has nothing to do.
package com.microsoft.clarity.e;

public final class T_2 {
    public static void a(T_2 task) {
    }
}

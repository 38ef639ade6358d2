// Stand-in for a Microsoft Clarity capture task (posted through DispatchRunnable 14). Clarity is
// not started here, so nothing is captured.
package com.microsoft.clarity.f;

public final class N_2 {
    public static void a(N_2 task) {
    }
}

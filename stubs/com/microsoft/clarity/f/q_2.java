// Stand-in for a Microsoft Clarity upload task (posted through DispatchRunnable 15). Clarity is
// not started here, so nothing is sent.
package com.microsoft.clarity.f;

public final class q_2 {
    public static void b(q_2 task) {
    }
}

// Stand-in for Play Core's in-app update component: its provider (g) hands out the
// AppUpdateManager.
package P4;

import h2.E_2;
import q4.e_2;

public final class c_2 {
    public final r4.c_2 g;

    public c_2(E_2 module) {
        this.g = new r4.c_2(new e_2(module.a));
    }
}

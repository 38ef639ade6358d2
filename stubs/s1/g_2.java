// Stand-in for Play Core's in-app update component builder: takes the context module (a) and
// builds the component (T()).
package s1;

import P4.c_2;
import h2.E_2;

public final class g_2 {
    public E_2 a;

    public final c_2 T() {
        return new c_2(a);
    }
}

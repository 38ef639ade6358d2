package app.contact.dialog;

import java.util.ArrayList;

/**
 * Pages come straight from the fragments list. f needs 0 ≤ i < size, otherwise get throws.
 */
public final class PagerFragmentAdapter extends G0.V_2 {
    public final ArrayList fragments;

    public PagerFragmentAdapter(G0.M_2 manager) {
        super(manager);
        this.fragments = new ArrayList();
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final G0.s_2 f(int i) {
        return (G0.s_2) this.fragments.get(i);
    }
}

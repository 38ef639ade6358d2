// Stand-in for Carbon's list adapter: a RecyclerView adapter over a list of items, which
// SelectionPopup reads by position.
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
}

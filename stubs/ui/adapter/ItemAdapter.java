// Stand-in for Carbon's list adapter: the items it shows.
package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter extends RecyclerView.Adapter {
    public List items = new ArrayList();

    @Override
    public int getItemCount() {
        return items.size();
    }
}

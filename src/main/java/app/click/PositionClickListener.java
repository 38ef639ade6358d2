package app.click;

import android.view.View;
import android.widget.CheckBox;

import app.adapter.CheckableAdapter;
import app.model.Contact;

/**
 * Click on a row of a list, by position; kind 1 keeps the contact's selected flag in step with its
 * check box.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final CheckableAdapter adapter;
    public final int position;
    public final int kind;

    public PositionClickListener(CheckableAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Contact) this.adapter.items.get(this.position)).selected = ((CheckBox) view).isChecked();
    }
}

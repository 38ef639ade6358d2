/*
 * Holds a row's CheckBox; the field stays null until the creating adapter assigns it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public CheckBoxHolder(View view) {
        super(view);
    }
}

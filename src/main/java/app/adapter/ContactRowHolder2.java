/*
 * Plain holder for a contact row's views. The constructor only passes the root view up, so whoever
 * creates it must look up each public field and assign it before use.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactRowHolder2 extends RecyclerView.ViewHolder {

    public ImageView avatar;
    public ImageView photo;
    public TextView nameView;
    public TextView phoneView;
    public LinearLayout container;
    public CardView card;
    public ImageView checkIcon;
    public View divider;

    public ContactRowHolder2(View v) {
        super(v);
    }
}

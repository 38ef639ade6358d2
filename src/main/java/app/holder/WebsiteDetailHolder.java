package app.holder;

import android.view.View;

import mahi.phone.call.contactbook.Activity.Con_GroupsActivity;

/**
 * Click on the groups screen's search view (kind 1): opens the search field.
 */
public final class WebsiteDetailHolder implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WebsiteDetailHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        ((Con_GroupsActivity) target).searchView.setIconified(false);
    }
}

/*
 * Click handler that dials a contact's number. The adapter creates one for each bound row with the
 * contact and an action code, and onClick builds a tel: URI and starts the call through the
 * adapter's activity.
 */
package app.adapter;

import app.model.Contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class CallClickListener implements View.OnClickListener {
    /**
     * Action code set by the adapter: 0 when attached to the call icon, 1 when attached to the
     * row's call area.
     */
    public final int action;
    public final ContactListAdapter adapter;
    public final Contact contact;

    public CallClickListener(ContactListAdapter adapter, Contact contact, int i) {
        this.action = i;
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ContactListAdapter contactListAdapter = this.adapter;
        Contact contact = this.contact;
        // Both the call icon and the row place a call to the contact's number.
        switch (i) {
            case 0:
                // ACTION_CALL starts dialing directly, without a confirmation step, and Android
                // requires the CALL_PHONE permission for it.
                Intent intent = new Intent("android.intent.action.CALL");
                intent.setData(Uri.parse("tel:" + contact.phoneNumber));
                contactListAdapter.activity.startActivity(intent);
                return;
            default:
                Intent intent2 = new Intent("android.intent.action.CALL");
                intent2.setData(Uri.parse("tel:" + contact.phoneNumber));
                contactListAdapter.activity.startActivity(intent2);
                return;
        }
    }
}

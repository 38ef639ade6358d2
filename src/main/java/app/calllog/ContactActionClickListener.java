/*
 * Handles a call-log row's contact actions. Type 0 opens Con_CreateNewContactActivity prefilled
 * with the entry's number; any other type opens a messaging screen addressed to that number. After
 * a successful launch, the holder's contentLayout and separatorView are hidden and itemLayout's
 * background is removed. A failed launch is logged and shown as a toast, and the row's views stay
 * unchanged.
 */
package app.calllog;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;

public final class ContactActionClickListener implements View.OnClickListener {
    public final int type;
    public final CallLogAdapter adapter;
    public final CallLogEntry entry;
    public final CallLogViewHolder holder;

    public ContactActionClickListener(CallLogAdapter callLogAdapter, CallLogEntry callLogEntry, CallLogViewHolder callLogViewHolder, int i) {
        this.type = i;
        this.adapter = callLogAdapter;
        this.entry = callLogEntry;
        this.holder = callLogViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CallLogAdapter callLogAdapter = this.adapter;
        CallLogEntry callLogEntry = this.entry;
        CallLogViewHolder callLogViewHolder = this.holder;
        switch (i) {
            case 0:
                try {
                    Intent intent = new Intent(callLogAdapter.context, Con_CreateNewContactActivity.class);
                    intent.putExtra("phoneNumber", callLogEntry.phoneNumber);
                    callLogAdapter.context.startActivity(intent);
                    // These lines run only when startActivity returned normally, since they follow
                    // it inside the try. Visibility 8 is View.GONE, so the hidden views also give
                    // up their layout space.
                    callLogViewHolder.contentLayout.setVisibility(8);
                    callLogViewHolder.separatorView.setVisibility(8);
                    callLogViewHolder.itemLayout.setBackground(null);
                    return;
                } catch (Exception e) {
                    Log.e("ContactActionClickListener", "Unable to open contact creation", e);
                    Toast.makeText(callLogAdapter.context, "Unable to create contact", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                try {
                    // SENDTO with an smsto: URI, such as smsto:12345, asks for an app that
                    // composes a message to that number. With no such app, startActivity throws
                    // and the catch reports it.
                    Uri parse = Uri.parse("smsto:" + callLogEntry.phoneNumber);
                    Intent intent2 = new Intent("android.intent.action.SENDTO", parse);
                    callLogAdapter.context.startActivity(intent2);
                    callLogViewHolder.contentLayout.setVisibility(8);
                    callLogViewHolder.separatorView.setVisibility(8);
                    callLogViewHolder.itemLayout.setBackground(null);
                    return;
                } catch (Exception e2) {
                    Log.e("ContactActionClickListener", "Unable to open messaging app", e2);
                    Toast.makeText(callLogAdapter.context, "No messaging app available", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}

/*
 * Closes a group-choice dialog after one of two actions: option 0 appends the chosen groups to the
 * form's groups label, and any other option makes that label visible. The selection is read from
 * the selected flag of each Contact in the activity's extraEntries list.
 */
package app.contact.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.Contact;

/**
    * adds the selected groups to the groups label, or shows the label, and closes the dialog
    */

    public final class GroupSelectListener implements View.OnClickListener {
        public final int option;
        public final Dialog dialog;
        public final ContactFormClickListener owner;

        public GroupSelectListener(ContactFormClickListener holder, Dialog dialog2, int option) {
            this.option = option;
            this.owner = holder;
            this.dialog = dialog2;
        }

        @Override
        public final void onClick(View view) {
            int option = this.option;
            Dialog dialog2 = this.dialog;
            ContactFormClickListener holder = this.owner;
            switch (option) {
                case 0:
                    // Collects the rawName of each selected entry followed by ", ", so the text
                    // always ends in two extra characters that are cut below.
                    StringBuilder stringBuilder = new StringBuilder();
                    for (Contact contact : (ArrayList<Contact>) holder.activity.extraEntries) {
                        if (contact.selected) {
                            stringBuilder.append(contact.rawName);
                            stringBuilder.append(", ");
                        }
                    }
                    String nameString = stringBuilder.toString();
                    if (!nameString.isEmpty()) {
                        // For selected names Family and Work this gives "Family, Work"; with
                        // "Friends" already in the label, the result is "Friends, Family, Work".
                        String finalGroupName = nameString.substring(0, nameString.length() - 2);
                        String nameString1 = holder.activity.groupsLabel.getText().toString();
                        if (!nameString1.isEmpty()) {
                            finalGroupName = String.join(", ", nameString1, finalGroupName);
                        }
                        holder.activity.groupsLabel.setText(finalGroupName);
                    } else {
                        // With nothing selected the label is left unchanged, but the dialog is
                        // still dismissed below.
                        Toast.makeText(holder.activity, "Please select at least one group", Toast.LENGTH_SHORT).show();
                    }
                    dialog2.dismiss();
                    return;
                default:
                    holder.activity.groupsLabel.setVisibility(View.VISIBLE);
                    dialog2.dismiss();
                    return;
            }
        }
    }

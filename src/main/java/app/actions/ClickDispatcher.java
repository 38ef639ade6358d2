/*
 * Routes click events for many unrelated screens through one View.OnClickListener. The constructor
 * stores an action code and an owner object, and onClick switches on the code, casts the owner to
 * the type that branch expects and calls into it. Branches 9 to 13 and 15 to 19 build
 * near-identical chooser dialogs: they read a saved string from SharedPreferences, check the
 * matching radio button, copy the choice into a label on the form, and wire the Custom, cancel and
 * OK buttons to listeners that get this dispatcher, the dialog and a numeric code. Other branches
 * finish or go back from activities, open system settings, clear or toggle text fields, walk the
 * permission flow, or send queued messages. Action and owner are fixed at construction, so each
 * instance always performs the same single branch.
 */
package app.actions;

import android.app.Dialog;
import android.content.SharedPreferences;

import app.adapter.ContactListAdapter;
import app.call.CallOverlay;
import app.contact.dialog.ContactFormClickListener;
import app.contact.dialog.DialogClickListener;
import app.contact.dialog.DialogFieldListener;
import app.contact.dialog.DialogRowClickListener;
import app.contact.dialog.EditContactClickListener;
import app.contact.dialog.InputDialogClickA;
import app.contact.dialog.InputDialogClickB;
import app.contact.dialog.InputDialogClickC;
import app.contact.dialog.InputDialogClickE;
import app.contact.dialog.FolderDialogClickListener;
import app.contact.dialog.GroupNameDialogListener;
import app.contact.dialog.LabelDialogClickListener;
import app.dispatch.DispatchRunnable;
import helpers.DialogLayoutHelper;
import contactbook.ui.AboutFragment;
import contactbook.ui.HomeFragment;

import mahi.phone.call.contactbook.Activity.Con_CreateNewContactActivity;
import mahi.phone.call.contactbook.Activity.Con_DefaultPermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_EditContactActivity;
import mahi.phone.call.contactbook.Activity.Con_PermissionActivity;
import mahi.phone.call.contactbook.Activity.Con_PopUpActivity;
import mahi.phone.call.contactbook.History.Con_ShowAllHistoryActivity;
import mahi.phone.call.contactbook.History.Con_filterCalllogsActivity;

/**
 * Each instance pairs a fixed action with the object it acts on, and the pair must match. Every
 * branch casts owner without checking it first, so a wrong type throws ClassCastException on the
 * first click rather than when the listener is built.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 26 each have their own case. Any other value,
     * negative or above 26, falls to the default branch, which treats owner as a
     * Con_filterCalllogsActivity.
     */
    public final int action;

    /**
     * Target of the action, held as Object and cast separately in each branch. In the dialog
     * branches it is the enclosing listener, whose activity field supplies the window, the
     * preferences and the labels that get updated.
     */
    public final Object owner;

    /**
     * Stores both values without validating them; a mismatch between action and owner only shows
     * up when onClick performs its cast.
     */
    public ClickDispatcher(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * Used by action 0. It compares the clicked view by identity against holder.k, holder.o and
     * holder.s, in that order, and picks the message stored beside the first match, skipping a
     * match whose message is null. The chosen message is sent through a fresh copy from
     * Message.obtain, so the stored instance is never sent itself and stays available for later
     * clicks.
     */
    private void sendPendingMessage(android.view.View v) {
        g.g_2 holder = (g.g_2) owner;
        // send a copy of the pressed button's message, then notify the handler
        android.os.Message toSend;
        // If the view matches none of the three, or its paired message is null, nothing is sent by
        // this chain, but the notification at the end of the method still goes out.
        if (v == holder.k && holder.m != null) {
            toSend = android.os.Message.obtain(holder.m);
        } else if (v == holder.o && holder.q != null) {
            toSend = android.os.Message.obtain(holder.q);
        } else if (v == holder.s && holder.u != null) {
            toSend = android.os.Message.obtain(holder.u);
        } else {
            toSend = null;
        }
        if (toSend != null) {
            toSend.sendToTarget();
        }
        // Runs on every call, whichever branch matched above, sending a message with what 1 and
        // holder.b as obj to the handler in holder.K.
        holder.K.obtainMessage(1, holder.b).sendToTarget();
    }

    @Override
    public final void onClick(android.view.View v) {
        // Each case ends in break, so exactly one branch runs per click and no case falls through
        // into the next.
        switch (action) {
            case 0: {
                // Action 0: all the work lives in the helper so the switch stays flat.
                sendPendingMessage(v);
                break;
            }
            case 1: {
                // Action 1: the owner is a Toolbar, and the click collapses its expanded action
                // view.
                androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) owner;
                toolbar.collapseActionView();
                break;
            }
            case 2: {
                b3.i_2 holder = (b3.i_2) owner;
                // Action 2 stores 2 in holder.w before calling finish on holder.b, so the value is
                // already set when finishing starts.
                holder.w = 2;
                holder.b.finish();
                break;
            }
            case 3: {
                S3.f_2 dialog = (S3.f_2) owner;
                // Action 3 does nothing unless dialog.j is set and the dialog is showing. The
                // windowCloseOnTouchOutside theme attribute is read only on the first such click.
                // Its value, defaulting to true, is cached in dialog.k and dialog.l records that
                // the read happened, so later clicks reuse the cached value without touching the
                // theme again.
                if (dialog.j && dialog.isShowing()) {
                    if (!dialog.l) {
                        android.content.res.TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.k = a.getBoolean(0, true);
                        // The TypedArray must be recycled once the value is copied out, since the
                        // framework pools these arrays.
                        a.recycle();
                        dialog.l = true;
                    }
                    // Calling cancel rather than dismiss also runs the dialog's cancel listener
                    // before it closes.
                    if (dialog.k) {
                        dialog.cancel();
                    }
                }
                break;
            }
            case 4: {
                X3.k_2 sheet = (X3.k_2) owner;
                // Action 4 flips sheet.y0 between 2 and 1 by calling X with the other value: a
                // state of 2 calls X(1), a state of 1 calls X(2). Any other state, for example 3,
                // matches neither branch and the click does nothing.
                int state = sheet.y0;
                if (state == 2) {
                    sheet.X(1);
                } else if (state == 1) {
                    sheet.X(2);
                }
                break;
            }
            case 5: {
                // The clicked view must be a NavigationBarItemView, since its item data is what gets checked.
                androidx.appcompat.view.menu.MenuItemImpl item = ((com.google.android.material.navigation.NavigationBarItemView) v).getItemData();
                // Action 5 passes the item, host.A and flag 0 to host.B's performItemAction.
                d4.e_2 host = (d4.e_2) owner;
                // The item is marked checked only when performItemAction returns false for it.
                if (!host.B.performItemAction(item, host.A, 0)) {
                    item.setChecked(true);
                }
                break;
            }
            case 6: {
                m4.m_2 field = (m4.e_2) owner;
                // Action 6 empties the existing Editable in place instead of setting new text, so
                // the same Editable object is kept. A null Editable is skipped, but the end icon
                // is refreshed either way.
                android.text.Editable text = field.a.getEditText().getText();
                if (text != null) {
                    text.clear();
                }
                com.google.android.material.textfield.TextInputLayout inputLayout = field.a;
                // Refreshing afterwards keeps the end icon's drawable state in step with the
                // field's new contents.
                inputLayout.refreshEndIconDrawableState();
                break;
            }
            case 7: {
                m4.l_2 holder = (m4.l_2) owner;
                // Action 7 hands holder and its edit text to the static m4.l_2.d. The edit text is
                // cast to AutoCompleteTextView, so this throws if the layout holds a plain
                // EditText.
                m4.l_2.d(holder, (android.widget.AutoCompleteTextView) holder.a.getEditText());
                break;
            }
            case 8: {
                m4.q_2 field = (m4.q_2) owner;
                android.widget.EditText editText = field.a.getEditText();
                if (editText != null) {
                    // Action 8 saves the cursor position before swapping the transformation
                    // method, and puts it back afterwards so the cursor does not move.
                    // getSelectionEnd returns -1 when there is no selection, and that value is not
                    // restored.
                    int selection = editText.getSelectionEnd();
                    // When m4.q_2.d(field) returns true the transformation is removed and the text
                    // shows as typed. Otherwise password masking is applied.
                    if (m4.q_2.d(field)) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(android.text.method.PasswordTransformationMethod.getInstance());
                    }
                    if (selection >= 0) {
                        editText.setSelection(selection);
                    }
                    com.google.android.material.textfield.TextInputLayout inputLayout = field.a;
                    inputLayout.refreshEndIconDrawableState();
                }
                break;
            }
            case 9: {
                // Action 9 opens the address-type chooser for the contact form. The dialog width
                // is 90 percent of the visible window frame: a 1080-pixel frame gives (int)(1080 *
                // 0.9) = 972. The cast truncates, so a 1079-pixel frame gives 971 rather than
                // rounding up.
                ContactFormClickListener parent = (ContactFormClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                // getWindowVisibleDisplayFrame fills the rect with the part of the window the user
                // can see, so the width excludes areas covered by system decorations.
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493026).addFlags(2);
                // layoutAndFindView gets the window, the computed width, a fixed -2 height and the
                // dialog, and returns a view found in it. Here that view is cast to the RadioGroup
                // later passed to the OK listener.
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton fieldHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton fieldWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton fieldOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton addressCustomtype = (android.widget.RadioButton) dialog.findViewById(2131297170);
                // The last chosen type is read from the helper's primary preferences under
                // save_addresstype. Home is the default, so with nothing stored the Home button
                // starts checked.
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_addresstype", "Home");
                // Matching is exact and case-sensitive. A stored value outside the four choices
                // checks no button and leaves the label as it was. Custom checks its button but,
                // unlike the others, does not write the label.
                if (savedType.equals("Home")) {
                    fieldHome.setChecked(true);
                    parent.activity.extraAddressTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    fieldWork.setChecked(true);
                    parent.activity.extraAddressTypeLabel.setText("Work");
                } else if (savedType.equals("Other")) {
                    fieldOther.setChecked(true);
                    parent.activity.extraAddressTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    addressCustomtype.setChecked(true);
                }
                // Tapping the Custom option goes to DialogClickListener with code 0, and cancel
                // uses the same class with code 1. Both receive this dispatcher as their first
                // argument.
                addressCustomtype.setOnClickListener(new DialogClickListener(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new DialogClickListener(this,dialog,1));
                // OK hands the radio group, the dialog and code 1 to DialogFieldListener. The
                // other form choosers pass the same class codes 5, 6, 18 and 20.
                okbutton.setOnClickListener(new DialogFieldListener(this,group,dialog,1));
                break;
            }
            case 10: {
                // Action 10 builds the relation-type chooser the same way as action 9, with
                // fourteen named relations plus Custom, reading save_relatedtype with Assistant as
                // the default.
                ContactFormClickListener parent = (ContactFormClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493029).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton relatedbyAssistant = (android.widget.RadioButton) dialog.findViewById(2131297166);
                android.widget.RadioButton relatedbyBrother = (android.widget.RadioButton) dialog.findViewById(2131297168);
                android.widget.RadioButton relatedbyChild = (android.widget.RadioButton) dialog.findViewById(2131297169);
                android.widget.RadioButton relatedbyDomesticpartner = (android.widget.RadioButton) dialog.findViewById(2131297172);
                android.widget.RadioButton relatedbyFather = (android.widget.RadioButton) dialog.findViewById(2131297174);
                android.widget.RadioButton relatedbyFriend = (android.widget.RadioButton) dialog.findViewById(2131297177);
                android.widget.RadioButton relatedbyManager = (android.widget.RadioButton) dialog.findViewById(2131297185);
                android.widget.RadioButton relatedbyMother = (android.widget.RadioButton) dialog.findViewById(2131297188);
                android.widget.RadioButton relatedbyParent = (android.widget.RadioButton) dialog.findViewById(2131297191);
                android.widget.RadioButton relatedbyPartner = (android.widget.RadioButton) dialog.findViewById(2131297192);
                android.widget.RadioButton relatedbyReferredby = (android.widget.RadioButton) dialog.findViewById(2131297193);
                android.widget.RadioButton relatedbyRelative = (android.widget.RadioButton) dialog.findViewById(2131297194);
                android.widget.RadioButton relatedbySister = (android.widget.RadioButton) dialog.findViewById(2131297196);
                android.widget.RadioButton relatedbySpouse = (android.widget.RadioButton) dialog.findViewById(2131297198);
                android.widget.RadioButton relatedbyCustomtype = (android.widget.RadioButton) dialog.findViewById(2131297170);
                // The stored string must equal a label exactly, including the spaces in Domestic
                // partner and Referred by. Anything else leaves every button unchecked and the
                // label unchanged.
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_relatedtype", "Assistant");
                if (savedType.equals("Assistant")) {
                    relatedbyAssistant.setChecked(true);
                    // On this form the relation type is shown in extraRelationTypeLabel.
                    parent.activity.extraRelationTypeLabel.setText("Assistant");
                } else if (savedType.equals("Brother")) {
                    relatedbyBrother.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Brother");
                } else if (savedType.equals("Child")) {
                    relatedbyChild.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Child");
                } else if (savedType.equals("Domestic partner")) {
                    relatedbyDomesticpartner.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Domestic partner");
                } else if (savedType.equals("Father")) {
                    relatedbyFather.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Father");
                } else if (savedType.equals("Friend")) {
                    relatedbyFriend.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Friend");
                } else if (savedType.equals("Manager")) {
                    relatedbyManager.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Manager");
                } else if (savedType.equals("Mother")) {
                    relatedbyMother.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Mother");
                } else if (savedType.equals("Parent")) {
                    relatedbyParent.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Parent");
                } else if (savedType.equals("Partner")) {
                    relatedbyPartner.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Partner");
                } else if (savedType.equals("Referred by")) {
                    relatedbyReferredby.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Referred by");
                } else if (savedType.equals("Relative")) {
                    relatedbyRelative.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Relative");
                } else if (savedType.equals("Sister")) {
                    relatedbySister.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Sister");
                } else if (savedType.equals("Spouse")) {
                    relatedbySpouse.setChecked(true);
                    parent.activity.extraRelationTypeLabel.setText("Spouse");
                } else if (savedType.equals("Custom")) {
                    relatedbyCustomtype.setChecked(true);
                }
                // Custom and cancel go to GroupNameDialogListener with codes 0 and 1. OK goes to
                // DialogFieldListener with code 5.
                relatedbyCustomtype.setOnClickListener(new GroupNameDialogListener(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new GroupNameDialogListener(this,dialog,1));
                okbutton.setOnClickListener(new DialogFieldListener(this,group,dialog,5));
                break;
            }
            case 11: {
                // Action 11 shows a single EditText instead of radio buttons and sizes it with the
                // same 90 percent width rule. OK gets the EditText with code 6, and cancel gets a
                // DialogRowClickListener with code 9.
                ContactFormClickListener parent = (ContactFormClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131492988).addFlags(2);
                // The returned view is cast to EditText here, so the lookup has to land on an
                // EditText in this dialog or the cast throws.
                android.widget.EditText labelEditText = (android.widget.EditText) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131296676);
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                okbutton.setOnClickListener(new DialogFieldListener(this,labelEditText,dialog, 6));
                canelbutton.setOnClickListener(new DialogRowClickListener(this,9,dialog));
                break;
            }
            case 12: {
                // Action 12 is the phone-type chooser for the form. It offers eight named types
                // plus Custom and updates extraPhoneTypeLabel.
                ContactFormClickListener parent = (ContactFormClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493030).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton phoneMobile = (android.widget.RadioButton) dialog.findViewById(2131297187);
                android.widget.RadioButton phoneHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton phoneWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton phoneMain = (android.widget.RadioButton) dialog.findViewById(2131297184);
                android.widget.RadioButton phoneWorkfax = (android.widget.RadioButton) dialog.findViewById(2131297201);
                android.widget.RadioButton phoneHomefax = (android.widget.RadioButton) dialog.findViewById(2131297182);
                android.widget.RadioButton phonePager = (android.widget.RadioButton) dialog.findViewById(2131297190);
                android.widget.RadioButton phoneOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton phoneCustom = (android.widget.RadioButton) dialog.findViewById(2131297170);
                // Phone type uses the plain key save_type with Mobile as the default, and action
                // 15 reads the same key name.
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_type", "Mobile");
                if (savedType.equals("Mobile")) {
                    phoneMobile.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Mobile");
                } else if (savedType.equals("Home")) {
                    phoneHome.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    phoneWork.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Work");
                } else if (savedType.equals("Main")) {
                    phoneMain.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Main");
                } else if (savedType.equals("Work Fax")) {
                    phoneWorkfax.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Work Fax");
                } else if (savedType.equals("Home Fax")) {
                    phoneHomefax.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Home Fax");
                } else if (savedType.equals("Pager")) {
                    phonePager.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Pager");
                } else if (savedType.equals("Other")) {
                    phoneOther.setChecked(true);
                    parent.activity.extraPhoneTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    phoneCustom.setChecked(true);
                }
                // Custom and cancel use FolderDialogClickListener with codes 0 and 1. OK uses
                // DialogFieldListener with code 18.
                phoneCustom.setOnClickListener(new FolderDialogClickListener(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new FolderDialogClickListener(this,dialog,1));
                okbutton.setOnClickListener(new DialogFieldListener(this,group,dialog,18));
                break;
            }
            case 13: {
                // Action 13 repeats action 9's steps for email types, reading save_emailtype with
                // default Home and writing extraEmailTypeLabel. It passes a different value to
                // prepareDialog but looks up the same four button ids.
                ContactFormClickListener parent = (ContactFormClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493028).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton emailHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton emailWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton emailOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton emailCustom = (android.widget.RadioButton) dialog.findViewById(2131297170);
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_emailtype", "Home");
                if (savedType.equals("Home")) {
                    emailHome.setChecked(true);
                    parent.activity.extraEmailTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    emailWork.setChecked(true);
                    parent.activity.extraEmailTypeLabel.setText("Work");
                } else if (savedType.equals("Other")) {
                    emailOther.setChecked(true);
                    parent.activity.extraEmailTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    emailCustom.setChecked(true);
                }
                // Custom and cancel go to LabelDialogClickListener with codes 0 and 1. OK gets
                // DialogFieldListener with code 20.
                emailCustom.setOnClickListener(new LabelDialogClickListener(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new LabelDialogClickListener(this,dialog,1));
                okbutton.setOnClickListener(new DialogFieldListener(this,group,dialog,20));
                break;
            }
            case 14: {
                Con_DefaultPermissionActivity host = (Con_DefaultPermissionActivity) owner;
                // Action 14 only delegates to the activity's requestDefaultRole.
                host.requestDefaultRole();
                break;
            }
            case 15: {
                // Actions 15 to 18 mirror 12, 13, 9 and 10 for the edit screen. The owner is an
                // EditContactClickListener, and the labels written are phoneTypeLabel,
                // emailTypeLabel, addressTypeLabel and relationTypeLabel. Each action uses its own
                // InputDialogClick class, with code 0 for Custom and 1 for cancel.
                EditContactClickListener parent = (EditContactClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493030).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton phoneMobile = (android.widget.RadioButton) dialog.findViewById(2131297187);
                android.widget.RadioButton phoneHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton phoneWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton phoneMain = (android.widget.RadioButton) dialog.findViewById(2131297184);
                android.widget.RadioButton phoneWorkfax = (android.widget.RadioButton) dialog.findViewById(2131297201);
                android.widget.RadioButton phoneHomefax = (android.widget.RadioButton) dialog.findViewById(2131297182);
                android.widget.RadioButton phonePager = (android.widget.RadioButton) dialog.findViewById(2131297190);
                android.widget.RadioButton phoneOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton phoneCustom = (android.widget.RadioButton) dialog.findViewById(2131297170);
                // Same key and default as action 12: an empty store preselects Mobile and writes
                // Mobile into phoneTypeLabel.
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_type", "Mobile");
                if (savedType.equals("Mobile")) {
                    phoneMobile.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Mobile");
                } else if (savedType.equals("Home")) {
                    phoneHome.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    phoneWork.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Work");
                } else if (savedType.equals("Main")) {
                    phoneMain.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Main");
                } else if (savedType.equals("Work Fax")) {
                    phoneWorkfax.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Work Fax");
                } else if (savedType.equals("Home Fax")) {
                    phoneHomefax.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Home Fax");
                } else if (savedType.equals("Pager")) {
                    phonePager.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Pager");
                } else if (savedType.equals("Other")) {
                    phoneOther.setChecked(true);
                    parent.activity.phoneTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    phoneCustom.setChecked(true);
                }
                phoneCustom.setOnClickListener(new InputDialogClickA(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new InputDialogClickA(this,dialog,1));
                // The OK listener gets this dispatcher, the group, the dialog and 12. Actions 16,
                // 17 and 18 pass 14, 16 and 20 in the same position.
                okbutton.setOnClickListener(new dialog.DialogClickListener(this,group,dialog,12));
                break;
            }
            case 16: {
                // Action 16 is the email chooser for the edit screen, with the same key, default
                // and four buttons as action 13.
                EditContactClickListener parent = (EditContactClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493028).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton emailHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton emailWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton emailOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton emailCustom = (android.widget.RadioButton) dialog.findViewById(2131297170);
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_emailtype", "Home");
                if (savedType.equals("Home")) {
                    emailHome.setChecked(true);
                    parent.activity.emailTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    emailWork.setChecked(true);
                    parent.activity.emailTypeLabel.setText("Work");
                } else if (savedType.equals("Other")) {
                    emailOther.setChecked(true);
                    parent.activity.emailTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    emailCustom.setChecked(true);
                }
                // Custom and cancel for email go to InputDialogClickB with codes 0 and 1.
                emailCustom.setOnClickListener(new InputDialogClickB(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new InputDialogClickB(this,dialog,1));
                okbutton.setOnClickListener(new dialog.DialogClickListener(this,group,dialog,14));
                break;
            }
            case 17: {
                // Action 17 is the address chooser for the edit screen. It reads save_addresstype
                // like action 9 and sends Custom and cancel to InputDialogClickC.
                EditContactClickListener parent = (EditContactClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493026).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton fieldHome = (android.widget.RadioButton) dialog.findViewById(2131297181);
                android.widget.RadioButton fieldWork = (android.widget.RadioButton) dialog.findViewById(2131297200);
                android.widget.RadioButton fieldOther = (android.widget.RadioButton) dialog.findViewById(2131297189);
                android.widget.RadioButton addressCustomtype = (android.widget.RadioButton) dialog.findViewById(2131297170);
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_addresstype", "Home");
                if (savedType.equals("Home")) {
                    fieldHome.setChecked(true);
                    parent.activity.addressTypeLabel.setText("Home");
                } else if (savedType.equals("Work")) {
                    fieldWork.setChecked(true);
                    parent.activity.addressTypeLabel.setText("Work");
                } else if (savedType.equals("Other")) {
                    fieldOther.setChecked(true);
                    parent.activity.addressTypeLabel.setText("Other");
                } else if (savedType.equals("Custom")) {
                    addressCustomtype.setChecked(true);
                }
                addressCustomtype.setOnClickListener(new InputDialogClickC(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new InputDialogClickC(this,dialog,1));
                okbutton.setOnClickListener(new dialog.DialogClickListener(this,group,dialog,16));
                break;
            }
            case 18: {
                // Action 18 is the relation chooser for the edit screen, with the same fourteen
                // choices and Assistant default as action 10. InputDialogClickE handles Custom and
                // cancel.
                EditContactClickListener parent = (EditContactClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                parent.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(parent.activity, 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131493029).addFlags(2);
                android.widget.RadioGroup group = (android.widget.RadioGroup) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131297231);
                android.widget.RadioButton relatedbyAssistant = (android.widget.RadioButton) dialog.findViewById(2131297166);
                android.widget.RadioButton relatedbyBrother = (android.widget.RadioButton) dialog.findViewById(2131297168);
                android.widget.RadioButton relatedbyChild = (android.widget.RadioButton) dialog.findViewById(2131297169);
                android.widget.RadioButton relatedbyDomesticpartner = (android.widget.RadioButton) dialog.findViewById(2131297172);
                android.widget.RadioButton relatedbyFather = (android.widget.RadioButton) dialog.findViewById(2131297174);
                android.widget.RadioButton relatedbyFriend = (android.widget.RadioButton) dialog.findViewById(2131297177);
                android.widget.RadioButton relatedbyManager = (android.widget.RadioButton) dialog.findViewById(2131297185);
                android.widget.RadioButton relatedbyMother = (android.widget.RadioButton) dialog.findViewById(2131297188);
                android.widget.RadioButton relatedbyParent = (android.widget.RadioButton) dialog.findViewById(2131297191);
                android.widget.RadioButton relatedbyPartner = (android.widget.RadioButton) dialog.findViewById(2131297192);
                android.widget.RadioButton relatedbyReferredby = (android.widget.RadioButton) dialog.findViewById(2131297193);
                android.widget.RadioButton relatedbyRelative = (android.widget.RadioButton) dialog.findViewById(2131297194);
                android.widget.RadioButton relatedbySister = (android.widget.RadioButton) dialog.findViewById(2131297196);
                android.widget.RadioButton relatedbySpouse = (android.widget.RadioButton) dialog.findViewById(2131297198);
                android.widget.RadioButton relatedbyCustomtype = (android.widget.RadioButton) dialog.findViewById(2131297170);
                String savedType = ((SharedPreferences) parent.activity.contactFieldsHelper.primary).getString("save_relatedtype", "Assistant");
                if (savedType.equals("Assistant")) {
                    relatedbyAssistant.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Assistant");
                } else if (savedType.equals("Brother")) {
                    relatedbyBrother.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Brother");
                } else if (savedType.equals("Child")) {
                    relatedbyChild.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Child");
                } else if (savedType.equals("Domestic partner")) {
                    relatedbyDomesticpartner.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Domestic partner");
                } else if (savedType.equals("Father")) {
                    relatedbyFather.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Father");
                } else if (savedType.equals("Friend")) {
                    relatedbyFriend.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Friend");
                } else if (savedType.equals("Manager")) {
                    relatedbyManager.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Manager");
                } else if (savedType.equals("Mother")) {
                    relatedbyMother.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Mother");
                } else if (savedType.equals("Parent")) {
                    relatedbyParent.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Parent");
                } else if (savedType.equals("Partner")) {
                    relatedbyPartner.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Partner");
                } else if (savedType.equals("Referred by")) {
                    relatedbyReferredby.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Referred by");
                } else if (savedType.equals("Relative")) {
                    relatedbyRelative.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Relative");
                } else if (savedType.equals("Sister")) {
                    relatedbySister.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Sister");
                } else if (savedType.equals("Spouse")) {
                    relatedbySpouse.setChecked(true);
                    parent.activity.relationTypeLabel.setText("Spouse");
                } else if (savedType.equals("Custom")) {
                    relatedbyCustomtype.setChecked(true);
                }
                relatedbyCustomtype.setOnClickListener(new InputDialogClickE(this,dialog,0));
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                canelbutton.setOnClickListener(new InputDialogClickE(this,dialog,1));
                okbutton.setOnClickListener(new dialog.DialogClickListener(this,group,dialog,20));
                break;
            }
            case 19: {
                // Action 19 is the edit-screen counterpart of action 11. Its owner is a
                // DialogRowClickListener whose context must be a Con_EditContactActivity, because
                // it is cast twice: once to read the window frame and once to construct the
                // dialog.
                DialogRowClickListener parent = (DialogRowClickListener) owner;
                android.graphics.Rect displayFrame = new android.graphics.Rect();
                ((Con_EditContactActivity) parent.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(displayFrame);
                Dialog dialog = new Dialog(((Con_EditContactActivity) parent.context), 2131886369);
                DialogLayoutHelper.prepareDialog(dialog, 1, false, true, 2131492988).addFlags(2);
                android.widget.EditText labelEditText = (android.widget.EditText) DialogLayoutHelper.layoutAndFindView(dialog.getWindow(), (int) (displayFrame.width() * 0.9), -2, dialog, 2131296676);
                android.widget.FrameLayout canelbutton = (android.widget.FrameLayout)dialog.findViewById(2131296721);
                android.widget.FrameLayout okbutton = (android.widget.FrameLayout)dialog.findViewById(2131296724);
                // OK gets the EditText with code 21. Cancel gets a new DialogRowClickListener with
                // code 11, where action 11 used 9.
                okbutton.setOnClickListener(new dialog.DialogClickListener(this,labelEditText,dialog, 21));
                canelbutton.setOnClickListener(new DialogRowClickListener(this,11,dialog));
                break;
            }
            case 20: {
                Con_PermissionActivity host = (Con_PermissionActivity) owner;
                // Action 20 walks host.permissions and stops at the first one not granted;
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted permission. An
                // empty array leaves granted true and goes straight to the overlay check.
                boolean granted = true;
                for (String perm : host.permissions) {
                    if (androidx.core.content.ContextCompat.checkSelfPermission(host, perm) == 0) continue;
                    granted = false;
                    break;
                }
                if (!granted) {
                    // With any permission missing, defaultFlag picks between the runtime request
                    // with request code 1 and host.openPermissionSettings.
                    if (host.defaultFlag) {
                        androidx.core.app.ActivityCompat.requestPermissions(host, host.permissions, 1);
                    } else {
                        host.openPermissionSettings();
                    }
                } else if (!android.provider.Settings.canDrawOverlays(host)) {
                    android.content.Intent myIntent = new android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            android.net.Uri.parse("package:" + host.getPackageName()));
                    host.startActivityForResult(myIntent, 132);
                    // A DispatchRunnable with code 16 on host is posted 500 ms later. new
                    // Handler() binds to the current thread's looper, which for a click callback
                    // is the main thread.
                    new android.os.Handler().postDelayed(new DispatchRunnable(16, host), 500);
                } else {
                    // With all permissions and overlay access in place, the activity moves on
                    // through openNextScreen.
                    host.openNextScreen();
                }
                break;
            }
            case 21: {
                Con_PopUpActivity host = (Con_PopUpActivity) owner;
                // Action 21 closes the pop-up activity directly.
                host.finish();
                break;
            }
            case 22: {
                ContactListAdapter host = (ContactListAdapter) owner;
                // Action 22 starts Con_CreateNewContactActivity from the adapter's activity and
                // passes the adapter's current filterText under the phoneNumber extra, so the
                // new-contact screen receives whatever was typed into the filter, even when that
                // is empty.
                android.content.Intent intent = new android.content.Intent(host.activity, Con_CreateNewContactActivity.class);
                intent.putExtra("phoneNumber", host.filterText);
                host.activity.startActivity(intent);
                break;
            }
            case 23: {
                CallOverlay host = (CallOverlay) owner;
                // Action 23 dismisses the call overlay.
                host.dismiss();
                break;
            }
            case 24: {
                HomeFragment host = (HomeFragment) owner;
                android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Opens this app's details page in system settings, using the package name taken
                // from host.requireContext().
                intent.setData(android.net.Uri.fromParts("package", host.requireContext().getPackageName(), null));
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch depends on the click arriving while the fragment is live.
                host.startActivity(intent);
                break;
            }
            case 25: {
                // Action 25 does the same as action 24 for AboutFragment, with the same attachment
                // requirement from requireContext.
                AboutFragment host = (AboutFragment) owner;
                android.content.Intent intent = new android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", host.requireContext().getPackageName(), null));
                host.startActivity(intent);
                break;
            }
            case 26: {
                Con_ShowAllHistoryActivity host = (Con_ShowAllHistoryActivity) owner;
                // Action 26 goes through onBackPressed rather than finish, so the activity's own
                // back handling decides what happens.
                host.onBackPressed();
                break;
            }
            default: {
                // Every unlisted action value lands here. With an owner of any other type, this
                // cast throws ClassCastException.
                Con_filterCalllogsActivity host = (Con_filterCalllogsActivity) owner;
                host.onBackPressed();
                break;
            }
        }
    }
}

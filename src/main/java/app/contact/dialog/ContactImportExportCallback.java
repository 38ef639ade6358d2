/*
 * Receives three kinds of activity results for the settings screen, chosen by kind: 0 is a
 * permission-request map, 1 is a picked file Uri to import from, and any other value is a
 * document-creation ActivityResult to export into. Import and export both post a 0% progress state
 * to the view model's exportProgress and then run a ContactsTransferTask on its executor. The task
 * gets direction 1 for import and 0 for export.
 */
package app.contact.dialog;

import android.app.Activity;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

import mahi.phone.call.contactbook.Activity.Con_SettingsActivity;
import mahi.phone.call.contactbook.ContactApplication;

public final class ContactImportExportCallback implements ActivityResultCallback {
    public final int kind;
    public final Con_SettingsActivity settingsActivity;

    public ContactImportExportCallback(Con_SettingsActivity con_SettingsActivity, int i) {
        this.kind = i;
        this.settingsActivity = con_SettingsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Con_SettingsActivity con_SettingsActivity = this.settingsActivity;
        switch (i) {
            case 0:
                Map result = (Map) obj;
                int i2 = Con_SettingsActivity.FLAG_NONE;
                con_SettingsActivity.getClass();
                // Only warns when READ_CONTACTS or WRITE_CONTACTS is missing or denied in the map.
                // When both are granted nothing else happens here, so the user has to start the
                // action again.
                if (!Boolean.TRUE.equals(result.get("android.permission.READ_CONTACTS")) || !Boolean.TRUE.equals(result.get("android.permission.WRITE_CONTACTS"))) {
                    Toast.makeText(con_SettingsActivity, "Contact permissions are required", 0).show();
                    return;
                }
                return;
            case 1:
                Uri uri = (Uri) obj;
                int i3 = Con_SettingsActivity.FLAG_NONE;
                con_SettingsActivity.getClass();
                // The Uri is null when the picker is cancelled, and that path only shows a toast.
                if (uri != null) {
                    Activity activity = ContactApplication.currentActivity;
                    ContactTransferViewModel viewModel = con_SettingsActivity.settingsViewModel;
                    // postValue delivers the 0% state asynchronously on the main thread, while the
                    // task starts on the executor.
                    viewModel.exportProgress.postValue(new TransferResult(0, "Importing Contacts: 0%", true));
                    viewModel.executor.execute(new ContactsTransferTask(viewModel, uri, 1));
                } else {
                    Toast.makeText(con_SettingsActivity, "No file selected", 0).show();
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                int i4 = Con_SettingsActivity.FLAG_NONE;
                con_SettingsActivity.getClass();
                // -1 is Activity.RESULT_OK. A cancelled save, or a result with no Intent or no
                // Uri, leaves the export unstarted and shows no message.
                if (activityResult.getResultCode() == -1 && activityResult.getData() != null) {
                    Uri data = activityResult.getData().getData();
                    if (data != null) {
                        ContactTransferViewModel viewModel2 = con_SettingsActivity.settingsViewModel;
                        viewModel2.exportProgress.postValue(new TransferResult(0, "Exporting Contacts: 0%", true));
                        viewModel2.executor.execute(new ContactsTransferTask(viewModel2, data, 0));
                    }
                }
                return;
        }
    }
}

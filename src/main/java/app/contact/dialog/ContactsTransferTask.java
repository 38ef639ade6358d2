package app.contact.dialog;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

/**
 * Runs one contact transfer against a Uri through the owning ContactTransferViewModel and reports
 * the outcome through its LiveData fields. In both directions the status text is posted to
 * importProgress, and exportProgress receives a new TransferResult(0, "", false) when the task
 * finishes. Because postValue is used, the task can run off the main thread; observers get the
 * values later on the main thread.
 */
public final class ContactsTransferTask implements Runnable {
	public final int mode;
	public final ContactTransferViewModel owner;
	public final Uri uri;

	public ContactsTransferTask(ContactTransferViewModel owner, Uri uri, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.uri = uri;
	}

	// mode 0 exports contacts to the uri, any other mode imports from it
	@Override
	public final void run() {
		switch (this.mode) {
			case 0: {
				MutableLiveData importProgress = this.owner.importProgress;
				MutableLiveData exportProgress = this.owner.exportProgress;
				try {
					boolean result = this.owner.exportContacts(this.uri);
					String message = result ? "Contacts exported successfully" : "Failed to export contacts";
					importProgress.postValue(message);
				} catch (SecurityException e) {
					importProgress.postValue("Permission denied: " + e.getMessage());
				} catch (Exception e) {
					importProgress.postValue("Error exporting contacts: " + e.getMessage());
				} finally {
					// Because this is in finally, it is posted after success, a false result or a
					// caught exception alike, so observers see an end marker on every path.
					exportProgress.postValue(new TransferResult(0, "", false));
				}
				return;
			}
			default: {
				MutableLiveData importProgress = this.owner.importProgress;
				MutableLiveData exportProgress = this.owner.exportProgress;
				try {
					boolean result = this.owner.importContacts(this.uri);
					String message = result ? "Contacts imported successfully" : "Failed to import contacts";
					importProgress.postValue(message);
				} catch (SecurityException e) {
					importProgress.postValue("Permission denied: " + e.getMessage());
				} catch (Exception e) {
					importProgress.postValue("Error importing contacts: " + e.getMessage());
				} finally {
					// Same end marker as the other branch, so observers need not know which
					// direction ran.
					exportProgress.postValue(new TransferResult(0, "", false));
				}
			}
		}
	}
}

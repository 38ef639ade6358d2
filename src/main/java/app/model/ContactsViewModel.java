/*
 * Keeps a contacts value in a raw-typed MutableLiveData held by the ViewModel, empty until set.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ContactsViewModel extends ViewModel {
	public final MutableLiveData contacts = new MutableLiveData<>();
}

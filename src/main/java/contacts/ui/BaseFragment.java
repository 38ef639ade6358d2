/*
 * Adapts the raw LoaderManager callbacks to three hooks a subclass supplies: building the loader,
 * taking the loaded contact list and clearing on reset. The three callbacks are final, so a
 * subclass changes behaviour only through the hooks.
 */
package contacts.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import app.model.Contact;

import java.util.List;

/**
 * A fragment fed by a contacts loader: the loader callbacks go to createLoader, onContactsLoaded
 * and onContactsReset.
 */
public abstract class BaseFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    public abstract Loader createLoader();

    public abstract void onContactsLoaded(List<Contact> contacts);

    public abstract void onContactsReset();

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        return createLoader();
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The result arrives as Object and is cast unchecked, so the loader has to deliver a List
        // of Contact.
        onContactsLoaded((List<Contact>) data);
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        onContactsReset();
    }
}

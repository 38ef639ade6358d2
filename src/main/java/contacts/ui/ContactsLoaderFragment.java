package contacts.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

/**
 * A fragment fed by a contacts loader: the loader callbacks go to createLoader, setContacts and
 * onReset.
 */
public abstract class ContactsLoaderFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    public abstract Loader createLoader();

    public abstract void setContacts(List contacts);

    public abstract void onReset();

    @Override
    public final Loader onCreateLoader(int id, Bundle args) {
        return createLoader();
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        setContacts((List) data);
    }

    @Override
    public final void onLoaderReset(Loader loader) {
        onReset();
    }
}

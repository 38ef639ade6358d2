/*
 * Builds the HistoryViewModel for a ViewModelProvider, passing along the Application it was given.
 */
package app.calllog;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class HistoryViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    public HistoryViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom accepts HistoryViewModel and its supertypes, so asking for
        // ViewModel.class also yields a HistoryViewModel. Any other class throws.
        if (cls.isAssignableFrom(HistoryViewModel.class)) {
            return new HistoryViewModel(this.application);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}

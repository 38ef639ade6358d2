// Stand-in for androidx.activity's NonConfigurationInstances (internal there): the view model store
// kept across a configuration change.
package app.dispatch;

import androidx.lifecycle.ViewModelStore;

public final class NicknameHolder {
    public ViewModelStore viewModelStore;
}

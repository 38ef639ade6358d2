/*
 * Declares a BaseProvider that also supplies a ViewHandle through getView.
 */
package app.ui;

import app.common.BaseProvider;

public interface ViewProvider extends BaseProvider {
    ViewHandle getView();
}

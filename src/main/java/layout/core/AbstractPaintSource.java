/*
 * Abstract base combining the ViewProvider and DrawSource contracts, with no members.
 */
package layout.core;

import app.ui.DrawSource;
import app.ui.ViewProvider;

public abstract class AbstractPaintSource implements ViewProvider, DrawSource {
}

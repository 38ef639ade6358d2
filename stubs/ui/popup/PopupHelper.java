// Stand-in for the helper object Carbon's drop-down menu keeps; SelectionPopup only holds one.
package ui.popup;

public final class PopupHelper {
}

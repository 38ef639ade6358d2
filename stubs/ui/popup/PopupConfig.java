// Stand-in for the settings object Carbon's drop-down menu keeps; SelectionPopup only holds one.
package ui.popup;

public final class PopupConfig {
}

// Stand-in for Carbon's drop-down style settings (a field type only).
package ui.popup;

public class PopupConfig {
}

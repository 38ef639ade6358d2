// Stand-in for Carbon's drop-down helper (a field type only).
package ui.popup;

public class PopupHelper {
}

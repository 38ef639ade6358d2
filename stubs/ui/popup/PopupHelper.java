package ui.popup;

/** Stand-in for Carbon's drop-down helper (a field type only). */
public class PopupHelper {
}

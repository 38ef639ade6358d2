package ui.popup;

/** Stand-in for Carbon's drop-down style settings (a field type only). */
public class PopupConfig {
}

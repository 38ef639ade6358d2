package ui.popup;

/** Stand-in for Carbon's DropDown.Mode: over the anchor, or fitted to the screen. */
public enum PopupPlacement {
    Over, Fit
}

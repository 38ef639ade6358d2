// Stand-in for Carbon's DropDown.Mode: over the anchor, or fitted to the screen.
package ui.popup;

public enum PopupPlacement {
    Over, Fit
}

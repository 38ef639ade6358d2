// Stand-in for Carbon's DropDown.Mode: where the drop-down menu opens, over its anchor or fitted
// below it.
package ui.popup;

public enum PopupPlacement {
    Over,
    Fit
}

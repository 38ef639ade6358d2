// Stand-in for a UI library's list item (a type only).
package ui;

public class Item {
}

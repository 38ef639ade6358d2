package ui;

/** Stand-in for a UI library's list item (a type only). */
public class Item {
}

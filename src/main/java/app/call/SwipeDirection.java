/*
 * Names the two horizontal swipe directions.
 */
package app.call;

public enum SwipeDirection {
    LEFT, RIGHT
}

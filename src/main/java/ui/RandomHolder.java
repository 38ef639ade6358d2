/*
 * Holds a zero constant read by SelectionPopup; loading the class also constructs a Random.
 */
package ui;

import java.util.Random;

public abstract class RandomHolder {
    public static final int ZERO;

    static {
        ZERO = 0;
        new Random();
    }
}

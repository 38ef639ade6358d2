/*
 * Abstract type joining Map.Entry and Comparable; declares no members.
 */
package app.config;

import java.util.Map;

public abstract class ComparableEntry implements Comparable, Map.Entry {
}

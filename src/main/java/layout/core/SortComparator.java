/*
 * Comparator whose kind picks one of six orderings: layout nodes by a measure-pass field, byte
 * arrays by length then content, files by modification time, by name or by a fixed-length name
 * prefix, and report attributes by key.
 */
package layout.core;

import report.Attribute;
import report.KeyValueAttribute;

import storage.ReportStore;

import support.NullChecks;

import androidx.compose.ui.node.LayoutNode;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(final int i) {
        kind = i;
    }

    public final int compare(final Object object, final Object object2) {
        int n;
        switch (kind) {
            case 0: {
                LayoutNode layoutNode = (LayoutNode) object;
                final LayoutNode layoutNode2 = (LayoutNode) object2;
                layoutNode.getMeasurePassDelegate$ui_release().getClass();
                layoutNode2.getMeasurePassDelegate$ui_release().getClass();
                // Ascending by field b of each node's measure pass delegate.
                return NullChecks.compareInts(layoutNode.getMeasurePassDelegate$ui_release().b, layoutNode2.getMeasurePassDelegate$ui_release().b);
            }
            case 1: {
                final byte[] array = (byte[]) object;
                final byte[] array2 = (byte[]) object2;
                if (array.length != array2.length) {
                    // Shorter arrays sort first. Equal lengths compare byte by byte as signed
                    // values; for example, {1, -1} against {1, 1} returns -2, so the array holding
                    // -1 sorts first.
                    n = array.length - array2.length;
                } else {
                    final int length = array.length;
                    int index = 0;
                    while (true) {
                        n = 0;
                        if (index >= length) {
                            break;
                        }
                        if (array[index] != array2[index]) {
                            return array[index] - array2[index];
                        }
                        ++index;
                    }
                }
                return n;
            }
            case 2: {
                // The arguments are swapped, so the most recently modified file comes first.
                return Long.compare(((File) object2).lastModified(), ((File) object).lastModified());
            }
            case 3: {
                // Both attributes must be KeyValueAttribute; their keys compare in natural String
                // order.
                final KeyValueAttribute first = (KeyValueAttribute) ((Attribute) object);
                final KeyValueAttribute second = (KeyValueAttribute) ((Attribute) object2);
                return first.key.compareTo(second.key);
            }
            case 4: {
                final Charset charset = ReportStore.CHARSET;
                // Swapped arguments give descending name order.
                return ((File) object2).getName().compareTo(((File) object).getName());
            }
            default: {
                final Charset charset = ReportStore.CHARSET;
                final String name = ((File) object).getName();
                final int prefixLength = ReportStore.NAME_PREFIX_LENGTH;
                // Only the first NAME_PREFIX_LENGTH characters count, so names sharing that prefix
                // compare equal; a shorter name throws StringIndexOutOfBoundsException.
                return name.substring(0, prefixLength).compareTo(((File) object2).getName().substring(0, prefixLength));
            }
        }
    }
}

// Stand-in for Kotlin's listOf(element) as the shrunk build inlined it.
package collections;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }
}

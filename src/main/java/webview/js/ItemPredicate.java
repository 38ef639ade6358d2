/*
 * Adapts a J_2 filter to java.util.function.Predicate by deciding each test through a static K_2
 * call on the filter and the item.
 */
package webview.js;

import com.microsoft.clarity.g.J_2;
import com.microsoft.clarity.g.K_2;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class ItemPredicate implements Predicate {
    public final Function1 filter;

    public ItemPredicate(J_2 filter) {
        this.filter = filter;
    }

    @Override
    public final boolean test(Object obj) {
        return K_2.a(filter, obj);
    }
}

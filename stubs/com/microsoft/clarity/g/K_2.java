// Stand-in for Microsoft Clarity's web view script processor: a(filter, item) applies an item
// filter; a(webView, ...) takes a script result, which goes nowhere since Clarity is not started
// here.
package com.microsoft.clarity.g;

import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

public final class K_2 {
    public static boolean a(Function1 filter, Object item) {
        return Boolean.TRUE.equals(filter.invoke(item));
    }

    public static void a(WebView webView, K_2 processor, y_2 state, String result) {
    }
}

// Stand-in for a Microsoft Clarity item filter: a function from an item to whether it matches.
package com.microsoft.clarity.g;

import kotlin.jvm.functions.Function1;

public interface J_2 extends Function1 {
}

// Stand-in for Microsoft Clarity's web view capture state. Clarity is not started here, so no
// state is ever made.
package com.microsoft.clarity.g;

public final class y_2 {
}

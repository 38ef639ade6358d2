// Stand-in for androidx.activity's ComponentActivity as the shrunk build named it where it registers
// its own lifecycle observers.
package view.transition;

import app.dispatch.ComponentActivityBase;

public class ComponentActivityImpl extends ComponentActivityBase {
}

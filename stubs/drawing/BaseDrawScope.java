// Stand-in for Compose's DrawScope base (a marker here).
package drawing;

public abstract class BaseDrawScope {
}

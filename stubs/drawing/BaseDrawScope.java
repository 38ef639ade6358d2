package drawing;

/** Stand-in for Compose's DrawScope base (a marker here). */
public abstract class BaseDrawScope {
}

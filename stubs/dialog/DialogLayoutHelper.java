// Stand-in for a shrunk library's merged static helpers; here the linear step of Carbon's edge
// effect: (target - start) * fraction + offset.
package dialog;

public final class DialogLayoutHelper {
    public static float interpolate(float target, float start, float fraction, float offset) {
        return (target - start) * fraction + offset;
    }
}

// Stand-in for Carbon's StateAnimator (a return type only).
package app.animation;

public class StateAnimator {
}

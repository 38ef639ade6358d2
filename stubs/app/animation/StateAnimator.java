package app.animation;

/** Stand-in for Carbon's StateAnimator (a return type only). */
public class StateAnimator {
}

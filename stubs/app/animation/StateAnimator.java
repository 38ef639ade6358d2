package app.animation;

import android.animation.Animator;
import android.util.StateSet;

import java.util.ArrayList;

/** Stand-in for Carbon's StateAnimator: animators keyed by view state sets. */
public class StateAnimator {
    public final ArrayList<int[]> specs = new ArrayList<>();
    public final ArrayList<Animator> animators = new ArrayList<>();

    public void addState(int[] specs, Animator animator) {
        this.specs.add(specs);
        animators.add(animator);
    }

    /** The animator for the first state set the given state matches, or null. */
    public Animator animatorFor(int[] state) {
        for (int i = 0; i < specs.size(); i++) {
            if (StateSet.stateSetMatches(specs.get(i), state)) {
                return animators.get(i);
            }
        }
        return null;
    }
}

// Stand-in for androidx.fragment's SpecialEffectsController: ends the running transitions of a
// container.
package view.transition;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

public class ContainerController {
    public final ViewGroup container;

    public ContainerController(ViewGroup container) {
        this.container = container;
    }

    /**
     * The factory is ignored and a new controller is built on each call; androidx keeps one per
     * container.
     */
    public static ContainerController forContainer(ViewGroup container, Object factory) {
        return new ContainerController(container);
    }

    public void completeAll() {
        container.clearAnimation();
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).clearAnimation();
        }
        LayoutTransition transition = container.getLayoutTransition();
        if (transition != null && transition.isRunning()) {
            container.setLayoutTransition(null);
            container.setLayoutTransition(transition);
        }
    }
}

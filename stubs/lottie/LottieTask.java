// Stand-in for Lottie's LottieTask fields (private there): its result and the listeners told of it.
package lottie;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LottieTask {
    public final Set successListeners = new LinkedHashSet();
    public final Set failureListeners = new LinkedHashSet();
    public volatile LottieResult result;
}

// Stand-in for Lottie's Content: told which contents come before and after it.
package animation.shape;

import java.util.List;

public interface ShapeContent {
    void setContents(List contentsBefore, List contentsAfter);
}

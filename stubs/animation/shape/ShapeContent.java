package animation.shape;

import java.util.List;

/** Stand-in for Lottie's Content: told which contents come before and after it. */
public interface ShapeContent {
    void setContents(List contentsBefore, List contentsAfter);
}

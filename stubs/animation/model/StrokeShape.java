// Stand-in for Lottie's ShapeStroke model.
package animation.model;

import com.airbnb.lottie.model.content.ShapeStroke;

import java.util.List;

/**
 * Public mutable fields here; Lottie's ShapeStroke exposes getters.
 */
public class StrokeShape {
    public String name;
    public boolean hidden;
    public ShapeStroke.LineCapType capType;
    public ShapeStroke.LineJoinType joinType;
    public float miterLimit;
    public AnimatableValue color;
    public AnimatableValue opacity;
    public AnimatableValue width;
    public List<AnimatableValue> dashPattern;
    public AnimatableValue dashOffset;
}

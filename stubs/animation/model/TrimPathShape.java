// Stand-in for Lottie's ShapeTrimPath model.
package animation.model;

public class TrimPathShape {
    public boolean trimAll;
    public int type;
    public AnimatableValue start;
    public AnimatableValue end;
    public AnimatableValue offset;
}

package animation.model;

/** Stand-in for Lottie's ShapeTrimPath model. */
public class TrimPathShape {
    public boolean trimAll;
    public int type;
    public AnimatableValue start;
    public AnimatableValue end;
    public AnimatableValue offset;
}

// Stand-in for Compose's fixed Density: a density and a font scale.
package units;

public final class FixedScale implements ScaleProvider {
    public final float density;
    public final float fontScale;

    public FixedScale(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}

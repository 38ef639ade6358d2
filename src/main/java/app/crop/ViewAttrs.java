/*
 * Two static arrays of attribute resource ids, with three and thirteen entries, shared as
 * constants.
 */
package app.crop;

public abstract class ViewAttrs {
    public static final int[] aspectRatioAttrs = {2130904370, 2130904371, 2130904372};
    public static final int[] cropViewAttrs = {2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904378, 2130904379, 2130904380, 2130904381, 2130904382, 2130904383, 2130904384, 2130904385};
}

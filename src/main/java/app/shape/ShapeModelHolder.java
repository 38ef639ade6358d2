/*
 * Contract for reading and replacing a Material ShapeAppearanceModel held by the implementer.
 */
package app.shape;

import com.google.android.material.shape.ShapeAppearanceModel;

public interface ShapeModelHolder {
    public void setShapeModel(ShapeAppearanceModel shapeModel);

    public ShapeAppearanceModel getShapeModel();
}

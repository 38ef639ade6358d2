package app.shape;

import app.model.ShapeModel;

/**
 * Getter and setter pair for the implementer's shape model.
 */
public interface ShapeModelHolder {
    public void setShapeModel(ShapeModel shapeModel);

    public ShapeModel getShapeModel();
}

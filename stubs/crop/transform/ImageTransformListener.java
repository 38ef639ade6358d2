// Stand-in for uCrop's TransformImageListener: what the crop view reports its changes to.
package crop.transform;

public interface ImageTransformListener {
}

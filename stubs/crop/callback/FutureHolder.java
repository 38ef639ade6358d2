// Stand-in for uCrop's crop-screen transform listener: holds the crop activity (value) whose angle
// label follows the image.
package crop.callback;

import crop.transform.ImageTransformListener;

public final class FutureHolder implements ImageTransformListener {
    public final Object value;

    public FutureHolder(Object value) {
        this.value = value;
    }
}

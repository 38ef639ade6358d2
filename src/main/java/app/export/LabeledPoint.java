/*
 * An immutable label with an x and y anchor that can be written to and rebuilt from a Parcel.
 */
package app.export;

import app.parcel.CreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledPoint implements Parcelable {

    /**
     * An optional label which will be associated with the coordinates.
     */
    public final String label;
    public final float anchorY;

    public final float anchorX;

    /**
     * Reads the fields in the same order writeToParcel writes them (label, anchorX, anchorY), so
     * the two methods must change together.
     */
    public LabeledPoint(Parcel in) {
        label = in.readString();
        anchorX = in.readFloat();
        anchorY = in.readFloat();
    }

    public LabeledPoint(String label, float anchorX, float anchorY) {
        this.label = label;
        this.anchorX = anchorX;
        this.anchorY = anchorY;
    }


    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeFloat(anchorX);
        dest.writeFloat(anchorY);
    }

    /**
     * The Creator comes from CreatorFactory rather than an inline anonymous class.
     */
    public static final Creator<LabeledPoint> CREATOR =
            new CreatorFactory(14);

}

// Stand-in for a shrunk library's Parcelable.Creator chosen by kind; kind 14 makes LabeledPoint.
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.export.LabeledPoint;

/**
 * Only kind 14 gets a creator in this stub; every other kind throws IllegalStateException.
 */
public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        if (kind == 14) {
            return new LabeledPoint(in);
        }
        throw new IllegalStateException("No creator of kind " + kind);
    }

    @Override
    public Object[] newArray(int size) {
        if (kind == 14) {
            return new LabeledPoint[size];
        }
        throw new IllegalStateException("No creator of kind " + kind);
    }
}

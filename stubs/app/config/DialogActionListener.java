// Stand-in for GMS's parcel codec helpers.
package app.config;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class DialogActionListener {
    public static Object readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void checkDataConsumed(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}

// Stand-in for AndroidX core's ContentInfoCompat.Compat (restricted there).
package app.view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentPayload {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}

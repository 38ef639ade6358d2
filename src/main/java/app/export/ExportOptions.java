/*
 * A plain mutable bag of settings with no behavior: source and output URIs, file name, MIME type,
 * compression format, quality and output size.
 */
package app.export;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ExportOptions {
    public Uri sourceUri;

    public Uri outputUri;

    public String fileName;

    public String mimeType;

    public Bitmap.CompressFormat compressFormat;

    public int quality;


    public int outputWidth;
    public int outputHeight;
}

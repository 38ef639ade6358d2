// Stand-in for uCrop's UCropActivity, a plain working crop screen. It reads the image at the
// "com.yalantis.ucrop.InputUri" extra, shows it under a crop rectangle of the AspectRatioX:Y extras
// and, on Done, writes the part inside the rectangle, at most MaxSizeX by MaxSizeY pixels, in the
// CompressionFormatName / CompressionQuality extras (JPEG 90 by default) to "OutputUri". The result
// is RESULT_OK with the OutputUri extra, or RESULT_ERROR (96) with the Throwable in "Error".
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends AppCompatActivity {
    public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA = "com.yalantis.ucrop.";

    public GestureCropImageView mGestureCropImageView;
    public TextView mTextViewRotateAngle;
    public final ArrayList mCropAspectRatioViews = new ArrayList();
    public Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra(EXTRA + "UcropToolbarTitleText");
        if (title != null) {
            setTitle(title);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mGestureCropImageView = new GestureCropImageView(this);
        root.addView(mGestureCropImageView, new LinearLayout.LayoutParams(-1, 0, 1f));
        mTextViewRotateAngle = new TextView(this);
        root.addView(mTextViewRotateAngle);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> cropAndSaveImage());
        root.addView(done);
        setContentView(root);

        float x = intent.getFloatExtra(EXTRA + "AspectRatioX", 0);
        float y = intent.getFloatExtra(EXTRA + "AspectRatioY", 0);
        mGestureCropImageView.setTargetAspectRatio(x > 0 && y > 0 ? x / y : 0);
        try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(EXTRA + "InputUri"))) {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("not an image");
            }
        } catch (Exception e) {
            fail(e);
            return;
        }
        mGestureCropImageView.setImageBitmap(bitmap);
        mGestureCropImageView.transformListener = new crop.callback.FutureHolder(this);
        mGestureCropImageView.setImageToWrapCropBounds(false);
    }

    /** Selects the control with the given id. */
    public void setWidgetState(int id) {
        // Only the given view is selected here, and nothing else changes; uCrop's own version also
        // deselects the other state controls and shows the matching control panel.
        View view = findViewById(id);
        if (view != null) {
            view.setSelected(true);
        }
    }

    /** Draws the part of the image inside the crop rectangle into the output file and returns it. */
    public void cropAndSaveImage() {
        // This stub crops and writes the file on the calling thread before it returns, whereas
        // uCrop runs the crop in a background task and reports the result through a callback.
        Intent intent = getIntent();
        GestureCropImageView view = mGestureCropImageView;
        if (view.cropRect.isEmpty()) {
            view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        RectF crop = view.cropRect;
        float[] values = view.matrixValues;
        view.currentImageMatrix.getValues(values);
        float imageScale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float width = crop.width() / imageScale;
        float height = crop.height() / imageScale;
        int maxX = intent.getIntExtra(EXTRA + "MaxSizeX", 0);
        int maxY = intent.getIntExtra(EXTRA + "MaxSizeY", 0);
        float fit = 1f;
        if (maxX > 0 && maxY > 0) {
            fit = Math.min(1f, Math.min(maxX / width, maxY / height));
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, Math.round(width * fit)), Math.max(1, Math.round(height * fit)), Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix(view.currentImageMatrix);
        matrix.postTranslate(-crop.left, -crop.top);
        matrix.postScale(fit / imageScale, fit / imageScale);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));

        String formatName = intent.getStringExtra(EXTRA + "CompressionFormatName");
        Bitmap.CompressFormat format = formatName != null ? Bitmap.CompressFormat.valueOf(formatName) : DEFAULT_COMPRESS_FORMAT;
        int quality = intent.getIntExtra(EXTRA + "CompressionQuality", 90);
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try (OutputStream stream = "file".equals(output.getScheme())
                ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            out.compress(format, quality, stream);
        } catch (Exception e) {
            fail(e);
            return;
        }
        // Only OutputUri is returned here; uCrop's result also carries the crop aspect ratio, the
        // output image width and height, and the crop offsets.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        finish();
    }

    private void fail(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", error));
        finish();
    }
}

/*
 * Runs a photo editor screen. onCreate decodes the photo named by an intent extra at a reduced
 * size, shows it, and wires the back, add-sticker and save buttons. Stickers go onto a StickerView
 * overlay. Saving copies the photo, maps the overlay's view coordinates back into photo pixels
 * through the inverse of the ImageView's image matrix, draws each sticker there, writes a JPEG and
 * has the media scanner index it. A photo that cannot be decoded ends the screen before any button
 * is wired.
 */
package com.android.gallery.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.gallery.edit.imagezoom.utils.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.StickerItem;

import xray.qr.light.scanner.R;

/**
 * The photo editor: shows the photo of the "imagePath" extra with a StickerView over it; Sticker
 * places a sticker, Save writes the photo with its stickers as JPEG to the "outputPath" extra,
 * tells the MediaStore and closes.
 */
public class EditActivity extends AppCompatActivity {
    /**
     * Caps the longer side of the decoded photo; decodePhoto doubles the sample size until the
     * photo fits under this cap.
     */
    private static final int MAX_SIDE = 2048;

    public String imagePath;
    public String outputPath;
    public Bitmap photo;
    public ImageView imageView;
    public StickerView stickerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        imagePath = getIntent().getStringExtra("imagePath");
        outputPath = getIntent().getStringExtra("outputPath");
        imageView = findViewById(R.id.edit_image);
        stickerView = findViewById(R.id.edit_stickers);

        photo = decodePhoto(imagePath);
        if (photo == null) {
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        imageView.setImageBitmap(photo);
        findViewById(R.id.edit_back).setOnClickListener(v -> finish());
        // Each tap draws the placeholder drawable into a new bitmap, so every sticker gets a
        // bitmap of its own.
        findViewById(R.id.edit_add_sticker).setOnClickListener(v -> addBitImage(stickerBitmap()));
        findViewById(R.id.edit_save).setOnClickListener(v -> saveImage());
    }

    /** Places a sticker in the middle of the photo. */
    public void addBitImage(Bitmap bitmap) {
        stickerView.addSticker(bitmap);
    }

    private Bitmap stickerBitmap() {
        Drawable drawable = getResources().getDrawable(R.drawable.sticker_placeholder, getTheme());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The stickers are drawn from the view's coordinates into the photo's through the image matrix. */
    public void saveImage() {
        // Draws onto a mutable copy because a Canvas needs a mutable bitmap, and this also leaves
        // the displayed photo unchanged.
        Bitmap result = photo.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Matrix viewToPhoto = new Matrix();
        // Inverting the image matrix turns view coordinates into photo pixels, e.g. a 2000 px wide
        // photo fitted into a 1000 px view is scaled by 0.5, so the inverse scales by 2 and a
        // sticker at view x 100 lands at photo x 200.
        imageView.getImageMatrix().invert(viewToPhoto);
        canvas.concat(viewToPhoto);
        for (StickerItem item : stickerView.getBank().values()) {
            // Clears the selected flag before drawing, so each item is drawn in its unselected
            // state.
            item.selected = false;
            item.draw(canvas);
        }
        File output = new File(outputPath);
        // Creates any missing parent folders; its result is ignored, so a failure surfaces as the
        // IOException from the stream below.
        output.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(output)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after try-with-resources has closed the stream, so the scanner reads the
        // finished file; the null callback means nothing waits for indexing.
        MediaScannerConnection.scanFile(this, new String[]{output.getPath()}, new String[]{"image/jpeg"}, null);
        Toast.makeText(this, "Image saved", Toast.LENGTH_SHORT).show();
        finish();
    }

    /** The photo, sampled down until its longer side is at most MAX_SIDE; null if it cannot be read. */
    private static Bitmap decodePhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        // E.g. for a 5000 x 3000 photo, 5000/1 and 5000/2 exceed 2048 but 5000/4 = 1250 does not,
        // so inSampleSize is 4 and the result is about 1250 x 750; if the first pass read nothing,
        // the sizes are not positive, the loop never runs and the second pass returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            // Returns null both when the file cannot be opened and when decoding fails, and it
            // also returns null on the bounds-only pass.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}

/*
 * Runs EditActivity under Robolectric with native graphics on a green test photo, passing the
 * imagePath and outputPath extras the viewer's Edit passes. It then clicks add-sticker and save
 * and checks the saved JPEG's pixels, the media scanner and that the editor closes.
 */
package com.android.gallery.viewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.android.gallery.TestMedia;
import com.android.gallery.edit.EditActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** The editor, started with the extras the viewer's Edit gives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditActivityTest {

    @Test
    public void savesJpegWithStickerAndTellsMediaStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = TestMedia.photo("DCIM/Camera/p.jpg", Color.GREEN, TestMedia.DAY);
        // Puts the output under Downloads/Gallery/Edited with a .jpeg name, the suffix the viewer
        // test expects of Edit's outputPath.
        String output = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Gallery/Edited/IMG_1.jpeg").getPath();
        Intent intent = new Intent(app, EditActivity.class).putExtra("imagePath", photo.getPath()).putExtra("outputPath", output);
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();

        editor.findViewById(xray.qr.light.scanner.R.id.edit_add_sticker).performClick();
        editor.findViewById(xray.qr.light.scanner.R.id.edit_save).performClick();
        // Drains the main looper so any save work posted by the click finishes before the file is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        byte[] jpeg = Files.readAllBytes(new File(output).toPath());
        // Decoding to real pixels works because the class runs in native graphics mode.
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The saved image keeps the photo's width of 40.
        assertEquals(40, saved.getWidth());
        // (20, 15) is the centre of the 40 by 30 image, where the sticker is expected to make red
        // dominant. (1, 1) is a corner, expected to stay the photo's green. The thresholds of 180
        // and 90 leave room for JPEG compression shifting colours, and the hex string of the pixel
        // is the failure message.
        int middle = saved.getPixel(20, 15);
        int corner = saved.getPixel(1, 1);
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 180 && Color.green(middle) < 90);
        assertTrue(Integer.toHexString(corner), Color.green(corner) > 180 && Color.red(corner) < 90);
        // The editor must report the new file to the media scanner by its exact output path.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(output));
        assertTrue(editor.isFinishing());
    }
}

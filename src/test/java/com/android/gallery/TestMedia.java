package com.android.gallery;

import android.graphics.Bitmap;
import android.os.Environment;

import com.android.providers.media.MediaStoreProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.Robolectric;

/** Puts photos and videos on the test device's storage and registers the MediaStore stand-in. */
public final class TestMedia {

    public static final long DAY = 24L * 60 * 60 * 1000;

    private TestMedia() {
    }

    public static void registerMediaStore() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** A small JPEG of one colour at the storage-relative path, dated {@code time}. */
    public static File photo(String path, int color, long time) throws IOException {
        File file = target(path);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        file.setLastModified(time);
        return file;
    }

    /** A short MP4 (from the sample media) at the storage-relative path, dated {@code time}. */
    public static File video(String path, long time) throws IOException {
        File file = target(path);
        try (InputStream in = TestMedia.class.getResourceAsStream("/media/Movies/clip_one.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        file.setLastModified(time);
        return file;
    }

    private static File target(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }
}

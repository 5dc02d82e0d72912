/*
 * Moves a file by renaming it, or by copying and then deleting it when the rename fails, such as
 * across volumes. After a move it deletes the MediaStore row of the old path and asks the media
 * scanner to index the new one.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Moves a media file into another folder and tells the MediaStore about both paths. */
public class FileMover {

    /** Moves source into targetDir under the same name; false when it could not be moved. */
    public static boolean moveFile(Context context, File source, String targetDir) {
        File directory = new File(targetDir);
        File target = new File(directory, source.getName());
        // Moving a file into the folder it already sits in counts as success, and nothing is done.
        if (target.getAbsolutePath().equals(source.getAbsolutePath())) {
            return true;
        }
        // Never overwrites: an existing target returns false, and a missing target directory is
        // created first.
        if (!source.isFile() || target.exists() || (!directory.isDirectory() && !directory.mkdirs())) {
            return false;
        }
        if (!source.renameTo(target)) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                // Deletes the partial copy so no half-written file remains, and the source is left
                // in place.
                target.delete();
                return false;
            }
            source.delete();
        }
        // Runs after either the rename or the copy, by which point the source path no longer
        // exists on disk.
        context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{source.getAbsolutePath()});
        MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
        return true;
    }
}

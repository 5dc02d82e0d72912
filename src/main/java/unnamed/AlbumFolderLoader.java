/*
 * Builds the list of media folders by querying the MediaStore image table and then the video
 * table, grouping each file that still exists by its parent directory. Both queries fill one
 * shared map, so a directory holding photos and videos yields a single folder. Afterwards each
 * folder's files are sorted newest first, the folder's path is set to its newest file, and the
 * folders are sorted by name ignoring case.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.gallery.model.AlbumFile;
import com.android.gallery.model.AlbumFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device's media folders from the MediaStore, one per directory holding photos or videos,
 * sorted by name. A folder's path is the path of its newest file, so the directory is the part
 * before its last separator.
 */
public class AlbumFolderLoader {
    /**
     * scan reads these columns by index 0 to 4, so their order here must match those reads.
     */
    private static final String[] PROJECTION = {MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.SIZE};

    private final Context context;

    public AlbumFolderLoader(Context context) {
        this.context = context;
    }

    public ArrayList<AlbumFolder> loadFolders() {
        // Keyed by directory rather than bucket name, so two directories with the same name stay
        // separate; the LinkedHashMap keeps insertion order until the final sort.
        Map<String, AlbumFolder> folders = new LinkedHashMap<>();
        scan(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_IMAGE, folders);
        scan(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumFile.TYPE_VIDEO, folders);
        ArrayList<AlbumFolder> result = new ArrayList<>(folders.values());
        for (AlbumFolder folder : result) {
            Collections.sort(folder.getAlbumFiles());
            // A folder enters the map only as its first file is added, so index 0 always exists;
            // after the sort it is the newest file.
            folder.setPath(folder.getAlbumFiles().get(0).getPath());
        }
        // String.valueOf turns a null bucket name into "null", so the comparison does not throw.
        Collections.sort(result, (a, b) -> String.valueOf(a.getName()).compareToIgnoreCase(String.valueOf(b.getName())));
        return result;
    }

    private void scan(Uri uri, int mediaType, Map<String, AlbumFolder> folders) {
        Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(0);
            // Skips rows with no path and rows whose file is no longer on disk.
            if (path == null || !new File(path).exists()) {
                continue;
            }
            AlbumFile file = new AlbumFile();
            file.setMediaType(mediaType);
            file.setPath(path);
            file.setBucketName(cursor.getString(1));
            file.setMimeType(cursor.getString(2));
            file.setAddDate(cursor.getLong(3));
            file.setSize(cursor.getLong(4));
            String directory = new File(path).getParent();
            AlbumFolder folder = folders.get(directory);
            if (folder == null) {
                folder = new AlbumFolder();
                // The folder's name comes from the first file seen in that directory.
                folder.setName(file.getBucketName());
                folders.put(directory, folder);
            }
            folder.addAlbumFile(file);
        }
        // Closed only after the loop ends normally; an exception inside the loop would leave the
        // cursor open.
        cursor.close();
    }
}

package unnamed;

import android.content.Context;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.net.URLConnection;

/** Storage volumes and file types. */
public class StorageHelper {

    /**
     * The root path of the first storage volume that is (removable true) or is not (false)
     * removable, or null when there is none.
     */
    public static String getStoragePath(Context context, boolean removable) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            File directory = volume.getDirectory();
            if (volume.isRemovable() == removable && directory != null) {
                return directory.getPath();
            }
        }
        return null;
    }

    /** The MIME type of a file from its extension ("image/jpeg", "video/mp4", ...), or null. */
    public static String getMimeType(String path) {
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return type != null ? type : URLConnection.guessContentTypeFromName(path);
    }
}

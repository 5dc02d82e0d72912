package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/** Deletes media files with their MediaStore rows; asks for folder access on removable storage. */
public class FileDeleteHelper {
    public static final int ACCESS_NOT_NEEDED = 0;
    public static final int ACCESS_GRANTED = 1;
    public static final int ACCESS_REQUESTED = 2;
    public static final int REQUEST_TREE_ACCESS = 300;

    /** Deletes the file and its MediaStore row; true when the file is gone. */
    public static boolean deleteFile(File file, Context context) {
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(MediaStore.Files.getContentUri("external"), MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{file.getAbsolutePath()});
        if (file.exists() && !file.delete()) {
            Uri document = documentUri(context, file);
            if (document != null) {
                try {
                    DocumentsContract.deleteDocument(resolver, document);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return !file.exists();
    }

    /**
     * ACCESS_REQUESTED (2) when the file lies on a removable volume for which no folder access was
     * granted: the folder picker is then started with request code 300 and the caller waits for
     * its result. Otherwise ACCESS_GRANTED or ACCESS_NOT_NEEDED.
     */
    public static int checkPermission(File file, Activity activity) {
        String removableRoot = StorageHelper.getStoragePath(activity, true);
        if (removableRoot == null || !file.getAbsolutePath().startsWith(removableRoot)) {
            return ACCESS_NOT_NEEDED;
        }
        if (grantedTreeUri(activity) != null) {
            return ACCESS_GRANTED;
        }
        activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), REQUEST_TREE_ACCESS);
        return ACCESS_REQUESTED;
    }

    private static Uri grantedTreeUri(Context context) {
        String stored = PreferenceStore.getTreeUri(context);
        if (stored == null) {
            return null;
        }
        Uri treeUri = Uri.parse(stored);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(treeUri) && permission.isWritePermission()) {
                return treeUri;
            }
        }
        return null;
    }

    /** The document of a file on the removable volume, through the granted tree URI. */
    private static Uri documentUri(Context context, File file) {
        Uri treeUri = grantedTreeUri(context);
        String removableRoot = StorageHelper.getStoragePath(context, true);
        if (treeUri == null || removableRoot == null || !file.getAbsolutePath().startsWith(removableRoot + "/")) {
            return null;
        }
        String volumeId = DocumentsContract.getTreeDocumentId(treeUri).split(":")[0];
        String relative = file.getAbsolutePath().substring(removableRoot.length() + 1);
        return DocumentsContract.buildDocumentUriUsingTree(treeUri, volumeId + ":" + relative);
    }
}

package unnamed;

import android.os.Environment;

import java.io.File;

/** The vault's hidden folder, where hidden files are kept: <external storage>/.FileHide. */
public class MediaFolders {
    public static File getHiddenFolder() {
        return new File(Environment.getExternalStorageDirectory(), ".FileHide");
    }
}

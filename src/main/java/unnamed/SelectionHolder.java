package unnamed;

import com.android.gallery.model.PhotoData;

import java.util.ArrayList;

/**
 * Static hand-off between screens: photoList is the list the photo viewer opens, mediaList the
 * list the video player opens. active / fragmentActive are true while the Photos / Favourites
 * fragment has its view; copyMode is cleared before a selection is moved.
 */
public class SelectionHolder {
    public static ArrayList<PhotoData> photoList = new ArrayList<>();
    public static ArrayList<PhotoData> mediaList = new ArrayList<>();
    public static boolean active;
    public static boolean fragmentActive;
    public static boolean copyMode;
}

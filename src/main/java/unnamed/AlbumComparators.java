package unnamed;

import android.os.Environment;

import java.util.Comparator;

/**
 * Orders albums for the Albums tab. The Camera album and then AllPhotos stay in front, as
 * ImageAlbums lists them; the folders after them are ordered by name (ignoring case), size (number
 * of items) or date (folder date), in the given direction.
 */
public class AlbumComparators {

    public static Comparator<ImageAlbums.Album> create(SortType type, SortOrder order) {
        Comparator<ImageAlbums.Album> byKey;
        if (type == SortType.NAME) {
            byKey = (a, b) -> a.name.compareToIgnoreCase(b.name);
        } else if (type == SortType.SIZE) {
            byKey = (a, b) -> Integer.compare(a.photos.size(), b.photos.size());
        } else {
            byKey = (a, b) -> Long.compare(a.date == null ? 0 : a.date, b.date == null ? 0 : b.date);
        }
        Comparator<ImageAlbums.Album> directed = order == SortOrder.DESCENDING ? byKey.reversed() : byKey;
        return Comparator.comparingInt(AlbumComparators::rank).thenComparing(directed);
    }

    /** 0 for the Camera album, 1 for AllPhotos (bucket 0), 2 for every other folder. */
    private static int rank(ImageAlbums.Album album) {
        if (album.bucketId == 0) return 1;
        String camera = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Camera/";
        return album.cover != null && album.cover.path != null && album.cover.path.startsWith(camera) ? 0 : 2;
    }
}

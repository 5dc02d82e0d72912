/*
 * Loads images and videos from the external MediaStore files table on a background thread and
 * groups them into albums. The list is then handed to the registered listener on the main thread.
 * Each kept row becomes a PhotoData with its file name, type, date and favorite flag. That
 * PhotoData is added both to an all-items album and to the album of its bucket. The context and
 * listener are static fields, so every instance and every call share them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import com.android.gallery.ApplicationOwnGallery;
import com.android.gallery.model.PhotoData;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ImageAlbums {
    /**
     * Static, so each loadAlbums call replaces it, and the background thread reads whichever value
     * was set last.
     */
    public static Context sContext;
    /**
     * Read on the main thread when loading completes; if it is null at that moment, the result is
     * discarded.
     */
    public static AlbumsListener sListener;

    public static final String[] PROJECTION_COLUMNS = {
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DATE_TAKEN,
        MediaStore.Images.Media.ORIENTATION
    };

    public interface AlbumsListener {
        void onAlbumsLoaded(ArrayList<Album> albums);
    }

    /**
     * Summary of one row, used as an album cover; dateTaken holds the date_added value as read, in
     * seconds.
     */
    public static class PhotoInfo implements Serializable {
        public int bucketId;
        public int id;
        public long dateTaken;
        public String path;
        public int orientation;

        public PhotoInfo(int bucketId, int id, long dateTaken, String path, int orientation) {
            this.bucketId = bucketId;
            this.id = id;
            this.dateTaken = dateTaken;
            this.path = path;
            this.orientation = orientation;
        }
    }

    /**
     * Album entry. For the all-items album, date is its creation time in milliseconds; for a
     * bucket album, it is the parent folder's lastModified time.
     */
    public static class Album implements Serializable {
        public int bucketId;
        public String name;
        public PhotoInfo cover;
        public Long date;
        public ArrayList<PhotoData> photos = new ArrayList<>();

        public Album(int bucketId, String name, PhotoInfo cover, Long date) {
            this.bucketId = bucketId;
            this.name = name;
            this.cover = cover;
            this.date = date;
        }

        public void addPhoto(PhotoData photoData) {
            photos.add(photoData);
        }

        public ArrayList<PhotoData> getPhotos() {
            return photos;
        }
    }

    /**
     * Returns at once. The query and grouping run on a new thread, and the albums arrive later
     * through sListener.
     */
    public static void loadAlbums(Context context, int index) {
        sContext = context;
        new Thread(() -> {
            // Column indexes are looked up by name below, so the order of this array does not
            // matter.
            String[] projection = {"_id", "_data", "date_added", "media_type", "mime_type", "title", "_display_name", "bucket_id", "orientation"};
            ArrayList<Album> albums = new ArrayList<>();
            // Maps bucket id to its album, so every later row of a bucket joins the album created
            // for its first row.
            HashMap<Integer, Album> bucketMap = new HashMap<>();
            Long allPhotosDate = null;
            Album allPhotos = null;
            // The trailing slash stops a sibling folder whose name only starts with Camera from
            // matching the prefix.
            String cameraPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera/";
            Integer cameraBucketId = null;

            Cursor cursor = null;

            try {
                Context appContext = sContext;
                Uri contentUri = MediaStore.Files.getContentUri("external");
                // The code below maps media type 1 to Photo and 3 to Video, so only these two
                // kinds are returned.
                String selection = "media_type=1 OR media_type=3";
                // Newest items come first, so the first row seen for an album supplies its cover.
                String sortOrder = "datetaken DESC";
                cursor = appContext.getContentResolver().query(contentUri, projection, selection, null, sortOrder);

                // A null cursor leaves the list empty, but it is still delivered.
                if (cursor != null) {
                    int idIndex = cursor.getColumnIndex("_id");
                    int bucketIdIndex = cursor.getColumnIndex("bucket_id");
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int dataIndex = cursor.getColumnIndex("_data");
                    int dateIndex = cursor.getColumnIndex("date_added");
                    int orientationIndex = cursor.getColumnIndex("orientation");
                    int mediaTypeIndex = cursor.getColumnIndex("media_type");

                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        int bucketId = cursor.getInt(bucketIdIndex);
                        String name = cursor.getString(nameIndex);
                        String path = cursor.getString(dataIndex);
                        // date_added is in seconds, which is why it is multiplied by 1000 before
                        // it goes into the calendar.
                        long dateAdded = cursor.getLong(dateIndex);
                        int orientation = cursor.getInt(orientationIndex);
                        int mediaType = cursor.getInt(mediaTypeIndex);

                        // Debug text that is built but never logged
                        String typeMessage = "loadGalleryPhotosAlbums: " + mediaType + " Path-->  " + path;

                        // Rows with a null or empty path are skipped and appear in no album.
                        if (path != null && path.length() != 0) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss");
                            String formattedDate = dateFormat.format(dateAdded);

                            PhotoInfo photoInfo = new PhotoInfo(bucketId, id, dateAdded, path, orientation);
                            PhotoData photoData = new PhotoData();
                            photoData.setFilePath(path);
                            String pathMessage = "loadGalleryPhotosAlbums: " + path;

                            File file = new File(path);
                            File parentDir = file.getParentFile();
                            photoData.setFileName(name);
                            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                            // Converts seconds to milliseconds; for example, 90 becomes 90000.
                            calendar.setTimeInMillis(dateAdded * 1000);
                            String calendarDate = DateFormat.format("dd MMMM yyyy HH:mm:ss", calendar).toString();

                            String dateMessage = "loadGalleryPhotosAlbums: 01  " + dateFormat.parse(formattedDate) + " ---  " + calendarDate;
                            // The date is formatted to text and parsed back, which drops the
                            // milliseconds. A parse failure throws and ends the whole loop through
                            // the outer catch.
                            photoData.setDate(dateFormat.parse(calendarDate));

                            String type = "";

                            // The selection returns only types 1 and 3, so one of these two
                            // branches sets the type.
                            if (mediaType == 1) {
                                type = "Photo";
                                photoData.setType(type);
                            } else if (mediaType == 3) {
                                type = "Video";
                                photoData.setType(type);
                            }

                            // Favorites are read again for each row, and a null result counts as
                            // no favorites.
                            ArrayList<String> favoritePaths = PreferenceStore.getFavourites(sContext);

                            if (favoritePaths == null) {
                                favoritePaths = new ArrayList<>();
                            }

                            if (favoritePaths.contains(path)) {
                                photoData.setFavorite(true);
                            } else {
                                photoData.setFavorite(false);
                            }

                            // Created on the first kept row with bucket id 0, using that row as
                            // its cover, and inserted at index 0.
                            if (allPhotos == null) {
                                allPhotosDate = new Date().getTime();
                                allPhotos = new Album(0, "AllPhotos", photoInfo, allPhotosDate);
                                albums.add(0, allPhotos);
                            }

                            allPhotos.addPhoto(photoData);

                            // The first row of a new bucket creates its album, named after the
                            // file's parent folder.
                            Album album = bucketMap.get(bucketId);
                            if (album == null) {
                                String folderName = parentDir.getName();
                                Long lastModified = parentDir.lastModified();
                                album = new Album(bucketId, folderName, photoInfo, lastModified);
                                bucketMap.put(bucketId, album);

                                // Only the first camera bucket is inserted at the front. For
                                // example, with the all-items album at index 0, the camera album
                                // takes index 0 and pushes it to index 1. Other buckets are
                                // appended in the order they first appear.
                                if (cameraBucketId == null && cameraPath != null && path.startsWith(cameraPath)) {
                                    albums.add(0, album);
                                    cameraBucketId = bucketId;
                                } else {
                                    albums.add(album);
                                }
                            }

                            album.addPhoto(photoData);
                        }
                    }
                }
            } catch (Exception e) {
                e.toString();
            } finally {
                // The cursor is closed whether or not the scan succeeded.
                try {
                    if (cursor != null) {
                        cursor.close();
                    }
                } catch (Exception e) {
                    e.toString();
                }
            }

            // Delivery runs even after a failure, and the listener is read only when the posted
            // task runs.
            postToMain(new Runnable() {
                @Override
                public void run() {
                    AlbumsListener listener = sListener;
                    if (listener != null) {
                        listener.onAlbumsLoaded(albums);
                    }
                }
            });
        }).start();
    }

    /**
     * Writes the static field, so the listener applies to every instance.
     */
    public void setOnLoadedListener(AlbumsListener listener) {
        sListener = listener;
    }

    /**
     * Post a Runnable onto the main thread message queue
     *
     * @param r #Runnable
     */
    public static void postToMain(Runnable r) {
        postDelayed(r, 0);
    }

    /**
     * Post a Runnable onto the main thread message queue with delay
     *
     * @param r     #Runnable
     * @param delay #Delay in milliseconds
     */
    public static void postDelayed(Runnable r, long delay) {
        // A zero delay uses post rather than postDelayed.
        if (delay == 0) {
            ApplicationOwnGallery.mainHandler.post(r);
        } else {
            ApplicationOwnGallery.mainHandler.postDelayed(r, delay);
        }
    }
}

// Stands in for the device's MediaStore provider (authority "media"), which Robolectric lacks.
// It answers the images, video, audio and files URIs of the "external" volume from the files under
// Environment.getExternalStorageDirectory(), read afresh for every call (so nothing needs scanning):
// the rows are put in an in-memory SQLite table and the caller's projection, selection, arguments
// and sort order run there. Hidden folders (name starting with ".") and Android/ are not indexed,
// as on a device. Deleting a row deletes its file. Video and audio duration come from the file's
// MP4 movie header (0 for other formats).
// Registered by the start and the tests: Robolectric.setupContentProvider(MediaStoreProvider.class, "media").
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaStoreProvider extends ContentProvider {
    private static final int TYPE_NONE = 0, TYPE_IMAGE = 1, TYPE_AUDIO = 2, TYPE_VIDEO = 3;
    private static final String[] COLUMNS = {"_id INTEGER", "_data TEXT", "_display_name TEXT", "title TEXT",
            "bucket_id INTEGER", "bucket_display_name TEXT", "mime_type TEXT", "media_type INTEGER",
            "date_added INTEGER", "date_modified INTEGER", "datetaken INTEGER", "_size INTEGER",
            "duration INTEGER", "orientation INTEGER",
            "latitude REAL", "longitude REAL", "artist TEXT", "album TEXT"};
    /** Row ids stay the same for a path while the process lives, as content URIs of rows must. */
    private static final Map<String, Long> IDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = index();
        List<String> args = new ArrayList<>();
        Cursor cursor = db.query("files", projection, where(uri, selection, selectionArgs, args), args.toArray(new String[0]),
                null, null, sortOrder);
        return new CursorWrapper(cursor) {
            @Override
            public void close() {
                super.close();
                db.close();
            }
        };
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = index();
        List<String> args = new ArrayList<>();
        int count = 0;
        try (Cursor cursor = db.query("files", new String[]{"_data"}, where(uri, selection, selectionArgs, args),
                args.toArray(new String[0]), null, null, null)) {
            while (cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                if (file.delete() || !file.exists()) {
                    IDS.remove(file.getAbsolutePath());
                    count++;
                }
            }
        } finally {
            db.close();
        }
        return count;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert is not called by the app");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update is not called by the app");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The caller's selection, limited to the media type and row id that the URI names. */
    private static String where(Uri uri, String selection, String[] selectionArgs, List<String> args) {
        List<String> segments = uri.getPathSegments();
        StringBuilder where = new StringBuilder("1");
        String kind = segments.size() > 1 ? segments.get(1) : "";
        int idIndex = 2;
        if (!kind.equals("file")) {
            int type = kind.equals("images") ? TYPE_IMAGE : kind.equals("video") ? TYPE_VIDEO
                    : kind.equals("audio") ? TYPE_AUDIO : -1;
            where.append(" AND media_type=?");
            args.add(String.valueOf(type));
            idIndex = 3;
        }
        if (segments.size() > idIndex) {
            where.append(" AND _id=?");
            args.add(segments.get(idIndex));
        }
        if (selection != null && !selection.isEmpty()) {
            where.append(" AND (").append(selection).append(")");
            if (selectionArgs != null) {
                for (String arg : selectionArgs) {
                    args.add(arg);
                }
            }
        }
        return where.toString();
    }

    /** An in-memory table of every indexed file under external storage. */
    private static SQLiteDatabase index() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (" + String.join(", ", COLUMNS) + ")");
        SQLiteStatement insert = db.compileStatement("INSERT INTO files VALUES (?" + ",?".repeat(COLUMNS.length - 1) + ")");
        db.beginTransaction();
        try {
            File root = Environment.getExternalStorageDirectory();
            walk(root, root, insert);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return db;
    }

    private static void walk(File root, File dir, SQLiteStatement insert) {
        File[] files = dir.listFiles();
        if (files == null || new File(dir, ".nomedia").exists()) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".") || (dir.equals(root) && file.getName().equals("Android"))) {
                continue;
            }
            if (file.isDirectory()) {
                walk(root, file, insert);
            } else {
                row(file, insert);
                insert.executeInsert();
            }
        }
    }

    private static void row(File file, SQLiteStatement s) {
        String path = file.getAbsolutePath();
        String name = file.getName();
        File parent = file.getParentFile();
        String mime = mimeType(name);
        int type = mime == null ? TYPE_NONE : mime.startsWith("image/") ? TYPE_IMAGE
                : mime.startsWith("video/") ? TYPE_VIDEO : mime.startsWith("audio/") ? TYPE_AUDIO : TYPE_NONE;
        long modified = file.lastModified();
        s.clearBindings();
        s.bindLong(1, id(path));
        s.bindString(2, path);
        s.bindString(3, name);
        s.bindString(4, name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
        s.bindLong(5, parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        s.bindString(6, parent.getName());
        if (mime != null) {
            s.bindString(7, mime);
        }
        s.bindLong(8, type);
        s.bindLong(9, modified / 1000);
        s.bindLong(10, modified / 1000);
        s.bindLong(11, modified);
        s.bindLong(12, file.length());
        if (type == TYPE_IMAGE) {
            image(path, s);
        } else if (type == TYPE_VIDEO || type == TYPE_AUDIO) {
            s.bindLong(13, duration(path));
        }
    }

    /** Orientation, place and time taken of a photo, from its EXIF. */
    private static void image(String path, SQLiteStatement s) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            s.bindLong(14, orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
            float[] latLong = new float[2];
            if (exif.getLatLong(latLong)) {
                s.bindDouble(15, latLong[0]);
                s.bindDouble(16, latLong[1]);
            }
            String taken = exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
            if (taken != null) {
                s.bindLong(11, new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT).parse(taken).getTime());
            }
        } catch (Exception e) {
            // No readable EXIF: no place, and the time taken stays the time modified.
        }
    }

    /**
     * Length in ms from the movie header ('moov' → 'mvhd') of an MP4/3GP/M4A file, as the device's
     * scanner reads it; 0 for a file without one.
     */
    private static long duration(String path) {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            long[] moov = findBox(file, 0, file.length(), "moov");
            long[] mvhd = moov == null ? null : findBox(file, moov[0], moov[1], "mvhd");
            if (mvhd == null) {
                return 0;
            }
            file.seek(mvhd[0]);
            int version = file.readUnsignedByte();
            file.skipBytes(3 + (version == 1 ? 16 : 8));
            long timescale = file.readInt() & 0xFFFFFFFFL;
            long length = version == 1 ? file.readLong() : file.readInt() & 0xFFFFFFFFL;
            return timescale == 0 ? 0 : length * 1000 / timescale;
        } catch (IOException e) {
            return 0;
        }
    }

    /** Start and end of the content of the first box of that type between from and to, or null. */
    private static long[] findBox(RandomAccessFile file, long from, long to, String type) throws IOException {
        for (long at = from; at + 8 <= to; ) {
            file.seek(at);
            long size = file.readInt() & 0xFFFFFFFFL;
            byte[] name = new byte[4];
            file.readFully(name);
            long header = 8;
            if (size == 1) {
                size = file.readLong();
                header = 16;
            } else if (size == 0) {
                size = to - at;
            }
            if (size < header) {
                return null;
            }
            if (type.equals(new String(name, StandardCharsets.ISO_8859_1))) {
                return new long[] {at + header, at + size};
            }
            at += size;
        }
        return null;
    }

    private static String mimeType(String name) {
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return null;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type != null ? type : URLConnection.guessContentTypeFromName(name);
    }

    private static long id(String path) {
        return IDS.computeIfAbsent(path, p -> NEXT_ID.getAndIncrement());
    }
}

/*
 * Lists the device's images, videos or audio from MediaStore in a two-column grid and hides a
 * chosen item by moving it into a ".FileHide" folder under external storage. onCreate stores the
 * "type" extra in the static mediaType and starts MediaLoadTask. That task rebuilds the static
 * mediaItems and mediaPaths lists on a background thread through loadImages, loadVideos or
 * loadAudios, then attaches a MediaAdapter on the UI thread. A grid tap stores selectedIndex and
 * toggles the button bar; mainClick then views that item or calls hideFile and reloads. hideFile
 * uses copyFile to move the file and drop its MediaStore row, then appends one entry to each of
 * four ListStore lists so they stay aligned by position.
 */
package com.android.gallery.vault;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContextHelper;
import unnamed.FragmentUtils;
import unnamed.ListStore;
import unnamed.MediaAdapter;
import unnamed.MediaItem;
import unnamed.RecyclerItemClickListener;

import xray.qr.light.scanner.R;

public class MainActivityGalleryLocker extends AppCompatActivity {
    /**
     * These three static lists mirror the ListStore keys "filename", "finalpath" and "initalpath";
     * hideFile rereads them from ListStore before appending.
     */
    public static ArrayList<String> fileNames = null;
    public static ArrayList<String> finalPaths = null;
    public static ArrayList<String> initialPaths = null;
    /**
     * Replaced with a new list at the start of each MediaLoadTask run; the adapter is built over
     * that list.
     */
    public static List<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Static and shared with ImageDetail. Each loader appends to it in the same order as to
     * mediaItems, so a grid position doubles as an index here.
     */
    public static List<String> mediaPaths = new ArrayList<>();
    public ArrayList<Boolean> checkedFlags;
    public static ArrayList<String> filePaths = null;
    public static ArrayList<String> savedFilePaths = null;
    /**
     * Expected to be "images", "video" or "audio"; it picks the loader and how mainClick reacts.
     */
    public static String mediaType = "";
    public MediaAdapter adapter;
    public Cursor cursor;
    public ArrayList<Boolean> hideFlags;
    public ArrayList<Boolean> imageHideFlags;
    public LinearLayout buttonLayout;
    public ContextHelper helper;
    public ListStore prefsHelper;
    public File noMediaFile;
    /**
     * Name of the marker file placed in a newly created hide folder.
     */
    public String noMediaFileName = ".nomedia";
    public String noMediaTag = "nomedia";
    /**
     * Read from the default SharedPreferences key "position" (0 if absent) at the start of each
     * copyFile.
     */
    public int savedPosition;

    /**
     * Set by grid taps; hideFile and mainClick index mediaPaths with it.
     */
    public int selectedIndex;
    public RecyclerView recyclerView;

    /**
     * Removes the MediaStore Files row whose _data column matches the file. It tries the canonical
     * path first, falling back to the absolute path if canonicalisation throws. When no row
     * matched and the absolute path differs, e.g. through a symlinked storage root, it retries
     * with the absolute path.
     */
    public static void deleteMediaEntry(ContentResolver contentResolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException unused) {
            path = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Moves mediaPaths[selectedIndex] into <external storage>/.FileHide and records it in four
     * parallel ListStore lists. When the entry is not a regular file, nothing happens and no toast
     * appears.
     */
    public void hideFile(Context context) {
        this.helper = new ContextHelper(context);

        this.prefsHelper = new ListStore(context);
        this.imageHideFlags = this.prefsHelper.getBooleanList("imagefilehide");
        savedFilePaths = this.prefsHelper.getStringList("filePath1");
        // Takes the text after the last '/', e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
        String fileName = mediaPaths.get(this.selectedIndex).substring(mediaPaths.get(this.selectedIndex).lastIndexOf("/") + 1);
        File file = new File(mediaPaths.get(this.selectedIndex));
        if (file.isFile()) {
            File absoluteFile = new File(file.getAbsolutePath());
            File parentFolder = new File(absoluteFile.getParent());
            String parent = absoluteFile.getParent();
            File hiddenFolder = new File(Environment.getExternalStorageDirectory() + "/.FileHide");
            // A hidden file of the same name would be overwritten, so that hide is refused; a
            // failed copy leaves no record and shows no success.
            if (new File(hiddenFolder, fileName).exists()) {
                Toast.makeText(context, fileName + " is already hidden", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!copyFile(parent, fileName, String.valueOf(hiddenFolder), context)) {
                return;
            }
            // The lists are reread from ListStore before appending so earlier hides are kept. One
            // entry goes into each list, e.g. the third hide writes index 2 of initalpath,
            // finalpath, filename and filehide.
            initialPaths = this.prefsHelper.getStringList("initalpath");
            finalPaths = this.prefsHelper.getStringList("finalpath");
            fileNames = this.prefsHelper.getStringList("filename");
            this.hideFlags = this.prefsHelper.getBooleanList("filehide");
            initialPaths.add(parent);
            finalPaths.add(hiddenFolder.toString());
            fileNames.add(fileName);
            this.hideFlags.add(true);
            this.prefsHelper.putStringList("initalpath", initialPaths);
            this.prefsHelper.putStringList("finalpath", finalPaths);
            this.prefsHelper.putStringList("filename", fileNames);
            this.prefsHelper.putBooleanList("filehide", this.hideFlags);
            // Asks the media scanner to rescan the folder the file came from.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(String.valueOf(parentFolder)))));
            Toast.makeText(context, "File is hidden", Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            buttonLayout.setVisibility(View.INVISIBLE);
            FragmentUtils.runThen(MainActivityGalleryLocker.this,MainActivityGalleryLocker.this::onBackPressed);
        }
    }

    // Moves sourceFolder/fileName into targetFolder, creating that folder with a .nomedia marker if
    // it does not exist yet; returns whether the copy was made.
    public final boolean copyFile(String sourceFolder, String fileName, String targetFolder, Context context) {
        // Defaults to 0 when no "position" value was stored.
        this.savedPosition = PreferenceManager.getDefaultSharedPreferences(context).getInt("position", 0);
        try {
            try {
                File folder = new File(targetFolder);
                if (!folder.exists()) {
                    // The .nomedia marker is created only when the folder itself is new; an
                    // existing folder is left as it is.
                    folder.mkdirs();
                    this.noMediaFile = new File(targetFolder + "/" + this.noMediaFileName);
                    if (!this.noMediaFile.exists()) {
                        try {
                            this.noMediaFile.createNewFile();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // The target keeps the source name, and FileOutputStream truncates any existing
                // file with that name in targetFolder.
                FileInputStream fileInputStream = new FileInputStream(sourceFolder + "/" + fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(targetFolder + "/" + fileName);
                // Copies in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileInputStream.close();
                        fileOutputStream.flush();
                        this.prefsHelper.putStringList("filePath", filePaths);
                        fileOutputStream.close();
                        File sourceFile = new File(sourceFolder + "/" + fileName);
                        // Both paths are rescanned so MediaStore picks up the new file and the
                        // removed source; the completion callbacks do nothing.
                        MediaScannerConnection.scanFile(context, new String[]{new File(targetFolder + "/" + fileName).toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String str, Uri uri) {
                            }
                        });
                        MediaScannerConnection.scanFile(context, new String[]{sourceFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String str, Uri uri) {
                            }
                        });
                        // Deletes the source and its MediaStore row, so the loaders here stop
                        // listing it.
                        sourceFile.delete();
                        deleteMediaEntry(context.getContentResolver(), sourceFile);
                        return true;
                    }
                }
            } catch (FileNotFoundException e3) {
                // Any failure, including a missing source file, ends here and the method returns
                // false.
                e3.getMessage();
            }
        } catch (Exception e5) {
            e5.getMessage();
        }
        return false;
    }

    /**
     * Queries every column of the external audio table and adds one MediaItem per row, named by
     * "title" with its path from "_data". mediaPaths is cleared only when the cursor has at least
     * one row. An exception is printed and leaves the lists as filled so far.
     */
    public void loadAudios(String type) {
        try {
            Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                mediaPaths.clear();
                do {
                    int columnIndex = cursor.getColumnIndex("artist");
                    int columnIndex2 = cursor.getColumnIndex("title");
                    int columnIndex3 = cursor.getColumnIndex("album");
                    int columnIndex4 = cursor.getColumnIndex("duration");
                    int columnIndex5 = cursor.getColumnIndex("_id");
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
                    new StringBuilder("Title column index: ").append(String.valueOf(columnIndex2));
                    new StringBuilder("ID column index: ").append(String.valueOf(columnIndex2));
                    new StringBuilder("ID: ").append(cursor.getString(columnIndex5)).append(" Title: ").append(cursor.getString(columnIndex2)).append("Path: ").append(cursor.getString(columnIndexOrThrow));
                    MediaItem media = new MediaItem();
                    media.setName(cursor.getString(columnIndex2));
                    media.setPath(cursor.getString(columnIndexOrThrow));


                    media.setType(type);
                    mediaItems.add(media);
                    mediaPaths.add(cursor.getString(columnIndexOrThrow));
                } while (cursor.moveToNext());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Requests only the _data column and keeps the cursor in the field. mediaPaths is cleared only
     * when the query returned rows.
     */
    public void loadImages(String type) {
        try {
            this.cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, null);
            if (this.cursor.getCount() != 0) {
                mediaPaths.clear();
                while (this.cursor.moveToNext()) {
                    String string = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_data"));
                    // The name is the text after the last '/', e.g. ".../IMG_1.jpg" gives
                    // "IMG_1.jpg".
                    String substring = string.substring(string.lastIndexOf("/") + 1, string.length());
                    MediaItem media = new MediaItem();
                    media.setPath(string);
                    mediaPaths.add(string);
                    media.setName(substring);
                    media.setType(type);
                    mediaItems.add(media);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Reads each of the count rows by absolute position; the name comes from _display_name and the
     * path from _data. mediaPaths is cleared even when no rows come back.
     */
    public void loadVideos(String type) {
        try {
            Cursor query = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "_size"}, null, null, null);
            int count = query.getCount();
            mediaPaths.clear();
            for (int i = 0; i < count; i++) {
                MediaItem media = new MediaItem();
                int nameIndex = query.getColumnIndexOrThrow("_display_name");
                query.moveToPosition(i);
                media.setName(query.getString(nameIndex));
                int dataIndex = query.getColumnIndexOrThrow("_data");
                query.moveToPosition(i);
                String string = query.getString(dataIndex);
                mediaPaths.add(string);
                media.setPath(string);
                media.setType(type);
                mediaItems.add(media);
            }
            query.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void toggleButtonLayout() {
        // Flips between VISIBLE and INVISIBLE, so a second tap hides the bar again.
        this.buttonLayout.setVisibility(this.buttonLayout.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
    }

    public void mainClick(View view) {
        switch (view.getId()) {
            case R.id.btnHide:
                if (TextUtils.equals(mediaType, "images") || mediaType == "images") {

                    hideFile(this);
                    // hideFile runs to completion on this thread before the reload starts, so
                    // after a successful move the new query no longer returns the item.
                    new MediaLoadTask().execute(new String[]{mediaType});

                } else if (TextUtils.equals(mediaType, "video") || mediaType == "video") {
                    hideFile(this);
                    new MediaLoadTask().execute(new String[]{mediaType});

                } else if (TextUtils.equals(mediaType, "audio") || mediaType == "audio") {

                    hideFile(this);
                    new MediaLoadTask().execute(new String[]{mediaType});
                } else {

                    Toast.makeText(this, mediaType+" abc", Toast.LENGTH_SHORT).show();

                }
                break;
            case R.id.btnView:
                if (TextUtils.equals(mediaType, "images")) {

                    String str3="file://"+mediaPaths.get(selectedIndex);

                    Intent intent3 = new Intent(this, ImageDetail.class);
                    // No "path" extra is sent, so ImageDetail takes its branch that reads the
                    // static mediaPaths at this index.
                    intent3.putExtra("ImgUrl", this.selectedIndex);
                    intent3.putExtra("abc", "abcd");
                    startActivityForResult(intent3, 45);
                }
                if (TextUtils.equals(mediaType, "video")) {

                    Intent intent3 = new Intent(Intent.ACTION_VIEW);
                    intent3.setDataAndType(Uri.parse("file://"+mediaPaths.get(selectedIndex)), "video/*");
                    startActivity(Intent.createChooser(intent3,"Complete action using"));
                }

                if (TextUtils.equals(mediaType, "audio")) {

                    Intent intent3 = new Intent(Intent.ACTION_VIEW);
                    intent3.setDataAndType(Uri.parse("file://"+mediaPaths.get(selectedIndex)), "audio/*");
                    startActivity(Intent.createChooser(intent3,"Complete action using"));
                }


        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main_gallery_locker);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.prefsHelper = new ListStore(getApplicationContext());
        this.buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);

        // If the extra is missing, mediaType is null; MediaLoadTask then gets a
        // NullPointerException inside its try, returns 0 and sets no adapter.
        mediaType = getIntent().getStringExtra("type");
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));


        // The task touches only the static mediaItems and mediaPaths, which exist already, so it
        // can start before the lists below are created.
        new MediaLoadTask().execute(new String[]{mediaType});
        // savedFilePaths is static and is created only when still null; the other lists are reset
        // on each onCreate.
        if (savedFilePaths == null) {
            savedFilePaths = new ArrayList<>();
        }
        filePaths = new ArrayList<>();
        checkedFlags = new ArrayList<>();
        this.imageHideFlags = new ArrayList<>();
        initialPaths = new ArrayList<>();
        finalPaths = new ArrayList<>();
        fileNames = new ArrayList<>();
        this.hideFlags = new ArrayList<>();
        this.helper = new ContextHelper(this);


        // Each tap toggles the button bar and records which grid position the buttons act on.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                toggleButtonLayout();

                selectedIndex = i;
            }
        }));


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Takes one type string and returns 1 when a loader ran, or 0 for an unknown type or an
     * exception. On 1, onPostExecute attaches a fresh adapter over mediaItems; on 0 the grid keeps
     * whatever adapter it had.
     */
    public class MediaLoadTask extends AsyncTask<String, Void, Integer> {

        @Override
        public void onPreExecute() {
        }

        @Override
        public Integer doInBackground(String... strArr) {
            String str = strArr[0];
            try {
                // A new list for each run drops items from an earlier run or type.
                MainActivityGalleryLocker.mediaItems = new ArrayList<>();
                // Matching here ignores case, while mainClick compares the type exactly.
                if (str.equalsIgnoreCase("video")) {
                    MainActivityGalleryLocker.this.loadVideos(str);
                    return Integer.valueOf(1);
                } else if (str.equalsIgnoreCase("audio")) {
                    MainActivityGalleryLocker.this.loadAudios(str);
                    return Integer.valueOf(1);
                } else if (!str.equalsIgnoreCase("images")) {
                    return Integer.valueOf(0);
                } else {

                    MainActivityGalleryLocker.this.loadImages(str);
                    return Integer.valueOf(1);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return Integer.valueOf(0);
        }

        @Override
        public void onPostExecute(Integer num) {
            if (num.intValue() == 1) {
                MainActivityGalleryLocker.this.adapter = new MediaAdapter(MainActivityGalleryLocker.this, MainActivityGalleryLocker.mediaItems);
                MainActivityGalleryLocker.this.recyclerView.setAdapter(MainActivityGalleryLocker.this.adapter);
            }
        }
    }
}

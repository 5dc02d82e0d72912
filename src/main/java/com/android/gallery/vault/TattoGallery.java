/*
 * Lists the media files in the folder returned by MediaFolders.getHiddenFolder in a grid, filtered
 * by the "type" extra to images, audio or video. It lets the user open a selected file or move it
 * back to the folder it came from. LoadFilesTask clears the three path lists off the UI thread,
 * refills the one that type selects, then gives the grid a fresh ImageAdapter that reads that same
 * list. A grid tap records selectedPosition, which onClick and unhideSelected use as an index into
 * that list. Unhiding reads four parallel lists from ListStore, moves matching files with
 * moveFile, writes the lists back and reloads.
 */
package com.android.gallery.vault;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import unnamed.ListStore;
import unnamed.MediaFolders;

import xray.qr.light.scanner.R;

public class TattoGallery extends Activity
{
    /**
     * Index into whichever path list type selects, set by a grid tap. As an int field it starts at
     * 0 and keeps the last tapped value across reloads.
     */
    public int selectedPosition;
    public ListStore dbHelper;
    public LinearLayout buttonPane,adLayout;
    /**
     * The four static lists are shared by every instance of this activity. onCreate empties them,
     * and unhideSelected replaces them with the lists read from dbHelper.
     */
    public static ArrayList<String> fileNames;
    public static ArrayList<String> initialPaths;
    public static ArrayList<String> finalPaths;
    public static ArrayList<Boolean> hiddenFlags;
    public ArrayList<String> audioPaths = new ArrayList<String>();
    /**
     * Raw listing of the hidden folder from the last audio load, including names that fail the
     * extension check; imageNames and videoNames play the same role for their loaders.
     */
    public String[] audioNames;
    /**
     * Shared by the audio and video loaders and refilled on each load, with one slot per listed
     * entry. Slot i holds the name for the i-th matching path.
     */
    public String[] displayNames = new String[100];
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public ArrayList<String> videoPaths = new ArrayList<String>();
    /**
     * Read from the intent extra "type". It chooses the loader, the list the adapter reads and how
     * each cell is drawn. The loaders compare it ignoring case, while getView matches "audio" and
     * "video" exactly.
     */
    public String type;
    /**
     * Only passed on to the add screen and shown in a toast; it takes no part in loading.
     */
    public String typeTwo;
    public String[] imageNames;
    public String[] videoNames;
    public DisplayImageOptions displayOptions;
    public TextView emptyView;
    public GridView gridView;
    /**
     * Path of the item last viewed or unhidden, taken from the active list at selectedPosition.
     */
    public String currentPath;
    public String noMediaName = ".nomedia";

    /**
     * Order matters here: the image loader is set up, type is read and the grid is wired before
     * LoadFilesTask starts, because the task and the adapter it creates use all three.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.work_category);
        // ImageLoader must be initialised before any getView call, since image cells call
        // loadImage on this shared instance.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        emptyView = (TextView)findViewById(R.id.tvnophoto);
        adLayout = (LinearLayout)findViewById(R.id.adLayout);

        // type has to be set before the task runs, because doInBackground and every adapter method
        // branch on it.
        type = getIntent().getStringExtra("type");
        typeTwo = getIntent().getStringExtra("typeTwo");
        ((ImageView) findViewById(R.id.btnAdd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(TattoGallery.this,typeTwo,Toast.LENGTH_SHORT).show();
                // The add screen receives typeTwo under the key "type"; onActivityResult reloads after a hide.
                startActivityForResult(new Intent(TattoGallery.this,MainActivityGalleryLocker.class).putExtra("type",typeTwo), 1);
            }
        });
        // Fresh lists replace any left by an earlier instance, since these fields are static.
        fileNames = new ArrayList<String>();
        initialPaths = new ArrayList<String>();
        finalPaths = new ArrayList<String>();
        hiddenFlags = new ArrayList<Boolean>();
        buttonPane = (LinearLayout) findViewById(R.id.buttonPane2);
        // The ListStore instance holds the persisted file records that unhideSelected reads and
        // rewrites.
        dbHelper =new ListStore(this);
        gridView = (GridView) findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick (AdapterView< ? > parent, View view, int pos, long id){
                // Tapping an item toggles the action pane and remembers the selection
                if (buttonPane.getVisibility() == View.VISIBLE) {
                    buttonPane.setVisibility(View.INVISIBLE);
                } else {
                    buttonPane.setVisibility(View.VISIBLE);
                }
                buttonPane.bringToFront();
                // The grid position equals the index in the active path list, because getItem and
                // getCount read that same list.
                selectedPosition = pos;
            }
        });
        // The first load of the grid.
        LoadFilesTask task = new LoadFilesTask();
        task.execute();
    }
    /**
     * Fills the active path list on a background thread, then builds the adapter on the UI thread
     * once the list is complete.
     */
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            // Indeterminate dialog shown on the UI thread; onPostExecute dismisses it once the
            // lists are filled.
            progressDialog = ProgressDialog.show(TattoGallery.this, "", "Loading ...", true);
            progressDialog.show();
            // The grid lets go of the lists while the background load refills them.
            gridView.setAdapter(null);
        }

        @Override
        public Void doInBackground(Void... arg0) {

            // All three lists are cleared so that a reload does not duplicate entries. Only the
            // list matching type is refilled, so if type matches none of the three, the grid stays
            // empty.
            imagePaths.clear();
            audioPaths.clear();
            videoPaths.clear();
            if (type.equalsIgnoreCase("image")) loadImageFiles();
            if (type.equalsIgnoreCase("audio")) loadAudioFiles();
            if (type.equalsIgnoreCase("video")) loadVideoFiles();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();
            // A new adapter is built on each load, so the grid always reads the lists as just
            // refilled.
            ImageAdapter adapter = new ImageAdapter(TattoGallery.this);
            adapter.notifyDataSetChanged();
            gridView.setAdapter(adapter);
        }
    }
    /**
     * Handles clicks from the views with ids btnView and btnUnhide, acting on the item at
     * selectedPosition.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnView:
            {
                if (type.equalsIgnoreCase("image")) {
                    currentPath = imagePaths.get(selectedPosition);
                    // ImageDetail receives the tapped path, the whole imagePaths list and the
                    // position, so it has every hidden image and the starting index.
                    startActivity(new Intent(TattoGallery.this, ImageDetail.class).putExtra("path", currentPath).putStringArrayListExtra("photo",imagePaths).putExtra("pos",selectedPosition));
                }
                if (type.equalsIgnoreCase("video")) {
                    currentPath = videoPaths.get(selectedPosition);
                    // Video and audio are handed to any app that takes ACTION_VIEW for the file
                    // URI with a wildcard MIME type, offered through a chooser.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(currentPath), "video/*");
                    startActivity(Intent.createChooser(intent,"Complete action using"));
                }
                if (type.equalsIgnoreCase("audio")) {
                    currentPath = audioPaths.get(selectedPosition);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(currentPath), "audio/*");
                    startActivity(Intent.createChooser(intent,"Complete action using"));
                }
            }
                break;
            case R.id.btnUnhide:
            {
                unhideSelected();
                // The action pane is hidden after unhiding, because selectedPosition no longer
                // points at a shown item once the grid reloads.
                buttonPane.setVisibility(View.INVISIBLE);
            }
                break;
        }

    }
    /**
     * Request code 1 comes from the add button. Only resultCode is checked, so any screen
     * returning RESULT_OK here triggers a reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the add screen reports RESULT_OK, which it does after hiding a file.
        if(resultCode==RESULT_OK){
            imagePaths.clear();
            new LoadFilesTask().execute();
        }
    }

    public void loadImageFiles()
    {
        try {
            File home = MediaFolders.getHiddenFolder();
            // The hidden folder is created on first use, so a fresh install gets an existing,
            // empty folder.
            if (!home.exists()) {
                home.mkdirs();
            }
            String path = Uri.fromFile(home).toString() + "/";
            if (home.isDirectory()) {
                imageNames = home.list();
                if (imageNames != null) {
                    for (int i = 0; i < imageNames.length; i++) {
                        File test = new File(path + imageNames[i]);
                        if (isImageFile(test)) {
                            imagePaths.add(path + imageNames[i]);
                        }
                    }
                } else {
                    // File.list returns null when the folder cannot be listed. The empty view is
                    // shown through runOnUiThread because this runs on the task's background
                    // thread. An empty but readable folder gives an empty array instead, so this
                    // branch does not run.
                    runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
                }
            } else {
                runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
            }
        }
        catch (Exception e){

        }

    }
    /**
     * Same scan as loadImageFiles, filtered by isAudioFile, and it also fills displayNames.
     */
    public void loadAudioFiles()
    {
        try {
            File home = MediaFolders.getHiddenFolder();
            if (!home.exists()) {
                home.mkdirs();
            }
            String path = Uri.fromFile(home).toString() + "/";
            if (home.isDirectory()) {
                audioNames = home.list();
                if (audioNames != null) {
                    // displayNames is sized to the whole listing. Matches are written at counter,
                    // so slot i lines up with audioPaths entry i and any trailing slots stay null.
                    displayNames = new String[audioNames.length];
                    int counter = 0;
                    for (int i = 0; i < audioNames.length; i++) {
                        File test = new File(path + audioNames[i]);
                        if (isAudioFile(test)) {
                            audioPaths.add(path + audioNames[i]);
                            String original = test.getName();
                            // getName has no slash, so indexOf gives -1 and substring(0) keeps the
                            // whole name; for example, "song.mp3" stays "song.mp3".
                            displayNames[counter] = original.substring(original.indexOf("/") + 1);
                            counter++;
                        }
                    }
                } else {
                    runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
                }
            } else {
                runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
            }
        }
        catch (Exception e){

        }


    }

    /**
     * Mirrors loadAudioFiles with isVideoFile, writing into videoPaths and the shared
     * displayNames.
     */
    public void loadVideoFiles (){
        try {
            File home = MediaFolders.getHiddenFolder();
            if (!home.exists()) {
                home.mkdirs();
            }
            String path = Uri.fromFile(home).toString() + "/";
            if (home.isDirectory()) {
                videoNames = home.list();
                if (videoNames != null) {
                    // This replaces the array the audio loader may have filled, so the names
                    // always match the type just loaded.
                    displayNames = new String[videoNames.length];
                    int counter = 0;
                    for (int i = 0; i < videoNames.length; i++) {
                        File test = new File(path + videoNames[i]);
                        if (isVideoFile(test)) {
                            videoPaths.add(path + videoNames[i]);
                            String original = test.getName();
                            displayNames[counter] = original.substring(original.indexOf("/") + 1);
                            counter++;
                        }
                    }
                } else {
                    runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
                }
            } else {
                runOnUiThread(() -> emptyView.setVisibility(View.VISIBLE));
            }
        }
        catch (Exception e){

        }

    }
    /**
     * Removes the MediaStore Files rows whose DATA column equals the file's canonical path. If
     * none are removed, it tries once more with the absolute path, but only when that path
     * differs.
     */
    public static void deleteMediaRecord(ContentResolver resolver, File file)
    {
        String where = null;
        String[] selectArgs = null;
        // Try to drop the record by canonical path.
        String path = null;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            // When the canonical path cannot be resolved, the absolute path is used. The retry
            // below is then skipped, because both strings are equal.
            path = file.getAbsolutePath();
        }
        Uri base = MediaStore.Files.getContentUri("external");
        where = MediaStore.Files.FileColumns.DATA + "=?";
        selectArgs = new String[] { path };
        // ContentResolver.delete returns the number of rows removed; zero is what triggers the
        // second attempt.
        int rowsDeleted = resolver.delete(base, where, selectArgs);
        if (rowsDeleted == 0)
        {
            // Try to drop the record by raw path.
            String rawPath = file.getAbsolutePath();
            if (!rawPath.equals(path))
            {
                selectArgs[0] = rawPath;
                rowsDeleted = resolver.delete(base, where, selectArgs);
            }
         }
    }

    /**
     * The grid adapter reads the outer activity's lists live, so it reflects whatever list type
     * selects when the grid asks.
     */
    public class ImageAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public ImageAdapter(Context context){
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // audioPaths is the default, so any type other than image or video counts and reads as
            // audio.
            ArrayList<String> paths = audioPaths;
            if (type.equalsIgnoreCase("image")) paths = imagePaths;
            if (type.equalsIgnoreCase("video")) paths = videoPaths;
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            ArrayList<String> paths = audioPaths;
            if (type.equalsIgnoreCase("image")) paths= imagePaths;
            if (type.equalsIgnoreCase("video")) paths= videoPaths;
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the view holder pattern: a new cell is inflated once and keeps its child views in
         * the tag, and recycled cells reuse them.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final GridViewHolder holder;
            if (view==null) {
                view = inflater.inflate(R.layout.item_grid_image, parent, false);
                holder = new GridViewHolder();
                holder.name=(TextView)view.findViewById(R.id.text);
                holder.image=(ImageView)view.findViewById(R.id.image);
                holder.progress = (ProgressBar)view.findViewById(R.id.progress);
                view.setTag(holder);
            }else{
                holder=(GridViewHolder)view.getTag();
            }
            if(type.equals("audio"))
            {
                holder.image.setImageResource(R.drawable.btnaudeo);
                // displayNames[position] matches the path at the same index, because the loader
                // filled both in the same order.
                holder.name.setText(displayNames[position]);
                holder.progress.setVisibility(View.GONE);
            }
            if(type.equals("video"))
            {
                holder.image.setImageResource(R.drawable.btnvideo);
                holder.name.setText(displayNames[position]);
                holder.progress.setVisibility(View.GONE);
            }
            if(type.equalsIgnoreCase("image")) {
                // The image is decoded at a 150 by 150 target size, and the callbacks update the
                // holder captured for this cell: the progress bar while loading, then the bitmap.
                ImageLoader.getInstance().loadImage(imagePaths.get(position), new ImageSize(150, 150), displayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {
                        holder.progress.setProgress(0);
                        holder.progress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        holder.progress.setVisibility(View.GONE);
                        holder.image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason reason) {
                        holder.progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                }, new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                // Progress as a whole percent. For example, 512 of 2048 bytes
                                // gives 100 * 512 / 2048 = 25.
                                holder.progress.setProgress(Math.round(100.0f * current / total));
                            }
                        }
                );
            }
            return view;
        }
    }
    /**
     * The extension is everything after the last dot: "photo.jpg" and "a.b.jpg" give "jpg". A name
     * with no dot gives lastIndexOf -1, so the whole name is compared.
     */
    public boolean isImageFile(File file) {
        String format=file.getName().substring(file.getName().lastIndexOf(".")+1);
        return format.equalsIgnoreCase("jpg") || format.equalsIgnoreCase("png")|| format.equalsIgnoreCase("jpeg");
    }
    /**
     * Same extension rule as isImageFile, with the match ignoring case, so "PCM" also accepts
     * "pcm". "3gp" is in both this list and the video list, so such a file counts as both.
     */
    public boolean isAudioFile(File file) {
        String format=file.getName().substring(file.getName().lastIndexOf(".")+1);
        return format.equalsIgnoreCase("mp3") || format.equalsIgnoreCase("ogg")||
                format.equalsIgnoreCase("m4a") || format.equalsIgnoreCase("amr")||
                format.equalsIgnoreCase("3gp") || format.equalsIgnoreCase("wav")||
                format.equalsIgnoreCase("PCM") || format.equalsIgnoreCase("wma")||
                format.equalsIgnoreCase("mpc") || format.equalsIgnoreCase("3gp");
    }
    /**
     * Video extensions, checked with the same last-dot rule and ignoring case.
     */
    public boolean isVideoFile(File file) {
        String format=file.getName().substring(file.getName().lastIndexOf(".")+1);
        return format.equalsIgnoreCase("mp4") || format.equalsIgnoreCase("3gp")||
                format.equalsIgnoreCase("wenm")|| format.equalsIgnoreCase("mkv")||
                format.equalsIgnoreCase("avi") || format.equalsIgnoreCase("flv")||
                format.equalsIgnoreCase("mov") || format.equalsIgnoreCase("asf")||
                format.equalsIgnoreCase("wmv") || format.equalsIgnoreCase("vob");
    }

    /**
     * Holds one grid cell's child views, stored as the cell's tag.
     */
    public static class GridViewHolder
    {
        public ImageView image;
        public ProgressBar progress;
        public TextView name;
    }

    /**
     * The four stored lists are parallel, and index k of each describes the same hidden file.
     * Entries are matched on file name without regard to case, from the last one back, so a removal
     * skips none. All four lists are written back before the reload starts.
     */
    public void unhideSelected(){
        fileNames.clear();
        initialPaths.clear();
        finalPaths.clear();
        hiddenFlags.clear();

        // The same four keys are written back below, so their spelling must match in both places.
        fileNames= dbHelper.getStringList("filename");
        initialPaths= dbHelper.getStringList("initalpath");
        finalPaths = dbHelper.getStringList("finalpath");
        hiddenFlags = dbHelper.getBooleanList("filehide");

        // Move the selected file back to its original folder and drop its record
        if(type.equalsIgnoreCase("image")) {
            currentPath = imagePaths.get(selectedPosition);
            File f = new File(currentPath);
            String parent = new File(f.getAbsolutePath()).getParent();
            // getName holds no slash, so indexOf gives -1 and the whole name is kept, for example
            // "a.jpg".
            String name = f.getName().substring(f.getName().indexOf("/")+1);
            // Every record whose name matches is tried, so two records with the same name both get
            // a move attempt.
            for(int k = fileNames.size() - 1; k >= 0; k-- ) {
                if (fileNames.get(k).equalsIgnoreCase(name)) {
                    String finalPath = finalPaths.get(k);
                    Boolean flag = hiddenFlags.get(k);
                    // finalPaths holds the folder the file sits in now, and initialPaths holds the
                    // folder it is copied back to; a failed move keeps the record.
                    if (!moveFile(finalPath, name, initialPaths.get(k), this)) continue;
                    hiddenFlags.remove(k);

                    initialPaths.remove(k);
                    finalPaths.remove(k);
                    fileNames.remove(k);
                }
            }
            // The lists are written back even when nothing matched, so the stored records always
            // equal the in-memory lists after a call.
            dbHelper.putStringList("filename",fileNames);
            dbHelper.putStringList("initalpath",initialPaths);
            dbHelper.putStringList("finalpath",finalPaths);
            dbHelper.putBooleanList("filehide",hiddenFlags);
            // The reload rescans the hidden folder, so a moved file drops out of the grid.
            LoadFilesTask task=new LoadFilesTask();
            task.execute();
        }
        // Same steps as the image branch, using audioPaths.
        if(type.equalsIgnoreCase("audio")) {
            currentPath = audioPaths.get(selectedPosition);
            File f = new File(currentPath);
            String parent = new File(f.getAbsolutePath()).getParent();
            String name = f.getName().substring(f.getName().indexOf("/")+1);
            for(int k = fileNames.size() - 1; k >= 0; k-- ) {
                if (fileNames.get(k).equalsIgnoreCase(name)) {
                    String finalPath = finalPaths.get(k);
                    Boolean flag = hiddenFlags.get(k);
                    if (!moveFile(finalPath, name, initialPaths.get(k), this)) continue;
                    hiddenFlags.remove(k);

                    initialPaths.remove(k);
                    finalPaths.remove(k);
                    fileNames.remove(k);
                }
            }
            dbHelper.putStringList("filename",fileNames);
            dbHelper.putStringList("initalpath",initialPaths);
            dbHelper.putStringList("finalpath",finalPaths);
            dbHelper.putBooleanList("filehide",hiddenFlags);
            LoadFilesTask task=new LoadFilesTask();
            task.execute();
        }
        // Same steps as the image branch, using videoPaths.
        if(type.equalsIgnoreCase("video")) {
            currentPath = videoPaths.get(selectedPosition);
            File f = new File(currentPath);
            String parent = new File(f.getAbsolutePath()).getParent();
            String name = f.getName().substring(f.getName().indexOf("/")+1);
            for(int k = fileNames.size() - 1; k >= 0; k-- ) {
                if (fileNames.get(k).equalsIgnoreCase(name)) {
                    String finalPath = finalPaths.get(k);
                    Boolean flag = hiddenFlags.get(k);
                    if (!moveFile(finalPath, name, initialPaths.get(k), this)) continue;
                    hiddenFlags.remove(k);

                    initialPaths.remove(k);
                    finalPaths.remove(k);
                    fileNames.remove(k);
                }
            }
            dbHelper.putStringList("filename",fileNames);
            dbHelper.putStringList("initalpath",initialPaths);
            dbHelper.putStringList("finalpath",finalPaths);
            dbHelper.putBooleanList("filehide",hiddenFlags);
            LoadFilesTask task=new LoadFilesTask();
            task.execute();
        }
    }

    /**
     * Copies hiddenDirectory/fileName into originalDirectory/fileName, then deletes the file in
     * hiddenDirectory and drops its media record. The delete comes after the copy is closed, so an
     * exception on open or read skips it, the file stays where it was and false is returned.
     */
    public final boolean moveFile(String hiddenDirectory, String fileName, String originalDirectory, Context context) {

        try {
            File external= new File(originalDirectory);
            if (!external.exists()) {
                // The original folder is recreated if it was removed after the file was hidden.
                external.mkdirs();
            }
            // Both paths join the folder and name with "/". FileOutputStream replaces any file of
            // that name already in the original folder.
            FileInputStream fis = new FileInputStream(hiddenDirectory+"/"+ fileName);
            FileOutputStream fos = new FileOutputStream(originalDirectory+"/"+fileName);
            // The file is copied in 1024-byte chunks until read returns -1 at end of file, writing
            // only len bytes from each chunk.
            byte[] buf = new byte[1024];
            int len;
            while ((len = fis.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
            fis.close();
            fos.flush();
            fos.close();
            File file=new File(hiddenDirectory+"/"+fileName);
            // Scans the new location so the media store picks up the restored file.
            MediaScannerConnection.scanFile(context,
                    new String[] { new File(originalDirectory+"/"+fileName).toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            String scannedText = "Scanned " + path + ":";
                            String uriText = "-> uri=" + uri;
                        }
                    });
            // Scans the old path as well, so the media store can react to the hidden copy going
            // away.
            MediaScannerConnection.scanFile(context,
                    new String[] { file.toString() }, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            String scannedText = "Scanned " + path + ":";
                            String uriText = "-> uri=" + uri;
                        }
                    });
            // The resolver comes from this activity rather than the context argument.
            ContentResolver resolver = getContentResolver();
            // The result of delete is not checked; true is returned once the copy has finished,
            // whether or not the hidden file was removed.
            new File(hiddenDirectory+"/"+fileName).delete();
            deleteMediaRecord(resolver,file);
            return true;
        } catch (FileNotFoundException fnfe1) {

            fnfe1.getMessage();
        }catch (Exception e) {
            e.getMessage();
        }
        return false;
    }
}

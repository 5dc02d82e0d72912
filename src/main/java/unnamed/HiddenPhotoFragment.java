/*
 * Shows the files of the hidden folder from MediaFolders.getHiddenFolder() in a grid, keeping
 * those whose extension fits the current media type, and lets the user open one or restore it to
 * its original folder. onResume starts LoadMediaTask. That task clears the three path lists,
 * refills the one matching mediaType and displayNames on a background thread, and then attaches a
 * new MediaGridAdapter that reads those shared fields directly. A grid tap records
 * selectedPosition, which the view and unhide buttons then use as an index into the path list.
 * Restoring a file looks up four parallel lists kept in ListStore by file name, copies the file
 * back, drops its entry and reloads the grid.
 */
package unnamed;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import com.android.gallery.vault.ImageDetail;
import com.android.gallery.vault.MainActivityGalleryLocker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import xray.qr.light.scanner.R;

public class HiddenPhotoFragment extends Fragment {
    /**
     * The grid always shows the path list that matches mediaType, through a new adapter installed
     * after each load.
     */
    public GridView gridView;

    public String mediaType;
    public ImageView viewButton, unhideButton;
    public LinearLayout buttonPane;
    /**
     * After a load, entry i of the list for the current type matches displayNames[i]. Each entry
     * is the folder's file-scheme URI string, a "/" and the listed name.
     */
    public ArrayList<String> audioPaths = new ArrayList<>();
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> videoPaths = new ArrayList<>();
    public String[] fileNameArray, videoFileArray;
    public String[] imageFiles;
    public TextView emptyText;
    /**
     * Set only by the grid's item click and never reset, so it starts at 0 before any tap.
     */
    public int selectedPosition;
    public DisplayImageOptions displayOptions;
    /**
     * Each loader sizes it to the folder's listing.
     */
    public String[] displayNames = new String[100];
    /**
     * Sent to the add activity as its "type" extra.
     */
    public String albumType;
    /**
     * Parallel lists. Index i in each of them describes one hidden file: its name, the folder it
     * came from, the folder it is in now and a flag. They are static, so every instance shares
     * them. onCreateView resets them and unhideSelected reloads them from pathStore.
     */
    public static ArrayList<String> fileNames, initialPaths, finalPaths;
    public static ArrayList<Boolean> pendingHidden;
    /**
     * Keeps the four parallel lists under the keys "filename", "initalpath", "finalpath" and
     * "filehide". unhideSelected reads them from here and writes them back here.
     */
    public ListStore pathStore;
    public String currentPath;
    public LinearLayout adLayout;

    /**
     * Holds the child views of one grid cell. It is stored as the cell's tag, so a recycled cell
     * does not look its views up again.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView thumbnail;
        public ProgressBar progress;
    }



    /**
     * Inflates the layout, wires the three buttons and the grid tap, and sets the media type. It
     * does not load anything, because onResume does that after this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo, container, false);
        // The shared image loader must be initialised before getView calls loadImage on it.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getContext()));

        unhideButton = rootView.findViewById(R.id.btnUnhide);
        unhideButton.setOnClickListener(this::onUnhideClick);

        viewButton = rootView.findViewById(R.id.btnView);
        viewButton.setOnClickListener(this::onViewClick);

        emptyText = rootView.findViewById(R.id.tvnophoto);
        adLayout = rootView.findViewById(R.id.adLayout);
        // Decides which list, loader and adapter branch are used. Since it is set to "image" here,
        // the audio and video branches only run if it is changed elsewhere.
        mediaType = "image";
        albumType = "images";

        rootView.findViewById(R.id.btnAdd).setOnClickListener(this::onAddClick);

        // These are replaced by the stored copies whenever unhideSelected runs.
        fileNames = new ArrayList<String>();
        initialPaths = new ArrayList<>();
        finalPaths = new ArrayList<>();
        pendingHidden = new ArrayList<>();
        buttonPane = rootView.findViewById(R.id.buttonPane2);
        pathStore = new ListStore(getContext());
        gridView = rootView.findViewById(R.id.gridView);

        // Each tap flips the pane between visible and invisible. Tapping a second cell while the
        // pane shows therefore hides it, but selectedPosition still moves to the new cell.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (buttonPane.getVisibility() == View.VISIBLE) {
                    buttonPane.setVisibility(View.INVISIBLE);
                } else {
                    buttonPane.setVisibility(View.VISIBLE);
                }
                // Raises the pane above the grid so its buttons are not drawn underneath the
                // cells.
                buttonPane.bringToFront();
                selectedPosition = i;

            }

        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment comes back to the foreground, so files hidden from the
        // add screen show up on return.
        new LoadMediaTask().execute();
    }

    private void onAddClick(View v) {
        Toast.makeText(getContext(), albumType, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getContext(), MainActivityGalleryLocker.class)
                .putExtra("type", albumType);
        startActivity(intent);
    }

    /**
     * Needs an entry at selectedPosition in the list for the current type; an empty list throws on
     * get. Only the branch whose type equals mediaType, ignoring case, runs.
     */
    private void onViewClick(View v) {

        if (mediaType.equalsIgnoreCase("image")) {
            currentPath = imagePaths.get(selectedPosition);
            // Passes the whole image list and the position as well as the path, so the detail
            // screen knows where the item sits in the list.
            startActivity(new Intent(getContext(), ImageDetail.class)
                    .putExtra("path", currentPath)
                    .putStringArrayListExtra("photo", imagePaths)
                    .putExtra("pos", selectedPosition)
            );
        }
        if (mediaType.equalsIgnoreCase("video")) {
            currentPath = videoPaths.get(selectedPosition);
            // Opens the file-URI string with any app that handles the video MIME type, through a
            // chooser.
            Intent iVideo = new Intent(Intent.ACTION_VIEW);
            iVideo.setDataAndType(Uri.parse(currentPath), "video/*");
            startActivity(Intent.createChooser(iVideo, "Complete action using"));
        }
        if (mediaType.equalsIgnoreCase("audio")) {
            currentPath = audioPaths.get(selectedPosition);
            Intent iVideo = new Intent(Intent.ACTION_VIEW);
            iVideo.setDataAndType(Uri.parse(currentPath), "audio/*");
            startActivity(Intent.createChooser(iVideo, "Complete action using"));
        }
    }

    /**
     * Hides the pane after the restore, so the next tap shows it again.
     */
    private void onUnhideClick(View v) {
        unhideSelected();
        buttonPane.setVisibility(View.INVISIBLE);
    }


    /**
     * Deletes the external media store row whose DATA column equals the file's canonical path. If
     * no row matched and the absolute path is a different string, it tries once more with the
     * absolute path. The canonical path falls back to the absolute path if resolving it throws.
     */
    public static void removeFromMediaStore(ContentResolver contentResolver, final File file) {
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (final IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }


    /**
     * Reloads the four stored lists rather than trusting the in-memory copies. It finds the
     * selected file by case-insensitive name, from the last entry back, copies it from its hidden
     * folder back to its original folder, drops its entry if that worked, saves the lists and
     * reloads the grid.
     */
    public void unhideSelected() {
        fileNames.clear();
        initialPaths.clear();
        finalPaths.clear();
        pendingHidden.clear();
        // The stored copies replace the static lists, so entries added elsewhere since the last
        // load are seen.
        fileNames = pathStore.getStringList("filename");
        initialPaths = pathStore.getStringList("initalpath");
        finalPaths = pathStore.getStringList("finalpath");
        pendingHidden = pathStore.getBooleanList("filehide");
        // Exactly one of these three branches runs for a known mediaType. Each one takes the
        // selected grid path for its own list.
        if (mediaType.equalsIgnoreCase("image")) {
            currentPath = imagePaths.get(selectedPosition);
            File file = new File(currentPath);
            new File(file.getAbsolutePath()).getParent();
            // A bare file name holds no "/", so indexOf returns -1 and substring(0) keeps the
            // whole name; for example "a.jpg" stays "a.jpg".
            String filename = file.getName().substring(file.getName().indexOf("/") + 1);
            // Walking from the end means remove(i) shifts only entries that were already visited.
            // Every entry whose name matches is tried, so duplicate names are all handled in one
            // pass.
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(filename)) {
                    // finalPaths holds the folder the file sits in now, and initialPaths the
                    // folder it came from. copyAndScan appends "/" + filename to both; a failed
                    // copy keeps the entry.
                    String source = finalPaths.get(i);
                    String destin = initialPaths.get(i);
                    Boolean pendingStatus = pendingHidden.get(i);
                    if (!copyAndScan(source, filename, destin, getContext())) continue;
                    pendingHidden.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            // The lists are written back even when nothing matched, so the stored state always
            // equals what was just loaded.
            pathStore.putStringList("filename", fileNames);
            pathStore.putStringList("initalpath", initialPaths);
            pathStore.putStringList("finalpath", finalPaths);
            pathStore.putBooleanList("filehide", pendingHidden);
            // The reload runs as a new task, which clears and rebuilds the grid from the folder
            // listing.
            new LoadMediaTask().execute();
        }


        // Same steps as the image branch, taking the selection from audioPaths.
        if (mediaType.equalsIgnoreCase("audio")) {
            currentPath = audioPaths.get(selectedPosition);
            File file = new File(currentPath);
            new File(file.getAbsolutePath()).getParent();
            String filename = file.getName().substring(file.getName().indexOf("/") + 1);
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(filename)) {
                    String source = finalPaths.get(i);
                    String destin = initialPaths.get(i);
                    Boolean pendingStatus = pendingHidden.get(i);
                    if (!copyAndScan(source, filename, destin, getContext())) continue;
                    pendingHidden.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            pathStore.putStringList("filename", fileNames);
            pathStore.putStringList("initalpath", initialPaths);
            pathStore.putStringList("finalpath", finalPaths);
            pathStore.putBooleanList("filehide", pendingHidden);
            new LoadMediaTask().execute();
        }


        // Same steps as the image branch, taking the selection from videoPaths.
        if (mediaType.equalsIgnoreCase("video")) {
            currentPath = videoPaths.get(selectedPosition);
            File file = new File(currentPath);
            new File(file.getAbsolutePath()).getParent();
            String filename = file.getName().substring(file.getName().indexOf("/") + 1);
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(filename)) {
                    String source = finalPaths.get(i);
                    String destin = initialPaths.get(i);
                    Boolean pendingStatus = pendingHidden.get(i);
                    if (!copyAndScan(source, filename, destin, getContext())) continue;
                    pendingHidden.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            pathStore.putStringList("filename", fileNames);
            pathStore.putStringList("initalpath", initialPaths);
            pathStore.putStringList("finalpath", finalPaths);
            pathStore.putBooleanList("filehide", pendingHidden);
            new LoadMediaTask().execute();
        }

        // Runs after whichever branch applied, for every mediaType.
        FragmentUtils.clearStack(getFragmentManager());
    }

    /**
     * The extension is everything after the last dot, so "a.b.jpg" yields "jpg", and a name with no
     * dot is tested whole. matches() must cover the entire lowercased
     * extension.
     */
    public boolean isImageFile(File file) {
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        boolean status = false;
        String[] imageRegex = new String[]{"jpg", "png", "jpeg", "webp"};
        // The four entries are joined into the pattern "jpg|png|jpeg|webp". For example
        // "Photo.JPG" gives "JPG", which lowercases to "jpg" and matches, while "x.jpgx" gives
        // "jpgx" and does not.
        if (ext.toLowerCase().matches(imageRegex[0] + "|" + imageRegex[1] + "|" + imageRegex[2] + "|" + imageRegex[3])) {
            status = true;
        }

        return status;
    }


    /**
     * Uses the same last-dot extension rule, compared case-insensitively. "3gp" also appears in
     * isVideoFile, so such a file passes both checks.
     */
    public boolean isAudioFile(File file) {
        boolean content = false;
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // For example "song.MP3" gives "MP3", which equals "mp3" when case is ignored.
        if (ext.equalsIgnoreCase("mp3") || ext.equalsIgnoreCase("ogg") || ext.equalsIgnoreCase("m4a")
                || ext.equalsIgnoreCase("amr") || ext.equalsIgnoreCase("3gp") || ext.equalsIgnoreCase("wav")
                || ext.equalsIgnoreCase("PCM") || ext.equalsIgnoreCase("wma") || ext.equalsIgnoreCase("mpc") || ext.equalsIgnoreCase("3gp")) {
            content = true;
        } else {
            content = false;
        }

        return content;
    }


    /**
     * Uses the same last-dot extension rule as the other checks, compared case-insensitively.
     */
    public boolean isVideoFile(File file) {
        boolean content = false;
        String ext = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // For example "clip.final.MKV" gives "MKV", which matches "mkv" when case is ignored.
        if (ext.equalsIgnoreCase("mp4") || ext.equalsIgnoreCase("3gp") || ext.equalsIgnoreCase("wenm") || ext.equalsIgnoreCase("mkv")
                || ext.equalsIgnoreCase("avi") || ext.equalsIgnoreCase("flv") || ext.equalsIgnoreCase("mov")
                || ext.equalsIgnoreCase("asf") || ext.equalsIgnoreCase("wmv") || ext.equalsIgnoreCase("vob")) {
            content = true;
        } else {
            content = false;
        }

        return content;
    }


    /**
     * Copies sourcePath/name to destPath/name and scans both paths. It then deletes the source and
     * removes its media store row. Any exception abandons the remaining steps and returns false,
     * and the delete comes only after the copy, so a failed copy leaves the source in place.
     */
    public final boolean copyAndScan(String sourcePath, String name, String destPath, final Context context) {

        try {
            File destDir = new File(destPath);
            // The destination folders must exist before FileOutputStream opens a file in them. If
            // mkdirs fails, the open below throws and false is returned.
            if (!destDir.exists()) {

                destDir.mkdirs();
            }

            // The source is opened before the destination, so a missing source throws before any
            // destination file is created or truncated.
            FileInputStream in = new FileInputStream(sourcePath + "/" + name);
            // An existing destination file with the same name is truncated and overwritten.
            FileOutputStream out = new FileOutputStream(destPath + "/" + name);
            new File(destPath + "/" + name);
            // Transfer bytes from in to out

            byte[] buf = new byte[1024];
            // Copies in 1 KB chunks until read returns -1 at end of stream. Only len bytes of each
            // chunk are written, so a short final read adds no stray bytes.
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.flush();
            out.close();
            File sourceFile = new File(sourcePath + "/" + name);

            // scanFile is asynchronous, so this scan and the one below may finish after the delete
            // further down. Their listeners only build strings.
            MediaScannerConnection.scanFile(context,
                    new String[]{new File(destPath + "/" + name).toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            String scanned = "Scanned " + path + ":";
                            String uriText = "-> uri=" + uri;
                        }
                    });

            MediaScannerConnection.scanFile(context,
                    new String[]{sourceFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            String scanned = "Scanned " + path + ":";
                            String uriText = "-> uri=" + uri;
                        }
                    });
            // This uses the fragment's context, not the parameter. When the fragment is detached,
            // getContext() is null and this throws before the delete, so the source survives and
            // false is returned.
            ContentResolver resolver = this.getContext().getContentResolver();
            // The delete's result is not checked, so true is returned once the copy has completed.
            new File(sourcePath + "/" + name).delete();
            // Takes the source's row out of the media store using the canonical path and then the
            // absolute path.
            removeFromMediaStore(resolver, sourceFile);
            return true;
        } catch (FileNotFoundException fnfe1) {
            fnfe1.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Lists the hidden folder, creating it if it is absent, and appends each audio file's path to
     * audioPaths with its name at the same index in displayNames. displayNames is sized to the
     * whole listing, so the slots after the last match stay null. Any exception is swallowed and
     * the lists stay as far as they were filled.
     */
    public void loadAudioFiles() {
        try {
            File dp = MediaFolders.getHiddenFolder();
            int index = 0;

            if (!dp.exists()) {
                dp.mkdirs();
            }
            Uri dpUri = Uri.fromFile(dp);
            // The folder's file-scheme URI string plus "/", which starts every stored path.
            String dPath = dpUri.toString() + "/";

            if (dp.isDirectory()) {
                fileNameArray = dp.list();
                if (fileNameArray != null) {
                    displayNames = new String[fileNameArray.length];
                    for (int i = 0; i < fileNameArray.length; i++) {
                        // The extension check reads only the name part, so the URI prefix in this
                        // path does not affect it.
                        File s = new File(dPath + fileNameArray[i]);
                        if (isAudioFile(s)) {
                            audioPaths.add(dPath + fileNameArray[i]);
                            displayNames[index] = s.getName().substring(s.getName().indexOf("/") + 1);
                            index++;
                        }
                    }
                } else {
                    // The empty text appears only when the folder cannot be listed, not when the
                    // listing has no audio files.
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Fills imagePaths and displayNames from the hidden folder in the same way as loadAudioFiles.
     * The name's slot is the list size minus one, which equals the match count because imagePaths
     * is cleared before each load.
     */
    public void loadImageFiles() {
        try {
            File dp = MediaFolders.getHiddenFolder();
            String s1 = "readImage: " + dp;

            if (!dp.exists()) {
                dp.mkdirs();
            }
            Uri dpUri = Uri.fromFile(dp);
            String dPath = dpUri.toString() + "/";
            String s2 = "readImage: 2 " + dPath;
            if (dp.isDirectory()) { // If is a directory
                imageFiles = dp.list(); // Gets the list of files
                if (imageFiles != null) {
                    // Sized to every entry in the folder, matching or not, so it is always large
                    // enough for the matches.
                    displayNames = new String[imageFiles.length];
                    String s3 = "readImage: " + imageFiles.length;
                    for (int i = 0; i < imageFiles.length; i++) {
                        String s4 = "readImage: 4 " + imageFiles[i];
                        File file = new File(dPath + imageFiles[i]);
                        if (isImageFile(file)) {
                            imagePaths.add(dPath + imageFiles[i]);
                            // For example, if the third listed entry is the first image, it goes
                            // into slot 0 here, next to imagePaths[0].
                            displayNames[imagePaths.size() - 1] = file.getName().substring(file.getName().indexOf("/") + 1);

                        }
                        String s5 = "readImage: 5 " + imagePaths.size();
                    }
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            String s = "readImage: " + e.getMessage();
        }
    }


    /**
     * Fills videoPaths and displayNames from the hidden folder, keeping the two lists aligned with
     * a match counter, in the same way as loadAudioFiles.
     */
    public void loadVideoFiles() {
        try {
            File dp = MediaFolders.getHiddenFolder();
            int index = 0;

            if (!dp.exists()) {
                dp.mkdirs();
            }
            Uri dpUri = Uri.fromFile(dp);
            String dPath = dpUri.toString() + "/";

            if (dp.isDirectory()) {
                videoFileArray = dp.list();
                if (videoFileArray != null) {
                    displayNames = new String[videoFileArray.length];
                    for (int i = 0; i < videoFileArray.length; i++) {
                        File file = new File(dPath + videoFileArray[i]);
                        if (isVideoFile(file)) {
                            videoPaths.add(dPath + videoFileArray[i]);
                            // index counts only the matches, so a video that is the fifth listed
                            // entry but the second match goes into slot 1.
                            displayNames[index] = file.getName().substring(file.getName().indexOf("/") + 1);
                            index++;

                        }
                    }
                } else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Runs one reload. The pre and post steps run on the main thread around the background
     * listing, and each call to execute needs a new instance.
     */
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {

        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {

            // Shows an indeterminate dialog with no title. It is dismissed in onPostExecute.
            progressDialog = ProgressDialog.show(getContext(),
                    "", "Loading ...", true);
            progressDialog.show();
            // The grid lets go of the lists while the background load refills them.
            gridView.setAdapter(null);
        }


        @Override
        public Void doInBackground(Void... params) {

            // All three lists are cleared so that a change of mediaType leaves no entries from an
            // earlier type.
            imagePaths.clear();
            audioPaths.clear();
            videoPaths.clear();

            // Only the loader for the current mediaType runs, so the other two lists stay empty.
            if (mediaType.equalsIgnoreCase("image")) {
                loadImageFiles();
            }

            if (mediaType.equalsIgnoreCase("audio")) {
                loadAudioFiles();
            }
            if (mediaType.equalsIgnoreCase("video")) {
                loadVideoFiles();
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            progressDialog.dismiss();

            // The new adapter reads the refilled shared lists directly, so the grid shows exactly
            // what the loader found.
            MediaGridAdapter imageAdapter = new MediaGridAdapter(getContext());
            imageAdapter.notifyDataSetChanged();
            gridView.setAdapter(imageAdapter);
        }

    }

    /**
     * Reads mediaType and the fragment's lists each time it is called, with no copy of its own.
     * Any mediaType other than image or video falls through to the audio list.
     */
    public class MediaGridAdapter extends BaseAdapter {
        public final LayoutInflater inflater;

        public MediaGridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            int count;
            if (mediaType.equalsIgnoreCase("image")) {
                count = imagePaths.size();
            } else if (mediaType.equalsIgnoreCase("video")) {
                count = videoPaths.size();
            } else {
                count = audioPaths.size();

            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            Object item;
            if (mediaType.equalsIgnoreCase("image")) {
                item = imagePaths.get(position);
            } else if (mediaType.equalsIgnoreCase("video")) {
                item = videoPaths.get(position);
            } else {
                item = audioPaths.get(position);
            }

            return item;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses a recycled cell through its holder when there is one, then fills it for the
         * current type. Images load asynchronously and update the cell's spinner and thumbnail
         * from the loader's callbacks.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_grid_image, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.title = (TextView) convertView.findViewById(R.id.text);
                viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
                viewHolder.progress = (ProgressBar) convertView.findViewById(R.id.progress);
                viewHolder.title.setSelected(true);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // These two checks are case-sensitive, unlike the image check below. Audio and video
            // cells show a fixed icon and no spinner.
            if (mediaType.equals("audio")) {

                viewHolder.thumbnail.setImageResource(R.drawable.btnaudeo);
                viewHolder.title.setText(displayNames[position]);
                viewHolder.progress.setVisibility(View.GONE);
            }
            if (mediaType.equals("video")) {

                viewHolder.thumbnail.setImageResource(R.drawable.btnvideo);
                viewHolder.title.setText(displayNames[position]);
                viewHolder.progress.setVisibility(View.GONE);
            }


            if (mediaType.equalsIgnoreCase("image")) {

                viewHolder.title.setText(displayNames[position]);

                String s = "getView: " + displayNames[position];

                // Decodes the file at a 150 by 150 target size. The callbacks show the spinner
                // while loading, update its percentage and hide it on success or failure, and the
                // loaded bitmap is set on the holder's thumbnail.
                ImageLoader.getInstance()
                        .loadImage(imagePaths.get(position), new ImageSize(150, 150), displayOptions, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String imageUri, View view) {
                                        viewHolder.progress.setProgress(0);
                                        viewHolder.progress.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                        viewHolder.progress.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                        viewHolder.progress.setVisibility(View.GONE);
                                        viewHolder.thumbnail.setImageBitmap(loadedImage);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String imageUri, View view) {
                                    }
                                }, new ImageLoadingProgressListener() {
                                    @Override
                                    public void onProgressUpdate(String s, View view, int current, int total) {
                                        // Converts bytes to a percentage. For example, 512 of 2048
                                        // gives round(25.0), which is 25.
                                        viewHolder.progress.setProgress(Math.round(current * 100.0f / total));
                                    }
                                }
                        );
            }
            return convertView;
        }
    }
}

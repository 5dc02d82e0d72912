/*
 * Shows the media files kept in the hidden folder as a grid and moves a chosen file back to where
 * it came from. onResume starts LoadFilesTask, which detaches the grid, clears the three path
 * lists on a background thread, fills the list that mediaType selects, and attaches a fresh
 * MediaGridAdapter that reads that list and displayNames. A grid tap stores selectedPosition and
 * toggles the button pane. View opens that entry. Unhide runs unhideSelected, which matches the
 * file name against four parallel lists kept in ListStore, copies the file back with
 * copyFileAndScan, saves the lists and relists.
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

/**
 * Lists files in MediaFolders.getHiddenFolder() that match mediaType and lets the user open or unhide
 * one. mediaType is fixed to "audio" in onCreateView, so the image and video branches run only if
 * it is changed later.
 */
public class HiddenMediaFragment extends Fragment {
    /**
     * These lists are static, so every instance shares them. onCreateView replaces them with empty
     * lists, and unhideSelected swaps in the lists read from the store. Index i in all four
     * describes one hidden file: its name, its original folder, its hidden folder and its flag.
     */
    public static ArrayList<Boolean> hiddenFlags;
    public static ArrayList<String> fileNames;
    public static ArrayList<String> finalPaths;
    public static ArrayList<String> initialPaths;
    /**
     * Path of the entry last opened or unhidden, set from the list for mediaType just before use.
     */
    public String currentPath;
    public GridView gridView;
    public String[] imageNames;
    public DisplayImageOptions displayOptions;
    /**
     * Position of the last grid tap. View and Unhide both use it as an index into the path list
     * for mediaType. It stays 0 until a tap.
     */
    public int selectedPosition;
    /**
     * Persists the four parallel lists under the keys filename, initalpath, finalpath and
     * filehide.
     */
    public ListStore hiddenFileStore;
    public TextView emptyView;
    /**
     * Chooses the list, the loader, the adapter branch and the open action. It is compared with
     * equalsIgnoreCase everywhere except in two getView branches.
     */
    public String mediaType;
    /**
     * Sent as the type extra to the picker, and shown in the toast from btnAdd.
     */
    public String pickerType;
    public String[] videoNames;
    public LinearLayout adLayout;
    public String[] audioNames;
    public ImageView btnUnhide;
    public ImageView btnView;
    /**
     * Holds the View and Unhide buttons. Grid taps toggle it, and Unhide hides it.
     */
    public LinearLayout buttonPane;
    public String noMediaMarker = ".nomedia";
    public ArrayList<String> audioPaths = new ArrayList<>();
    /**
     * Holds labels for the audio and video grids, filled in listing order. Each load sizes it to
     * the folder's listing.
     */
    public String[] displayNames = new String[100];
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<String> videoPaths = new ArrayList<>();

    /**
     * Removes the MediaStore Files row whose _data column equals the file's path. The canonical
     * path is tried first. If that deletes no rows and the absolute path differs, for example
     * through a symbolic link, the absolute path is tried as well. If getCanonicalPath throws,
     * only the absolute path is used.
     */
    public static void removeMediaStoreEntry(ContentResolver resolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException ex) {
            path = file.getAbsolutePath();
        }
        Uri filesUri = MediaStore.Files.getContentUri("external");
        if (resolver.delete(filesUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                resolver.delete(filesUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and initialises the shared ImageLoader with default settings, which
        // getView later uses for thumbnails.
        View inflate = layoutInflater.inflate(xray.qr.light.scanner.R.layout.fragment_audio, container, false);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(requireActivity()));
        this.btnUnhide = (ImageView) inflate.findViewById(xray.qr.light.scanner.R.id.btnUnhide);
        this.btnUnhide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HiddenMediaFragment.this.unhideSelected();
                // The action pane hides once the unhide has started.
                HiddenMediaFragment.this.buttonPane.setVisibility(View.INVISIBLE);
            }
        });

        this.btnView = (ImageView) inflate.findViewById(xray.qr.light.scanner.R.id.btnView);
        // Opens the entry at selectedPosition. Images go to ImageDetail with the whole path list
        // and the position. Audio and video go to a chooser for an ACTION_VIEW intent on the file
        // URI with a wildcard type. The list for mediaType must still hold that index, or get
        // throws IndexOutOfBoundsException.
        this.btnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("image")) {
                    HiddenMediaFragment.this.currentPath = HiddenMediaFragment.this.imagePaths.get(HiddenMediaFragment.this.selectedPosition);
                    HiddenMediaFragment.this.startActivity(new Intent(HiddenMediaFragment.this.requireActivity(), ImageDetail.class).putExtra("path", HiddenMediaFragment.this.currentPath).putStringArrayListExtra("photo", HiddenMediaFragment.this.imagePaths).putExtra("pos", HiddenMediaFragment.this.selectedPosition));
                }
                if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("video")) {
                    HiddenMediaFragment.this.currentPath = HiddenMediaFragment.this.videoPaths.get(HiddenMediaFragment.this.selectedPosition);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setDataAndType(Uri.parse(HiddenMediaFragment.this.currentPath), "video/*");
                    HiddenMediaFragment.this.startActivity(Intent.createChooser(intent, "Complete action using"));
                }
                if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("audio")) {
                    HiddenMediaFragment.this.currentPath = HiddenMediaFragment.this.audioPaths.get(HiddenMediaFragment.this.selectedPosition);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(HiddenMediaFragment.this.currentPath), "audio/*");
                    HiddenMediaFragment.this.startActivity(Intent.createChooser(intent2, "Complete action using"));
                }
            }
        });

        emptyView = (TextView) inflate.findViewById(xray.qr.light.scanner.R.id.tvnophoto);
        adLayout = (LinearLayout) inflate.findViewById(xray.qr.light.scanner.R.id.adLayout);


        // Set here, before onResume starts the first load, which reads mediaType.
        mediaType = "audio";
        pickerType = "audio";

        // The add button shows pickerType in a toast and opens the picker activity with it as the
        // type extra.
        ImageView imageView = (ImageView) inflate.findViewById(xray.qr.light.scanner.R.id.btnAdd);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(HiddenMediaFragment.this.requireActivity(), HiddenMediaFragment.this.pickerType, Toast.LENGTH_SHORT).show();
                HiddenMediaFragment.this.startActivity(new Intent(HiddenMediaFragment.this.requireActivity(), MainActivityGalleryLocker.class).putExtra("type", HiddenMediaFragment.this.pickerType));
            }
        });
        // Fresh empty lists on each view creation. unhideSelected reads the real data from the
        // store.
        fileNames = new ArrayList<>();
        initialPaths = new ArrayList<>();
        finalPaths = new ArrayList<>();
        hiddenFlags = new ArrayList<>();
        buttonPane = (LinearLayout) inflate.findViewById(xray.qr.light.scanner.R.id.buttonPane2);
        hiddenFileStore = new ListStore(requireActivity());
        gridView = (GridView) inflate.findViewById(xray.qr.light.scanner.R.id.gridView);
        // A tap flips the pane between visible and invisible and always records the position. So
        // tapping a second item while the pane shows hides the pane but still selects that item.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if (buttonPane.getVisibility() == View.VISIBLE) {
                    buttonPane.setVisibility(View.INVISIBLE);
                } else {
                    buttonPane.setVisibility(View.VISIBLE);
                }
                buttonPane.bringToFront();
                selectedPosition = position;
            }
        });
        return inflate;
    }

    /** Lists on every resume, as the Photos tab does, so files hidden from the picker show at once. */
    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask instance can execute only once, so each resume builds a new one.
        new LoadFilesTask().execute(new Void[0]);
    }

    /**
     * The extension is everything after the last dot. For example, "a.b.jpg" gives "jpg". A name with
     * no dot gives lastIndexOf -1, so the whole name is compared.
     */
    public boolean isImageFile(File file) {
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("jpeg")) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same last-dot rule as isImageFile, ignoring case, so .PCM and .pcm both match. 3gp
     * is in this list and in isVideoFile's list.
     */
    public boolean isAudioFile(File file) {
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg") || extension.equalsIgnoreCase("m4a") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("PCM") || extension.equalsIgnoreCase("wma") || extension.equalsIgnoreCase("mpc") || extension.equalsIgnoreCase("3gp")) {
            return true;
        }
        return false;
    }

    /**
     * For example, clip.MKV matches. A name with no dot is compared whole, so a file named just
     * mp4 also matches.
     */
    public boolean isVideoFile(File file) {
        String extension = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        if (extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("3gp") || extension.equalsIgnoreCase("wenm") || extension.equalsIgnoreCase("mkv") || extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("flv") || extension.equalsIgnoreCase("mov") || extension.equalsIgnoreCase("asf") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("vob")) {
            return true;
        }
        return false;
    }

    /**
     * Reads the fragment's lists directly rather than copies, so they must not change while it is
     * attached; LoadFilesTask detaches it before clearing them. Any mediaType other than image or
     * video counts as audio here.
     */
    public class MediaGridAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public MediaGridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("image")) {
                return HiddenMediaFragment.this.imagePaths.size();
            }

            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("video")) {
                return HiddenMediaFragment.this.videoPaths.size();
            }
            return HiddenMediaFragment.this.audioPaths.size();
        }

        @Override
        public Object getItem(int i) {
            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("image")) {
                return HiddenMediaFragment.this.imagePaths.get(i);
            }
            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("video")) {
                return HiddenMediaFragment.this.videoPaths.get(i);
            }
            return HiddenMediaFragment.this.audioPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final FileViewHolder holder;
            if (view == null) {
                view = this.inflater.inflate(xray.qr.light.scanner.R.layout.item_grid_image, viewGroup, false);
                holder = new FileViewHolder();
                holder.label = (TextView) view.findViewById(xray.qr.light.scanner.R.id.text);
                holder.thumbnail = (ImageView) view.findViewById(xray.qr.light.scanner.R.id.image);
                holder.progressBar = (ProgressBar) view.findViewById(xray.qr.light.scanner.R.id.progress);
                view.setTag(holder);
            } else {
                holder = (FileViewHolder) view.getTag();
            }
            // Unlike the other branches, audio and video compare mediaType case-sensitively. The
            // label comes from displayNames at the same index, which the loaders fill in step with
            // the path list.
            if (mediaType.equals("audio")) {
                holder.thumbnail.setImageResource(xray.qr.light.scanner.R.drawable.btnaudeo);
                holder.label.setText(displayNames[i]);
                holder.progressBar.setVisibility(View.GONE);
            }
            if (mediaType.equals("video")) {
                holder.thumbnail.setImageResource(xray.qr.light.scanner.R.drawable.btnvideo);
                holder.label.setText(displayNames[i]);
                holder.progressBar.setVisibility(View.GONE);
            }
            if (mediaType.equalsIgnoreCase("image")) {
                // Thumbnails are requested at 150 by 150. The callbacks show the progress bar
                // while loading, and set the bitmap and hide the bar on success.
                ImageLoader.getInstance().loadImage(imagePaths.get(i), new ImageSize(150, 150), displayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String str, View view) {
                        holder.progressBar.setProgress(0);
                        holder.progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFailed(String str, View view, FailReason status) {
                        holder.progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadingComplete(String str, View view, Bitmap bmp) {
                        holder.progressBar.setVisibility(View.GONE);
                        holder.thumbnail.setImageBitmap(bmp);
                    }

                    @Override
                    public void onLoadingCancelled(String str, View view) {
                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String str, View view, int current, int total) {
                        // Percent of the total, rounded. For example, 512 of 2048 gives 25.
                        holder.progressBar.setProgress(Math.round((((float) current) * 100.0f) / ((float) total)));
                    }
                });
            }
            return view;
        }
    }

    /**
     * Caches a grid cell's three views in the cell's tag.
     */
    public static class FileViewHolder {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public TextView label;
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the lists are refilled while no adapter is reading them.
     */
    public class LoadFilesTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            // Shows an indeterminate dialog with no title, which onPostExecute dismisses.
            this.progressDialog = ProgressDialog.show(HiddenMediaFragment.this.requireActivity(), "", "Loading ...", true);
            this.progressDialog.show();
            // The grid lets go of the lists while the background load refills them.
            HiddenMediaFragment.this.gridView.setAdapter(null);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // All three lists are cleared whatever mediaType is, so after a load only the selected
            // type's list holds entries.
            HiddenMediaFragment.this.imagePaths.clear();
            HiddenMediaFragment.this.audioPaths.clear();
            HiddenMediaFragment.this.videoPaths.clear();
            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("image")) {
                HiddenMediaFragment.this.loadImageFiles();
            }
            if (HiddenMediaFragment.this.mediaType.equalsIgnoreCase("audio")) {
                HiddenMediaFragment.this.loadAudioFiles();
            }
            if (!HiddenMediaFragment.this.mediaType.equalsIgnoreCase("video")) {
                return null;
            }
            HiddenMediaFragment.this.loadVideoFiles();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            this.progressDialog.dismiss();
            // A new adapter is built each time. It picks its list from mediaType whenever the grid
            // asks for counts or items.
            BaseAdapter adapter = new MediaGridAdapter(HiddenMediaFragment.this.requireActivity());
            adapter.notifyDataSetChanged();
            HiddenMediaFragment.this.gridView.setAdapter(adapter);
        }
    }


    /**
     * All three loaders read the same directory and differ only in their extension filter. A
     * missing directory is created. If it is still not a directory, or cannot be listed, the empty
     * view is shown. Any exception ends the listing silently and keeps whatever was added so far.
     */
    public void loadAudioFiles() {
        try {
            File audioFile = MediaFolders.getHiddenFolder();
            if (!audioFile.exists()) {
                audioFile.mkdirs();
            }
            String audioPath = Uri.fromFile(audioFile).toString() + "/";
            if (!audioFile.isDirectory()) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.audioNames = audioFile.list();
            if (this.audioNames != null) {
                // Sized to the whole listing, which may include names that are not audio, so only
                // the first indx slots are filled and the rest stay null. Slot k matches
                // audioPaths entry k.
                this.displayNames = new String[this.audioNames.length];
                int indx = 0;
                for (int i = 0; i < this.audioNames.length; i++) {
                    File rfile = new File(audioPath + this.audioNames[i]);
                    if (isAudioFile(rfile)) {
                        this.audioPaths.add(audioPath + this.audioNames[i]);
                        // getName never contains a slash, so indexOf returns -1 and substring(0)
                        // keeps the whole name, such as song.mp3.
                        this.displayNames[indx] = rfile.getName().substring(rfile.getName().indexOf("/") + 1);
                        indx++;
                    }
                }
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public void loadImageFiles() {
        try {
            File imageFile = MediaFolders.getHiddenFolder();
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            String imagePath = Uri.fromFile(imageFile).toString() + "/";
            if (!imageFile.isDirectory()) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.imageNames = imageFile.list();
            if (this.imageNames != null) {
                // Only imagePaths is filled here. displayNames keeps whatever the previous load
                // left, because the image grid shows no labels.
                for (int i = 0; i < this.imageNames.length; i++) {
                    if (isImageFile(new File(imagePath + this.imageNames[i]))) {
                        this.imagePaths.add(imagePath + this.imageNames[i]);
                    }
                }
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    public void loadVideoFiles() {
        try {
            File videoFile = MediaFolders.getHiddenFolder();
            if (!videoFile.exists()) {
                videoFile.mkdirs();
            }
            String videoPath = Uri.fromFile(videoFile).toString() + "/";
            if (!videoFile.isDirectory()) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            this.videoNames = videoFile.list();
            if (this.videoNames != null) {
                // As in loadAudioFiles, displayNames is rebuilt for each listing and kept
                // index-aligned with videoPaths.
                this.displayNames = new String[this.videoNames.length];
                int indx = 0;
                for (int i = 0; i < this.videoNames.length; i++) {
                    File rfile = new File(videoPath + this.videoNames[i]);
                    if (isVideoFile(rfile)) {
                        this.videoPaths.add(videoPath + this.videoNames[i]);
                        this.displayNames[indx] = rfile.getName().substring(rfile.getName().indexOf("/") + 1);
                        indx++;
                    }
                }
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the parallel hidden-file lists from the store and copies every entry whose name
     * matches the selected file (ignoring case), from the last one back, to its initial folder. It
     * then drops the entries copied, saves the lists and relists.
     */
    public void unhideSelected() {
        // Clears the old list objects before the fields are pointed at the lists read from the
        // store.
        fileNames.clear();
        initialPaths.clear();
        finalPaths.clear();
        hiddenFlags.clear();
        // Keys must match the spelling used wherever the lists are written, initalpath included.
        // The loop indexes all four lists with the same i, so they must be the same length.
        fileNames = this.hiddenFileStore.getStringList("filename");
        initialPaths = this.hiddenFileStore.getStringList("initalpath");
        finalPaths = this.hiddenFileStore.getStringList("finalpath");
        hiddenFlags = this.hiddenFileStore.getBooleanList("filehide");
        if (this.mediaType.equalsIgnoreCase("image")) {
            // currentPath is a file URI string. getName still returns the part after the last
            // slash, which is the file name.
            this.currentPath = this.imagePaths.get(this.selectedPosition);
            File rfile = new File(this.currentPath);
            new File(rfile.getAbsolutePath()).getParent();
            String fileName = rfile.getName().substring(rfile.getName().indexOf("/") + 1);
            // Walks backwards so that removing entry i does not shift entries still to be visited.
            // With matches at 1 and 3, removing 3 first leaves 1 in place. Every matching entry is
            // copied, not just the first.
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(fileName)) {
                    String fpath = finalPaths.get(i);
                    Boolean hiden = hiddenFlags.get(i);
                    // finalPaths and initialPaths hold directories, and copyFileAndScan appends
                    // the file name to each. A failed copy keeps the entry.
                    if (!copyFileAndScan(fpath, fileName, initialPaths.get(i), requireActivity())) continue;
                    // Removing the same index from all four lists keeps them parallel.
                    hiddenFlags.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            // The lists are saved even when nothing matched, which rewrites the same data.
            this.hiddenFileStore.putStringList("filename", fileNames);
            this.hiddenFileStore.putStringList("initalpath", initialPaths);
            this.hiddenFileStore.putStringList("finalpath", finalPaths);
            this.hiddenFileStore.putBooleanList("filehide", hiddenFlags);
            // Reloads so the unhidden file leaves the grid.
            new LoadFilesTask().execute(new Void[0]);
        }
        // Same steps as the image branch, applied to audioPaths.
        if (this.mediaType.equalsIgnoreCase("audio")) {
            this.currentPath = this.audioPaths.get(this.selectedPosition);
            File rfile = new File(this.currentPath);
            new File(rfile.getAbsolutePath()).getParent();
            String fileName = rfile.getName().substring(rfile.getName().indexOf("/") + 1);
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(fileName)) {
                    String fpath = finalPaths.get(i);
                    Boolean hiden = hiddenFlags.get(i);
                    if (!copyFileAndScan(fpath, fileName, initialPaths.get(i), requireActivity())) continue;
                    hiddenFlags.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            this.hiddenFileStore.putStringList("filename", fileNames);
            this.hiddenFileStore.putStringList("initalpath", initialPaths);
            this.hiddenFileStore.putStringList("finalpath", finalPaths);
            this.hiddenFileStore.putBooleanList("filehide", hiddenFlags);
            new LoadFilesTask().execute(new Void[0]);
        }
        // Same steps again, applied to videoPaths.
        if (this.mediaType.equalsIgnoreCase("video")) {
            this.currentPath = this.videoPaths.get(this.selectedPosition);
            File rfile = new File(this.currentPath);
            new File(rfile.getAbsolutePath()).getParent();
            String fileName = rfile.getName().substring(rfile.getName().indexOf("/") + 1);
            for (int i = fileNames.size() - 1; i >= 0; i--) {
                if (fileNames.get(i).equalsIgnoreCase(fileName)) {
                    String fpath = finalPaths.get(i);
                    Boolean hiden = hiddenFlags.get(i);
                    if (!copyFileAndScan(fpath, fileName, initialPaths.get(i), requireActivity())) continue;
                    hiddenFlags.remove(i);
                    initialPaths.remove(i);
                    finalPaths.remove(i);
                    fileNames.remove(i);
                }
            }
            this.hiddenFileStore.putStringList("filename", fileNames);
            this.hiddenFileStore.putStringList("initalpath", initialPaths);
            this.hiddenFileStore.putStringList("finalpath", finalPaths);
            this.hiddenFileStore.putBooleanList("filehide", hiddenFlags);
            new LoadFilesTask().execute(new Void[0]);
        }
    }

    /**
     * Copies fromPath/filename to toPath/filename, then deletes the source and its MediaStore row.
     * toPath is created if missing, and an existing target file is overwritten. Any exception ends
     * the method and returns false.
     */
    public final boolean copyFileAndScan(String fromPath, final String filename, final String toPath, final Context context) {
        try {
            // Creates the target folder and any parents first, so the output stream can open.
            final File newpath = new File(toPath);
            if (!newpath.exists()) {
                newpath.mkdirs();
            }

            FileInputStream in = new FileInputStream(fromPath + "/" + filename);
            // Opening the output truncates any file already at the target path.
            FileOutputStream out = new FileOutputStream(toPath + "/" + filename);
            final File newfile = new File(toPath + "/" + filename);
            final byte[] buffer = new byte[1024];
            int read;
            // Copies in 1 KB chunks until read returns -1. For example, a 2500-byte file takes
            // three reads of 1024, 1024 and 452 bytes.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Both streams are closed before the source is deleted.
            in.close();
            out.flush();
            out.close();

            File deleteFile = new File(fromPath + "/" + filename);
            // Asks the media scanner to index the new copy.
            MediaScannerConnection.scanFile(context,
                    new String[]{new File(toPath + "/" + filename).toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String newpath, Uri newfile) {
                            String str = "Scanned " + newpath + ":";
                            String str2 = "-> uri=" + newfile;
                        }
                    });

            // Also scans the old path, which is deleted right after.
            MediaScannerConnection.scanFile(context,
                    new String[]{deleteFile.toString()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String newpath, Uri newfile) {
                            String str = "Scanned " + newpath + ":";
                            String str2 = "-> uri=" + newfile;
                        }
                    });
            ContentResolver contentResolver = requireActivity().getContentResolver();
            // Deletes the source file and then its MediaStore row. The method returns true
            // whatever delete returns.
            new File(fromPath + "/" + filename).delete();
            removeMediaStoreEntry(contentResolver, deleteFile);
            return true;
        } catch (FileNotFoundException fnfe1) {
            fnfe1.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

}

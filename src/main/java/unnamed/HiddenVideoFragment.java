/*
 * Shows the files of the hidden folder in a grid, filtered by mediaType, and lets the user open
 * one or move it back to where it came from. onResume starts LoadMediaTask, which clears the three
 * path lists, refills the one matching mediaType on a background thread and then attaches a fresh
 * GridAdapter that reads those lists live. A grid tap toggles the button pane and records
 * selectedPosition, which the view and unhide buttons then read. Unhiding reloads four parallel
 * lists from ListStore, copies each matching file back with copyFile, drops its entries, saves the
 * lists and reloads the grid.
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

public class HiddenVideoFragment extends Fragment {
    public LinearLayout adLayout;
    /**
     * Index into the path list of the current type, set by the last grid tap; it starts at 0.
     */
    public int selectedPosition;
    public String noMediaName = ".nomedia";
    public ImageView unhideButton;
    public ImageView viewButton;
    public TextView noPhotoText;
    public LinearLayout buttonPane;
    public GridView gridView;
    /**
     * Raw name listings of the hidden folder from the latest load of each type, holding files of
     * every type.
     */
    public String[] imageFiles;
    public String[] videoFiles;
    public String[] audioFiles;
    public String selectedPath;
    public String mediaType;
    public ListStore listStore;
    public DisplayImageOptions displayOptions;
    /**
     * Display names for audio and video cells, in the same order as their path list. Each audio or
     * video load that lists the folder replaces it with an array as long as the listing, so slots
     * past the last match stay null.
     */
    public String[] fileNames = new String[100];
    /**
     * Entries are file URI strings built from the folder's URI plus the file name, not plain
     * paths; the same holds for videoPaths and audioPaths.
     */
    public ArrayList<String> imagePaths = new ArrayList();
    /**
     * Parallel lists shared by every instance: the same index in all four describes one hidden
     * file. onCreateView resets them and unhideSelected replaces them with ListStore's copies.
     */
    public static ArrayList<String> fileNameList = null;
    public static ArrayList<String> initialPathList = null;
    public static ArrayList<String> finalPathList = null;
    public static ArrayList<Boolean> hiddenFlagList = null;
    public ArrayList<String> videoPaths = new ArrayList();
    public ArrayList<String> audioPaths = new ArrayList();
    public String addType;

    /**
     * doInBackground runs off the main thread and fills the fragment's lists; onPreExecute and
     * onPostExecute run on the main thread around it, so the grid has no adapter while the lists
     * change.
     */
    public class LoadMediaTask extends AsyncTask<Void, Void, Void> {
        public ProgressDialog progressDialog;
        LoadMediaTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // All three are cleared, so switching type leaves no entries from the previous type
            // behind.
            HiddenVideoFragment.this.imagePaths.clear();
            HiddenVideoFragment.this.audioPaths.clear();
            HiddenVideoFragment.this.videoPaths.clear();
            // Compared ignoring case, so "Image" or "IMAGE" also loads images.
            if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("image")) {
                HiddenVideoFragment.this.loadImageFiles();
            }
            if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("audio")) {
                HiddenVideoFragment.this.loadAudioFiles();
            }
            // Only the loader for the current type runs; an unrecognised type leaves all three
            // lists empty.
            if (!HiddenVideoFragment.this.mediaType.equalsIgnoreCase("video")) {
                return null;
            }
            HiddenVideoFragment.this.loadVideoFiles();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Dismissed first, on the main thread, once the background load has returned.
            this.progressDialog.dismiss();
            // The adapter copies nothing; it reads the fragment's lists and mediaType on every
            // call.
            GridAdapter adapter = new GridAdapter(requireActivity());
            adapter.notifyDataSetChanged();
            HiddenVideoFragment.this.gridView.setAdapter(adapter);
        }

        @Override
        public void onPreExecute() {
            // The indeterminate dialog covers the screen until onPostExecute dismisses it, and the
            // grid lets go of the lists while the background load refills them.
            this.progressDialog = ProgressDialog.show(requireActivity(), "", "Loading ...", true);
            this.progressDialog.show();
            HiddenVideoFragment.this.gridView.setAdapter(null);
        }
    }

    /**
     * Caches one cell's child views so recycled cells skip findViewById.
     */
    public static class GridViewHolder {
        public ImageView image;
        public ProgressBar progress;
        public TextView text;

        GridViewHolder() {
        }
    }

    /**
     * Picks its list on each call: image, else video, else audio, so any other mediaType reads
     * audioPaths.
     */
    public class GridAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public GridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("image") ? HiddenVideoFragment.this.imagePaths : HiddenVideoFragment.this.mediaType.equalsIgnoreCase("video") ? HiddenVideoFragment.this.videoPaths : HiddenVideoFragment.this.audioPaths).size();
        }

        @Override
        public Object getItem(int i) {
            return (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("image") ? HiddenVideoFragment.this.imagePaths : HiddenVideoFragment.this.mediaType.equalsIgnoreCase("video") ? HiddenVideoFragment.this.videoPaths : HiddenVideoFragment.this.audioPaths).get(i);
        }

        @Override
        public long getItemId(int i) {
            // Item ids are just positions and change when the list is reloaded.
            return (long) i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View itemView;
            final GridViewHolder holder;
            // A fresh view gets its holder stored as the tag; a recycled view reuses the holder
            // found there.
            if (view == null) {
                itemView = this.inflater.inflate(R.layout.item_grid_image, viewGroup, false);
                holder = new GridViewHolder();
                holder.text = itemView.findViewById(R.id.text);
                holder.image = (ImageView) itemView.findViewById(R.id.image);
                holder.progress = (ProgressBar) itemView.findViewById(R.id.progress);
                itemView.setTag(holder);
            } else {
                itemView = view;
                holder = (GridViewHolder) view.getTag();
            }
            // These two checks are case-sensitive, unlike the image branch and getCount. Audio and
            // video cells show a fixed icon and hide the progress bar.
            if (HiddenVideoFragment.this.mediaType.equals("audio")) {
                holder.image.setImageResource(R.drawable.btnaudeo);
                // Relies on fileNames matching the path list index for index, which the audio and
                // video loaders keep.
                holder.text.setText(HiddenVideoFragment.this.fileNames[i]);
                holder.progress.setVisibility(View.GONE);
            }
            if (HiddenVideoFragment.this.mediaType.equals("video")) {
                holder.image.setImageResource(R.drawable.btnvideo);
                holder.text.setText(HiddenVideoFragment.this.fileNames[i]);
                holder.progress.setVisibility(View.GONE);
            }
            if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("image")) {
                // Requests the image at a 150x150 target size. The callbacks show the progress bar
                // when loading starts and hide it on success or failure.
                ImageLoader.getInstance().loadImage(HiddenVideoFragment.this.imagePaths.get(i), new ImageSize(150, 150), HiddenVideoFragment.this.displayOptions, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String uri, View view) {
                        // Reset to 0 so a recycled cell does not show the previous image's
                        // progress.
                        holder.progress.setProgress(0);
                        holder.progress.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String uri, View view) {
                    }

                    @Override
                    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                        holder.progress.setVisibility(View.GONE);
                        holder.image.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String uri, View view, FailReason failure) {
                        holder.progress.setVisibility(View.GONE);
                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String uri, View view, int current, int total) {
                        // Converts bytes loaded to a percentage: 30 of 120 gives round(25.0) = 25.
                        holder.progress.setProgress(Math.round((((float) current) * 100.0f) / ((float) total)));
                    }
                });
            }
            return itemView;
        }
    }

    /**
     * Removes the file's row from MediaStore's external files table, matched on the _data column.
     * The canonical path is tried first; when nothing is deleted and the absolute path differs, as
     * through a symbolic link, the absolute path is tried as well.
     */
    public static void deleteFromMediaStore(ContentResolver contentResolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        Uri contentUri = MediaStore.Files.getContentUri("external");
        // delete returns the number of rows removed; 0 means no row had the canonical path.
        if (contentResolver.delete(contentUri, "_data=?", new String[]{path}) == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(path)) {
                contentResolver.delete(contentUri, "_data=?", new String[]{absolutePath});
            }
        }
    }

    /**
     * Wires the buttons and resets the shared lists; onResume loads them. mediaType and addType
     * are both fixed to "video" here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_video, viewGroup, false);
        // Must run before any grid cell calls ImageLoader.getInstance().loadImage(...) in getView.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(requireActivity()));
        this.unhideButton = inflate.findViewById(R.id.btnUnhide);
        // Unhides the selected file, then hides the pane whatever the outcome.
        this.unhideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HiddenVideoFragment.this.unhideSelected();
                HiddenVideoFragment.this.buttonPane.setVisibility(View.INVISIBLE);
            }
        });
        this.viewButton = inflate.findViewById(R.id.btnView);
        this.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses selectedPosition from the last tap. Images open in ImageDetail with the
                // whole list and the position; video and audio go to a chooser for a VIEW intent
                // with the file URI and a wildcard type.
                if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("image")) {
                    HiddenVideoFragment.this.selectedPath = HiddenVideoFragment.this.imagePaths.get(HiddenVideoFragment.this.selectedPosition);
                    HiddenVideoFragment.this.startActivity(new Intent(HiddenVideoFragment.this.requireActivity(), ImageDetail.class).putExtra("path", HiddenVideoFragment.this.selectedPath).putStringArrayListExtra("photo", HiddenVideoFragment.this.imagePaths).putExtra("pos", HiddenVideoFragment.this.selectedPosition));
                }
                if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("video")) {
                    HiddenVideoFragment.this.selectedPath = HiddenVideoFragment.this.videoPaths.get(HiddenVideoFragment.this.selectedPosition);
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Uri.parse accepts the stored file URI string as is.
                    intent.setDataAndType(Uri.parse(HiddenVideoFragment.this.selectedPath), "video/*");
                    HiddenVideoFragment.this.startActivity(Intent.createChooser(intent, "Complete action using"));
                }
                if (HiddenVideoFragment.this.mediaType.equalsIgnoreCase("audio")) {
                    HiddenVideoFragment.this.selectedPath = HiddenVideoFragment.this.audioPaths.get(HiddenVideoFragment.this.selectedPosition);
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setDataAndType(Uri.parse(HiddenVideoFragment.this.selectedPath), "audio/*");
                    HiddenVideoFragment.this.startActivity(Intent.createChooser(intent2, "Complete action using"));
                }
            }
        });
        this.noPhotoText = inflate.findViewById(R.id.tvnophoto);
        this.adLayout = (LinearLayout) inflate.findViewById(R.id.adLayout);
        // Both fixed to video, so this fragment only shows and adds videos.
        this.mediaType = "video";
        this.addType = "video";
        inflate.findViewById(R.id.btnAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows addType as a toast and starts the picker with it under the "type" extra.
                Toast.makeText(HiddenVideoFragment.this.requireActivity(), HiddenVideoFragment.this.addType, Toast.LENGTH_SHORT).show();
                HiddenVideoFragment.this.startActivity(new Intent(HiddenVideoFragment.this.requireActivity(), MainActivityGalleryLocker.class).putExtra("type", HiddenVideoFragment.this.addType));
            }
        });
        // unhideSelected calls clear() on these before replacing them, so they must not be null.
        // Being static, this also resets them for any other instance.
        fileNameList = new ArrayList<>();
        initialPathList = new ArrayList<>();
        finalPathList = new ArrayList<>();
        hiddenFlagList = new ArrayList<>();
        this.buttonPane = inflate.findViewById(R.id.buttonPane2);
        // Backs the four parallel lists that unhideSelected reads and saves.
        this.listStore = new ListStore(requireActivity());
        this.gridView = inflate.findViewById(R.id.gridView);
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each tap toggles the pane and records the tapped position for
                // the view and unhide buttons.
                if (HiddenVideoFragment.this.buttonPane.getVisibility() == View.VISIBLE) {
                    HiddenVideoFragment.this.buttonPane.setVisibility(View.INVISIBLE);
                } else {
                    HiddenVideoFragment.this.buttonPane.setVisibility(View.VISIBLE);
                }
                HiddenVideoFragment.this.buttonPane.bringToFront();
                // Stored even when the tap hides the pane.
                HiddenVideoFragment.this.selectedPosition = position;
            }
        });
        return inflate;
    }

    /** Loads on every resume, as the Photos tab does, so files hidden from the picker show at once. */
    @Override
    public void onResume() {
        super.onResume();
        // A new task is needed each time, since an AsyncTask instance can run only once.
        new LoadMediaTask().execute(new Void[0]);
    }

    /**
     * The extension is everything after the last dot, so "clip.final.mp3" yields "mp3". A name
     * without a dot yields the whole name. Case is ignored.
     */
    public boolean isAudioFile(File file) {
        String substring = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // 3gp is also a video extension, so a .3gp file passes both this check and isVideoFile.
        if (substring.equalsIgnoreCase("mp3") || substring.equalsIgnoreCase("ogg") || substring.equalsIgnoreCase("m4a") || substring.equalsIgnoreCase("amr") || substring.equalsIgnoreCase("3gp") || substring.equalsIgnoreCase("wav") || substring.equalsIgnoreCase("PCM")) {
            return true;
        }
        if (substring.equalsIgnoreCase("wma") || substring.equalsIgnoreCase("mpc")) {
            return true;
        }
        // Any name reaching here is not 3gp, so this returns false.
        return substring.equalsIgnoreCase("3gp");
    }

    /**
     * Only jpg, jpeg and png pass, in any case: "IMG.JPG" is true, "anim.gif" false. Uses the same
     * after-the-last-dot rule as isAudioFile.
     */
    public boolean isImageFile(File file) {
        String substring = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        return substring.equalsIgnoreCase("jpg") || substring.equalsIgnoreCase("png") || substring.equalsIgnoreCase("jpeg");
    }

    public boolean isVideoFile(File file) {
        String substring = file.getName().substring(file.getName().lastIndexOf(".") + 1);
        // Ten extensions, compared ignoring case, with the same after-the-last-dot rule.
        return substring.equalsIgnoreCase("mp4") || substring.equalsIgnoreCase("3gp") || substring.equalsIgnoreCase("wenm") || substring.equalsIgnoreCase("mkv") || substring.equalsIgnoreCase("avi") || substring.equalsIgnoreCase("flv") || substring.equalsIgnoreCase("mov") || substring.equalsIgnoreCase("asf") || substring.equalsIgnoreCase("wmv") || substring.equalsIgnoreCase("vob");
    }

    /**
     * Moves sourceDir/fileName into targetDir under the same name. It copies the bytes, asks the
     * media scanner to rescan both paths, then deletes the source file and its MediaStore row. Any
     * exception ends the move before the source is deleted and returns false.
     */
    public final boolean copyFile(String sourceDir, String fileName, String targetDir, final Context context) {
        try {
            File file = new File(targetDir);
            // The mkdirs result is not checked; if the folder still does not exist, opening the
            // output stream throws and the method returns false with the source intact.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The source is opened before the target, so a missing source fails before any file is
            // created in targetDir.
            FileInputStream fileInputStream = new FileInputStream(sourceDir + "/" + fileName);
            // An existing file of the same name in targetDir is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(targetDir + "/" + fileName);
            final File targetFile = new File(targetDir + "/" + fileName);
            // Copies 1024 bytes at a time until read returns -1 at end of file; only then are the
            // streams closed and the move finished.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    // Writes only the bytes read, since the last chunk is usually shorter than the
                    // buffer.
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    fileInputStream.close();
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    final File sourceFile = new File(sourceDir + "/" + fileName);
                    // Both the new and the old path are handed to the media scanner, which runs
                    // asynchronously; the callbacks act on neither result.
                    MediaScannerConnection.scanFile(context, new String[]{new File(targetDir + "/" + fileName).toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Scanned ");
                            sb.append(path);
                            sb.append(":");
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("-> uri=");
                            sb2.append(uri);
                        }
                    });
                    MediaScannerConnection.scanFile(context, new String[]{sourceFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Scanned ");
                            sb.append(path);
                            sb.append(":");
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append("-> uri=");
                            sb2.append(uri);
                        }
                    });
                    ContentResolver contentResolver = requireActivity().getContentResolver();
                    // The delete result is not checked; the MediaStore row is removed either way.
                    new File(sourceDir + "/" + fileName).delete();
                    // Removes the source's row by path, so the media store no longer lists the old
                    // path.
                    deleteFromMediaStore(contentResolver, sourceFile);
                    return true;
                }
            }
        } catch (FileNotFoundException e) {
            e.getMessage();
        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * Fills audioPaths and fileNames with the folder's audio files in listing order. A listing
     * [a.mp3, b.jpg, c.wav] gives two paths and fileNames {a.mp3, c.wav, null}. Exceptions are
     * swallowed, leaving whatever was added before them.
     */
    public void loadAudioFiles() {
        try {
            File folder = MediaFolders.getHiddenFolder();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Paths are kept as file URI strings; a File built from one is used only for its name,
            // which is the last segment.
            String folderUri = Uri.fromFile(folder).toString() + "/";
            if (folder.isDirectory()) {
                this.audioFiles = folder.list();
                if (this.audioFiles != null) {
                    // Sized to every entry in the folder, not just audio, so it always fits the
                    // matches.
                    this.fileNames = new String[this.audioFiles.length];
                    int count = 0;
                    for (int index = 0; index < this.audioFiles.length; index++) {
                        File file = new File(folderUri + this.audioFiles[index]);
                        if (isAudioFile(file)) {
                            this.audioPaths.add(folderUri + this.audioFiles[index]);
                            String name = file.getName();
                            // getName holds no slash, so indexOf returns -1 and the substring
                            // starts at 0, keeping the whole name.
                            this.fileNames[count] = name.substring(name.indexOf("/") + 1);
                            // count advances only on matches, keeping fileNames aligned with
                            // audioPaths.
                            count++;
                        }
                    }
                    return;
                }
            }
            // Reached only when the hidden folder is not a directory or cannot be listed.
            this.noPhotoText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same scan as loadAudioFiles for image extensions, filling only imagePaths; image cells show
     * the bitmap, so no names are kept.
     */
    public void loadImageFiles() {
        try {
            File folder = MediaFolders.getHiddenFolder();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String folderUri = Uri.fromFile(folder).toString() + "/";
            if (folder.isDirectory()) {
                // Image loads leave fileNames untouched, so it keeps its previous contents.
                this.imageFiles = folder.list();
                if (this.imageFiles != null) {
                    for (int index = 0; index < this.imageFiles.length; index++) {
                        if (isImageFile(new File(folderUri + this.imageFiles[index]))) {
                            this.imagePaths.add(folderUri + this.imageFiles[index]);
                        }
                    }
                    return;
                }
            }
            this.noPhotoText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same scan as loadAudioFiles for video extensions. It fills fileNames, sized to the listing, in
     * the same order as videoPaths.
     */
    public void loadVideoFiles() {
        try {
            File folder = MediaFolders.getHiddenFolder();
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String folderUri = Uri.fromFile(folder).toString() + "/";
            if (folder.isDirectory()) {
                this.videoFiles = folder.list();
                if (this.videoFiles != null) {
                    this.fileNames = new String[this.videoFiles.length];
                    int count = 0;
                    // Filled as in loadAudioFiles; count tracks the next free slot of fileNames.
                    for (int index = 0; index < this.videoFiles.length; index++) {
                        File file = new File(folderUri + this.videoFiles[index]);
                        if (isVideoFile(file)) {
                            this.videoPaths.add(folderUri + this.videoFiles[index]);
                            String name = file.getName();
                            this.fileNames[count] = name.substring(name.indexOf("/") + 1);
                            count++;
                        }
                    }
                    return;
                }
            }
            this.noPhotoText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Moves the selected file back to its recorded original folder, drops its stored entries and
     * reloads the grid. Entries are matched by file name, ignoring case, from the last one back so
     * that a removal skips none.
     */
    public void unhideSelected() {
        // The in-memory lists are dropped and reloaded from ListStore, so the loop works on the
        // stored state. The keys are read here and written back below under the same spelling.
        fileNameList.clear();
        initialPathList.clear();
        finalPathList.clear();
        hiddenFlagList.clear();
        fileNameList = this.listStore.getStringList("filename");
        initialPathList = this.listStore.getStringList("initalpath");
        finalPathList = this.listStore.getStringList("finalpath");
        hiddenFlagList = this.listStore.getBooleanList("filehide");
        // Only the branch matching mediaType runs; onCreateView fixes it to video.
        if (this.mediaType.equalsIgnoreCase("image")) {
            // The file is found by its name, so the grid entry and the stored entries must share a
            // name.
            this.selectedPath = this.imagePaths.get(this.selectedPosition);
            File file = new File(this.selectedPath);
            new File(file.getAbsolutePath()).getParent();
            String name = file.getName();
            // As in the loaders, indexOf gives -1 here and the whole name is kept.
            String fileName = name.substring(name.indexOf("/") + 1);
            // With two entries of the same name, the first successful copy deletes the hidden
            // file, so the next copyFile finds no source, returns false and that entry is kept.
            for (int index = fileNameList.size() - 1; index >= 0; index--) {
                if (fileNameList.get(index).equalsIgnoreCase(fileName)) {
                    // finalPathList holds the folder with the hidden copy; initialPathList holds
                    // the folder to restore it to. A failed copy keeps the entry.
                    String hiddenDir = finalPathList.get(index);
                    Boolean hidden = hiddenFlagList.get(index);
                    if (!copyFile(hiddenDir, fileName, initialPathList.get(index), requireActivity())) continue;
                    hiddenFlagList.remove(index);
                    // All four lists drop the same index, so they stay aligned with each other.
                    initialPathList.remove(index);
                    finalPathList.remove(index);
                    fileNameList.remove(index);
                }
            }
            // Saves the pruned lists before reloading, so a later unhide sees entries only for
            // files still hidden.
            this.listStore.putStringList("filename", fileNameList);
            this.listStore.putStringList("initalpath", initialPathList);
            this.listStore.putStringList("finalpath", finalPathList);
            this.listStore.putBooleanList("filehide", hiddenFlagList);
            // The reload runs asynchronously; the grid refills after this method returns.
            new LoadMediaTask().execute(new Void[0]);
        }
        if (this.mediaType.equalsIgnoreCase("audio")) {
            // Mirrors the image branch, reading audioPaths.
            this.selectedPath = this.audioPaths.get(this.selectedPosition);
            File file = new File(this.selectedPath);
            new File(file.getAbsolutePath()).getParent();
            String name = file.getName();
            String fileName = name.substring(name.indexOf("/") + 1);
            for (int index = fileNameList.size() - 1; index >= 0; index--) {
                if (fileNameList.get(index).equalsIgnoreCase(fileName)) {
                    String hiddenDir = finalPathList.get(index);
                    Boolean hidden = hiddenFlagList.get(index);
                    if (!copyFile(hiddenDir, fileName, initialPathList.get(index), requireActivity())) continue;
                    hiddenFlagList.remove(index);
                    initialPathList.remove(index);
                    finalPathList.remove(index);
                    fileNameList.remove(index);
                }
            }
            this.listStore.putStringList("filename", fileNameList);
            this.listStore.putStringList("initalpath", initialPathList);
            this.listStore.putStringList("finalpath", finalPathList);
            this.listStore.putBooleanList("filehide", hiddenFlagList);
            new LoadMediaTask().execute(new Void[0]);
        }
        if (this.mediaType.equalsIgnoreCase("video")) {
            // selectedPosition indexes videoPaths as built by the last load.
            this.selectedPath = this.videoPaths.get(this.selectedPosition);
            File file = new File(this.selectedPath);
            new File(file.getAbsolutePath()).getParent();
            String name = file.getName();
            String fileName = name.substring(name.indexOf("/") + 1);
            for (int index = fileNameList.size() - 1; index >= 0; index--) {
                if (fileNameList.get(index).equalsIgnoreCase(fileName)) {
                    String hiddenDir = finalPathList.get(index);
                    Boolean hidden = hiddenFlagList.get(index);
                    if (!copyFile(hiddenDir, fileName, initialPathList.get(index), requireActivity())) continue;
                    hiddenFlagList.remove(index);
                    initialPathList.remove(index);
                    finalPathList.remove(index);
                    fileNameList.remove(index);
                }
            }
            this.listStore.putStringList("filename", fileNameList);
            this.listStore.putStringList("initalpath", initialPathList);
            this.listStore.putStringList("finalpath", finalPathList);
            this.listStore.putBooleanList("filehide", hiddenFlagList);
            new LoadMediaTask().execute(new Void[0]);
        }
        // Runs after whichever branch ran, or alone when mediaType matches none of the three.
        FragmentUtils.refresh(getContext());
    }
}

/*
 * Lists the device's images as a grid grouped under one header per day of modification, and lets
 * the user select photos to delete, move, share or mark as favourites. initViews starts a thread
 * that calls loadPhotos. LoadPhotosTask then fills the static photoGroups map (day key to photos)
 * and the flat mediaItems list through queryPhotos, and on the UI thread rebuildList applies the
 * saved sort before showPhotos builds the adapter and its click handlers. Selection lives in each
 * PhotoData's selected and checkbox flags; updateSelectionUi turns them into the count, toolbars
 * and bottom options. Every action that removes photos has to edit both mediaItems and
 * photoGroups, so a later rebuild does not bring them back.
 */
package com.android.gallery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.adapter.PhotoAdapter;
import com.android.gallery.model.AlbumFile;
import com.android.gallery.model.AlbumFolder;
import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.AdHelper;
import unnamed.AlbumFolderDialog;
import unnamed.FavouriteChangedEvent;
import unnamed.FileDeleteHelper;
import unnamed.FileMover;
import unnamed.FilesRemovedEvent;
import unnamed.GridColumnHelper;
import unnamed.MediaCache;
import unnamed.OnItemClickListener;
import unnamed.PreferenceStore;
import unnamed.RxBus;
import unnamed.SelectionHolder;
import unnamed.SortOptionDialog;
import unnamed.SortSelectListener;
import unnamed.StorageHelper;

import xray.qr.light.scanner.R;

/**
 * Implements SortSelectListener so the SortOptionDialog opened from showMoreMenu can report the
 * chosen option back through onSortSelected.
 */
public class ImageFragment extends Fragment implements SortSelectListener {
    /**
     * Column order matters: scanImageFiles reads these by index 0 to 6, so reordering or inserting
     * a column changes which value lands in which setter.
     */
    public static final String[] imageProjection = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE,
            MediaStore.Images.Media.SIZE
    };

    /**
     * Same order as imageProjection, with DURATION added at index 7, which only scanVideoFiles
     * reads.
     */
    public static final String[] videoProjection = {
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.LATITUDE,
            MediaStore.Video.Media.LONGITUDE,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION
    };
    /**
     * Keys are day strings in the "dd MMMM yyyy" pattern. LinkedHashMap keeps insertion order, and
     * queryPhotos inserts days in cursor order (newest modification first), so headers come out
     * newest day first. LoadPhotosTask replaces the map on every load.
     */
    public static LinkedHashMap<String, ArrayList<PhotoData>> photoGroups;
    /**
     * Static and replaced by setUpRecyclerView each time showPhotos finds a non-empty list; it
     * stays null until then, which is why most callers check it before notifying.
     */
    public static PhotoAdapter photoAdapter;
    /**
     * Flat list backing the grid: each PhotoHeader is followed by that day's PhotoData items, so
     * an index here is the adapter position. The list can hold headers, so every loop checks
     * instanceof before casting.
     */
    public static List<Object> mediaItems = new ArrayList();
    @BindView(R.id.divideLine)
    public View divideLine;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.img_move)
    public ImageView imgMove;
    @BindView(R.id.img_send)
    public ImageView imgSend;
    /**
     * Shown only while allChecked is true; onClick uses allChecked, not this view, to decide
     * whether the check-all tap selects or clears.
     */
    @BindView(R.id.iv_check_all)
    public ImageView ivCheckAll;
    /**
     * When this filled icon is visible, the selection is all favourites and a tap on ll_favourite
     * removes them; otherwise the tap adds them.
     */
    @BindView(R.id.iv_fav_fill)
    public ImageView ivFavFill;
    @BindView(R.id.iv_fav_unfill)
    public ImageView ivFavUnfill;
    @BindView(R.id.iv_more)
    public AppCompatImageView ivMore;
    @BindView(R.id.iv_uncheck)
    public ImageView ivUncheck;
    @BindView(R.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.ll_favourite)
    public RelativeLayout llFavourite;
    @BindView(R.id.ll_banner)
    public FrameLayout ll_banner;
    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;
    @BindView(R.id.lout_move)
    public LinearLayout loutMove;
    /**
     * Its visibility serves as the selection-mode flag: goBack and handleBackKey leave selection
     * mode only while it is VISIBLE.
     */
    @BindView(R.id.lout_selected)
    public RelativeLayout loutSelected;
    @BindView(R.id.lout_send)
    public LinearLayout loutSend;
    @BindView(R.id.lout_toolbar)
    public RelativeLayout loutToolbar;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.txt_header_title)
    public TextView txtHeaderTitle;
    @BindView(R.id.txt_select)
    public AppCompatTextView txtSelect;
    @BindView(R.id.txt_text_delete)
    public TextView txtTextDelete;
    @BindView(R.id.txt_text_move)
    public TextView txtTextMove;
    @BindView(R.id.txt_text_send)
    public TextView txtTextSend;
    /**
     * Folders built by loadAlbums for the move dialog; the dialog's item position indexes this
     * list directly.
     */
    public ArrayList<AlbumFolder> albumFolders;
    /**
     * Storage root from StorageHelper; updateSelectionUi sets inSelectedFolder when a selected
     * file path contains this string.
     */
    public String albumPath;
    /**
     * The app's folder under external storage, created in initViews if missing.
     */
    public String appDirPath;
    public boolean allChecked = false;
    /**
     * Created lazily on the first move and then reused, so it keeps the albumFolders list it was
     * built with.
     */
    public AlbumFolderDialog folderPickerDialog;
    public GridLayoutManager gridLayoutManager;
    /**
     * Recomputed by every updateSelectionUi call; confirmDelete asks for folder access before
     * deleting only when this is true.
     */
    public boolean inSelectedFolder = false;
    /**
     * Index in mediaItems of the last selected photo found by updateSelectionUi, which scans in
     * order, so it holds the highest selected index.
     */
    public int lastSelectedIndex = 0;
    public MediaCache mediaManager;
    /**
     * Set to 1 by confirmDelete when access must be requested; onActivityResult starts the
     * deletion only when it is 1.
     */
    public int needsPermissionDelete = 0;
    /**
     * One dialog reused for every deletion; deleteSelectedFiles shows it and the final UI runnable
     * in deleteFilesInBackground dismisses it.
     */
    public ProgressDialog progressDialog;
    public View rootView;
    /**
     * Number of selected photos as of the last updateSelectionUi, reset to 0 after each bulk
     * action; the favourite tap is ignored while it is 0.
     */
    public int selectedCount = 0;
    public boolean dataLoaded = false;
    /**
     * Only sortByName writes this, storing the list it sorted.
     */
    public ArrayList<PhotoData> sortedPhotos;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_image, container, false);
        this.rootView = inflate;
        // initViews reads the @BindView fields, so it must follow ButterKnife.bind.
        ButterKnife.bind(this, inflate);
        // Set true here and back to false in onDestroyView.
        SelectionHolder.active = true;
        initViews();
        subscribeToMediaEvents();
        subscribeToFavouriteEvents();
        // Made non-cancelable, including by outside touches, so the user cannot dismiss it while
        // files are still being deleted on the worker thread.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        this.progressDialog = progressDialog;
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Delete file...");
        this.progressDialog.setCanceledOnTouchOutside(false);
        // The selection toolbar starts hidden; updateToolbar shows it, with its divider, only in
        // selection mode.
        this.toolbar.setVisibility(View.GONE);
        this.divideLine.setVisibility(View.GONE);
        AdHelper.loadNative(requireActivity(), rootView.findViewById(R.id.nativeContainer));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        SelectionHolder.active = false;
        // The view's event subscriptions end with it; onCreateView makes new ones.
        RxBus.getInstance().unsubscribe(this);
        super.onDestroyView();
    }

    /**
     * Called from confirmDelete and, after folder access is granted, from onActivityResult. The
     * file work runs on a plain new thread so deletion does not block the UI;
     * deleteFilesInBackground posts its list and view updates back to the UI thread.
     */
    public void deleteSelectedFiles() {
        ProgressDialog currentDialog = this.progressDialog;
        if (currentDialog != null && !currentDialog.isShowing()) {
            this.progressDialog.setMessage("Delete file...");
            this.progressDialog.show();
        }
        new Thread(new Runnable() {
            public final void run() {
                ImageFragment.this.deleteFilesInBackground();
            }
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FileDeleteHelper.REQUEST_TREE_ACCESS) {
            String storageUri = PreferenceStore.getTreeUri(getContext());
            Uri savedUri = storageUri != null ? Uri.parse(storageUri) : null;
            Uri pickedUri = null;
            if (resultCode == Activity.RESULT_OK) {
                pickedUri = intent.getData();
                if (pickedUri != null) {
                    PreferenceStore.saveTreeUri(getContext(), pickedUri.toString());
                    if (this.needsPermissionDelete == 1) {
                        deleteSelectedFiles();
                    }
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Masking with 3 keeps only FLAG_GRANT_READ_URI_PERMISSION (1) and
                    // FLAG_GRANT_WRITE_URI_PERMISSION (2), the only flags
                    // takePersistableUriPermission accepts.
                    int flags = intent.getFlags() & 3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getContext().getContentResolver().takePersistableUriPermission(pickedUri, flags);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            if (pickedUri != null) {
                PreferenceStore.saveTreeUri(getContext(), savedUri.toString());
                if (this.needsPermissionDelete == 1) {
                    deleteSelectedFiles();
                }
            }
        }
    }

    public void goBack() {
        // While selecting, back leaves selection mode; otherwise finish is called on requireActivity().
        if (this.loutSelected.getVisibility() == View.VISIBLE) {
            exitSelectionMode();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Registered as the view's key listener in onResume. It consumes the event (returns true) only
     * on release of the back key while the selection bar is visible. In every other case it
     * returns false, so the activity handles back normally.
     */
    private boolean handleBackKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || this.loutSelected.getVisibility() != View.VISIBLE) {
            return false;
        }
        exitSelectionMode();
        return true;
    }

    /**
     * Reads every image row from MediaStore. Each file is added both to allMedia and to the folder
     * for its bucket display name; the folder is created on first sight of that name. A null
     * cursor returns at once and leaves both containers untouched.
     */
    public final void scanImageFiles(Map<String, AlbumFolder> photoFolders, AlbumFolder allMedia) {
        Cursor imageCursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, null);
        if (imageCursor == null) {
            return;
        }
        while (imageCursor.moveToNext()) {

            // Indices 0 to 6 follow the order of imageProjection.
            String imagePath = imageCursor.getString(0);
            String folderName = imageCursor.getString(1);
            String mimeType = imageCursor.getString(2);
            long dateAdded = imageCursor.getLong(3);
            float latitude = imageCursor.getFloat(4);
            float longitude = imageCursor.getFloat(5);
            long size = imageCursor.getLong(6);

            AlbumFile albumFile = new AlbumFile();
            albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
            albumFile.setPath(imagePath);
            albumFile.setBucketName(folderName);
            albumFile.setMimeType(mimeType);
            albumFile.setAddDate(dateAdded);
            albumFile.setLatitude(latitude);
            albumFile.setLongitude(longitude);
            albumFile.setSize(size);

            allMedia.addAlbumFile(albumFile);

            // Folders are keyed by display name alone, so files from different directories that
            // share a bucket name end up in one AlbumFolder.
            AlbumFolder folder = photoFolders.get(folderName);
            if (folder != null) {
                folder.addAlbumFile(albumFile);
            } else {
                folder = new AlbumFolder();
                folder.setName(folderName);
                // The folder's path is the full path of the first file seen in it;
                // moveSelectedToFolder later strips the last segment to get the directory.
                folder.setPath(imagePath);
                folder.addAlbumFile(albumFile);
                photoFolders.put(folderName, folder);
            }
        }
        imageCursor.close();
    }

    /**
     * Same grouping as scanImageFiles, but over the video table. Each file is tagged TYPE_VIDEO
     * and also gets the duration read from index 7, so images and videos share folders when their
     * bucket names match.
     */
    public final void scanVideoFiles(Map<String, AlbumFolder> photoFolders, AlbumFolder allMedia) {
        Cursor videoCursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, null);
        if (videoCursor == null) {
            return;
        }
        while (videoCursor.moveToNext()) {
            String videoPath = videoCursor.getString(0);
            String folderName = videoCursor.getString(1);
            String mimeType = videoCursor.getString(2);
            long dateAdded = videoCursor.getLong(3);
            float latitude = videoCursor.getFloat(4);
            float longitude = videoCursor.getFloat(5);
            long size = videoCursor.getLong(6);
            long duration = videoCursor.getLong(7);

            AlbumFile albumFile = new AlbumFile();
            albumFile.setMediaType(AlbumFile.TYPE_VIDEO);
            albumFile.setPath(videoPath);
            albumFile.setBucketName(folderName);
            albumFile.setMimeType(mimeType);
            albumFile.setAddDate(dateAdded);
            albumFile.setLatitude(latitude);
            albumFile.setLongitude(longitude);
            albumFile.setSize(size);
            albumFile.setDuration(duration);

            allMedia.addAlbumFile(albumFile);

            AlbumFolder folder = photoFolders.get(folderName);
            if (folder != null) {
                folder.addAlbumFile(albumFile);
            } else {
                folder = new AlbumFolder();
                folder.setName(folderName);
                folder.setPath(videoPath);
                folder.addAlbumFile(albumFile);
                photoFolders.put(folderName, folder);
            }
        }
        videoCursor.close();
    }

    /**
     * With true, every PhotoData is marked selected while checkbox visibility is left as is;
     * updateSelectionUi then recomputes the count, toolbars and options. With false, selection and
     * checkboxes are cleared, the bottom bar is hidden and the count reset directly, and onClick
     * restores the toolbars itself.
     */
    public final void setAllSelected(boolean selectAll) {
        if (selectAll) {
            for (int i = 0; i < mediaItems.size(); i++) {
                if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                    ((PhotoData) mediaItems.get(i)).setSelected(true);
                }
            }
            photoAdapter.notifyDataSetChanged();
            updateSelectionUi();

        } else {
            for (int j = 0; j < mediaItems.size(); j++) {
                if (mediaItems.get(j) != null && (mediaItems.get(j) instanceof PhotoData)) {
                    ((PhotoData) mediaItems.get(j)).setSelected(false);
                    ((PhotoData) mediaItems.get(j)).setCheckboxVisible(false);
                }
            }
            photoAdapter.notifyDataSetChanged();
            llBottomOption.setVisibility(View.GONE);
            selectedCount = 0;
        }

    }

    /**
     * Runs on the UI thread from onPostExecute and cross-fades the progress bar out and the grid
     * in over 1000 ms each. An empty list shows the empty view and returns before any adapter or
     * click handlers are set. Otherwise a new adapter is created and the tap and long-press
     * handlers are attached to it.
     */
    public void showPhotos() {
        AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(1000);
        animation1.setFillAfter(true);
        progressBar.startAnimation(animation1);
        progressBar.setVisibility(View.GONE);
        AlphaAnimation animation2 = new AlphaAnimation(0.0f, 1.0f);
        animation2.setDuration(1000);
        animation2.setFillAfter(true);
        recyclerView.startAnimation(animation2);
        recyclerView.setVisibility(View.VISIBLE);
        List<Object> list = mediaItems;
        for (int i = 0; i < list.size(); i++) {
            boolean isHeader = list.get(i) instanceof PhotoHeader;
            boolean isPhoto = list.get(i) instanceof PhotoData;
        }
        if (list.size() == 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        this.recyclerView.setVisibility(View.VISIBLE);
        this.llEmpty.setVisibility(View.GONE);
        setUpRecyclerView();

        photoAdapter.setOnItemClickListener(new PhotoAdapter.OnPhotoClickListener() {

            // Headers are ignored. In selection mode a tap toggles that photo and refreshes only
            // its row; otherwise the tap opens the viewer.
            @Override
            public void onItemClick(int position, View view) {
                try {
                    int pos = -1;
                    if (ImageFragment.mediaItems.get(position) instanceof PhotoData) {
                        PhotoData photoData = (PhotoData) ImageFragment.mediaItems.get(position);
                        if (photoData.isCheckboxVisible()) {  // photo의 checkBox가 보여지는 경우

                            if (photoData.isSelected()) {
                                photoData.setSelected(false);
                            } else {
                                photoData.setSelected(true);
                            }

                            ImageFragment.photoAdapter.notifyItemChanged(position);

                            updateSelectionUi();

                            return;
                        }

                        // The viewer gets photos without headers, so pos is converted to an index
                        // among photos only. Example: for [H, P, P, H, P], a tap at position 4
                        // collects three photos and gives pos 2.
                        ArrayList<PhotoData> photos = new ArrayList<>();

                        for (int i = 0; i < ImageFragment.mediaItems.size(); i++) {
                            if (ImageFragment.mediaItems.get(i) instanceof PhotoData) {
                                photos.add((PhotoData) ImageFragment.mediaItems.get(i));
                                if (position == i) {
                                    pos = photos.size() - 1;
                                }
                            }
                        }

                        // The photo list reaches DisplayImageActivity through the static
                        // SelectionHolder.photoList, not the intent; only the index travels as the
                        // "pos" extra.
                        SelectionHolder.photoList = new ArrayList<>();
                        SelectionHolder.photoList.addAll(photos);

                        Intent intent = new Intent(getContext(), DisplayImageActivity.class);
                        intent.putExtra("pos", pos);
                        startDisplayActivity(ImageFragment.this, intent);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void startDisplayActivity(ImageFragment imageFragment, Intent intent) {
                if (intent != null) {
                    imageFragment.startActivity(intent);
                }
            }
        });

        photoAdapter.setOnItemLongClickListener(new PhotoAdapter.OnPhotoLongClickListener() {
            @Override
            public void onItemLongClick(int position, View view) {
                try {
                    if (ImageFragment.mediaItems.get(position) instanceof PhotoData) {
                        PhotoData photoData = (PhotoData) mediaItems.get(position);
                        for (int j = 0; j < mediaItems.size(); j++) {
                            if (mediaItems.get(j) != null) {
                                if (mediaItems.get(j) instanceof PhotoData) {
                                    ((PhotoData) mediaItems.get(j)).setCheckboxVisible(true);
                                }
                            }
                        }

                        photoData.setCheckboxVisible(true);
                        photoData.setSelected(true);
                        photoAdapter.notifyDataSetChanged();
                        updateSelectionUi();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

    }

    /**
     * Clears checkbox and selection on every photo and resets the count, but leaves the toolbars
     * to the caller; exitSelectionMode pairs it with updateToolbar.
     */
    public final void clearSelection() {
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                ((PhotoData) mediaItems.get(i)).setCheckboxVisible(false);
                ((PhotoData) mediaItems.get(i)).setSelected(false);
            }
        }

        RecyclerView.Adapter adapter = this.photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
    }

    /**
     * Sorts the given list in place and returns that same list; descending true puts the newest
     * date first. Any exception inside compare is printed and the pair is treated as equal.
     */
    public ArrayList<PhotoData> sortByDate(final boolean descending, ArrayList<PhotoData> photos) {
        Collections.sort(photos, new Comparator<PhotoData>() {

            public int compare(PhotoData photoData, PhotoData photoData2) {
                try {
                    if (descending) {
                        return photoData2.getDate().compareTo(photoData.getDate());
                    }
                    return photoData.getDate().compareTo(photoData2.getDate());
                } catch (Exception e) {
                    e.printStackTrace();
                    return 0;
                }
            }
        });
        return photos;
    }

    /**
     * Runs on the worker thread started by deleteSelectedFiles. The first pass deletes each
     * selected file, recording its path and day key, and asks the media scanner to rescan the
     * path. A failed photo is deselected so the second pass keeps it, and a toast reports "Error!"
     * if any file failed.
     */
    public void deleteFilesInBackground() {
        if (mediaItems != null) {
            ArrayList<String> deletedPaths = new ArrayList();
            ArrayList<String> deletedDates = new ArrayList();
            ArrayList<String> failedPaths = new ArrayList();
            for (int i = 0; i < mediaItems.size(); i++) {
                if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                    PhotoData photoData = (PhotoData) mediaItems.get(i);
                    if (photoData.isSelected()) {
                        File file = new File(photoData.getFilePath());
                        // The day key is read from the file before deletion, because lastModified
                        // of a missing file is 0. It uses the same pattern as the keys in
                        // queryPhotos so that removeFromGroups can find the group.
                        String dateKey = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(file.lastModified()));
                        if (FileDeleteHelper.deleteFile(file, getContext())) {
                            deletedPaths.add(photoData.getFilePath());
                            deletedDates.add(dateKey);
                            // The scan lets MediaStore catch up with the deleted file; the
                            // completion callback does nothing.
                            MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                        } else {
                            // A photo whose file could not be deleted stays in the list,
                            // unselected.
                            failedPaths.add(photoData.getFilePath());
                            photoData.setSelected(false);
                            photoData.setCheckboxVisible(false);
                        }
                    } else {
                        // Unselected photos lose their checkbox. Deleted ones keep their flag so
                        // the second pass can find them.
                        photoData.setCheckboxVisible(false);
                    }
                }
            }
            // Second pass, on the UI thread where the adapter reads the list: every item still
            // marked selected, each one whose file was deleted, is removed from the list.
            requireActivity().runOnUiThread(() -> {
                for (int i = 0; i < mediaItems.size(); i++) {
                    if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                        PhotoData selectedPhoto = (PhotoData) mediaItems.get(i);
                        if (selectedPhoto.isSelected()) {
                            // A photo's header is removed with it when the photo was its group's
                            // only item. Example: in [H1, P1, H2, P2], removing P1 at i 1 finds a
                            // header before and one after, so index 1 and then index 0 go, leaving
                            // [H2, P2]. The same happens when the removed photo is the last item
                            // and directly follows a header.
                            boolean headerBefore = i != 0 && (mediaItems.get(i - 1) instanceof PhotoHeader);
                            boolean headerAfter = i < mediaItems.size() + -2 && mediaItems.get(i + 1) instanceof PhotoHeader;
                            if ((!headerBefore || !headerAfter) && (i != mediaItems.size() - 1 || !headerBefore)) {
                                mediaItems.remove(i);
                            } else {
                                mediaItems.remove(i);
                                mediaItems.remove(i - 1);
                            }
                            // Stepping back cancels the loop's increment, so the item that moved
                            // into the freed slot is checked too; at index 0 there is nothing to
                            // step back to.
                            if (i != 0) {
                                i--;
                            }
                        }
                    }
                }
            });
            // Removes the deleted paths from photoGroups, each path searched only under its
            // recorded day, so a later rebuildList such as a re-sort does not bring them back.
            removeFromGroups(deletedPaths, deletedDates);
            // Final UI work: closes the dialog, restores the main toolbar with a count of 0 and
            // refreshes the grid.
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ProgressDialog progressDialog = ImageFragment.this.progressDialog;
                    if (progressDialog != null && progressDialog.isShowing()) {
                        ImageFragment.this.progressDialog.dismiss();
                    }
                    ImageFragment imageFragment = ImageFragment.this;
                    imageFragment.selectedCount = 0;
                    imageFragment.updateToolbar(true, false, 0);
                    ImageFragment.this.photoAdapter.notifyDataSetChanged();
                    Toast.makeText(ImageFragment.this.getContext(), failedPaths.isEmpty() ? "Delete image successfully" : "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Newly added paths go to the front of the stored favourites list. Only selected photos not
     * already favourite count, and every photo is deselected afterwards. Example: three selected,
     * one of them already favourite, gives addedCount 2 and the toast "2 items added to
     * Favourites." The list is saved after the toast.
     */
    public final void addToFavourites() {
        int addedCount = 0;
        this.allChecked = false;
        this.ivCheckAll.setVisibility(View.GONE);
        ArrayList<String> favourites = PreferenceStore.getFavourites(getContext());
        if (favourites == null) {
            favourites = new ArrayList<>();
        }
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                PhotoData photoData = (PhotoData) mediaItems.get(i);
                if (photoData.isSelected()) {
                    if (!photoData.isFavorite()) {
                        favourites.add(0, photoData.getFilePath());
                        addedCount++;
                    }
                    photoData.setFavorite(true);
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        RecyclerView.Adapter adapter = this.photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
        this.allChecked = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateToolbar(true, false, 0);
        // Singular text only for exactly 1; a count of 0 reads "0 items".
        String suffix = (addedCount == 1 ? " item added to Favourites." : " items added to Favourites.");

        Toast.makeText(getContext(), addedCount + suffix, Toast.LENGTH_SHORT).show();
        PreferenceStore.saveFavourites(getContext(), favourites);
    }

    /**
     * Only photos that are both selected and favourite are cleared and counted; each such path is
     * removed from the stored list if present. Every photo is deselected, selection mode ends, and
     * the shortened list is saved.
     */
    public final void removeFromFavourites() {
        this.allChecked = false;
        this.ivCheckAll.setVisibility(View.GONE);
        int removedCount = 0;
        ArrayList<String> favourites = PreferenceStore.getFavourites(getContext());
        if (favourites == null) {
            favourites = new ArrayList<>();
        }

        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                PhotoData photoData = (PhotoData) mediaItems.get(i);
                if (photoData.isSelected() && photoData.isFavorite()) {
                    photoData.setFavorite(false);
                    removedCount++;
                    if (favourites.contains(photoData.getFilePath())) {
                        // List.remove(Object) drops only the first occurrence of the path.
                        favourites.remove(photoData.getFilePath());
                    }
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }

        RecyclerView.Adapter adapter = this.photoAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
        this.allChecked = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateToolbar(true, false, 0);
        String suffix = (removedCount == 1 ? " item removed from Favourites." : " items removed from Favourites.");

        Toast.makeText(getContext(), removedCount + suffix, Toast.LENGTH_SHORT).show();
        PreferenceStore.saveFavourites(getContext(), favourites);
    }

    /**
     * On a folder pick, every selected file is moved into that folder's directory through
     * FileMover.moveFile, with one toast for each failed move. Selection mode then ends and the
     * photos reload.
     */
    public final void moveSelectedToFolder() {
        if (this.folderPickerDialog == null) {
            this.folderPickerDialog = new AlbumFolderDialog(getContext(), this.mediaManager, this.albumFolders, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String path = albumFolders.get(position).getPath();
                    // The folder path is a file path, so the directory is everything before the
                    // last separator: "/sdcard/DCIM/Camera/IMG_1.jpg" gives "/sdcard/DCIM/Camera".
                    String targetDir = path.substring(0, path.lastIndexOf(File.separator));
                    ArrayList selectedPaths = new ArrayList();
                    if (ImageFragment.mediaItems != null) {

                        for (int j = 0; j < mediaItems.size(); j++) {
                            if (mediaItems.get(j) != null && (mediaItems.get(j) instanceof PhotoData)) {
                                PhotoData photoData = (PhotoData) mediaItems.get(j);

                                if (photoData.isSelected()) {
                                    selectedPaths.add(photoData.getFilePath());
                                }
                            }
                        }

                        for (int k = 0; k < selectedPaths.size(); k++) {
                            File file = new File(selectedPaths.get(k).toString());
                            if (!FileMover.moveFile(ImageFragment.this.getContext(), file, targetDir)) {
                                Toast.makeText(ImageFragment.this.getContext(), R.string.exif, Toast.LENGTH_SHORT).show();
                            }
                        }

                        ImageFragment.this.exitSelectionMode();
                        // Reloaded so the list shows the moved files at their new paths.
                        ImageFragment.this.loadPhotos();
                    }
                }

            });
        }
        if (!this.folderPickerDialog.isShowing()) {
            this.folderPickerDialog.show();
        }
    }

    /**
     * On Yes, if any selected file lies under albumPath, FileDeleteHelper.checkPermission is
     * consulted first. A result of ACCESS_REQUESTED stops here, and onActivityResult starts the
     * deletion once access is granted. Every other case deletes at once.
     */
    public final void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure do you want to delete it?");
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#ffba00'>Yes</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                if (ImageFragment.this.inSelectedFolder) {
                    ImageFragment.this.needsPermissionDelete = 1;
                    if (FileDeleteHelper.checkPermission(new File(ImageFragment.this.albumPath), ImageFragment.this.requireActivity()) == FileDeleteHelper.ACCESS_REQUESTED) {
                        Toast.makeText(ImageFragment.this.getContext(), "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                        return;
                    }

                }

                ImageFragment.this.deleteSelectedFiles();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#ffba00'>No</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Turns off clicks on the option and greys its icon and label, so taps on it do nothing while
     * nothing is selected.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * Counterpart of disableOption: turns clicks back on and tints icon and label black.
     */
    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Two entries of the shared storage menu are hidden here, and only the sort entry is handled;
     * it opens SortOptionDialog with this fragment as listener. The click handler returns false in
     * both cases.
     */
    public void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), this.ivMore);
        popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_hidden).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() != R.id.menu_sort) {
                    return false;
                }
                SortOptionDialog sortOptionDialog = new SortOptionDialog(ImageFragment.this);
                sortOptionDialog.show(ImageFragment.this.requireActivity().getSupportFragmentManager(), sortOptionDialog.getTag());

                return false;
            }
        });
        popupMenu.show();
    }

    /**
     * Full exit from selection mode: clears every selection flag, resets check-all and returns to
     * the main toolbar with a count of 0.
     */
    public void exitSelectionMode() {
        clearSelection();
        this.allChecked = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateToolbar(true, false, 0);
    }

    /**
     * Rebuilds mediaItems from photoGroups in key order, sorting each day's photos by the saved
     * option: 1 name A to Z, 2 name Z to A, 3 largest first, 4 smallest first, 5 newest first, 6
     * oldest first. The sorters reorder the group lists inside photoGroups in place. Called from
     * onPostExecute and onSortSelected.
     */
    public void rebuildList() {
        int sortOption = PreferenceStore.getSortType(getContext());
        Set<String> keySet = photoGroups.keySet();
        ArrayList<String> dateKeys = new ArrayList<>();
        dateKeys.addAll(keySet);
        mediaItems.clear();
        for (int i = 0; i < dateKeys.size(); i++) {
            ArrayList<PhotoData> groupPhotos = photoGroups.get(dateKeys.get(i));
            if (groupPhotos != null && groupPhotos.size() != 0) {
                PhotoHeader photoHeader = new PhotoHeader();
                photoHeader.setTitle(dateKeys.get(i));
                ArrayList<PhotoData> sortedGroup = new ArrayList<>();
                switch (sortOption) {
                    case 1:
                        sortedGroup = sortByName(groupPhotos);
                        break;
                    case 2:
                        sortedGroup = sortByNameDescending(groupPhotos);
                        break;
                    case 3:
                        sortedGroup = sortBySizeDescending(groupPhotos);
                        break;
                    case 4:
                        sortedGroup = sortBySizeAscending(groupPhotos);
                        break;
                    case 5:
                        sortedGroup = sortByDate(true, groupPhotos);
                        break;
                    case 6:
                        sortedGroup = sortByDate(false, groupPhotos);
                        break;
                    default:
                        break;
                }
                if (sortedGroup != null && sortedGroup.size() != 0) {
                    photoHeader.setPhotoList(sortedGroup);
                    mediaItems.add(photoHeader);
                    mediaItems.addAll(sortedGroup);
                }
            }
        }
        final PhotoAdapter adapter = photoAdapter;
        if (adapter != null) {
            // The refresh is posted to the grid's message queue so it runs after the current UI
            // work; the progress bar is hidden only when an adapter exists.
            this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            this.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the selected photos and whether each is a favourite, then sets options, toolbars and
     * selectedCount. Example: two selected favourites give a visible filled icon, so the next tap
     * removes them; a mix of favourite and non-favourite hides the toggle. A count of 0 greys out
     * the options and leaves selection mode.
     */
    public void updateSelectionUi() {
        boolean inAlbumFolder = false;
        ArrayList favouriteFlags = new ArrayList();
        ArrayList nonFavouriteFlags = new ArrayList();
        int showFavourite = 0;
        int count = 0;
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i) != null && (mediaItems.get(i) instanceof PhotoData)) {
                PhotoData photoData = (PhotoData) mediaItems.get(i);
                if (photoData.isSelected()) {
                    count++;
                    this.lastSelectedIndex = i;
                    if (photoData.isFavorite()) {
                        favouriteFlags.add(1);
                    } else {
                        nonFavouriteFlags.add(0);
                    }
                    if (!inAlbumFolder) {
                        String path = this.albumPath;
                        // The check is a substring match, case-sensitive, and is skipped once a
                        // match is found or when albumPath is null or empty.
                        if (path != null && !path.equalsIgnoreCase("") && photoData.getFilePath().contains(this.albumPath)) {
                            inAlbumFolder = true;
                        }
                    }
                }
            }
        }
        boolean allFavourite = nonFavouriteFlags.size() == 0 && favouriteFlags.size() != 0;
        // the favourite toggle only appears when the selection is all favourites or all non-favourites
        if (allFavourite || (nonFavouriteFlags.size() != 0 && favouriteFlags.size() == 0)) {
            showFavourite = 1;
        }
        this.inSelectedFolder = inAlbumFolder;
        if (count == 0) {
            disableOption(this.loutSend, this.imgSend, this.txtTextSend);
            disableOption(this.loutMove, this.imgMove, this.txtTextMove);
            disableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
            this.llFavourite.setVisibility(View.GONE);
        } else {
            enableOption(this.loutSend, this.imgSend, this.txtTextSend);
            enableOption(this.loutMove, this.imgMove, this.txtTextMove);
            enableOption(this.loutDelete, this.imgDelete, this.txtTextDelete);
            if (showFavourite != 0) {
                this.llFavourite.setVisibility(View.VISIBLE);
                if (allFavourite) {
                    this.ivFavFill.setVisibility(View.VISIBLE);
                    this.ivFavUnfill.setVisibility(View.GONE);
                } else {
                    this.ivFavFill.setVisibility(View.GONE);
                    this.ivFavUnfill.setVisibility(View.VISIBLE);
                }
            } else {
                this.llFavourite.setVisibility(View.GONE);
            }
        }
        if (count == 0) {
            updateToolbar(true, false, count);
            exitSelectionMode();
        } else {
            updateToolbar(false, true, count);
        }
        this.selectedCount = count;
    }

    /**
     * The two flags act separately: the first chooses between the main bar and the selection
     * toolbar with divider, and the second shows or hides the selection bar with the bottom
     * options.
     */
    public void updateToolbar(boolean showMainToolbar, boolean showSelection, int count) {
        if (showMainToolbar) {
            this.loutToolbar.setVisibility(View.VISIBLE);
            this.toolbar.setVisibility(View.GONE);
            this.divideLine.setVisibility(View.GONE);
        } else {
            this.loutToolbar.setVisibility(View.GONE);
            this.toolbar.setVisibility(View.VISIBLE);
            this.divideLine.setVisibility(View.VISIBLE);
        }
        if (showSelection) {
            this.loutSelected.setVisibility(View.VISIBLE);
            this.llBottomOption.setVisibility(View.VISIBLE);
        } else {
            this.loutSelected.setVisibility(View.GONE);
            this.llBottomOption.setVisibility(View.GONE);
        }
        this.txtSelect.setText(count + " selected");
    }

    /**
     * Sorts in place by file name, ignoring case, A to Z, and stores the same list in
     * sortedPhotos.
     */
    public ArrayList<PhotoData> sortByName(ArrayList<PhotoData> photos) {
        this.sortedPhotos = photos;
        Collections.sort(photos, (photoData, photoData2) -> photoData.getFileName().compareToIgnoreCase(photoData2.getFileName()));

        return photos;
    }

    /**
     * Sorts in place by file name, ignoring case, Z to A, by swapping the arguments of
     * compareToIgnoreCase.
     */
    public ArrayList<PhotoData> sortByNameDescending(ArrayList<PhotoData> photos) {
        Collections.sort(photos, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return photoData2.getFileName().compareToIgnoreCase(photoData.getFileName());
            }
        });
        return photos;
    }

    /**
     * Sorts in place by byte size, smallest first, comparing as longs.
     */
    public ArrayList<PhotoData> sortBySizeAscending(ArrayList<PhotoData> photos) {
        Collections.sort(photos, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return Long.valueOf(photoData.getSize()).compareTo(Long.valueOf(photoData2.getSize()));
            }
        });
        return photos;
    }

    /**
     * Sorts in place by byte size, largest first.
     */
    public ArrayList<PhotoData> sortBySizeDescending(ArrayList<PhotoData> photos) {
        Collections.sort(photos, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return Long.valueOf(photoData2.getSize()).compareTo(Long.valueOf(photoData.getSize()));
            }
        });
        return photos;
    }

    /**
     * Handles FilesRemovedEvent on the main thread. For each path it removes the matching photos
     * (paths compared ignoring case) and any header left with no photos, then refreshes the grid,
     * switches between grid and empty view, and updates photoGroups.
     */
    public void removeFilesFromList(ArrayList<String> paths) {
        List<Object> list = mediaItems;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < mediaItems.size(); j++) {
                    if ((mediaItems.get(j) instanceof PhotoData) && ((PhotoData) mediaItems.get(j)).getFilePath().equalsIgnoreCase(paths.get(i))) {
                        boolean headerBefore = j != 0 && (mediaItems.get(j - 1) instanceof PhotoHeader);
                        boolean headerAfter = j < mediaItems.size() + -2 && mediaItems.get(j + 1) instanceof PhotoHeader;
                        // drop the date header as well when its group becomes empty
                        if ((!headerBefore || !headerAfter) && (j != mediaItems.size() - 1 || !headerBefore)) {
                            mediaItems.remove(j);
                        } else {
                            mediaItems.remove(j);
                            mediaItems.remove(j - 1);
                        }
                        if (j != 0) {
                            j--;
                        }
                        // After a match on the last path, the scan stops, so only one matching
                        // entry for that path is removed; earlier paths keep scanning the rest of
                        // the list.
                        if (i == paths.size() - 1) {
                            break;
                        }
                    }
                }
            }
            RecyclerView.Adapter adapter = this.photoAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            List<Object> list2 = mediaItems;
            if (list2 == null || list2.size() == 0) {
                this.recyclerView.setVisibility(View.GONE);
                this.llEmpty.setVisibility(View.VISIBLE);
            } else {
                this.recyclerView.setVisibility(View.VISIBLE);
                this.llEmpty.setVisibility(View.GONE);
            }
            // An empty list of day keys selects removeFromGroups' branch that searches every
            // group.
            removeFromGroups(paths, new ArrayList<>());
        }
    }

    /**
     * Two modes. When paths or dateKeys is empty, each path is searched in every group. Otherwise
     * the lists are parallel: dateKeys[i] is the day of paths[i], as deleteFilesInBackground
     * builds them, and only that day's group is searched. Groups left empty are removed from the
     * map.
     */
    public void removeFromGroups(ArrayList<String> paths, ArrayList<String> dateKeys) {
        if (paths == null || paths.size() == 0 || dateKeys == null || dateKeys.size() == 0) {
            Set keySet = photoGroups.keySet();
            ArrayList<String> groupKeys = new ArrayList<>();
            groupKeys.addAll(keySet);
            for (int i = 0; i < paths.size(); i++) {
                for (int j = 0; j < groupKeys.size(); j++) {
                    ArrayList<PhotoData> groupPhotos = photoGroups.get(groupKeys.get(j));
                    String key = groupKeys.get(j);
                    if (!(groupPhotos == null || groupPhotos.size() == 0)) {
                        int k = 0;
                        while (true) {
                            if (k >= groupPhotos.size()) {
                                break;
                            }
                            try {
                                if (groupPhotos.get(k).getFilePath().equalsIgnoreCase(paths.get(i))) {
                                    // Only the first matching photo goes, so each path removes at
                                    // most one entry per group it searches.
                                    groupPhotos.remove(k);
                                    break;
                                }
                                k++;
                            } catch (Exception e) {
                                e.printStackTrace();
                                k++;
                            }
                        }
                        if (groupPhotos.size() == 0) {
                            photoGroups.remove(key);
                        } else {
                            photoGroups.put(key, groupPhotos);
                        }
                    }
                }
            }
            return;
        }
        for (int i = 0; i < dateKeys.size(); i++) {
            String dateKey = dateKeys.get(i);
            // Null, empty or unknown day keys are skipped, and their paths stay in photoGroups.
            if (!(dateKey == null || dateKey.equalsIgnoreCase("") || !photoGroups.containsKey(dateKey))) {
                ArrayList<PhotoData> groupPhotos = photoGroups.get(dateKey);
                if (groupPhotos == null) {
                    groupPhotos = new ArrayList<>();
                }
                int k = 0;
                while (true) {
                    if (k >= groupPhotos.size()) {
                        break;
                    }
                    try {
                        if (groupPhotos.get(k).getFilePath().equalsIgnoreCase(paths.get(i))) {
                            groupPhotos.remove(k);
                            break;
                        }
                        k++;
                    } catch (Exception e) {
                        e.printStackTrace();
                        k++;
                    }
                }
                if (groupPhotos.size() == 0) {
                    photoGroups.remove(dateKey);
                } else {
                    photoGroups.put(dateKey, groupPhotos);
                }
            }
        }
    }

    /**
     * Builds a content URI for each selected photo through FileProvider, with the authority set to
     * the package name plus ".provider", and opens a chooser for a multi-item send. The selection
     * is left unchanged.
     */
    public void shareSelected() {
        ArrayList uris = new ArrayList();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        for (int i = 0; i < mediaItems.size(); i++) {
            if (this.mediaItems.get(i) != null && (this.mediaItems.get(i) instanceof PhotoData)) {
                PhotoData photoData = (PhotoData) mediaItems.get(i);
                if (photoData.isSelected()) {
                    uris.add(FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", new File(photoData.getFilePath())));
                }
            }
        }
        intent.setType("*/*");
        // The read grant lets the receiving app open the content URIs; without it those URIs
        // cannot be read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        requireActivity().startActivity(Intent.createChooser(intent, "Share with..."));
    }

    public final void subscribeToMediaEvents() {
        // Delivered on the main thread because removeFilesFromList touches views.
        // distinctUntilChanged drops an event equal to the one before it, and errors are swallowed
        // by the empty handler.
        RxBus.getInstance().addSubscription(this, RxBus.getInstance().observe(FilesRemovedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe(new Action1<FilesRemovedEvent>() {
            public void call(FilesRemovedEvent filesRemovedEvent) {
                if (filesRemovedEvent.getPaths() != null && filesRemovedEvent.getPaths().size() != 0) {
                    ImageFragment.this.removeFilesFromList(filesRemovedEvent.getPaths());
                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
            }
        }));
    }

    public final void subscribeToFavouriteEvents() {
        // Same wiring as the removal subscription; events with a null or empty path are ignored.
        RxBus.getInstance().addSubscription(this, RxBus.getInstance().observe(FavouriteChangedEvent.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).distinctUntilChanged().subscribe(new Action1<FavouriteChangedEvent>() {
            public void call(FavouriteChangedEvent favouriteChangedEvent) {
                if (favouriteChangedEvent.getPath() != null && !favouriteChangedEvent.getPath().equalsIgnoreCase("")) {
                    ImageFragment.this.updateFavourite(favouriteChangedEvent.isFavourite(), favouriteChangedEvent.getPath());
                }
            }
        }, new Action1<Throwable>() {
            public void call(Throwable th) {
            }
        }));
    }

    /**
     * Sets the favourite flag on the first photo whose path matches ignoring case, and refreshes
     * only that row. The stored favourites list is not touched here.
     */
    public void updateFavourite(boolean favourite, String path) {
        List<Object> list = mediaItems;
        if (list != null && list.size() != 0) {
            for (int i = 0; i < mediaItems.size(); i++) {
                if (mediaItems.get(i) instanceof PhotoData) {
                    PhotoData photoData = (PhotoData) mediaItems.get(i);
                    if (photoData.getFilePath() != null && photoData.getFilePath().equalsIgnoreCase(path)) {
                        photoData.setFavorite(favourite);
                        RecyclerView.Adapter adapter = this.photoAdapter;
                        if (adapter != null) {
                            adapter.notifyItemChanged(i);
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }

    public int getColumnCount() {
        return GridColumnHelper.getColumnCount();
    }

    /**
     * Creates a new grid manager and adapter on each call and replaces the static photoAdapter;
     * the grid width comes from GridColumnHelper.
     */
    public void setUpRecyclerView() {
        final int columnNumber = getColumnCount();
        GridLayoutManager manager = new GridLayoutManager(getContext(), columnNumber, RecyclerView.VERTICAL, false);
        this.gridLayoutManager = manager;
        this.recyclerView.setLayoutManager(manager);
        this.photoAdapter = new PhotoAdapter(getContext(), mediaItems);
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // Positions for which the adapter's getItemViewType returns 1 take the whole row of columnNumber
                // cells. Every other item takes one cell.
                return ImageFragment.this.photoAdapter.getItemViewType(position) == 1 ? columnNumber : 1;
            }
        });
        this.recyclerView.invalidateItemDecorations();
        this.recyclerView.setAdapter(photoAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable in touch mode and hold focus, or its key listener never sees
        // the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, keyEvent) -> (handleBackKey(view, keyCode, keyEvent)));
    }

    /**
     * Runs from onCreateView after binding. loadAlbums queries MediaStore synchronously on this
     * thread, while the photo list loads from a separate thread. Also creates the app folder if
     * missing and resolves albumPath.
     */
    public void initViews() {
        this.albumFolders = loadAlbums();
        this.mediaManager = MediaCache.getInstance(getContext());
        this.ivUncheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_unselect_all));
        this.ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_all));
        this.ivFavFill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_fill));
        this.ivFavUnfill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_unfill));

        new Thread(() -> startPhotoLoad()).start();

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        this.appDirPath = file.getPath();
        this.albumPath = StorageHelper.getStoragePath(getContext(), true);
    }

    private void startPhotoLoad() {
        loadPhotos();
    }

    /**
     * Scans images and videos into one all-media folder plus one folder per bucket, sorting each
     * file list by AlbumFile's natural order. The all-media entry sits at index 0 and is removed
     * before returning, so only bucket folders remain, in HashMap iteration order.
     */
    public ArrayList<AlbumFolder> loadAlbums() {
        Map<String, AlbumFolder> photoFolders = new HashMap<String, AlbumFolder>();
        AlbumFolder allMedia = new AlbumFolder();
        allMedia.setChecked(true);
        scanImageFiles(photoFolders, allMedia);
        scanVideoFiles(photoFolders, allMedia);

        ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
        Collections.sort(allMedia.getAlbumFiles());
        albumFolders.add(allMedia);

        for (Map.Entry<String, AlbumFolder> entry : photoFolders.entrySet()) {
            AlbumFolder folder = entry.getValue();
            Collections.sort(folder.getAlbumFiles());
            albumFolders.add(folder);
        }
        albumFolders.remove(0);
        return albumFolders;
    }

    /**
     * Each call runs a new LoadPhotosTask, which replaces photoGroups and mediaItems;
     * moveSelectedToFolder uses this to reload after moving.
     */
    public void loadPhotos() {
        new LoadPhotosTask().execute();
    }

    /**
     * photoGroups must be non-null; LoadPhotosTask assigns a fresh map before calling this. Within
     * each day, items stay in cursor order; the saved sort option is applied by rebuildList, which
     * LoadPhotosTask calls before showing the list.
     */
    public List<Object> queryPhotos() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat longDate = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss");
        List<Object> photos = new ArrayList<>();

        // The projection asks for path, modification time in seconds, display name and byte size.
        String[] projection = {"_data", "date_modified", "_display_name", "_size"};
        // From Android Q the images URI is taken for the external volume by name; earlier versions
        // use EXTERNAL_CONTENT_URI.
        Uri forStoreUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Newest-first cursor order is what makes photoGroups list days, and photos within each
        // day, newest first.
        String sortOrder = "LOWER(" + MediaStore.Images.Media.DATE_MODIFIED + ") DESC";
        Cursor query = getContext().getContentResolver().query(forStoreUri, projection, null, null, sortOrder);

        if (query != null) {
            ArrayList<String> favourites = PreferenceStore.getFavourites(getContext());
            if (favourites == null) {
                favourites = new ArrayList<>();
            }

            query.moveToFirst();
            ArrayList<PhotoData> sortedPaths = new ArrayList<>();

            query.moveToFirst();

            // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
            // runs.
            while (!query.isAfterLast()) {
                long size = query.getLong(query.getColumnIndex("_size"));

                // Rows reporting a size of 0 are skipped entirely.
                if (!(size == 0)) {
                    String filePath = query.getString(query.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                    String fileName = query.getString(query.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    // MediaStore stores this column in seconds since the epoch; multiplying by
                    // 1000 gives the milliseconds SimpleDateFormat expects.
                    long dateModified = query.getLong(query.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED)) * 1000;
                    String simpleCurrentTime = simpleDateFormat.format(Long.valueOf(dateModified));
                    String longCurrentTime = longDate.format(Long.valueOf(dateModified));

                    PhotoData photoData = new PhotoData();
                    photoData.setFilePath(filePath);
                    photoData.setFileName(fileName);
                    photoData.setSize(size);
                    try {
                        // Formatting and parsing with the seconds pattern turns the whole-second
                        // timestamp into the Date that sortByDate compares; on a parse error the
                        // date is left unset.
                        photoData.setDate(longDate.parse(longCurrentTime));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Favourites match on the exact path string.
                    if (favourites.contains(filePath)) {
                        photoData.setFavorite(true);
                    } else {
                        photoData.setFavorite(false);
                    }

                    sortedPaths.add(photoData);

                    ArrayList<PhotoData> photoDataArrayList;
                    // Appends to that day's list, creating it on the first photo of the day; the
                    // put keeps the key's first insertion position.
                    if (ImageFragment.photoGroups.containsKey(simpleCurrentTime)) {
                        photoDataArrayList = ImageFragment.photoGroups.get(simpleCurrentTime);
                        if (photoDataArrayList == null) {
                            photoDataArrayList = new ArrayList<>();
                        }
                    } else {
                        photoDataArrayList = new ArrayList<>();
                    }
                    photoDataArrayList.add(photoData);
                    photoGroups.put(simpleCurrentTime, photoDataArrayList);
                }
                query.moveToNext();
            }
            query.close();
        }

        // Flattens the groups into header-then-photos order. Each header and photoGroups share the
        // same list objects, so in-place sorting later changes both.
        Set<String> keySet = photoGroups.keySet();
        ArrayList<String> dateKeys = new ArrayList<>();
        dateKeys.addAll(keySet);

        photos.clear();
        for (int i = 0; i < dateKeys.size(); i++) {
            ArrayList<PhotoData> groupPhotos = photoGroups.get(dateKeys.get(i));
            if (!(groupPhotos == null || groupPhotos.size() == 0)) {
                PhotoHeader photoHeader = new PhotoHeader();
                photoHeader.setTitle(dateKeys.get(i));
                photoHeader.setPhotoList(groupPhotos);
                photos.add(photoHeader);
                photos.addAll(groupPhotos);
            }
        }

        dataLoaded = true;

        return photos;
    }

    @Override
    public void onSortSelected(int sortOption) {
        // The option is saved first, so rebuildList reads the new value from PreferenceStore.
        PreferenceStore.setSortType(getContext(), sortOption);
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        rebuildList();
    }

    public class LoadPhotosTask extends AsyncTask<Integer, Integer, String> {

        public LoadPhotosTask() {
        }

        @Override
        public String doInBackground(Integer... params) {
            // A fresh map is needed because queryPhotos only appends to photoGroups; reusing the
            // old map would duplicate every photo.
            photoGroups = new LinkedHashMap<>();
            // Runs on a worker thread. onPostExecute then sorts and shows the list on the UI thread.
            mediaItems = queryPhotos();
            return "Finished!";
        }

        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            // The list is sorted before showPhotos builds the adapter, so the first display
            // already uses the saved option.
            rebuildList();
            showPhotos();
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    @OnClick
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            goBack();
        } else if (id == R.id.iv_close) {
            exitSelectionMode();
        } else if (id == R.id.iv_more) {
            showMoreMenu();
        } else if (id == R.id.ll_check_all) {
            // A second tap on check-all clears every selection and restores the main toolbar
            // directly instead of through updateSelectionUi.
            if (this.allChecked) {
                this.allChecked = false;
                setAllSelected(false);
                this.ivCheckAll.setVisibility(View.GONE);
                this.loutSelected.setVisibility(View.GONE);
                this.loutToolbar.setVisibility(View.VISIBLE);
                this.toolbar.setVisibility(View.GONE);
                this.divideLine.setVisibility(View.GONE);
                return;
            }
            // The first tap shows the selection toolbar, selects every photo, and relies on
            // updateSelectionUi inside setAllSelected for the count and options.
            this.toolbar.setVisibility(View.VISIBLE);
            this.divideLine.setVisibility(View.VISIBLE);
            this.allChecked = true;
            setAllSelected(true);
            this.ivCheckAll.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_favourite) {
            if (this.selectedCount != 0) {
                // The filled icon is visible only when every selected photo is a favourite, so it
                // decides between removing and adding.
                if (this.ivFavFill.getVisibility() == View.VISIBLE) {
                    removeFromFavourites();
                } else {
                    addToFavourites();
                }
            }
        } else if (id == R.id.lout_delete) {
            confirmDelete();
        } else if (id == R.id.lout_move) {
            // Clears SelectionHolder.copyMode before the move dialog opens.
            SelectionHolder.copyMode = false;
            moveSelectedToFolder();
        } else if (id == R.id.lout_send) {
            shareSelected();
        }
    }
}

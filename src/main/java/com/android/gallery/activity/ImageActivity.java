/*
 * Shows one album's photos as a four-column grid grouped under per-day headers, and lets the user
 * select photos to share, move, delete or mark as favourites. The photos arrive through the
 * "photos" intent extra. onCreate copies that extra into items. buildPhotoList then groups those
 * photos by day into photosByDate, and rebuildItemList flattens that map back into items as runs
 * of a header followed by its photos, sorted within each day by the saved sort mode. items is the
 * list the adapter renders, and every selection action walks it, reading the selected and
 * checkboxVisible flags on each PhotoData. photosByDate must be kept in step whenever photos leave
 * the album, because every rebuild starts from it.
 */
package com.android.gallery.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.gallery.adapter.PhotoAdapter;
import com.android.gallery.model.AlbumFile;
import com.android.gallery.model.AlbumFolder;
import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AlbumFolderDialog;
import unnamed.FileDeleteHelper;
import unnamed.FileMover;
import unnamed.FragmentUtils;
import unnamed.MediaCache;
import unnamed.OnItemClickListener;
import unnamed.PreferenceStore;
import unnamed.SelectionHolder;
import unnamed.SortSelectListener;
import unnamed.SortOptionDialog;
import unnamed.StorageHelper;

import xray.qr.light.scanner.R;

/**
 * Implements SortSelectListener so the sort dialog opened from the menu can report the chosen mode
 * back through onSortSelected.
 */
public class ImageActivity extends AppCompatActivity implements SortSelectListener {

    @BindView(R.id.txt_select)
    public AppCompatTextView txtSelect;
    @BindView(R.id.appBarLayout)
    public AppBarLayout mAppBarLayout;
    @BindView(R.id.lout_selected)
    public RelativeLayout loutSelected;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    /**
     * Collapsing header image, loaded in onCreate from the file of the first entry in items.
     */
    @BindView(R.id.mIvImageHeader)
    public ImageView mIvImageHeader;
    @BindView(R.id.mCollapsingToolbar)
    public CollapsingToolbarLayout mCollapsingToolbar;

    @BindView(R.id.ll_favourite)
    public RelativeLayout llFavourite;
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.txt_text_delete)
    public TextView txtTextDelete;
    @BindView(R.id.img_send)
    public ImageView imgSend;
    @BindView(R.id.txt_text_send)
    public TextView txtTextSend;
    @BindView(R.id.img_move)
    public ImageView imgMove;
    @BindView(R.id.txt_text_move)
    public TextView txtTextMove;
    /**
     * Visible while checkAllMode is on and hidden by every action that turns it off.
     */
    @BindView(R.id.iv_check_all)
    public ImageView ivCheckAll;
    @BindView(R.id.iv_uncheck)
    public ImageView ivUncheck;
    /**
     * Which of the two favourite icons is visible decides, in onClick, whether the favourite
     * control adds or removes.
     */
    @BindView(R.id.iv_fav_fill)
    public ImageView ivFavFill;
    @BindView(R.id.iv_fav_unfill)
    public ImageView ivFavUnfill;

    @BindView(R.id.ll_banner)
    public FrameLayout ll_banner;

    @BindView(R.id.mToolbar)
    public Toolbar toolbar;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Bottom bar with send, move and delete; updateSelectionUi shows it only in selection mode.
     */
    @BindView(R.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    @BindView(R.id.lout_send)
    public LinearLayout loutSend;
    @BindView(R.id.lout_move)
    public LinearLayout loutMove;
    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;

    /**
     * Column order matters here: scanImages reads columns by position, 0 to 6, in exactly this
     * order. Inserting or reordering an entry shifts every read.
     */
    public static final String[] IMAGE_PROJECTION = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.LATITUDE, MediaStore.Images.Media.LONGITUDE, MediaStore.Images.Media.SIZE };
    /**
     * Shares its first seven columns with IMAGE_PROJECTION, so scanVideos can read them at the
     * same positions. DURATION at index 7 exists only for videos.
     */
    public static final String[] VIDEO_PROJECTION = { MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.LATITUDE, MediaStore.Video.Media.LONGITUDE, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION };

    /**
     * Path of the folder named after the app under external storage. initViews creates this folder
     * if it is missing.
     */
    public String appDirPath;
    /**
     * True after the check-all control has selected every photo, so the next press of that control
     * clears the selection instead. The favourite actions and exitSelectionMode reset it.
     */
    public boolean checkAllMode = false;
    /**
     * Move targets for showMoveDialog. The position given to the dialog's click callback is an
     * index into this list.
     */
    public ArrayList<AlbumFolder> albumFolders;
    /**
     * Created in onCreate. startDeleteTask shows it, and it is dismissed on the main thread when
     * deletion ends.
     */
    public ProgressDialog progressDialog;
    /**
     * Flat list that the adapter renders. After rebuildItemList it holds, for each day, a
     * PhotoHeader followed by that day's PhotoData entries. Before the first rebuild it holds only
     * the PhotoData entries from the intent extra, and buildPhotoList depends on that because it
     * casts every entry.
     */
    public List<Object>items=new ArrayList<>();
    /**
     * Obtained in initViews and passed to the move dialog.
     */
    public MediaCache storageHelper;
    /**
     * Set by updateBottomBar when any selected path contains storagePath. When it is set,
     * confirmDelete checks the storage permission before deleting.
     */
    public boolean selectionInAppDir = false;
    public PhotoAdapter adapter;
    /**
     * Index in items of the last selected photo found by the latest updateBottomBar pass.
     */
    public int lastSelectedIndex = 0;
    /**
     * Set to 1 by confirmDelete when the selection lies under storagePath. While it is 1,
     * onActivityResult starts deletion again once a folder grant arrives.
     */
    public int pendingDeleteAction = 0;
    /**
     * Storage root from StorageHelper, used as a substring to match against photo paths. A null or
     * empty value turns the match off.
     */
    public String storagePath;
    /**
     * Maps each day title to that day's photos and is filled by buildPhotoList. As a LinkedHashMap
     * it keeps days in the order their first photo appeared, which is the order headers are built
     * in. Deleted and moved photos must be removed here too, or the next rebuildItemList shows
     * them again.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> photosByDate;

    /**
     * Number of photos selected as of the last updateBottomBar, and zeroed by every action that
     * ends selection. The favourite control does nothing while it is 0.
     */
    public int selectedCount=0;
    /**
     * Created the first time showMoveDialog runs and reused after that, so it keeps the folder
     * list that existed when it was built.
     */
    public AlbumFolderDialog albumDialog;

    /**
     * Order matters: setupRecycler installs an adapter over items first, so the rebuild's
     * notifyDataSetChanged reaches it. When items is empty no adapter is made, and the rebuild
     * only refills items.
     */
    private void refreshViews() {
        setupRecycler();
        rebuildItemList();
    }

    /**
     * Ignores a null intent, so callers can pass a chooser or a freshly built intent without
     * checking it.
     */
    public static void launchIntent(ImageActivity context, Intent intent) {
        if (intent != null) context.startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * isEnabled true switches to selection mode: the title is turned off, the normal toolbar is
     * hidden, and the selection header and bottom bar are shown; false restores the normal
     * toolbar. In both cases the app bar collapses and the counter is refreshed, so a
     * countSelected of 3 shows "3 selected".
     */
    public void updateSelectionUi(boolean isCancelled, boolean isEnabled, int countSelected) {
        if (isEnabled) {
            mCollapsingToolbar.setTitleEnabled(false);
            toolbar.setVisibility(View.GONE);
            loutSelected.setVisibility(View.VISIBLE);
            llBottomOption.setVisibility(View.VISIBLE);
        }else {
            mCollapsingToolbar.setTitleEnabled(true);
            toolbar.setVisibility(View.VISIBLE);
            loutSelected.setVisibility(View.GONE);
            llBottomOption.setVisibility(View.GONE);
        }
        mAppBarLayout.setExpanded(false);
        String selected = countSelected + " selected";
        txtSelect.setText(selected);
    }

    /**
     * Runs on the worker thread started by startDeleteTask. The first pass deletes files there;
     * the second pass, which takes the deleted entries out of items, runs on the main thread with
     * the closing UI work, so the adapter never reads items while it changes.
     */
    public void deleteSelectedFiles() {
        // Three result lists are built. Paths of files actually removed, together with their day
        // titles, go to removeDeletedPhotos. Paths that could not be deleted only decide which
        // final toast is shown.
        if (items != null) {
            ArrayList<String> deletedPaths = new ArrayList<String>();
            ArrayList<String> deletedSectionDates = new ArrayList<String>();
            ArrayList<String> failedPaths = new ArrayList<String>();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                    PhotoData photoData = (PhotoData) items.get(i);
                    if (photoData.isSelected()) {
                        File sourceFile = new File(photoData.getFilePath());
                        // The day title is taken before deleting because File.lastModified returns
                        // 0 once the file no longer exists.
                        String sectionDate = new SimpleDateFormat("dd MMMM yyyy").format(sourceFile.lastModified());
                        // The activity is passed as context. A false return leaves both the file
                        // and its entry in place.
                        if (FileDeleteHelper.deleteFile(sourceFile, this)) {
                            deletedPaths.add(photoData.getFilePath());
                            deletedSectionDates.add(sectionDate);
                            // Rescanning the removed path lets MediaStore drop its record. The
                            // completion callback is left empty.
                            MediaScannerConnection.scanFile(this, new String[]{sourceFile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                        } else {
                            // The file is still there, so its photo stays in the list.
                            photoData.setSelected(false);
                            photoData.setCheckboxVisible(false);
                            failedPaths.add(photoData.getFilePath());
                        }
                    } else photoData.setCheckboxVisible(false);
                }
            }
            // Runs after the worker loop has finished, so failed files are already deselected.
            // Only photos that were really deleted are still selected at this point.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i) != null && items.get(i) instanceof PhotoData && ((PhotoData) items.get(i)).isSelected()) {
                            boolean isGroupHeaderAbove = false;
                            boolean isGroupHeaderBelow = false;
                            if (i != 0 && items.get(i - 1) instanceof PhotoHeader) {
                                isGroupHeaderAbove = true;
                            }
                            if (i < items.size() - 2 && items.get(i + 1) instanceof PhotoHeader) {
                                isGroupHeaderBelow = true;
                            }
                            // A photo with a header just before it, and either another header just
                            // after it or nothing after it, was the only photo of its day, so its
                            // header is removed too. For example, with items [H1, P1, H2, P2] and
                            // P1 deleted at i 1, index 1 and then index 0 are removed, leaving
                            // [H2, P2]. Removing i before i minus 1 keeps the second index valid.
                            if (isGroupHeaderAbove && isGroupHeaderBelow || (i == items.size() - 1) && isGroupHeaderAbove) {
                                items.remove(i);
                                items.remove(i - 1);
                            } else items.remove(i);
                            // After a single removal, stepping back lets the loop's increment
                            // return to index i, which now holds the next element. After a pair
                            // removal, the header that slid to i minus 1 is passed over, which
                            // does not matter because headers are never selected.
                            if (i != 0) i--;
                        }
                    }
                    // Applies the same removal to photosByDate, passing each path together with
                    // the day title computed before it was deleted.
                    removeDeletedPhotos(deletedPaths, deletedSectionDates);
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    selectedCount = 0;
                    // Leaves selection mode with a count of zero.
                    updateSelectionUi(true, false, selectedCount);
                    adapter.notifyDataSetChanged();
                    // A single failed file switches the toast to the error text, even when other
                    // files were deleted.
                    Toast.makeText(ImageActivity.this, failedPaths.isEmpty() ? "Delete image successfully" : "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Builds the move-target list from MediaStore. scanImages and scanVideos fill one AlbumFolder
     * per bucket display name plus an all-media album, and each folder's files are sorted by
     * AlbumFile's own ordering. The all-media album is added at index 0 and then removed, so the
     * returned list holds only per-bucket folders, in HashMap iteration order.
     */
    public ArrayList<AlbumFolder> loadAlbumFolders(){
        Map<String, AlbumFolder> albumFolderArrayMap = new HashMap();
        AlbumFolder allMediaAlbum = new AlbumFolder();
        allMediaAlbum.setChecked(true);
        scanImages(albumFolderArrayMap, allMediaAlbum);
        scanVideos(albumFolderArrayMap, allMediaAlbum);
        ArrayList<AlbumFolder> albumFolderArrayList = new ArrayList();
        Collections.sort(allMediaAlbum.getAlbumFiles());
        albumFolderArrayList.add(allMediaAlbum);
        Iterator iterator = albumFolderArrayMap.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry<String, AlbumFolder> albumFolderEntry = (Map.Entry)iterator.next();
            AlbumFolder albumFolder = (AlbumFolder)albumFolderEntry.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            albumFolderArrayList.add(albumFolder);
        }
        albumFolderArrayList.remove(0);
        return albumFolderArrayList;
    }

    /**
     * Called from onCreate on the main thread, where runOnUiThread runs refreshViews immediately
     * instead of queueing it. Only the photosByDate side effect of buildPhotoList is used here;
     * its returned list is discarded.
     */
    public void loadPhotos() {
        photosByDate = new LinkedHashMap<>();
        buildPhotoList();
        runOnUiThread(()-> { refreshViews(); });
    }

    /**
     * Expects items to hold only PhotoData, as it does before the first rebuildItemList; a
     * PhotoHeader entry would fail the cast. Each photo is copied into a fresh PhotoData whose
     * favourite flag comes from the stored favourites, then filed under its day title. Two photos
     * from the same day therefore share one key and one list.
     */
    public ArrayList buildPhotoList() {
        // Day key pattern: two-digit day, full month name, four-digit year. deleteSelectedFiles
        // formats its day titles with the same pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
        ArrayList photoDataArrayList = new ArrayList<>();
        this.photosByDate = new LinkedHashMap();
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        // A missing favourites store counts as having no favourites.
        if (favourites == null) favourites = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            PhotoData item = (PhotoData) items.get(i);
            String formattedDate = simpleDateFormat.format(item.getDate().getTime());
            PhotoData photoData = new PhotoData();
            photoData.setFilePath(item.getFilePath());
            photoData.setFileName(item.getFileName());
            photoData.setSize(item.getSize());
            photoData.setDate(item.getDate());
            photoData.setType(item.getType());
            if (favourites.contains(item.getFilePath())) photoData.setFavorite(true);
            else photoData.setFavorite(false);
            photoDataArrayList.add(photoData);
            ArrayList<PhotoData> dayPhotos;
            // An existing day list is extended, otherwise a new one is started; put stores the
            // list in both cases.
            if (photosByDate.containsKey(formattedDate)) {
                dayPhotos = this.photosByDate.get(formattedDate);
                if (dayPhotos == null) dayPhotos = new ArrayList<PhotoData>();
            } else dayPhotos = new ArrayList<PhotoData>();
            dayPhotos.add(photoData);
            photosByDate.put(formattedDate, dayPhotos);
        }
        // The returned flat list is rebuilt from the map in day order, with a header before each
        // non-empty day. It has the same shape rebuildItemList produces, but without sorting.
        Set<String> photoDates = photosByDate.keySet();
        ArrayList<String> tempDates = new ArrayList<>();
        tempDates.addAll(photoDates);
        photoDataArrayList.clear();
        for (int i = 0; i < tempDates.size(); i++) {
            ArrayList<PhotoData> tempList = this.photosByDate.get(tempDates.get(i));
            if (tempList != null && tempList.size() != 0) {
                PhotoHeader header = new PhotoHeader();
                header.setTitle(tempDates.get(i));
                header.setPhotoList(tempList);
                photoDataArrayList.add(header);
                photoDataArrayList.addAll(tempList);
            }
        }
        return photoDataArrayList;
    }

    /**
     * Runs in onCreate before loadPhotos. It queries MediaStore for move targets on the calling
     * thread and shows the progress bar that setupRecycler later hides. It also makes sure the
     * app-named folder exists under external storage.
     */
    public void initViews() {

        albumFolders=loadAlbumFolders();
        storageHelper = MediaCache.getInstance(this);
        progressBar.setVisibility(View.VISIBLE);
        ivUncheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_unselect_all));
        ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_select_all));
        ivFavFill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_fill));
        ivFavUnfill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_unfill));
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name));
        if (appDir.exists() == false) appDir.mkdirs();
        appDirPath = appDir.getPath();
        this.storagePath = StorageHelper.getStoragePath(this, true);
    }

    /**
     * Walks every image row in MediaStore's external collection, with no filter or sort, reading
     * columns by their IMAGE_PROJECTION position. Each file goes into allMediaAlbum and into the
     * folder for its bucket name. A new folder takes its path from its first file, which
     * showMoveDialog later trims to a directory. A null cursor leaves the map and the album
     * unchanged.
     */
    public final void scanImages(Map<String, AlbumFolder> albumFolderArrayMap, AlbumFolder allMediaAlbum) {
        Cursor cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION, (String)null, (String[])null, (String)null);
        if (cursor != null) {
            while(cursor.moveToNext()) {

                String path = cursor.getString(0);
                String bucketDisplayName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);

                AlbumFile albumFile = new AlbumFile();
                // 1 marks an image entry
                albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                albumFile.setPath(path);
                albumFile.setBucketName(bucketDisplayName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);
                allMediaAlbum.addAlbumFile(albumFile);
                AlbumFolder albumFolder = (AlbumFolder)albumFolderArrayMap.get(bucketDisplayName);
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName(bucketDisplayName);
                    albumFolder.setPath(path);
                    albumFolder.addAlbumFile(albumFile);
                    albumFolderArrayMap.put(bucketDisplayName, albumFolder);
                }
            }
            cursor.close();
        }
    }

    /**
     * Does what scanImages does, but for the video collection, and also reads the duration column
     * at index 7. Videos join the same bucket folders as images when the bucket names match, so
     * one folder can hold both.
     */
    public final void scanVideos(Map<String, AlbumFolder> albumFolderArrayMap, AlbumFolder allMediaAlbum) {
        Cursor cursor = this.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, (String)null, (String[])null, (String)null);
        if (cursor != null) {
            while(cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucketDisplayName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);
                long duration = cursor.getLong(7);
                AlbumFile albumFile = new AlbumFile();
                // 2 marks a video entry
                albumFile.setMediaType(AlbumFile.TYPE_VIDEO);
                albumFile.setPath(path);
                albumFile.setBucketName(bucketDisplayName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);
                albumFile.setDuration(duration);
                allMediaAlbum.addAlbumFile(albumFile);
                AlbumFolder albumFolder = (AlbumFolder)albumFolderArrayMap.get(bucketDisplayName);
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName(bucketDisplayName);
                    albumFolder.setPath(path);
                    albumFolder.addAlbumFile(albumFile);
                    albumFolderArrayMap.put(bucketDisplayName, albumFolder);
                }
            }
            cursor.close();
        }
    }

    /**
     * true marks every photo as selected, then refreshes the bottom bar, which also turns
     * selection mode on. false clears selection flags and checkboxes, hides the bottom bar and
     * zeroes selectedCount without calling updateBottomBar.
     */
    public final void setAllSelected(boolean selected) {
        if (selected) {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i) != null && this.items.get(i) instanceof PhotoData) {
                    PhotoData photoData = (PhotoData)this.items.get(i);
                    photoData.setSelected(true);
                }
            }
            this.adapter.notifyDataSetChanged();
            updateBottomBar();
        } else {
            for (int i = 0; i < this.items.size(); i++) {
                if (this.items.get(i) != null && this.items.get(i) instanceof PhotoData) {
                    PhotoData photoData = (PhotoData)this.items.get(i);
                    photoData.setSelected(false);
                    photoData.setCheckboxVisible(false);
                }
            }
            adapter.notifyDataSetChanged();
            this.llBottomOption.setVisibility(View.GONE);
            this.selectedCount = 0;
        }
    }

    /**
     * Builds a new adapter over the same items list on each call. With no items it shows the empty
     * view instead and keeps whatever adapter was there before.
     */
    public void setupRecycler() {
        progressBar.setVisibility(View.GONE);
        List<Object> photos = this.items;
        if (photos.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            // Four columns. The span lookup below returns the same 4 for rows that must fill the
            // full width.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            this.recyclerView.setLayoutManager(gridLayoutManager);
            this.adapter = new PhotoAdapter(this, photos);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = adapter.getItemViewType(position);
                    // headers span the whole row
                    return (viewType == 1) ? 4 : 1;
                }
            });
            recyclerView.invalidateItemDecorations();
            this.recyclerView.setAdapter(adapter);
            this.adapter.setOnItemClickListener(new PhotoAdapter.OnPhotoClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    try {
                        if (items.get(i) instanceof PhotoData) {
                            PhotoData photoData = (PhotoData) items.get(i);
                            // While checkboxes are showing, a tap toggles selection instead of
                            // opening the viewer.
                            if (photoData.isCheckboxVisible()) {
                                if (photoData.isSelected()) photoData.setSelected(false);
                                else photoData.setSelected(true);
                                adapter.notifyItemChanged(i);
                                updateBottomBar();
                            } else {
                                // Converts the adapter position into an index among photos only,
                                // skipping headers. For items [H, P0, P1, H, P2], a tap at 4 gives
                                // position 2.
                                int position = -1;
                                ArrayList<PhotoData> photoList = new ArrayList<PhotoData>();
                                for (int i1 = 0; i1 < items.size(); i1++) {
                                    if (items.get(i1) instanceof PhotoData) {
                                        photoList.add((PhotoData) items.get(i1));
                                        if (i == i1) position = photoList.size() - 1;
                                    }
                                }
                                // The viewer receives the photo list through the static
                                // SelectionHolder.photoList rather than the intent; only the index
                                // travels, as the "pos" extra.
                                SelectionHolder.photoList = new ArrayList<PhotoData>();
                                SelectionHolder.photoList.addAll(photoList);
                                Intent intent = new Intent(ImageActivity.this, DisplayImageActivity.class);
                                intent.putExtra("pos", position);
                                launchIntent(ImageActivity.this, intent);
                            }
                        }
                    } catch (Exception ex) {
                        // Any failure here, such as an out-of-range position, is printed and the
                        // tap is ignored.
                        ex.printStackTrace();
                    }
                }
            });
            this.adapter.setOnItemLongClickListener(new PhotoAdapter.OnPhotoLongClickListener() {
                @Override
                public void onItemLongClick(int i, View view) {
                    // A long press on a photo turns on checkboxes for every photo and selects the
                    // pressed one, and updateBottomBar then switches to selection mode. A long
                    // press on a header does nothing.
                    try {
                        if (items.get(i) instanceof PhotoData) {
                            PhotoData photoData = (PhotoData) items.get(i);
                            for (int i1 = 0; i1 < items.size(); i1++) {
                                if (items.get(i1) != null && items.get(i1) instanceof PhotoData) {
                                    PhotoData photo = (PhotoData) items.get(i1);
                                    photo.setCheckboxVisible(true);
                                }
                            }
                            photoData.setCheckboxVisible(true);
                            photoData.setSelected(true);
                            adapter.notifyDataSetChanged();
                            updateBottomBar();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Clears the flags on every photo but leaves the toolbars alone; exitSelectionMode adds the UI
     * reset.
     */
    public final void clearSelection() {
        int i = 0;
        while (i < items.size()) {
            if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                PhotoData data = (PhotoData) items.get(i);
                data.setCheckboxVisible(false);
                data.setSelected(false);
            }
            i++;
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        selectedCount = 0;
    }

    /**
     * Sorts lst in place and returns the same list, with later dates first when isNewToOld is
     * true. A comparison that throws, for example on a null date, counts as equal.
     */
    public ArrayList<PhotoData> sortByDate(boolean isNewToOld, ArrayList<PhotoData> lst) {
        Collections.sort(lst, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData lhs, PhotoData rhs) {
                int i;
                try {
                    if (isNewToOld) i = rhs.getDate().compareTo(lhs.getDate());
                    else i = lhs.getDate().compareTo(rhs.getDate());
                } catch (Exception e) {
                    i = 0;
                    e.printStackTrace();
                }
                return i;
            }
        });
        return lst;
    }

     /**
      * Shows the progress dialog if one exists, then deletes on a new thread. deleteSelectedFiles
      * returns to the main thread for every list and view change.
      */
     public void startDeleteTask() {
        if(progressDialog != null) {
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage("Delete file...");
                progressDialog.show();
            }
        }
        new Thread(new Runnable() {
            @Override
            public final void run() {
                deleteSelectedFiles();
            }
        }).start();
    }

    /**
     * Puts each selected photo that is not yet a favourite at the front of the stored list, so the
     * newest favourites come first, and counts only those photos. Selecting three photos where one
     * is already a favourite gives "2 items added to Favourites." Every photo leaves selection
     * mode, and the list is saved after the toast.
     */
    public final void addToFavourites() {
        this.checkAllMode = false;
        this.ivCheckAll.setVisibility(View.GONE);
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) favourites = new ArrayList<String>();
        int counter = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected()) {
                    if (photoData.isFavorite() == false) {
                        favourites.add(0, photoData.getFilePath());
                        counter++;
                    }
                    photoData.setFavorite(true);
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        selectedCount = 0;
        this.checkAllMode = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateSelectionUi(true, false, selectedCount);
        Toast.makeText(this, counter + ( (counter == 1) ? " item added to Favourites." : " items added to Favourites."), Toast.LENGTH_SHORT).show();
        PreferenceStore.saveFavourites(this, favourites);
    }

    /**
     * Greys out an option by disabling its layout and tinting its icon and label with
     * invisible_color. enableOption undoes this with black.
     */
    public final void disableOption(LinearLayout lout, ImageView img, TextView txt) {
        lout.setClickable(false);
        lout.setEnabled(false);
        img.setColorFilter(ContextCompat.getColor(this, R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        txt.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    public void onMoreClicked() {
    }

    /**
     * Recomputes the selection state from items after every change. It works out the count,
     * whether any selected path lies under storagePath, and whether the selected photos are all
     * favourites or all not. The favourite control is shown only when they agree, with the filled
     * icon when all are favourites. With nothing selected, it greys out the options and leaves
     * selection mode.
     */
    public void updateBottomBar() {
        int selectCount = 0;
        boolean isAnySelected = false;
        boolean isInAppDir = false;
        boolean areAllFav = false;
        boolean areAllNotFav = false;
        ArrayList<Integer> favl, nonFavl;
        favl = new ArrayList<Integer>();
        nonFavl = new ArrayList<Integer>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected()) {
                    isAnySelected = true;
                    selectCount++;

                    lastSelectedIndex = i;

                    // Only the sizes of these two lists are used below.
                    if (photoData.isFavorite()) favl.add(1);
                    else nonFavl.add(0);

                    // Substring test: one match is enough, and later photos are not tested once it
                    // is found.
                    if (isInAppDir == false && storagePath != null && storagePath.equalsIgnoreCase("") == false) {
                        if (photoData.getFilePath().contains(storagePath)) isInAppDir = true;
                    }
                }
            }
        }
        // For example, two selected photos that are both favourites give areAllFav. One favourite
        // and one non-favourite give neither, and the control is hidden.
        if (nonFavl.size() == 0 && favl.size() != 0) areAllFav = true;
        else areAllFav = false;
        if (nonFavl.size() != 0 && favl.size() == 0) areAllNotFav = true;
        else areAllNotFav = false;
        selectionInAppDir = isInAppDir;

        if (isAnySelected == false) {
            disableOption(loutSend, imgSend, txtTextSend);
            disableOption(loutMove, imgMove, txtTextMove);
            disableOption(loutDelete, imgDelete, txtTextDelete);
            llFavourite.setVisibility(View.GONE);
        } else {
            enableOption(loutSend, imgSend, txtTextSend);
            enableOption(loutMove, imgMove, txtTextMove);
            enableOption(loutDelete, imgDelete, txtTextDelete);
            {
                if (areAllFav || areAllNotFav) {
                    llFavourite.setVisibility(View.VISIBLE);
                    if (areAllFav) {
                        ivFavFill.setVisibility(View.VISIBLE);
                        ivFavUnfill.setVisibility(View.GONE);
                    } else {
                        ivFavFill.setVisibility(View.GONE);
                        ivFavUnfill.setVisibility(View.VISIBLE);
                    }
                } else llFavourite.setVisibility(View.GONE);
            }
        }
        if (isAnySelected == false) {
            updateSelectionUi(true, false, selectCount);
            exitSelectionMode();
        } else {
            updateSelectionUi(false, true, selectCount);
        }
        this.selectedCount = selectCount;
    }

    /**
     * Full reset of selection mode: clears every photo's flags, turns check-all off and restores
     * the normal toolbar.
     */
    public void exitSelectionMode() {
        clearSelection();
        checkAllMode = false;
        ivCheckAll.setVisibility(View.GONE);
        updateSelectionUi(true, false, 0);
    }

    /**
     * Regenerates items from photosByDate. For each day with photos it adds a header and that
     * day's photos, sorted by the stored mode: 1 name A to Z, 2 name Z to A, 3 largest size first,
     * 4 smallest size first, 5 newest first, 6 oldest first. Sorting happens in place on the map's
     * own lists, so photosByDate keeps the last order. The header's photo list is that same day
     * list.
     */
    public void rebuildItemList() {
        int sortMode = PreferenceStore.getSortMode(this);
        Set<String> photoDatesSet = photosByDate.keySet();
        ArrayList<String> photoDates = new ArrayList<>();
        photoDates.addAll(photoDatesSet);
        // items is cleared and refilled in place, not replaced by a new list.
        items.clear();
        for (int i = 0; i < photoDates.size(); i++) {
            ArrayList<PhotoData> photos = photosByDate.get(photoDates.get(i));
            if (photos != null && photos.size() != 0) {
                PhotoHeader photoHeader = new PhotoHeader();
                photoHeader.setTitle(photoDates.get(i));
                ArrayList<PhotoData> temp = new ArrayList<>();
                switch (sortMode) {
                    case 1: { temp = sortByNameAsc(photos); break; }
                    case 2: { temp = sortByNameDesc(photos); break; }
                    case 3: { temp = sortBySizeDesc(photos); break; }
                    case 4: { temp = sortBySizeAsc(photos); break; }
                    case 5: { temp = sortByDate(true, photos); break; }
                    case 6: { temp = sortByDate(false, photos); break; }
                }
                if (temp != null && temp.size() != 0) {
                    photoHeader.setPhotoList(temp);
                    items.add(photoHeader);
                    items.addAll(temp);
                }
            }
        }
        // With no adapter yet, as when items was empty in setupRecycler, the progress bar is left
        // as it is.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 300) {
            String savedUri = PreferenceStore.getTreeUri(this);
            Uri uri = null, savedUriValue = null;
            if (savedUri != null) savedUriValue = Uri.parse(savedUri);
            if (resultCode == Activity.RESULT_OK) {
                uri = intent.getData();
                if (uri != null) {
                    PreferenceStore.saveTreeUri(this, uri.toString());
                    if (pendingDeleteAction == 1) startDeleteTask();
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                try {
                    int takeFlags = intent.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                        getContentResolver().takePersistableUriPermission(uri, takeFlags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (uri != null) {
                    PreferenceStore.saveTreeUri(this, savedUriValue.toString());
                    if (pendingDeleteAction == 1) startDeleteTask();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The selection header's visibility stands for selection mode: Back leaves selection mode
        // when the header is shown and closes the activity otherwise.
        if (loutSelected.getVisibility() == View.VISIBLE) exitSelectionMode();
        else finish();
    }

    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_close, R.id.lout_send, R.id.lout_delete, R.id.lout_move, R.id.ll_check_all,R.id.ll_favourite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                onBackPressed();
                break;
            }
            case R.id.iv_more: {
                onMoreClicked();
                break;
            }
            case R.id.iv_close: {
                exitSelectionMode();
                break;
            }
            case R.id.lout_send: {
                shareSelected();
                break;
            }
            case R.id.lout_move: {
                // Flags move rather than copy through the shared SelectionHolder before the dialog
                // opens.
                SelectionHolder.copyMode = false;
                showMoveDialog();
                break;
            }
            case R.id.lout_delete: {
                confirmDelete();
                break;
            }
            case R.id.ll_check_all: {
                // The first press selects everything and shows the check-all mark. The second
                // press clears the selection and restores the normal toolbar.
                if (checkAllMode == false) {
                    checkAllMode = true;
                    setAllSelected(true);
                    this.ivCheckAll.setVisibility(View.VISIBLE);
                } else {
                    this.checkAllMode = false;
                    setAllSelected(false);
                    this.ivCheckAll.setVisibility(View.GONE);
                    this.loutSelected.setVisibility(View.GONE);
                    updateSelectionUi(true, false, 0);
                }
                break;
            }
            case R.id.ll_favourite: {
                // The filled icon is visible only when every selected photo is a favourite, so in
                // that case the press removes; otherwise it adds. Nothing happens when zero photos
                // are selected.
                if (selectedCount != 0) {
                    if (this.ivFavFill.getVisibility() == View.VISIBLE) removeFromFavourites();
                    else addToFavourites();
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Setup order: views are bound before anything touches them, and the photos extra replaces
        // the empty items list. The header image then uses the first photo, followed by initViews
        // and the progress dialog. loadPhotos comes last because it needs the views and items
        // ready.
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        FragmentUtils.setup(ImageActivity.this);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getIntent().getSerializableExtra("photos") != null) {
            // Without this extra, items stays the empty list from its initializer.
            items = (List<Object>) getIntent().getSerializableExtra("photos");
            mCollapsingToolbar.setTitle(getIntent().getStringExtra("title"));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCollapsingToolbar.setExpandedTitleColor(getColor(R.color.white));
            mCollapsingToolbar.setCollapsedTitleTextColor(getColor(R.color.black));
        }

        if(items != null) {
            // Because of its initializer, items is never null here, so the first entry's file is
            // loaded into the collapsing header.
            Glide.with(this).load(((PhotoData) items.get(0)).getFilePath()).into(mIvImageHeader);
        }

        initViews();

        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Delete file...");
        progressDialog.setCanceledOnTouchOutside(false);

        loadPhotos();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the storage menu with the create-folder and hidden entries turned off.
        getMenuInflater().inflate(R.menu.storage_menu, menu);
        MenuItem add_menu = menu.findItem(R.id.menu_create_folder);
        MenuItem hidden_menu = menu.findItem(R.id.menu_hidden);
        add_menu.setVisible(false);
        hidden_menu.setVisible(false);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Sort opens SortOptionDialog, which reports the chosen mode back through onSortSelected.
        if (item.getItemId() == R.id.menu_sort) {
            SortOptionDialog dialog = new SortOptionDialog(this);
            dialog.show(getSupportFragmentManager(), dialog.getTag());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Counterpart of addToFavourites: each selected favourite loses its flag and its path in the
     * stored list, and only those photos are counted. Every photo leaves selection mode, and the
     * list is saved after the toast.
     */
    public final void removeFromFavourites() {
        this.checkAllMode = false;
        this.ivCheckAll.setVisibility(View.GONE);
        ArrayList<String> favourites = PreferenceStore.getFavourites(this);
        if (favourites == null) favourites = new ArrayList<String>();
        int counter = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected() && photoData.isFavorite()) {
                    photoData.setFavorite(false);
                    counter++;
                    if (favourites.contains(photoData.getFilePath())) favourites.remove(photoData.getFilePath());
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        if (adapter != null) adapter.notifyDataSetChanged();
        selectedCount = 0;
        this.checkAllMode = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateSelectionUi(true, false, 0);
        Toast.makeText(this, counter + ((counter == 1) ? " item removed from Favourites." : " items removed from Favourites."), Toast.LENGTH_SHORT).show();
        PreferenceStore.saveFavourites(this, favourites);
    }

    public final void enableOption(LinearLayout lout, ImageView img, TextView txt) {
        lout.setClickable(true);
        lout.setEnabled(true);
        img.setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
        txt.setTextColor(getResources().getColor(R.color.black));
    }

    public void shareSelected() {
        ArrayList<Uri> uris = null;
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        uris = new ArrayList<Uri>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected()) {
                    File file = new File(photoData.getFilePath());
                    uris.add(FileProvider.getUriForFile(ImageActivity.this, getPackageName() + ".provider", file));
                }
            }
        }
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchIntent(ImageActivity.this, Intent.createChooser(intent, "Share with..."));
    }

    public final void showMoveDialog() {

            // The dialog is built once; later calls only show it again if it is hidden.
            if (albumDialog == null) {
                albumDialog = new AlbumFolderDialog(this, storageHelper, this.albumFolders, new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A folder's path is the path of its first scanned file, so cutting at the
                        // last separator gives its directory. For example, "/x/Album/a.jpg"
                        // becomes "/x/Album", and the selected files are moved there.
                        String dirPath = albumFolders.get(position).getPath();
                        String newPath = dirPath.substring(0, dirPath.lastIndexOf(File.separator));
                        File destDir = new File(newPath);
                        ArrayList<String> files = new ArrayList<>();
                        if (items != null) {
                            for (int i = 0; i < items.size(); i++) {
                                if (items.get(i) != null && items.get(i) instanceof PhotoData) {
                                    PhotoData photoData = (PhotoData) items.get(i);
                                    if (photoData.isSelected()) {
                                        files.add(photoData.getFilePath());
                                    }
                                }
                            }
                            ArrayList<String> movedPaths = new ArrayList<>();
                            for (int i = 0; i < files.size(); i++) {
                                File sourceFile = new File(files.get(i).toString());
                                // Each file is moved on its own. A failure shows a toast and the
                                // photo stays in the album; each success is collected for removal.
                                if (FileMover.moveFile(ImageActivity.this, sourceFile, newPath) == false) {
                                    Toast.makeText(ImageActivity.this, R.string.exif, Toast.LENGTH_SHORT).show();
                                } else movedPaths.add(files.get(i));
                            }
                            exitSelectionMode();
                            // Moved files leave this album as deleted ones do; rebuilding also drops emptied days.
                            removeDeletedPhotos(movedPaths, null);
                            rebuildItemList();
                        }
                    }
                });
            }
            if (albumDialog.isShowing() == false) {
                albumDialog.show();
            }
    }

    /**
     * Asks for confirmation before deleting. If the selection touches storagePath,
     * pendingDeleteAction is set to 1. A permission level of 2 from FileDeleteHelper then stops
     * here with a toast, leaving deletion to onActivityResult. Otherwise deletion starts at once.
     */
    public final void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure do you want to delete it?");
        builder.setCancelable(false);
        // Html.fromHtml colours the button labels; the dialog cannot be cancelled, so one of the
        // two buttons must be pressed.
        builder.setPositiveButton(Html.fromHtml("<font color='#ffba00'>" + "Yes" + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (selectionInAppDir == true) {
                    pendingDeleteAction = 1;
                    int permissionLevel = FileDeleteHelper.checkPermission(new File(storagePath), ImageActivity.this);
                    if (permissionLevel == 2) {
                        Toast.makeText(ImageActivity.this, "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                startDeleteTask();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#ffba00'>" + "No" + "</font>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Case-insensitive file name order, in place. Equal names keep their relative order because
     * Collections.sort is stable.
     */
    public ArrayList<PhotoData> sortByNameAsc(ArrayList<PhotoData> lst) {
        Collections.sort(lst, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData lhs, PhotoData rhs) {
                return lhs.getFileName().compareToIgnoreCase(rhs.getFileName());
            }
        });
        return lst;
    }

    /**
     * Reverse of sortByNameAsc, in place, comparing names case-insensitively.
     */
    public ArrayList<PhotoData> sortByNameDesc(ArrayList<PhotoData> lst) {
        Collections.sort(lst, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData lhs, PhotoData rhs) {
                return rhs.getFileName().compareToIgnoreCase(lhs.getFileName());
            }
        });
        return lst;
    }

    /**
     * Smallest file size first, in place; equal sizes keep their relative order.
     */
    public ArrayList<PhotoData> sortBySizeAsc(ArrayList<PhotoData> lst) {
        Collections.sort(lst, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData lhs, PhotoData rhs) {
                return (Long.valueOf(lhs.getSize())).compareTo(Long.valueOf(rhs.getSize()));
            }
        });
        return lst;
    }

    /**
     * Largest file size first, in place; equal sizes keep their relative order.
     */
    public ArrayList<PhotoData> sortBySizeDesc(ArrayList<PhotoData> lst) {
        Collections.sort(lst, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData lhs, PhotoData rhs) {
                return (Long.valueOf(rhs.getSize())).compareTo(Long.valueOf(lhs.getSize()));
            }
        });
        return lst;
    }

    @Override
    public void onSortSelected(int sortMode) {
        PreferenceStore.setSortMode(this, sortMode);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        rebuildItemList();
    }

    public void removeDeletedPhotos(ArrayList<String> files, ArrayList<String> keys) {
        // Takes removed paths out of photosByDate and drops any day left empty. With keys null or
        // empty, as in a move, each path is searched for in every day list. Otherwise keys[i] is
        // the day title of files[i] and only that day is searched, and a title not in the map is
        // skipped. Within a list, only the first path that matches, ignoring case, is removed.
        if (files == null || files.size() == 0 || keys == null || keys.size() == 0) {
            Set<String> photoDatesSet = photosByDate.keySet();
            // A copy of the key set is iterated because days can be removed from the map inside
            // the loop.
            ArrayList<String> photoDates = new ArrayList<>();
            photoDates.addAll(photoDatesSet);
            for (int i = 0; i < files.size(); i++) {
                for (int j = 0; j < photoDates.size(); j++) {
                    ArrayList<PhotoData> lst = this.photosByDate.get(photoDates.get(j));
                    String date = photoDates.get(j);
                    if (lst == null || lst.size() == 0) { } else {
                        for (int k = 0; k < lst.size(); k++) {
                            try {
                                if (lst.get(k).getFilePath().equalsIgnoreCase(files.get(i))) {
                                    lst.remove(k);
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // For example, a day holding one photo whose path is removed becomes empty
                        // and its title leaves the map, so rebuildItemList builds no header for
                        // it.
                        if (lst.size() == 0) photosByDate.remove(date);
                        else this.photosByDate.put(date, lst);
                    }
                }
            }
        } else {
            for (int i = 0; i < keys.size(); i++) {
                String date = keys.get(i);
                if (date == null || date.equalsIgnoreCase("")) { } else {
                    // A day title that no longer exists, because an earlier removal emptied that
                    // day, is skipped.
                    if (photosByDate.containsKey(date) == false) continue;
                    ArrayList<PhotoData> lst = photosByDate.get(date);
                    if (lst == null) lst = new ArrayList<PhotoData>();
                    for (int j = 0; j < lst.size(); j++) {
                        try {
                            if (lst.get(j).getFilePath().equalsIgnoreCase(files.get(i))) {
                                lst.remove(j);
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (lst.size() == 0) this.photosByDate.remove(date);
                    else this.photosByDate.put(date, lst);
                }
            }
        }
    }
}

/*
 * Shows the user's favourite media files in a grid, where they can be opened, selected and
 * deleted. When the view is created, initData queries MediaStore for image and video album
 * folders. A worker thread then rebuilds photos from the favourite paths saved in PreferenceStore,
 * skips any no longer on disk, sorts them by the saved order, and on the UI thread refreshes or
 * builds the FavoriteAdapter. While the view lives, RxBus events for removed files and changed
 * favourites keep photos and photoMap in step. onActivityResult stores a granted storage tree and,
 * when pendingDelete is 1, starts deleting the selected files on a worker thread.
 */
package com.android.gallery.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.gallery.activity.DisplayImageActivity;
import com.android.gallery.adapter.FavoriteAdapter;
import com.android.gallery.model.AlbumFile;
import com.android.gallery.model.AlbumFolder;
import com.android.gallery.model.PhotoData;
import com.android.gallery.vault.PasswordActivity;
import com.android.gallery.vault.SetLock;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.droidsonroids.gif.GifImageView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.AdHelper;
import unnamed.FavouriteChangedEvent;
import unnamed.FileDeleteHelper;
import unnamed.FragmentUtils;
import unnamed.GridColumnHelper;
import unnamed.ListStore;
import unnamed.MediaCache;
import unnamed.PreferenceStore;
import unnamed.FilesRemovedEvent;
import unnamed.RxBus;
import unnamed.SelectionHolder;
import unnamed.StorageHelper;

import xray.qr.light.scanner.R;

public class FavouriteFragment extends Fragment {
    /**
     * Column order matters: loadImages reads the cursor by index, so DATA must stay at 0 and SIZE
     * at 6.
     */
    public static final String[] PHOTO_PROJECTION = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.LATITUDE,
            MediaStore.Images.ImageColumns.LONGITUDE,
            MediaStore.Images.ImageColumns.SIZE};

    /**
     * Matches PHOTO_PROJECTION for indexes 0 to 6 and adds DURATION at 7, which loadVideos reads
     * by that index.
     */
    public static final String[] VIDEO_PROJECTION = new String[]{
            MediaStore.Video.VideoColumns.DATA,
            MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Video.VideoColumns.MIME_TYPE,
            MediaStore.Video.VideoColumns.DATE_ADDED,
            MediaStore.Video.VideoColumns.LATITUDE,
            MediaStore.Video.VideoColumns.LONGITUDE,
            MediaStore.Video.VideoColumns.SIZE,
            MediaStore.Video.VideoColumns.DURATION};
    @BindView(R.id.vault)
    public GifImageView vault;

    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    /**
     * Stays null until the first load that finds at least one favourite, and initData sets it back
     * to null. loadFavourites reads null as the cue to call setAdapter instead of only refreshing.
     */
    public FavoriteAdapter adapter;
    public ListStore vaultManager;
    /**
     * Nothing shown sets this to true; exitSelectionMode clears it.
     */
    public boolean inSelectionMode = false;
    /**
     * Mirrors the last updateSelectionState pass: true when any selected path contains
     * hiddenFolderPath.
     */
    public boolean containsHiddenItem = false;
    /**
     * After updateSelectionState, the highest index among the selected items, because later
     * matches overwrite earlier ones. It keeps its old value when nothing is selected.
     */
    public int lastSelectedIndex = 0;

    /**
     * When this is 1, a storage tree grant returned to onActivityResult starts deleteSelectedFiles
     * right away.
     */
    public int pendingDelete = 0;
    public int selectedCount = 0;
    public boolean isEditing = false;


    public GridLayoutManager layoutManager;
    public View rootView;
    /**
     * Filled and sorted on a worker thread by loadFavourites, then changed on the UI thread by
     * selection, removal events and deletion. The adapter works from this list.
     */
    public ArrayList<PhotoData> photos = new ArrayList<>();
    public ArrayList<AlbumFolder> albumFolders;
    public MediaCache dataManager;
    public String folderPath;
    public String hiddenFolderPath;
    /**
     * Groups of items keyed by a day string in "dd MMMM yyyy" form, the same format
     * deleteSelectedFiles builds, so a deleted file's date finds its group. removeFromPhotoMap
     * drops a key once its list is empty.
     */
    public LinkedHashMap<String, ArrayList<PhotoData>> photoMap = new LinkedHashMap<>();


    /**
     * Opens the lock setup screen when no password is stored under "myPassword" in the "Password"
     * preferences, and the password screen otherwise.
     */
    private void openVault(View view) {
        vaultManager = new ListStore(getContext());

        SharedPreferences sharedPreference = getContext().getSharedPreferences("Password", Context.MODE_PRIVATE);
        String password = sharedPreference.getString("myPassword", null);

        Intent intent = password == null
                ? new Intent(requireActivity(), SetLock.class)
                : new Intent(requireActivity(), PasswordActivity.class);

        startActivity(intent);
    }


    /**
     * Passing false puts newer files first and true puts older ones first. Each comparison formats
     * both lastModified times to the minute and parses them back, so the ordering ignores seconds.
     * For example, files modified at 10:15:20 and 10:15:50 compare equal, and the stable
     * Collections.sort keeps their loaded order.
     */
    public void sortByDate(boolean b) {
        Collections.sort(photos, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData f1, PhotoData f2) {
                File fileOne = new File(f1.getFilePath());
                File fileTwo = new File(f2.getFilePath());
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy HH:mm");
                String dateOne = sdf.format(fileOne.lastModified());
                String dateTwo = sdf.format(fileTwo.lastModified());
                Date dateObjOne = null, dataObjTwo = null;
                try {
                    dateObjOne = sdf.parse(dateOne);
                    try {
                        dataObjTwo = sdf.parse(dateTwo);
                    } catch (ParseException ignored) {
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (!b) {
                    return dataObjTwo.compareTo(dateObjOne);
                } else {
                    return dateObjOne.compareTo(dataObjTwo);
                }
            }
        });
    }

    /**
     * deleteSelectedFiles deletes files from disk, so it runs off the UI thread; it posts its list
     * and view updates back itself.
     */
    public void startDeleteSelected() {
        new Thread(this::deleteSelectedFiles).start();
    }



    /**
     * Recompute the selection count.
     * If selection becomes 0, exit selection mode silently.
     */
    public void updateSelectionState() {
        // These lists only record how many selected items are favourites and how many are not;
        // their values are never read.
        ArrayList<Integer> selectedFav = new ArrayList<>();
        ArrayList<Integer> selectedUnFav = new ArrayList<>();

        int count = 0;
        boolean hiddenFound = false;
        // photos is scanned in full on each call, so the count always reflects the current flags
        // and not an increment.
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i) != null && photos.get(i) != null) {
                PhotoData photoData = photos.get(i);
                if (photoData.isSelected()) {
                    count++;
                    lastSelectedIndex = i;

                    if (photoData.isFavorite()) {
                        selectedFav.add(1);
                    } else {
                        selectedUnFav.add(0);
                    }

                    // Substring match against the removable storage root; an empty or null root
                    // never marks an item as hidden.
                    if (!hiddenFound && hiddenFolderPath != null && !hiddenFolderPath.equalsIgnoreCase("") && photoData.getFilePath().contains(hiddenFolderPath)) {
                        hiddenFound = true;
                    }

                }

            }

        }

        if (selectedUnFav.size() != 0 || selectedFav.size() == 0) {
            if (selectedUnFav.size() != 0) {
            }
        } else {
        }

        containsHiddenItem = hiddenFound;

        if (count == 0) {
            if (selectedUnFav.size() != 0 || selectedFav.size() == 0) {
                if (selectedUnFav.size() != 0) {
                }
            } else {
            }
        }

        // When the last selected item is toggled off, the checkboxes are hidden again through
        // exitSelectionMode.
        if (count == 0) {
            updateEmptyState(true, false, count);
            exitSelectionMode(); // silently leave selection mode
        } else {
            updateEmptyState(false, true, count);
        }

        selectedCount=count;

    }

    /**
     * Turn off selection UI entirely and clear selections.
     */
    public void exitSelectionMode() {
        // Resets every item's checkbox and selected flags and refreshes the adapter before the
        // mode flag drops.
        clearSelection();
        inSelectionMode = false;
        updateEmptyState(true, false, 0);

    }

    /**
     * Builds a new layout manager and a new FavoriteAdapter over photos on every call. setAdapter
     * attaches the click listeners afterwards, so calling this alone leaves the new adapter
     * without them.
     */
    public void setUpColumns() {
        int columns = getColumnCount();
        layoutManager = new GridLayoutManager(getContext(), columns, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager); // number of columns
        adapter = new FavoriteAdapter(getContext(), photos);
        // Positions for which adapter.getItemViewType returns 1 fill a whole row; every other position takes one
        // cell. With 3 columns, such an item sits alone on its row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1 ? columns : 1;
            }
        });

        // Existing item decorations are recomputed for the new column layout before the adapter is
        // attached.
        recyclerView.invalidateItemDecorations();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the favourite flag on the first item whose path equals filePath, ignoring case, and
     * redraws only that row. If nothing matches, nothing changes.
     */
    public void updateFavoriteState(boolean isFav, String filePath) {
        if (photos == null || photos.size() == 0) {
            return;
        }
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i) instanceof PhotoData) {
                PhotoData photoData = photos.get(i);
                if (photoData.getFilePath() != null && photoData.getFilePath().equalsIgnoreCase(filePath)) {
                    photoData.setFavorite(isFav);
                    if (adapter != null) {
                        adapter.notifyItemChanged(i);
                    }
                    break;
                }
            }
        }

    }

    /**
     * Compares only the file name, not the folder, ignoring case. "b.jpg" and "B.JPG" compare
     * equal, so the stable sort keeps them in their loaded order.
     */
    public void sortByNameAsc() {
        Collections.sort(photos, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData f1, PhotoData f2) {
                String firstVideoName = new File(f1.getFilePath()).getName();
                String secondVideoName = new File(f2.getFilePath()).getName();
                return firstVideoName.compareToIgnoreCase(secondVideoName);
            }
        });
    }


    public void sortByNameDesc() {
        Collections.sort(photos, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData f1, PhotoData f2) {
                String firstVideoName = new File(f1.getFilePath()).getName();
                String secondVideoName = new File(f2.getFilePath()).getName();
                return secondVideoName.compareToIgnoreCase(firstVideoName);
            }
        });

    }

    /**
     * File.length returns 0 for a file that no longer exists, so such an entry sorts with the
     * smallest files.
     */
    public void sortBySizeAsc() {
        Collections.sort(photos, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData f1, PhotoData f2) {
                long sizeOne = new File(f1.getFilePath()).length();
                long sizeTwo = new File(f2.getFilePath()).length();
                return Long.valueOf(sizeOne).compareTo(sizeTwo);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The persisted tree URI is read first, but on RESULT_OK it is replaced by the URI in the
        // result intent.
        if (requestCode == FileDeleteHelper.REQUEST_TREE_ACCESS) {
            Uri uri = null;

            String persistedUri = PreferenceStore.getTreeUri(getContext());
            if (persistedUri != null) {
                uri = Uri.parse(persistedUri);
            }


            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData();


                if (uri != null) {
                    PreferenceStore.saveTreeUri(getContext(), uri.toString());
                    // A deletion that was waiting on storage access starts only after the new tree
                    // URI has been saved.
                    if (pendingDelete == 1) {
                        startDeleteSelected();
                    }
                }
            }

            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Only the read and write grant bits that the result intent carries are kept,
                    // so the permission is taken with just those.
                    int takeFlags = data.getFlags()
                            & (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    getContext().getContentResolver().takePersistableUriPermission(uri, takeFlags);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Largest file first; a missing file counts as size 0 and lands at the end.
     */
    public void sortBySizeDesc() {
        Collections.sort(photos, new Comparator<PhotoData>() {
            @Override
            public int compare(PhotoData f1, PhotoData f2) {
                long sizeOne = new File(f1.getFilePath()).length();
                long sizeTwo = new File(f2.getFilePath()).length();
                return Long.valueOf(sizeTwo).compareTo(sizeOne);
            }
        });
    }

    /**
     * Removes the given paths from photos, ignoring case, then refreshes the grid and switches to
     * the empty view if nothing is left. For each path except the last, every match is removed;
     * for the last path, the scan stops at its first match.
     */
    public void removeFavorites(ArrayList<String> removeItems) {
        if (photos == null || photos.size() == 0) {
            return;
        }

        for (int i = 0; i < removeItems.size(); i++) {
            for (int y = 0; y < photos.size(); y++) {
                if (photos.get(y) instanceof PhotoData) {


                    if (photos.get(y).getFilePath().equalsIgnoreCase(removeItems.get(i))) {
                        photos.remove(y);

                        // The element after the removed one has shifted into index y, so stepping
                        // back makes the loop check it next.
                        y--;

                        if (i == removeItems.size() - 1) {
                            break;
                        }

                    }
                }
            }

        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        List<PhotoData> photoDataList = photos;

        if (photoDataList == null || photoDataList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
        }
        // No dates are known here, so removeFromPhotoMap takes its branch that searches every
        // group.
        removeFromPhotoMap(removeItems, new ArrayList<>());

    }

    /**
     * dates, when given, is paired with paths by index: dates.get(x) names the group holding
     * paths.get(x), and only the first matching item in that group is removed. With no dates, each
     * path is looked up in every group and the first match in each group is removed. In both
     * branches, a group that becomes empty is removed from the map.
     */
    public void removeFromPhotoMap(ArrayList<String> paths, ArrayList<String> dates) {
        if (paths != null && paths.size() != 0 && dates != null && dates.size() != 0) {
            for (int x = 0; x < dates.size(); x++) {
                String mapKey = dates.get(x);
                if (mapKey != null && !mapKey.equalsIgnoreCase("")) {
                    if (photoMap.containsKey(mapKey)) {
                        ArrayList<PhotoData> tempList = photoMap.get(mapKey);
                        if (tempList == null) {
                            tempList = new ArrayList<>();
                        }

                        int i = 0;
                        while (i < tempList.size()) {
                            try {
                                if (!tempList.get(i).getFilePath().equalsIgnoreCase(paths.get(x))) {
                                    i++;
                                    continue;
                                }
                                tempList.remove(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            break;
                        }

                        if (tempList.size() == 0) {
                            photoMap.remove(mapKey);
                        } else {
                            photoMap.put(mapKey, tempList);
                        }

                    }

                }

            }


        } else {
            // No dates given: look for each path in every group
            Set<String> keys = photoMap.keySet();
            ArrayList<String> arrKeys = new ArrayList<>();
            // The keys are copied into a list because groups can be removed from photoMap inside
            // the loop, which would disturb iteration over the live key set.
            arrKeys.addAll(keys);


            for (int x = 0; x < paths.size(); x++) {


                for (int y = 0; y < arrKeys.size(); y++) {

                    ArrayList<PhotoData> photoDataList = photoMap.get(arrKeys.get(y));
                    String gotKey = arrKeys.get(y);


                    if (photoDataList != null && photoDataList.size() != 0) {


                        int i = 0;
                        while (i < photoDataList.size()) {
                            try {
                                if (!photoDataList.get(i).getFilePath().equalsIgnoreCase(paths.get(x))) {
                                    i++;
                                    continue;
                                }
                                photoDataList.remove(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            break;
                        }

                        if (photoDataList.size() == 0) {
                            photoMap.remove(gotKey);
                        } else {
                            photoMap.put(gotKey, photoDataList);
                        }

                    }
                }

            }


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
        // The views must be bound before initData, which uses progressBar and vault right away.
        ButterKnife.bind(this, rootView);
        // Set while the view exists; onDestroyView clears it again.
        SelectionHolder.fragmentActive = true;

        initData();
        // The subscriptions are added under this fragment so that onDestroyView can drop them
        // together with RxBus.unsubscribe(this).
        subscribeToRemoveEvents();
        subscribeToFavoriteUpdates();


        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FragmentUtils.initialize(getContext());


        // Fills the view with id nativeContainer in the inflated layout.
        AdHelper.showNativeAd(requireActivity(), rootView.findViewById(R.id.nativeContainer));


        return rootView;


    }


    @Override
    public void onDestroyView() {
        SelectionHolder.fragmentActive = false;
        // The view's event subscriptions end with it; onCreateView makes new ones.
        RxBus.getInstance().unsubscribe(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebinds all rows so that they redraw from the current flags in photos when the fragment
        // comes back into view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void updateEmptyState(boolean isEmpty, boolean isChecked, int count) {

    }


    public int getColumnCount() {
        return GridColumnHelper.getColumnCount();
    }


    /**
     * Runs on the worker thread from startDeleteSelected. Each selected file is deleted through
     * FileDeleteHelper. On success its path and day string are recorded; on failure the item is
     * unselected so that the later removal pass keeps it. Unselected items only have their
     * checkboxes hidden.
     */
    public void deleteSelectedFiles() {

        if (photos == null) {
            return;
        }

        ArrayList<String> imageDates = new ArrayList<>();
        ArrayList<String> imagePaths = new ArrayList<>();
        ArrayList<String> failedPaths = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i) != null && photos.get(i) != null) {
                PhotoData photoData = photos.get(i);
                if (photoData.isSelected()) {
                    File fileToDelete = new File(photoData.getFilePath());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
                    // The day string is taken before the file is deleted, because
                    // File.lastModified returns 0 once the file is gone and would give a day that
                    // matches no photoMap key.
                    String photoDate = dateFormat.format(fileToDelete.lastModified());

                    if (FileDeleteHelper.deleteFile(fileToDelete, getContext())) {
                        imagePaths.add(photoData.getFilePath());
                        imageDates.add(photoDate);
                        // Scanning the deleted path lets the media store update its entry for that
                        // file.
                        MediaScannerConnection.scanFile(getContext(), new String[]{fileToDelete.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });

                    } else {
                        // A file that could not be deleted stays in the list, unselected.
                        failedPaths.add(photoData.getFilePath());
                        photoData.setSelected(false);
                        photoData.setCheckboxVisible(false);
                    }


                } else {
                    photoData.setCheckboxVisible(false);
                }


            }

        }

        // The items still selected are those whose file was deleted. They leave the list on the
        // UI thread, where the adapter reads it; stepping back checks the item shifted into slot i
        // next.
        requireActivity().runOnUiThread(() -> {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i) != null && photos.get(i) != null) {
                    if (photos.get(i).isSelected()) {
                        photos.size();
                        photos.remove(i);
                        i--;
                    }

                }

            }
        });

        // imagePaths and imageDates were filled together, so their indexes pair up as
        // removeFromPhotoMap expects.
        removeFromPhotoMap(imagePaths, imageDates);

        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                selectedCount = 0;
                updateEmptyState(true, false, 0);
                adapter.notifyDataSetChanged();
                // A single failed deletion turns the message into "Error!", even when the other
                // files were deleted.
                Toast.makeText(getContext(), failedPaths.isEmpty() ? "Delete image successfully" : "Error!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    public final void subscribeToRemoveEvents() {
        // Events are delivered on the main thread, so removeFavorites can update views directly.
        // distinctUntilChanged drops an event equal to the one just before it.
        RxBus.getInstance().addSubscription(this,

                RxBus.getInstance().observe(FilesRemovedEvent.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(removeEvent -> {
                            ArrayList<String> removeItems = removeEvent.getPaths();
                            // An event with a null or empty path list is ignored.
                            if (removeItems != null && removeItems.size() != 0) {
                                removeFavorites(removeEvent.getPaths());
                            }


                        }, throwable -> {

                        })

        );

    }


    public final void subscribeToFavoriteUpdates() {
        // Like the removal stream, delivery is on the main thread and a repeat of the previous
        // event is dropped. Events with a null or empty path are ignored.
        RxBus.getInstance().addSubscription(this,
                RxBus.getInstance().observe(FavouriteChangedEvent.class)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .distinctUntilChanged()
                        .subscribe(favoriteEvent -> {
                            String path = favoriteEvent.getPath();
                            if (path != null && !path.equalsIgnoreCase("")) {
                                updateFavoriteState(favoriteEvent.isFavourite(), favoriteEvent.getPath());
                            }

                        }, throwable -> {

                        })
        );
    }

    /**
     * Runs both MediaStore queries on the caller's thread, feeding one combined folder plus one
     * folder per bucket name. Each folder's files are sorted by AlbumFile's own ordering.
     */
    public ArrayList<AlbumFolder> buildAlbumFolders() {
        Map<String, AlbumFolder> mapAlbumFolder = new HashMap<>();
        AlbumFolder allAlbumFolder = new AlbumFolder();
        allAlbumFolder.setChecked(true);

        loadImages(mapAlbumFolder, allAlbumFolder);

        loadVideos(mapAlbumFolder, allAlbumFolder);

        ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
        Collections.sort(allAlbumFolder.getAlbumFiles());
        albumFolders.add(allAlbumFolder);
        for (Map.Entry<String, AlbumFolder> item : mapAlbumFolder.entrySet()) {
            AlbumFolder albumFolder = item.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            albumFolders.add(albumFolder);
        }
        // Index 0 holds the combined folder, so the returned list has only the per-bucket folders,
        // in HashMap iteration order. With two buckets, for example, three folders are built and
        // two are returned.
        albumFolders.remove(0);

        return albumFolders;
    }

    /**
     * Runs on a worker thread. Only saved favourites that still exist on disk are added to photos.
     * Sort order codes: 1 name A to Z, 2 name Z to A, 3 size largest first, 4 size smallest first,
     * 5 date newest first, 6 date oldest first, as SortOptionDialog lists them; any other value
     * sorts by name A to Z.
     */
    public void loadFavourites() {
        // Never used; items go straight into photos, which initData clears before starting this
        // thread.
        ArrayList<PhotoData> favImageList = new ArrayList<>();
        ArrayList<String> savedFavorites = PreferenceStore.getFavourites(getContext());
        if (savedFavorites == null) {
            savedFavorites = new ArrayList<>();
        }
        for (int i = 0; i < savedFavorites.size(); i++) {
            File file = new File(savedFavorites.get(i));
            if (file.exists()) {
                PhotoData photoData = new PhotoData();
                photoData.setFileName(file.getName());
                photoData.setFilePath(file.getPath());
                photoData.setFavorite(true);
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
                photoData.setType(StorageHelper.getMimeType(file.getPath()));
                photos.add(photoData);
            }
        }

        // The sort runs on the worker thread, before the UI step below reads photos.
        if (photos != null && photos.size() != 0) {
            int sortOrder = PreferenceStore.getSortType(getContext());
            switch (sortOrder) {
                case 1:
                    sortByNameAsc();
                    break;
                case 2:
                    sortByNameDesc();
                    break;
                case 3:
                    sortBySizeDesc();
                    break;
                case 4:
                    sortBySizeAsc();
                    break;
                case 5:
                    sortByDate(false);
                    break;
                case 6:
                    sortByDate(true);
                    break;
                default:
                    sortByNameAsc();

            }
        }


        // The adapter is built on the view's first load and only refreshed after that.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    setAdapter();
                }

                if (photos == null || photos.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * The album scan runs on the calling thread, while favourites load on a new worker thread that
     * reads photos and adapter as cleared here.
     */
    public void initData() {
        albumFolders = buildAlbumFolders();
        dataManager = MediaCache.getInstance(getContext());
        progressBar.setVisibility(View.VISIBLE);
        // A recreated view loads the list afresh and gets its own adapter.
        photos.clear();
        adapter = null;
        new Thread(this::loadFavourites).start();
        // The app's folder under external storage is created if it is missing, and its path is
        // kept in folderPath.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "");
        if (!file.exists()) {
            file.mkdirs();
        }
        folderPath = file.getPath();
        // updateSelectionState compares selected paths against this value to set
        // containsHiddenItem.
        hiddenFolderPath = StorageHelper.getStoragePath(getContext(), true);


        vault.setOnClickListener(this::openVault);

    }

    /**
     * Each row goes into the combined folder and into the folder for its bucket name. A bucket's
     * folder takes its path from the first file seen in it. The cursor is closed after the last
     * row.
     */
    public final void loadImages(Map<String, AlbumFolder> mapAlbumFolder, AlbumFolder allAlbumFolder) {
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PHOTO_PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucketName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);

                AlbumFile albumFile = new AlbumFile();
                albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                albumFile.setPath(path);
                albumFile.setBucketName(bucketName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);
                allAlbumFolder.addAlbumFile(albumFile);

                AlbumFolder albumFolder = mapAlbumFolder.get(bucketName);
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName(bucketName);
                    albumFolder.setPath(path);
                    albumFolder.addAlbumFile(albumFile);
                    mapAlbumFolder.put(bucketName, albumFolder);
                }
            }
            cursor.close();
        }
    }

    /**
     * Same grouping as loadImages, but each file is typed as video and also gets its duration from
     * column 7. Videos are added to the same map, so a bucket holding both kinds ends up as one
     * folder.
     */
    public final void loadVideos(Map<String, AlbumFolder> mapAlbumFolder, AlbumFolder allAlbumFolder) {
        Cursor cursor = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                String bucketName = cursor.getString(1);
                String mimeType = cursor.getString(2);
                long addDate = cursor.getLong(3);
                float latitude = cursor.getFloat(4);
                float longitude = cursor.getFloat(5);
                long size = cursor.getLong(6);
                long duration = cursor.getLong(7);

                AlbumFile albumFile = new AlbumFile();
                albumFile.setMediaType(AlbumFile.TYPE_VIDEO);
                albumFile.setPath(path);
                albumFile.setBucketName(bucketName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);
                albumFile.setDuration(duration);
                allAlbumFolder.addAlbumFile(albumFile);

                AlbumFolder albumFolder = mapAlbumFolder.get(bucketName);
                if (albumFolder != null) {
                    albumFolder.addAlbumFile(albumFile);
                } else {
                    albumFolder = new AlbumFolder();
                    albumFolder.setName(bucketName);
                    albumFolder.setPath(path);
                    albumFolder.addAlbumFile(albumFile);
                    mapAlbumFolder.put(bucketName, albumFolder);
                }
            }
            cursor.close();
        }
    }

    /**
     * Called on the UI thread by loadFavourites while adapter is null. When photos is empty, only
     * the empty view is shown and no adapter is built, so adapter stays null.
     */
    public void setAdapter() {
        progressBar.setVisibility(View.GONE);
        List<PhotoData> photoDataList = photos;
        for (int i = 0; i < photoDataList.size(); i++) {
            String s = "setAdapter: " + photos.get(i);
            PhotoData photoData = photoDataList.get(i);


        }

        if (photoDataList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            setUpColumns();



            adapter.setOnItemClickListener(new FavoriteAdapter.OnFavoriteClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    try {
                        if (photos.get(position) != null) {

                            PhotoData clickedItem = photos.get(position);
                            // With checkboxes showing, a click toggles selection instead of
                            // opening the item.
                            if (clickedItem.isCheckboxVisible()) {
                                clickedItem.setSelected(clickedItem.isSelected() ? false : true);
                                adapter.notifyItemChanged(position);
                                updateSelectionState();
                            } else {
                                // The viewer gets a copy of photos without null entries, and
                                // newPosition maps the clicked index into that copy. For example,
                                // with [a, null, c], a click at 2 gives the copy [a, c] and
                                // newPosition 1.
                                int newPosition = -1;

                                ArrayList<PhotoData> tempList = new ArrayList<>();
                                for (int i = 0; i < photos.size(); i++) {
                                    if (photos.get(i) != null) {
                                        tempList.add(photos.get(i));
                                        if (position == i) {
                                            newPosition = tempList.size() - 1;
                                        }
                                    }

                                }

                                // The list is shared with DisplayImageActivity through this static
                                // holder, not through the intent; the intent carries only the
                                // "pos" index.
                                SelectionHolder.photoList = new ArrayList<>();
                                SelectionHolder.photoList.addAll(tempList);


                                Intent i = new Intent(getContext(), DisplayImageActivity.class);

                                i.putExtra("pos", newPosition);
                                launchIntent(FavouriteFragment.this, i);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                public void launchIntent(FavouriteFragment fragment, Intent i) {
                    if (i != null) {
                        fragment.startActivity(i);
                    }
                }
            });

            adapter.setOnItemLongClickListener(new FavoriteAdapter.OnFavoriteLongClickListener() {
                @Override
                public void onItemLongClick(int position, View view) {



                }
            });
        }


    }




    /**
     * Hides checkboxes and clears the selected flag on every item, then redraws and zeroes
     * selectedCount. inSelectionMode is left as it is.
     */
    public final void clearSelection() {
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i) != null && photos.get(i) != null) {
                PhotoData photoData = photos.get(i);
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }

        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
    }

}

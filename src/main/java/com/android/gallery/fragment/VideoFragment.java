/*
 * Shows the device's videos in a grid grouped under day headers, with selection, favourites,
 * share, move, delete and sort. A worker thread in loadVideos queries MediaStore and fills the
 * static photoGroups map, keyed by a "dd MMMM yyyy" day. On the UI thread, buildVideoList flattens
 * that map into the static items list as a PhotoHeader followed by that day's PhotoData entries,
 * and displayVideos binds items to a VideoAdapter. Selection lives in the PhotoData flags inside
 * items: updateSelectionState recounts them and drives the bars, and each bulk action walks items
 * for the selected entries, then resets the flags and bars. Deletion runs on a worker thread,
 * removes rows from items on the UI thread and prunes photoGroups so a later rebuild stays
 * consistent.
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

import com.android.gallery.activity.VideoPlayActivity;
import com.android.gallery.adapter.VideoAdapter;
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
import java.util.concurrent.TimeUnit;

import unnamed.MediaCache;
import unnamed.FileMover;
import unnamed.GridColumnHelper;
import unnamed.AdHelper;
import unnamed.SortOptionDialog;
import unnamed.OnItemClickListener;
import unnamed.SelectionHolder;
import unnamed.AlbumFolderDialog;
import unnamed.PreferenceStore;
import unnamed.FileDeleteHelper;
import unnamed.StorageHelper;

import xray.qr.light.scanner.R;

public class VideoFragment extends Fragment {
    /**
     * Views are bound by ButterKnife.bind in onCreateView and are null until then, so any method
     * that touches them must run after onCreateView.
     */
    @BindView(R.id.img_delete)
    public ImageView imgDelete;
    @BindView(R.id.img_move)
    public ImageView imgMove;
    @BindView(R.id.img_send)
    public ImageView imgSend;
    @BindView(R.id.iv_check_all)
    public ImageView ivCheckAll;
    @BindView(R.id.iv_fav_fill)
    public ImageView ivFavFill;
    @BindView(R.id.iv_fav_unfill)
    public ImageView ivFavUnfill;
    @BindView(R.id.iv_uncheck)
    public ImageView ivUncheck;
    @BindView(R.id.ll_banner)
    public FrameLayout ll_banner;
    @BindView(R.id.ll_bottom_option)
    public LinearLayout llBottomOption;
    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    @BindView(R.id.ll_favourite)
    public RelativeLayout llFavourite;
    @BindView(R.id.lout_delete)
    public LinearLayout loutDelete;
    @BindView(R.id.lout_move)
    public LinearLayout loutMove;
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
    @BindView(R.id.iv_back)
    public AppCompatImageView ivBack;
    @BindView(R.id.iv_more)
    public AppCompatImageView ivMore;
    public View rootView;
    /**
     * Static, like photoGroups and items, so it is shared by every instance of this fragment.
     * setUpColumns replaces it each time displayVideos runs, and listeners must be attached to the
     * new adapter afterwards, as displayVideos does.
     */
    public static  VideoAdapter adapter;
    /**
     * Tracks the select-all toggle in onClick; the bulk favourite actions and exitSelectionMode
     * reset it to false.
     */
    public boolean checkAllSelected = false;
    public ArrayList<AlbumFolder> albumFolders;
    public AlbumFolderDialog folderDialog;
    public GridLayoutManager gridLayoutManager;
    public MediaCache mediaCache;
    /**
     * When true, confirmDelete asks FileDeleteHelper about access to rootPath before deleting.
     */
    public boolean needsManagerPermission = false;
    /**
     * Index in items of the last selected video found by updateSelectionState's scan.
     */
    public int lastSelectedIndex = 0;
    /**
     * Set to 1 by confirmDelete when a delete waits for tree access; onActivityResult resumes the
     * delete when it sees 1.
     */
    public int pendingDeleteMode = 0;
    public ProgressDialog progressDialog;
    /**
     * Storage path from StorageHelper, assigned at the end of setUpStorage; updateSelectionState
     * skips its path check while this is null or empty.
     */
    public String rootPath = null;
    /**
     * Number of selected videos from the last updateSelectionState; the favourite button does
     * nothing while it is 0.
     */
    public int selectedCount = 0;
    /**
     * Day key mapped to that day's videos; LinkedHashMap keeps insertion order, which
     * buildVideoList uses as header order.
     */
    public static  LinkedHashMap<String, ArrayList<PhotoData>> photoGroups = new LinkedHashMap<>();
    /**
     * Flattened adapter data: each PhotoHeader is followed by its PhotoData entries. setUpColumns
     * hands this same list object to the adapter, so changes show only after a notify call.
     */
    public static List<Object> items = new ArrayList<>();
    /**
     * Column order matters: scanImages and scanVideos read values by index, so index 0 is the path
     * and 6 the size; videoProjection adds duration at index 7.
     */
    public static final String[] imageProjection = {"_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size"};
    public static final String[] videoProjection = {"_data", "bucket_display_name", "mime_type", "date_added", "latitude", "longitude", "_size", "duration"};

    /**
     * Opens the sort dialog only for the sort item, and the dialog calls applySortOption with the
     * chosen type. Both paths return false, so the click is not reported as consumed.
     */
    private boolean onSortMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() != R.id.menu_sort) {
            return false;
        }
        SortOptionDialog sortOptionDialog = new SortOptionDialog(this::applySortOption);
        sortOptionDialog.show(requireActivity().getSupportFragmentManager(), sortOptionDialog.getTag());
        return false;
    }

    /**
     * Hides the spinner and fades the list in over one second. If items is empty, the empty view
     * is shown instead and no listeners are attached. Otherwise setUpColumns builds a fresh
     * adapter over items, and the click listeners below go onto that new adapter.
     */
    public void displayVideos() {
        progressBar.setVisibility(View.GONE);
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(1000L);
        animation.setFillAfter(true);
        recyclerView.startAnimation(animation);
        if (items == null || items.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        llEmpty.setVisibility(View.GONE);
        setUpColumns();
        adapter.setOnVideoClickListener(new VideoAdapter.OnVideoClickListener() {
            @Override
            public void onVideoClick(int position, View view) {
                // While checkboxes are shown, a tap toggles selection; otherwise it plays the
                // video. Taps on headers are ignored.
                try {
                    if (!(items.get(position) instanceof PhotoData)) {
                        return;
                    }
                    if (items.get(position) instanceof PhotoData) {
                        PhotoData photoData = (PhotoData) items.get(position);
                        if (photoData.isCheckboxVisible()) {
                            if (photoData.isSelected()) {
                                photoData.setSelected(false);
                            } else {
                                photoData.setSelected(true);
                            }
                            adapter.notifyItemChanged(position);
                            updateSelectionState();
                            return;
                        }
                        // Collects the videos without headers and maps the tapped adapter position
                        // to its index among them. Example: items H, A, B, H, C with a tap at
                        // position 4 give videos A, B, C and playIndex 2.
                        ArrayList videos = new ArrayList();
                        int playIndex = -1;
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i) instanceof PhotoData) {
                                videos.add((PhotoData) items.get(i));
                                if (position == i) {
                                    playIndex = videos.size() - 1;
                                }
                            }
                        }
                        // The player gets the list through the static SelectionHolder.mediaList
                        // and the start index through the "pos" extra, so the list is set before
                        // startActivity.
                        SelectionHolder.mediaList = new ArrayList<>();
                        SelectionHolder.mediaList.addAll(videos);
                        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                        intent.putExtra("pos", playIndex);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVideoLongClickListener(new VideoAdapter.OnVideoLongClickListener() {
            @Override
            public void onVideoLongClick(int position, View view) {
                // Enters selection mode: every video shows its checkbox and the pressed one
                // becomes selected. notifyDataSetChanged is used because every row changes, and
                // updateSelectionState then shows the selection bar with the new count.
                if (!(items.get(position) instanceof PhotoData)) {
                    return;
                }
                if (items.get(position) instanceof PhotoData) {
                    PhotoData photoData = (PhotoData) items.get(position);
                    for (int i2 = 0; i2 < items.size(); i2++) {
                        if (!(items.get(i2) == null || !(items.get(i2) instanceof PhotoData) || items.get(i2) == null)) {
                            ((PhotoData) items.get(i2)).setCheckboxVisible(true);
                        }
                    }
                    photoData.setCheckboxVisible(true);
                    photoData.setSelected(true);
                    adapter.notifyDataSetChanged();
                    updateSelectionState();
                }
            }
        });
    }

    /**
     * Hides every checkbox, deselects every video and resets selectedCount. The bars are left as
     * they are; exitSelectionMode resets those too.
     */
    public final void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                PhotoData photoData = (PhotoData) items.get(i);
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        selectedCount = 0;
    }

    /**
     * Sorts the given list in place and returns the same list; descending puts the newest date
     * first. A null date makes compare throw, and the catch returns 0 so that pair counts as
     * equal.
     */
    public ArrayList<PhotoData> sortByDate(final boolean descending, ArrayList<PhotoData> arrayList) {
        Collections.sort(arrayList, new Comparator<PhotoData>() {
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
        return arrayList;
    }

    /**
     * Shows the progress dialog unless it is already up, then runs deleteSelectedVideos on a new
     * thread, which dismisses the dialog on the UI thread when done. progressDialog is created in
     * onCreateView, so no dialog is shown before that.
     */
    public void deleteInBackground() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.setMessage("Delete file...");
            progressDialog.show();
        }
        new Thread(new Runnable() {
            public final void run() {
                deleteSelectedVideos();
            }
        }).start();
    }

    /**
     * Marks each selected video as favourite and puts its path at the front of the saved list.
     * Only videos not already marked are counted and added, so this method does not store a path
     * twice. Afterwards every video is deselected with its checkbox hidden, the normal toolbar
     * returns, and a toast reports the count: 1 gives "1 item added to Favourites." and 3 gives "3
     * items added to Favourites."
     */
    public final void addSelectionToFavourites() {
        checkAllSelected = false;
        ivCheckAll.setVisibility(View.GONE);
        ArrayList<String> favouriteS = PreferenceStore.getFavourites(getContext());
        if (favouriteS == null) {
            favouriteS = new ArrayList<>();
        }
        int addedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected()) {
                    if (!photoData.isFavorite()) {
                        favouriteS.add(0, photoData.getFilePath());
                        addedCount++;
                    }
                    photoData.setFavorite(true);
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
        this.checkAllSelected = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateBottomBar(true, false, 0);
        Toast.makeText(getContext(), String.valueOf(addedCount) + ((addedCount == 1) ? " item added to Favourites." : " items added to Favourites."), Toast.LENGTH_SHORT).show();
        // The list is saved once, after the loop, so all additions are written in one call.
        PreferenceStore.saveFavourites(getContext(), favouriteS);
    }

    /**
     * Greys out an action: the layout is neither clickable nor enabled, and the icon and label
     * take invisible_color. SRC_IN replaces the icon's colour while keeping its shape.
     */
    public final void disableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(false);
        linearLayout.setEnabled(false);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.invisible_color), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.invisible_color));
    }

    /**
     * The popup is anchored to the more button. The hidden-folder and create-folder items of the
     * shared storage menu are hidden so they can't be chosen here, and clicks go to
     * onSortMenuItemClick.
     */
    public void showMoreMenu() {
        PopupMenu popupMenu = new PopupMenu(getContext(), ivMore);
        popupMenu.getMenuInflater().inflate(R.menu.storage_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.menu_hidden).setVisible(false);
        popupMenu.getMenu().findItem(R.id.menu_create_folder).setVisible(false);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                return onSortMenuItemClick(menuItem);
            }
        });
        popupMenu.show();
    }

    /**
     * Recounts the selection from items and brings the UI in line with it. Send, move and delete
     * are enabled only while at least one video is selected. When the favourite button shows, a
     * filled heart means every selected video is a favourite and an empty heart means none is. A
     * count of 0 leaves selection mode through exitSelectionMode.
     */
    public void updateSelectionState() {
        boolean showFavourite;
        int allFavourite = 0;
        ArrayList<Integer> nonFavourites = new ArrayList<>();
        ArrayList<Integer> favourites = new ArrayList<>();
        int count = 0;
        boolean inRootPath = false;
        // Only PhotoData entries count; the two lists get one entry per selected favourite or
        // non-favourite, and only their sizes are read.
        for (int i3 = 0; i3 < items.size(); i3++) {
            if (!(items.get(i3) == null || !(items.get(i3) instanceof PhotoData) || items.get(i3) == null)) {
                PhotoData photoData = (PhotoData) items.get(i3);
                if (photoData.isSelected()) {
                    count++;
                    lastSelectedIndex = i3;
                    if (photoData.isFavorite()) {
                        favourites.add(1);
                    } else {
                        nonFavourites.add(0);
                    }
                    if (!inRootPath && rootPath != null && !rootPath.equalsIgnoreCase("") && photoData.getFilePath().contains(rootPath)) {
                        inRootPath = true;
                    }
                }
            }
        }
        // The favourite toggle is only offered when the selection is all favourites or all non-favourites
        if (nonFavourites.size() == 0 && favourites.size() != 0) {
            showFavourite = true;
            allFavourite = 1;
        } else if (nonFavourites.size() == 0 || favourites.size() != 0) {
            showFavourite = false;
        } else {
            showFavourite = true;
        }
        if (count == 0) {
            disableOption(loutSend, imgSend, txtTextSend);
            disableOption(loutMove, imgMove, txtTextMove);
            disableOption(loutDelete, imgDelete, txtTextDelete);
            if (nonFavourites.size() != 0 || favourites.size() == 0) {
                nonFavourites.size();
            }
            llFavourite.setVisibility(View.GONE);
        } else {
            enableOption(loutSend, imgSend, txtTextSend);
            enableOption(loutMove, imgMove, txtTextMove);
            enableOption(loutDelete, imgDelete, txtTextDelete);
            if (showFavourite) {
                llFavourite.setVisibility(View.VISIBLE);
                if (allFavourite != 0) {
                    ivFavFill.setVisibility(View.VISIBLE);
                    ivFavUnfill.setVisibility(View.GONE);
                } else {
                    ivFavFill.setVisibility(View.GONE);
                    ivFavUnfill.setVisibility(View.VISIBLE);
                }
            } else {
                llFavourite.setVisibility(View.GONE);
            }
        }
        // With nothing selected, exitSelectionMode also clears the flags and resets the bars, so
        // the view returns to the plain toolbar after the last video is deselected.
        if (count == 0) {
            updateBottomBar(true, false, count);
            exitSelectionMode();
        } else {
            updateBottomBar(false, true, count);
        }
        selectedCount = count;
    }

    /**
     * Leaves selection mode: deselects every video and hides its checkbox, clears the select-all
     * flag, and shows the normal toolbar with a count of 0.
     */
    public void exitSelectionMode() {
        clearSelection();
        checkAllSelected = false;
        updateBottomBar(true, false, 0);
    }

    /**
     * Handles the return from the storage tree picker. On success with a URI, the tree URI is
     * saved, and a delete waiting on it (pendingDeleteMode 1) resumes in the background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FileDeleteHelper.REQUEST_TREE_ACCESS) {
            Uri uri = null;
            String savedUri = PreferenceStore.getTreeUri(getContext());
            Uri previousUri = savedUri != null ? Uri.parse(savedUri) : null;
            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData();
                if (uri != null) {
                    PreferenceStore.saveTreeUri(getContext(), uri.toString());
                    if (pendingDeleteMode == 1) {
                        deleteInBackground();
                    }
                }
            }
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // Masking with 3 keeps only FLAG_GRANT_READ_URI_PERMISSION and
                    // FLAG_GRANT_WRITE_URI_PERMISSION, the flags takePersistableUriPermission
                    // accepts. Persisting the grant keeps access to the tree after the app
                    // restarts. Failures are printed and otherwise ignored.
                    int flags = data.getFlags() & 3;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        getContext().getContentResolver().takePersistableUriPermission(uri, flags);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (uri != null) {
                PreferenceStore.saveTreeUri(getContext(), previousUri.toString());
                if (pendingDeleteMode == 1) {
                    deleteInBackground();
                }
            }
        }
    }

    /**
     * Rebuilds items from photoGroups with the saved sort type, keeping day order and sorting
     * within each day. The sort types are: 1 name A to Z, 2 name Z to A, 3 largest first, 4
     * smallest first, 5 newest first, 6 oldest first. A day is added only when its sorted list is
     * non-empty, so day groups are added only for types 1 to 6. Each sort works in place on the
     * lists held in photoGroups.
     */
    public void buildVideoList() {
        int sortType = PreferenceStore.getSortType(getContext());
        Set<String> keySet = photoGroups.keySet();
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(keySet);
        // Cleared before refilling; the adapter sees the new content at the notify below.
        items.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            ArrayList<PhotoData> arrayList2 = photoGroups.get(arrayList.get(i));
            if (!(arrayList2 == null || arrayList2.size() == 0)) {
                PhotoHeader photoHeader = new PhotoHeader();
                photoHeader.setTitle((String) arrayList.get(i));
                ArrayList<PhotoData> arrayList3 = new ArrayList<>();
                switch (sortType) {
                    case 1:
                        arrayList3 = sortByName(arrayList2);
                        break;
                    case 2:
                        arrayList3 = sortByNameDescending(arrayList2);
                        break;
                    case 3:
                        arrayList3 = sortBySizeDescending(arrayList2);
                        break;
                    case 4:
                        arrayList3 = sortBySize(arrayList2);
                        break;
                    case 5:
                        arrayList3 = sortByDate(true, arrayList2);
                        break;
                    case 6:
                        arrayList3 = sortByDate(false, arrayList2);
                        break;
                }
                if (!(arrayList3 == null || arrayList3.size() == 0)) {
                    photoHeader.setPhotoList(arrayList3);
                    items.add(photoHeader);
                    items.addAll(arrayList3);
                }
            }
        }
        // Copied into a local so the posted Runnable notifies the adapter that existed when the
        // rebuild finished. Before the first displayVideos there is no adapter, and displayVideos
        // then creates one over items.
        final VideoAdapter currentAdapter = adapter;
        if (currentAdapter != null) {
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {
                    currentAdapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Clears the favourite mark from each selected favourite and drops its path from the saved
     * list; remove(Object) drops the first matching entry. Then it deselects everything, resets
     * the bars and reports the count: 2 gives "2 items removed from Favourites."
     */
    public final void removeSelectionFromFavourites() {
        checkAllSelected = false;
        ivCheckAll.setVisibility(View.GONE);
        ArrayList<String> favouriteS = PreferenceStore.getFavourites(getContext());
        if (favouriteS == null) {
            favouriteS = new ArrayList<>();
        }
        int removedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected() && photoData.isFavorite()) {
                    photoData.setFavorite(false);
                    removedCount++;
                    if (favouriteS.contains(photoData.getFilePath())) {
                        favouriteS.remove(photoData.getFilePath());
                    }
                }
                photoData.setCheckboxVisible(false);
                photoData.setSelected(false);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.selectedCount = 0;
        this.checkAllSelected = false;
        this.ivCheckAll.setVisibility(View.GONE);
        updateBottomBar(true, false, 0);
        Toast.makeText(getContext(), String.valueOf(removedCount) + ((removedCount == 1) ? " item removed from Favourites." : " items removed from Favourites."), Toast.LENGTH_SHORT).show();
        PreferenceStore.saveFavourites(getContext(), favouriteS);
    }

    /**
     * Builds a vertical grid with the helper's column count and a new adapter over items, then
     * attaches both. Replacing the adapter drops the listeners set on the previous one, which is
     * why displayVideos sets them after this call.
     */
    public void setUpColumns() {
        int columns = getColumnCount();
        gridLayoutManager = new GridLayoutManager(getContext(), columns, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new VideoAdapter(getContext(), items);
        final int spanCount = columns;
        // Headers (view type 1) span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Reads the static adapter when layout asks, so it follows whichever adapter is
            // current.
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == 1 ? spanCount : 1;
            }
        });
        // Makes the RecyclerView recompute item decoration offsets for the new layout.
        recyclerView.invalidateItemDecorations();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Reverse of disableOption: the layout becomes clickable and enabled, and the icon and label
     * are tinted black.
     */
    public final void enableOption(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        linearLayout.setClickable(true);
        linearLayout.setEnabled(true);
        imageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_IN);
        textView.setTextColor(getResources().getColor(R.color.black));
    }

    public void shareSelected() {
        ArrayList arrayList = new ArrayList();
        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                PhotoData photoData = (PhotoData) items.get(i);
                if (photoData.isSelected()) {
                    arrayList.add(FileProvider.getUriForFile(getContext(), requireActivity().getPackageName() + ".provider", new File(photoData.getFilePath())));
                }
            }
        }
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "Share with..."));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Opens the folder picker and moves the selected videos into the folder that is tapped. The
     * dialog is created once and reused. Its listener reads albumFolders, items and the selection
     * at the moment a folder is tapped, not when the dialog was built.
     */
    public final void moveSelected() {
        if (folderDialog == null) {
            folderDialog = new AlbumFolderDialog(getContext(), mediaCache, albumFolders, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int i) {
                    // A folder's path is the path of the first file scanned in its bucket, so
                    // cutting at the last separator gives the directory. Example:
                    // /storage/emulated/0/DCIM/Camera/a.mp4 gives /storage/emulated/0/DCIM/Camera.
                    String path = albumFolders.get(i).getPath();
                    String substring = path.substring(0, path.lastIndexOf(File.separator));
                    ArrayList arrayList = new ArrayList();
                    if (items != null) {
                        for (int i2 = 0; i2 < items.size(); i2++) {
                            if (!(items.get(i2) == null || !(items.get(i2) instanceof PhotoData) || items.get(i2) == null)) {
                                PhotoData photoData = (PhotoData) items.get(i2);
                                if (photoData.isSelected()) {
                                    arrayList.add(photoData.getFilePath());
                                }
                            }
                        }
                        // Each file is moved on its own; a failed move shows its own toast and the
                        // remaining moves still run.
                        for (int i3 = 0; i3 < arrayList.size(); i3++) {
                            File file = new File(arrayList.get(i3).toString());
                            if (!FileMover.moveFile(getContext(), file, substring)) {
                                Toast.makeText(getContext(), R.string.exif, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Selection ends before the reload rebuilds items from MediaStore.
                        exitSelectionMode();
                        // Reloaded so the list shows the moved files at their new paths.
                        new Thread(() -> loadVideos()).start();
                    }
                }
            });
        }
        // show is skipped while the dialog is already open, so repeated taps don't stack it.
        if (!folderDialog.isShowing()) {
            folderDialog.show();
        }
    }

    /**
     * Asks for confirmation before deleting; because the dialog can't be cancelled, it closes only
     * through Yes or No.
     */
    public final void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage("Are you sure do you want to delete it?");
        builder.setCancelable(false);
        builder.setPositiveButton(Html.fromHtml("<font color='#ffba00'>Yes</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // When manager access is needed, the delete is first marked pending. If
                // FileDeleteHelper then reports ACCESS_REQUESTED, the delete waits for
                // onActivityResult instead of running now.
                if (needsManagerPermission) {
                    pendingDeleteMode = 1;
                    if (FileDeleteHelper.checkPermission(new File(rootPath), requireActivity()) == FileDeleteHelper.ACCESS_REQUESTED) {
                        Toast.makeText(getContext(), "Please give a permission for manager operation", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                deleteInBackground();
            }
        });
        builder.setNegativeButton(Html.fromHtml("<font color='#ffba00'>No</font>"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Case-insensitive name sort, A to Z, in place; returns the same list.
     */
    public ArrayList<PhotoData> sortByName(ArrayList<PhotoData> arrayList) {
        Collections.sort(arrayList, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return photoData.getFileName().compareToIgnoreCase(photoData2.getFileName());
            }
        });
        return arrayList;
    }

    /**
     * Reverse of sortByName: Z to A, case-insensitive, in place.
     */
    public ArrayList<PhotoData> sortByNameDescending(ArrayList<PhotoData> arrayList) {
        Collections.sort(arrayList, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return photoData2.getFileName().compareToIgnoreCase(photoData.getFileName());
            }
        });
        return arrayList;
    }

    /**
     * The views are inflated and bound before setUpStorage, which sets drawables on them and shows
     * the spinner. The progress dialog is built here, untitled and not cancellable, so the user
     * can't dismiss it during a delete; deleteInBackground shows it and deleteSelectedVideos
     * dismisses it.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.activity_video, viewGroup, false);
        ButterKnife.bind(this, rootView);
        setUpStorage();
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Delete file...");
        progressDialog.setCanceledOnTouchOutside(false);
        initExtras();
        initOptional();
        // The selection toolbar starts hidden; updateBottomBar swaps it with loutToolbar.
        toolbar.setVisibility(View.GONE);
        AdHelper.showNativeAd(requireActivity(), rootView.findViewById(R.id.nativeContainer));
        return rootView;
    }

    /**
     * Size sort, smallest first, in place.
     */
    public ArrayList<PhotoData> sortBySize(ArrayList<PhotoData> arrayList) {
        Collections.sort(arrayList, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return Long.valueOf(photoData.getSize()).compareTo(Long.valueOf(photoData2.getSize()));
            }
        });
        return arrayList;
    }

    /**
     * Size sort, largest first, in place.
     */
    public ArrayList<PhotoData> sortBySizeDescending(ArrayList<PhotoData> arrayList) {
        Collections.sort(arrayList, new Comparator<PhotoData>() {
            public int compare(PhotoData photoData, PhotoData photoData2) {
                return Long.valueOf(photoData2.getSize()).compareTo(Long.valueOf(photoData.getSize()));
            }
        });
        return arrayList;
    }

    /**
     * Prunes deleted videos from photoGroups so the next buildVideoList doesn't bring them back.
     * When paths and dates are both filled, they are paired by index: the video at paths[i] is
     * looked for only in the day group named dates[i], and a pair whose day is not a key is
     * skipped. In both branches only the first matching path in a group is removed, and a group
     * left empty is removed from the map.
     */
    public void removeDeletedFromMap(ArrayList<String> paths, ArrayList<String> dates) {
        if (paths == null || paths.size() == 0 || dates == null || dates.size() == 0) {
            // Without dates, search every group for each deleted path
            Set<String> keySet = photoGroups.keySet();
            ArrayList<String> keys = new ArrayList<>();
            keys.addAll(keySet);
            for (int i = 0; i < paths.size(); i++) {
                // keys is a snapshot of the key set, so removing an emptied group from photoGroups
                // doesn't disturb this loop.
                for (int i2 = 0; i2 < keys.size(); i2++) {
                    ArrayList<PhotoData> groupItems = photoGroups.get(keys.get(i2));
                    String str = keys.get(i2);
                    if (!(groupItems == null || groupItems.size() == 0)) {
                        int i3 = 0;
                        while (true) {
                            if (i3 >= groupItems.size()) {
                                break;
                            }
                            try {
                                if (groupItems.get(i3).getFilePath().equalsIgnoreCase(paths.get(i))) {
                                    groupItems.remove(i3);
                                    break;
                                }
                                i3++;
                            } catch (Exception e) {
                                e.printStackTrace();
                                i3++;
                            }
                        }
                        if (groupItems.size() == 0) {
                            photoGroups.remove(str);
                        } else {
                            photoGroups.put(str, groupItems);
                        }
                    }
                }
            }
            return;
        }
        // Example: paths [a, b] with dates [d1, d2] remove a from group d1 and b from group d2.
        for (int i4 = 0; i4 < dates.size(); i4++) {
            String str2 = dates.get(i4);
            if (str2 != null && !str2.equalsIgnoreCase("") && photoGroups.containsKey(str2)) {
                ArrayList<PhotoData> dateItems = photoGroups.get(str2);
                if (dateItems == null) {
                    dateItems = new ArrayList<>();
                }
                int i5 = 0;
                while (true) {
                    if (i5 >= dateItems.size()) {
                        break;
                    }
                    try {
                        if (dateItems.get(i5).getFilePath().equalsIgnoreCase(paths.get(i4))) {
                            dateItems.remove(i5);
                            break;
                        }
                        i5++;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        i5++;
                    }
                }
                if (dateItems.size() == 0) {
                    photoGroups.remove(str2);
                } else {
                    photoGroups.put(str2, dateItems);
                }
            }
        }
    }

    /**
     * The root view takes focus on each resume so that it receives key events. While the selection
     * bar is visible, releasing the back key leaves selection mode and consumes the key. In every
     * other case the listener returns false and back is handled as usual.
     */
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyEvent.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK || loutSelected.getVisibility() != View.VISIBLE) {
                    return false;
                }
                exitSelectionMode();
                return true;
            }
        });
    }

    /**
     * showToolbar true shows loutToolbar and hides the selection toolbar, and false does the
     * reverse. showSelection shows or hides the selection header and the bottom actions together.
     * The label reads the count followed by " selected", for example "3 selected".
     */
    public void updateBottomBar(boolean showToolbar, boolean showSelection, int count) {
        if (showToolbar) {
            loutToolbar.setVisibility(View.VISIBLE);
            toolbar.setVisibility(View.GONE);
        } else {
            loutToolbar.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
        }
        if (showSelection) {
            loutSelected.setVisibility(View.VISIBLE);
            llBottomOption.setVisibility(View.VISIBLE);
        } else {
            loutSelected.setVisibility(View.GONE);
            llBottomOption.setVisibility(View.GONE);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(count);
        sb.append(" selected");
        txtSelect.setText(sb.toString());
    }

    /**
     * Column count comes from GridColumnHelper; setUpColumns reads it each time it builds the
     * grid.
     */
    public int getColumnCount() {
        return GridColumnHelper.getColumnCount();
    }

    public final void initExtras() {
    }

    @OnClick
    public void onClick(View view) {
        // Routes taps by view id; ids not listed fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_close:
                exitSelectionMode();
                return;
            case R.id.iv_more:
                showMoreMenu();
                return;
            case R.id.ll_check_all:
                // Select-all toggle. Turning it off deselects everything and restores the normal
                // toolbar directly. Turning it on selects every video, and setAllChecked's call to
                // updateSelectionState then shows the selection bar and count.
                if (checkAllSelected) {
                    checkAllSelected = false;
                    setAllChecked(false);
                    ivCheckAll.setVisibility(View.GONE);
                    loutSelected.setVisibility(View.GONE);
                    loutToolbar.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);
                } else {
                    toolbar.setVisibility(View.VISIBLE);
                    checkAllSelected = true;
                    setAllChecked(true);
                    ivCheckAll.setVisibility(View.VISIBLE);
                }
                return;
            case R.id.ll_favourite:
                // The heart shown by updateSelectionState decides the action: a filled heart means
                // every selected video is a favourite, so a tap removes them; otherwise a tap adds
                // them.
                if (selectedCount != 0) {
                    if (ivFavFill.getVisibility() == View.VISIBLE) {
                        removeSelectionFromFavourites();
                        return;
                    } else {
                        addSelectionToFavourites();
                        return;
                    }
                } else {
                    return;
                }
            case R.id.lout_delete:
                confirmDelete();
                return;
            case R.id.lout_move:
                SelectionHolder.copyMode = false;
                moveSelected();
                return;
            case R.id.lout_send:
                shareSelected();
                return;
            default:
                return;
        }
    }

    /**
     * Runs on a worker thread started by deleteInBackground. The file of each selected video is
     * deleted. Each success is recorded with its path and day key, and each failure is deselected
     * so it stays in the list. Rows are then removed from items on the UI thread and photoGroups
     * is pruned, and a final UI task resets the bars, notifies the adapter and reports the result.
     */
    public void deleteSelectedVideos() {
        if (items != null) {
            ArrayList<String> deletedPaths = new ArrayList<>();
            ArrayList<String> deletedDates = new ArrayList<>();
            ArrayList<String> failedPaths = new ArrayList<>();
            for (int i2 = 0; i2 < items.size(); i2++) {
                if (!(items.get(i2) == null || !(items.get(i2) instanceof PhotoData) || items.get(i2) == null)) {
                    PhotoData photoData = (PhotoData) items.get(i2);
                    if (photoData.isSelected()) {
                        File file = new File(photoData.getFilePath());
                        // The day key is read before the delete because File.lastModified returns
                        // 0 once the file no longer exists. It uses the same pattern as the group
                        // keys in loadVideos.
                        String dateKey = new SimpleDateFormat("dd MMMM yyyy").format(Long.valueOf(file.lastModified()));
                        if (FileDeleteHelper.deleteFile(file, getContext())) {
                            deletedPaths.add(photoData.getFilePath());
                            deletedDates.add(dateKey);
                            // Scanning the deleted path lets the media store update its record for
                            // that path.
                            MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });
                        } else {
                            // A video whose file could not be deleted stays in the list,
                            // unselected.
                            failedPaths.add(photoData.getFilePath());
                            photoData.setSelected(false);
                            photoData.setCheckboxVisible(false);
                        }
                    } else {
                        // Unselected videos only lose their checkbox, because the list leaves
                        // selection mode.
                        photoData.setCheckboxVisible(false);
                    }
                }
            }
            // The selected videos left, those whose file was deleted, leave items on the UI
            // thread, where the adapter reads it.
            requireActivity().runOnUiThread(() -> {
                // Removes each still-selected video. The header goes with it when the video
                // follows a header and is itself followed by another header, or is the last entry
                // after a header. Example: H1, A(selected), H2, B removes A and H1, leaving H2, B.
                // After a removal, i steps back one before the increment, so entries that shifted
                // left are not skipped.
                int i = 0;
                while (i < items.size()) {
                    if (items.get(i) != null && (items.get(i) instanceof PhotoData) && items.get(i) != null && ((PhotoData) items.get(i)).isSelected()) {
                        boolean afterHeader = i != 0 && (items.get(i - 1) instanceof PhotoHeader);
                        boolean beforeHeader = i < items.size() - 2 && (items.get(i + 1) instanceof PhotoHeader);
                        // A date header left without videos is removed together with its last
                        // video
                        if ((!afterHeader || !beforeHeader) && (i != items.size() - 1 || !afterHeader)) {
                            items.remove(i);
                        } else {
                            items.remove(i);
                            items.remove(i - 1);
                        }
                        if (i != 0) {
                            i--;
                        }
                    }
                    i++;
                }
            });
            // Prunes photoGroups on this worker thread, using the paths and day keys collected
            // above.
            removeDeletedFromMap(deletedPaths, deletedDates);
            requireActivity().runOnUiThread(new Runnable() {
                public void run() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    selectedCount = 0;
                    updateBottomBar(true, false, 0);
                    adapter.notifyDataSetChanged();
                    // A single failed file gives "Error!", even when other files were deleted.
                    Toast.makeText(getContext(), failedPaths.isEmpty() ? "Delete video successfully" : "Error!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public final void initOptional() {
    }

    /**
     * Reads every image and video from MediaStore into one folder per bucket name. allMedia
     * collects all files during the scan and is added first, then removed, so the returned list
     * holds only the per-bucket folders, in HashMap order, which is unspecified. Each folder's
     * files are sorted by AlbumFile's natural order.
     */
    public ArrayList<AlbumFolder> loadAlbumFolders() {
        HashMap<String, AlbumFolder> photoFolders = new HashMap<>();
        AlbumFolder allMedia = new AlbumFolder();
        allMedia.setChecked(true);
        scanImages(photoFolders, allMedia);
        scanVideos(photoFolders, allMedia);
        ArrayList<AlbumFolder> arrayList = new ArrayList<>();
        Collections.sort(allMedia.getAlbumFiles());
        arrayList.add(allMedia);
        for (Map.Entry<String, AlbumFolder> value : photoFolders.entrySet()) {
            AlbumFolder albumFolder = value.getValue();
            Collections.sort(albumFolder.getAlbumFiles());
            arrayList.add(albumFolder);
        }
        arrayList.remove(0);
        return arrayList;
    }

    /**
     * Formats milliseconds as MM:SS, or as HH:MM:SS once there is at least one hour, padding each
     * part to two digits. Example: 3725000 gives 1 hour, 62 minutes mod 60 = 2, and 3725 - 3720 =
     * 5 seconds, so "01:02:05"; 65000 gives "01:05". Hours are not wrapped, so 100 hours shows as
     * "100:00:00".
     */
    public final String formatDuration(int millis) {
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
        String str = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String str2 = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        String str3 = hours < 10 ? "0" + hours : String.valueOf(hours);
        if (hours == 0) {
            return str + ":" + str2;
        }
        return str3 + ":" + str + ":" + str2;
    }

    /**
     * Runs on a worker thread. It queries the external video collection newest first, builds one
     * PhotoData per row and groups the rows by day into a new photoGroups map, then posts
     * buildVideoList and displayVideos to the UI thread. photoGroups is replaced rather than
     * cleared, so the previous load's groups are dropped.
     */
    public void loadVideos() {
        photoGroups = new LinkedHashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy HH:mm:ss");
        // From Android Q on, the collection URI for the external volume is requested by name.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // With rows sorted by date_modified descending, the first row of each day creates its
        // group, so map order and header order run from the newest day down.
        Cursor query = requireActivity().getContentResolver().query(uri, new String[]{"_data", "_display_name", "_data", "duration", "date_modified", "_size"}, null, null, "LOWER(date_modified) DESC");
        if (query != null) {
            ArrayList<String> favourites = PreferenceStore.getFavourites(getContext());
            if (favourites == null) {
                favourites = new ArrayList<>();
            }
            int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("duration");
            query.moveToFirst();
            while (!query.isAfterLast()) {
                String path = query.getString(query.getColumnIndexOrThrow("_data"));
                String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                long size = query.getLong(query.getColumnIndex("_size"));
                // date_modified is in seconds; multiplying by 1000 gives the milliseconds
                // SimpleDateFormat expects.
                long dateModified = query.getLong(query.getColumnIndex("date_modified")) * 1000;
                // Both formats use the default locale and time zone; the day string becomes the
                // group key and the header title.
                String format = simpleDateFormat.format(Long.valueOf(dateModified));
                String format2 = simpleDateFormat2.format(Long.valueOf(dateModified));
                String formatDuration = formatDuration(query.getInt(columnIndexOrThrow2));
                PhotoData photoData = new PhotoData();
                photoData.setFilePath(path);
                photoData.setFileName(displayName);
                photoData.setThumbnails(query.getString(columnIndexOrThrow));
                photoData.setDuration(formatDuration);
                photoData.setSize(size);
                try {
                    // Formatting to whole seconds and parsing back yields a Date without
                    // milliseconds; if parsing fails, setDate is skipped.
                    photoData.setDate(simpleDateFormat2.parse(format2));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Favourite state is matched by exact path against the saved list.
                photoData.setFavorite(favourites.contains(path));
                if (photoGroups.containsKey(format)) {
                    ArrayList arrayList = photoGroups.get(format);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    arrayList.add(photoData);
                    photoGroups.put(format, arrayList);
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.add(photoData);
                    photoGroups.put(format, arrayList2);
                }
                query.moveToNext();
            }
            query.close();
        }
        // items, which the adapter reads, is rebuilt on the UI thread.
        requireActivity().runOnUiThread(new Runnable() {
            public void run() {
                buildVideoList();
                displayVideos();
            }
        });
    }

    /**
     * Album folders are read synchronously on the calling thread. Videos load on a new thread,
     * which posts buildVideoList and displayVideos to the UI thread when it finishes. rootPath is
     * assigned last, after that thread has started.
     */
    public void setUpStorage() {
        albumFolders = loadAlbumFolders();
        mediaCache = MediaCache.getInstance(getContext());
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            public void run() {
                loadVideos();
            }
        }).start();
        ivUncheck.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_unseleted));
        ivCheckAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_btn_selected));
        ivFavFill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_fill));
        ivFavUnfill.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_unfill));
        // Creates a folder named after the app_name string at the root of external storage if it
        // doesn't exist yet.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        rootPath = StorageHelper.getStoragePath(getContext(), true);
    }

    /**
     * Adds one AlbumFile per image row to the combined folder and to the folder for its bucket
     * name. A bucket's folder is created the first time the bucket appears, with that row's path
     * as the folder path. Values are read by position, so they follow imageProjection's order.
     */
    public final void scanImages(Map<String, AlbumFolder> map, AlbumFolder albumFolder) {
        Cursor query = getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageProjection, null, null, null);
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(0);
                String bucketName = query.getString(1);
                String mimeType = query.getString(2);
                long addDate = query.getLong(3);
                float latitude = query.getFloat(4);
                float longitude = query.getFloat(5);
                long size = query.getLong(6);
                AlbumFile albumFile = new AlbumFile();
                albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                albumFile.setPath(path);
                albumFile.setBucketName(bucketName);
                albumFile.setMimeType(mimeType);
                albumFile.setAddDate(addDate);
                albumFile.setLatitude(latitude);
                albumFile.setLongitude(longitude);
                albumFile.setSize(size);
                albumFolder.addAlbumFile(albumFile);
                AlbumFolder albumFolder2 = map.get(bucketName);
                if (albumFolder2 != null) {
                    albumFolder2.addAlbumFile(albumFile);
                } else {
                    AlbumFolder albumFolder3 = new AlbumFolder();
                    albumFolder3.setName(bucketName);
                    albumFolder3.setPath(path);
                    albumFolder3.addAlbumFile(albumFile);
                    map.put(bucketName, albumFolder3);
                }
            }
            query.close();
        }
    }

    /**
     * Callback from SortOptionDialog. It saves the type so later rebuilds reuse it, shows the
     * spinner and rebuilds items; buildVideoList hides the spinner again after notifying the
     * adapter.
     */
    public void applySortOption(int sortType) {
        PreferenceStore.setSortType(getContext(), sortType);
        requireActivity().runOnUiThread(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        buildVideoList();
    }

    /**
     * Same as scanImages but for video rows, and it also stores the duration read from column 7 of
     * videoProjection.
     */
    public final void scanVideos(Map<String, AlbumFolder> map, AlbumFolder albumFolder) {
        Cursor query = getContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoProjection, null, null, null);
        if (query != null) {
            while (query.moveToNext()) {
                String path = query.getString(0);
                String bucketName = query.getString(1);
                String mimeType = query.getString(2);
                long addDate = query.getLong(3);
                float latitude = query.getFloat(4);
                float longitude = query.getFloat(5);
                long size = query.getLong(6);
                long duration = query.getLong(7);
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
                albumFolder.addAlbumFile(albumFile);
                AlbumFolder albumFolder2 = map.get(bucketName);
                if (albumFolder2 != null) {
                    albumFolder2.addAlbumFile(albumFile);
                } else {
                    AlbumFolder albumFolder3 = new AlbumFolder();
                    albumFolder3.setName(bucketName);
                    albumFolder3.setPath(path);
                    albumFolder3.addAlbumFile(albumFile);
                    map.put(bucketName, albumFolder3);
                }
            }
            query.close();
        }
    }

    /**
     * true selects every video without changing checkbox visibility, then lets
     * updateSelectionState set the bars. false deselects every video, hides its checkbox, hides
     * the bottom actions and resets selectedCount without calling updateSelectionState, so the
     * caller resets the top bars itself, as onClick does.
     */
    public final void setAllChecked(boolean checked) {
        int i = 0;
        if (checked) {
            while (i < items.size()) {
                if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                    ((PhotoData) items.get(i)).setSelected(true);
                }
                i++;
            }
            adapter.notifyDataSetChanged();
            updateSelectionState();
            return;
        }
        while (i < items.size()) {
            if (!(items.get(i) == null || !(items.get(i) instanceof PhotoData) || items.get(i) == null)) {
                PhotoData photoData = (PhotoData) items.get(i);
                photoData.setSelected(false);
                photoData.setCheckboxVisible(false);
            }
            i++;
        }
        adapter.notifyDataSetChanged();
        llBottomOption.setVisibility(View.GONE);
        selectedCount = 0;
    }
}

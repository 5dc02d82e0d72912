/*
 * Hosts a two-tab gallery screen that swaps an ImageFragment or VideoFragment into the
 * R.id.view_pager container and offers an overflow menu for grid size, sort order and the vault.
 * Tab changes go through showTabFragment, which records the choice in selectedTab. The grid
 * dialog, reloadCurrentTab and onSortSelected all read selectedTab to decide which media type to
 * act on. Sorting does not replace the fragment: buildHeaders rebuilds the static flat list of
 * PhotoHeader rows and items kept on ImageFragment or VideoFragment, then notifies that class's
 * static adapter. Column count and sort type are stored through GridColumnHelper and
 * PreferenceStore, not in this class.
 */
package com.android.gallery.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.gallery.ApplicationOwnGallery;
import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;
import com.android.gallery.vault.PasswordActivity;
import com.android.gallery.vault.SetLock;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

import unnamed.SortSelectListener;
import unnamed.FragmentUtils;
import unnamed.GridColumnHelper;
import unnamed.ListStore;
import unnamed.PreferenceStore;
import unnamed.SortOptionDialog;

import xray.qr.light.scanner.R;

public class GalleryFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, SortSelectListener,
        View.OnClickListener {
    /**
     * Views of the grid dialog, looked up again each time showGridDialog builds a new dialog.
     */
    public LinearLayout grid2Layout, grid3Layout, grid4Layout;
    /**
     * Set by showGridDialog and dismissed by onClick. This holds because only showGridDialog
     * registers this fragment as the click listener of the grid options.
     */
    public AppCompatDialog gridDialog;
    public TextView grid2Text, grid3Text, grid4Text;
    /**
     * Lets onTabReselected run the first photos load exactly once; see onCreateView.
     */
    public boolean isFirstPhotosSelect = true;
    /**
     * 0 while the photos tab is shown and 1 for videos; only showTabFragment sets it.
     */
    public int selectedTab = 0;
    /**
     * Declared for view binding, but onCreateView assigns tabLayout, frameLayout and ivMore itself
     * with findViewById.
     */
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public FrameLayout frameLayout;
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.mIvClose)
    public ImageView mIvClose;
    @BindView(R.id.mIvSelectAll)
    public ImageView mIvSelectAll;
    @BindView(R.id.mIvUnSelectAll)
    public ImageView mIvUnSelectAll;
    @BindView(R.id.mLLMain)
    public LinearLayout mLLMain;
    @BindView(R.id.mLLToolbar)
    public LinearLayout mLLToolbar;
    @BindView(R.id.mSelToolbar)
    public MaterialToolbar mSelToolbar;
    @BindView(R.id.mToolbarSelTitle)
    public TextView mToolbarSelTitle;
    public View rootView;
    public ListStore vault;
    public TabLayout.Tab photosTab;
    public TabLayout.Tab videosTab;

    // Leaves every key event to the default handling.
    private static class NoOpKeyListener implements View.OnKeyListener {
        @Override
        public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            keyEvent.getAction();
            return false;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.gallery_gridview, viewGroup, false);
        FragmentUtils.init(getContext());
        this.frameLayout = this.rootView.findViewById(R.id.view_pager);
        this.tabLayout = this.rootView.findViewById(R.id.tabLayout);
        this.ivMore = this.rootView.findViewById(R.id.iv_more);
        // TabLayout selects the first tab added to an empty layout, so the photos tab is already
        // selected before any listener exists, and no onTabSelected fires for it.
        TabLayout.Tab photoTab = this.tabLayout.newTab();
        this.photosTab = photoTab;
        photoTab.setText("Photos");
        this.tabLayout.addTab(this.photosTab);
        TabLayout.Tab videoTab = this.tabLayout.newTab();
        this.videosTab = videoTab;
        videoTab.setText("Videos");
        this.tabLayout.addTab(this.videosTab);
        // Each tap builds a fresh popup menu anchored to the tapped view.
        this.ivMore.setOnClickListener(view -> {
            showOverflowMenu(view);
        });
        // The listener is added after both tabs exist. The select() call at the end then hits an
        // already-selected tab, which TabLayout reports as a reselection, so onTabReselected
        // performs the first photos load.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                GalleryFragment.selectTabFragment(GalleryFragment.this, tab);
                // The fragment swap happens before logging; positions 0 and 1 log separate events.
                if (tab.getPosition() == 0) {
                    ApplicationOwnGallery.analytics.logEvent("photos", new Bundle());
                }
                if (tab.getPosition() == 1) {
                    ApplicationOwnGallery.analytics.logEvent("videos", new Bundle());
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Acts only for the tab with getPosition() == 0 and only once: isFirstPhotosSelect is
                // cleared afterwards, so later calls for that tab do nothing here.
                if (tab.getPosition() == 0 && GalleryFragment.this.isFirstPhotosSelect) {
                    GalleryFragment.selectTabFragment(GalleryFragment.this, tab);
                    ApplicationOwnGallery.analytics.logEvent("photos", new Bundle());
                    GalleryFragment.this.isFirstPhotosSelect = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
        // Triggers the initial content load through onTabReselected, because tab 0 is already
        // selected at this point.
        Objects.requireNonNull(this.tabLayout.getTabAt(0)).select();
        return this.rootView;
    }

    private void showOverflowMenu(View view) {
        // setForceShowIcon makes the items show their icons; clicks come back to onMenuItemClick
        // on this fragment.
        PopupMenu overflowMenu = new PopupMenu(getContext(), view);
        overflowMenu.setForceShowIcon(true);
        MenuInflater menuInflater = overflowMenu.getMenuInflater();
        overflowMenu.setOnMenuItemClickListener(this);
        menuInflater.inflate(R.menu.menu_main_fragment, overflowMenu.getMenu());
        overflowMenu.show();
    }

    /**
     * The view from getView() is made focusable and given focus, but its key listener never consumes a
     * key, so every event keeps its default handling.
     */
    @Override
    public void onResume() {
        super.onResume();
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new NoOpKeyListener());
    }

    public int getGridColumns() {
        return GridColumnHelper.getColumnCount();
    }

    /**
     * Maps the tapped option to a column count: mLLGrid2 stores 2, mLLGrid3 stores 3 and mLLGrid4
     * stores 4. Any other id leaves the stored count unchanged, but still reloads the current tab
     * and closes the dialog.
     */
    @Override
    public void onClick(View view) {
        int gridSize;
        switch (view.getId()) {
            case R.id.mLLGrid2:
                gridSize = 2;
                GridColumnHelper.setColumnCount(gridSize);
                break;
            case R.id.mLLGrid3:
                gridSize = 3;
                GridColumnHelper.setColumnCount(gridSize);
                break;
            case R.id.mLLGrid4:
                gridSize = 4;
                GridColumnHelper.setColumnCount(gridSize);
                break;
            default:
                break;
        }
        // Recreates the shown fragment after the count is stored; for example, selectedTab 1
        // commits a new VideoFragment.
        reloadCurrentTab();
        if (selectedTab == 0) {
            ApplicationOwnGallery.analytics.logEvent("photos_grid", new Bundle());
        }
        if (selectedTab == 1) {
            ApplicationOwnGallery.analytics.logEvent("videos_grid", new Bundle());
        }
        this.gridDialog.dismiss();
    }

    /**
     * Returns true for the three handled ids to mark the click consumed, and false otherwise so
     * other handlers can see it.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.grid_layout) {
            showGridDialog(getContext());
            return true;
        }
        if (menuItem.getItemId() == R.id.sort_by) {
            // The dialog reports the chosen sort type back through onSortSelected.
            SortOptionDialog sortDialog = new SortOptionDialog(this::onSortSelected);
            sortDialog.show(requireActivity().getSupportFragmentManager(), sortDialog.getTag());
            return true;
        }
        if (menuItem.getItemId() == R.id.vault) {
            this.vault = new ListStore(getContext());
            // With no string stored under myPassword in the private Password preferences, the user
            // goes to SetLock; once one exists, to PasswordActivity.
            startActivity(getContext().getSharedPreferences("Password", Context.MODE_PRIVATE).getString("myPassword", null) == null ? new Intent(requireActivity(), SetLock.class) : new Intent(requireActivity(), PasswordActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Static entry point used by the tab listener; it only forwards to showTabFragment.
     */
    public static void selectTabFragment(GalleryFragment imageVideoFragment, TabLayout.Tab tab) {
        imageVideoFragment.showTabFragment(tab);
    }

    /**
     * getPosition() value 0 shows ImageFragment and 1 shows VideoFragment, updating selectedTab to match;
     * any other value leaves fragment null.
     */
    public final void showTabFragment(TabLayout.Tab tab) {
        Fragment fragment = null;
        switch (tab.getPosition()) {
            case 0:
                selectedTab = 0;
                fragment = new ImageFragment();
                break;
            case 1:
                selectedTab = 1;
                fragment = new VideoFragment();
                break;
        }
        // Each call replaces the container content and pushes the transaction on the back stack
        // under the same name, so every tab switch or reload adds one back-stack entry.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.view_pager, fragment);
        transaction.addToBackStack("my_fragment");
        transaction.setTransition(4097);
        transaction.commit();
    }

    /**
     * Works on static state only. The passed fragment picks the branch and supplies the sort
     * methods, which is why onSortSelected can pass a freshly constructed, unattached instance.
     * For each group key it appends a PhotoHeader titled with the key, followed by that group's
     * sorted items, giving one flat list of header and item rows.
     */
    public void buildHeaders(Fragment fragment) {
        if (fragment instanceof ImageFragment) {
            ImageFragment imageFragment = (ImageFragment) fragment;
            // Sort types 1 to 6 pick a sort. Any other value keeps sortedItems as the empty list,
            // so every group is dropped; with sort type 0, for example, the rebuilt list ends up
            // empty.
            int sortType = PreferenceStore.getSortType(getContext());
            Set<String> keySet = ImageFragment.photoGroups.keySet();
            ArrayList keys = new ArrayList();
            keys.addAll(keySet);
            // Cleared before the loop so groups from an earlier build are not appended again;
            // group order follows the key set's iteration order.
            ImageFragment.mediaItems.clear();
            for (int i = 0; i < keys.size(); i++) {
                ArrayList groupItems = ImageFragment.photoGroups.get(keys.get(i));
                // A group whose list is null or empty gets no header row.
                if (groupItems != null && groupItems.size() != 0) {
                    PhotoHeader photoHeader = new PhotoHeader();
                    photoHeader.setTitle((String) keys.get(i));
                    ArrayList<PhotoData> sortedItems = new ArrayList();
                    switch (sortType) {
                        case 1:
                            sortedItems = imageFragment.sortByName(groupItems);
                            break;
                        case 2:
                            sortedItems = imageFragment.sortByNameDescending(groupItems);
                            break;
                        case 3:
                            sortedItems = imageFragment.sortBySizeDescending(groupItems);
                            break;
                        case 4:
                            sortedItems = imageFragment.sortBySizeAscending(groupItems);
                            break;
                        case 5:
                            sortedItems = imageFragment.sortByDate(true, groupItems);
                            break;
                        case 6:
                            sortedItems = imageFragment.sortByDate(false, groupItems);
                            break;
                    }
                    // The header also stores the sorted list and is added just before its items,
                    // so a group with three photos adds four rows.
                    if (sortedItems != null && sortedItems.size() != 0) {
                        photoHeader.setPhotoList(sortedItems);
                        ImageFragment.mediaItems.add(photoHeader);
                        ImageFragment.mediaItems.addAll(sortedItems);
                    }
                }
            }
            // The adapter is notified once, after the whole list is rebuilt; with no photos shown
            // yet there is none.
            if (ImageFragment.photoAdapter != null) ImageFragment.photoAdapter.notifyDataSetChanged();
        }
        if (fragment instanceof VideoFragment) {
            VideoFragment videoFragment = (VideoFragment) fragment;
            // Same rebuild as the image branch, applied to VideoFragment.photoGroups and
            // VideoFragment.items.
            int videoSortType = PreferenceStore.getSortType(getContext());
            Set<String> keySet2 = VideoFragment.photoGroups.keySet();
            ArrayList videoKeys = new ArrayList();
            videoKeys.addAll(keySet2);
            VideoFragment.items.clear();
            for (int j = 0; j < videoKeys.size(); j++) {
                ArrayList videoGroupItems = VideoFragment.photoGroups.get(videoKeys.get(j));
                if (videoGroupItems != null && videoGroupItems.size() != 0) {
                    PhotoHeader photoHeader2 = new PhotoHeader();
                    photoHeader2.setTitle((String) videoKeys.get(j));
                    ArrayList<PhotoData> sortedVideoItems = new ArrayList();
                    switch (videoSortType) {
                        case 1:
                            sortedVideoItems = videoFragment.sortByName(videoGroupItems);
                            break;
                        case 2:
                            sortedVideoItems = videoFragment.sortByNameDescending(videoGroupItems);
                            break;
                        case 3:
                            sortedVideoItems = videoFragment.sortBySizeDescending(videoGroupItems);
                            break;
                        case 4:
                            sortedVideoItems = videoFragment.sortBySize(videoGroupItems);
                            break;
                        case 5:
                            sortedVideoItems = videoFragment.sortByDate(true, videoGroupItems);
                            break;
                        case 6:
                            sortedVideoItems = videoFragment.sortByDate(false, videoGroupItems);
                            break;
                    }
                    if (sortedVideoItems != null && sortedVideoItems.size() != 0) {
                        photoHeader2.setPhotoList(sortedVideoItems);
                        VideoFragment.items.add(photoHeader2);
                        VideoFragment.items.addAll(sortedVideoItems);
                    }
                }
            }
            // Notified once after the whole rebuild; skipped while no adapter exists yet.
            if (VideoFragment.adapter != null) VideoFragment.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the tab that matches selectedTab; any value other than 0 resolves to the videos tab.
     */
    public final void reloadCurrentTab() {
        showTabFragment(this.selectedTab == 0 ? this.photosTab : this.videosTab);
    }

    /**
     * Builds a new dialog on each call and highlights the stored column count. The matching option
     * gets bg_selected_grid and white text, and the other two lose their background and get black
     * text. A stored count outside 2 to 4 leaves all three options as the layout defines them.
     */
    public void showGridDialog(final Context context) {
        this.gridDialog = new AppCompatDialog(context);
        this.gridDialog.setContentView(R.layout.dialog_grid);
        this.grid2Layout = this.gridDialog.findViewById(R.id.mLLGrid2);
        this.grid3Layout = this.gridDialog.findViewById(R.id.mLLGrid3);
        this.grid4Layout = this.gridDialog.findViewById(R.id.mLLGrid4);
        this.grid2Text = this.gridDialog.findViewById(R.id.tv2);
        this.grid3Text = this.gridDialog.findViewById(R.id.tv3);
        this.grid4Text = this.gridDialog.findViewById(R.id.tv4);
        switch (getGridColumns()) {
            case 2:
                this.grid2Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));
                this.grid3Layout.setBackground(null);
                this.grid4Layout.setBackground(null);
                // Context.getColor(int) exists only from API 23, so on older releases just the
                // background marks the choice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.grid2Text.setTextColor(getContext().getColor(R.color.white));
                    this.grid3Text.setTextColor(getContext().getColor(R.color.black));
                    this.grid4Text.setTextColor(getContext().getColor(R.color.black));
                    break;
                }
                break;
            case 3:
                this.grid2Layout.setBackground(null);
                this.grid3Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));
                this.grid4Layout.setBackground(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.grid3Text.setTextColor(getContext().getColor(R.color.white));
                    this.grid2Text.setTextColor(getContext().getColor(R.color.black));
                    this.grid4Text.setTextColor(getContext().getColor(R.color.black));
                    break;
                }
                break;
            case 4:
                this.grid2Layout.setBackground(null);
                this.grid3Layout.setBackground(null);
                this.grid4Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.grid4Text.setTextColor(getContext().getColor(R.color.white));
                    this.grid2Text.setTextColor(getContext().getColor(R.color.black));
                    this.grid3Text.setTextColor(getContext().getColor(R.color.black));
                    break;
                }
                break;
        }
        // All three options route to onClick on this fragment, which stores the count and
        // dismisses the dialog.
        this.grid2Layout.setOnClickListener(this);
        this.grid3Layout.setOnClickListener(this);
        this.grid4Layout.setOnClickListener(this);
        this.gridDialog.show();
    }

    /**
     * Stores the choice first, because buildHeaders reads the sort type back from PreferenceStore
     * rather than taking it as an argument. Only the list of the tab in selectedTab is rebuilt;
     * the shown fragment stays in place.
     */
    @Override
    public void onSortSelected(int sortType) {
        PreferenceStore.setSortType(getContext(), sortType);
        if (selectedTab == 0) {
            ApplicationOwnGallery.analytics.logEvent("image_sort", new Bundle());
            buildHeaders(new ImageFragment());
        }
        if (selectedTab == 1) {
            ApplicationOwnGallery.analytics.logEvent("video_sort", new Bundle());
            buildHeaders(new VideoFragment());
        }
    }
}

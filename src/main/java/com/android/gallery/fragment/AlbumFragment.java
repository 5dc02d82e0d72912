/*
 * Shows the device's image albums in a grid whose column count, sort order and vault entry are
 * chosen from an overflow menu. onCreateView binds the views and starts loading the albums.
 * showAlbums receives the loaded list, keeps its own copy and builds adapters for both a GridView
 * and a RecyclerView over that copy. setUpColumns reads the column count from GridColumnHelper and
 * applies it to both views; the count is changed through a dialog whose three choices route to
 * onClick. A sort choice is stored in PreferenceStore first, and applySortOrder then reorders the
 * RecyclerView adapter.
 */
package com.android.gallery.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.gallery.ApplicationOwnGallery;
import com.android.gallery.vault.PasswordActivity;
import com.android.gallery.vault.SetLock;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;

import unnamed.AlbumAdapter;
import unnamed.AlbumGridAdapter;
import unnamed.FragmentUtils;
import unnamed.GridColumnHelper;
import unnamed.ImageAlbums;
import unnamed.ListStore;
import unnamed.NativeAdHelper;
import unnamed.PreferenceStore;
import unnamed.SortOptionDialog;
import unnamed.SortOrder;
import unnamed.SortType;

import xray.qr.light.scanner.R;

public class AlbumFragment extends Fragment implements PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    public Integer pendingPosition = null;
    public ImageAlbums.Album selectedAlbum = null;
    /**
     * Static, so it is shared by every instance of this fragment and replaced on each call to
     * showAlbums.
     */
    public static ArrayList<ImageAlbums.Album> albums;
    public AlbumGridAdapter gridAdapter;
    public GridView gridView;

    public RecyclerView recyclerView;
    public AlbumAdapter recyclerAdapter;
    public GridLayoutManager layoutManager;

    public Context context;
    /**
     * Starting width in pixels, replaced once setUpColumns computes the real one.
     */
    public int columnWidth = 100;

    public LinearLayout grid2Layout, grid3Layout, grid4Layout;
    public TextView text2, text3, text4;

    /**
     * Created anew each time showGridDialog runs, and dismissed by onClick.
     */
    public AppCompatDialog gridDialog;

    @BindView(R.id.ll_empty)
    public LinearLayout llEmpty;
    public ListStore vault;
    public ImageView moreButton;
    public CircularProgressBar progressBar;

    private void showAlbums(ArrayList<ImageAlbums.Album> albums) {
        // The static field gets a new list holding the same album objects, and both adapters are
        // built over this list rather than the caller's.
        this.albums = new ArrayList<>(albums);
        progressBar.setVisibility(View.GONE);
        // An empty result hides the list and shows the empty-state layout. No adapter is created,
        // so recyclerAdapter keeps its earlier value, which is null on the first load.
        if (albums.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            gridView.setAdapter(gridAdapter = new AlbumGridAdapter(context, this.albums));
            if (gridAdapter != null) gridAdapter.notifyDataSetChanged();
            gridAdapter.sortAlbums();

            recyclerAdapter = new AlbumAdapter(context, this.albums);
            recyclerView.setAdapter(recyclerAdapter);
            if (recyclerAdapter != null) recyclerAdapter.notifyDataSetChanged();
            recyclerAdapter.sortAlbums();
        }
    }

    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(getContext(), view);
        popup.setForceShowIcon(true);
        MenuInflater inflater = popup.getMenuInflater();
        popup.setOnMenuItemClickListener(this);
        inflater.inflate(R.menu.menu_main_fragment, popup.getMenu());
        popup.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = requireActivity();
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_albums, null);
        // Binding must happen before initViews, because initViews starts the album load and
        // showAlbums uses llEmpty.
        ButterKnife.bind(this, view);
        initViews(view);
        FragmentUtils.setup(getContext());
        NativeAdHelper.loadInto(requireActivity(), view.findViewById(R.id.nativeContainer));
        layoutManager = new GridLayoutManager(getContext(), 3);
        return view;
    }

    public final void loadAlbums() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // The listener is registered before the load starts, so the loaded albums are passed to
        // showAlbums.
        new ImageAlbums().setOnLoadedListener(this::showAlbums);
        ImageAlbums.loadAlbums(context, 0);
    }

    public int getGridColumnCount() {
        return GridColumnHelper.getColumnCount();
    }

    public final void initViews(View view) {
        gridView = view.findViewById(R.id.grid_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        moreButton = view.findViewById(R.id.mIvMore);
        progressBar = view.findViewById(R.id.mProgressBar);

        int firstVisible = gridView.getFirstVisiblePosition();
        gridView.setSelection(firstVisible);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        moreButton.setOnClickListener(view1 -> {
            showPopupMenu(view1);
        });

        loadAlbums();
        setUpColumns();
    }

    @Override
    public void onClick(View v) {
        // The three ids are the choices in the dialog from showGridDialog, the only place this
        // listener is attached, so gridDialog is set whenever this runs. Any other id keeps the
        // stored count but still re-lays out, logs and dismisses the dialog.
        int gridSize = 0;
        switch (v.getId()) {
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
        }

        setUpColumns();

        ApplicationOwnGallery.analytics.logEvent("album_grid", new Bundle());
        gridDialog.dismiss();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        // Handled items return true, and any other item returns false to report it unhandled.
        if (menuItem.getItemId() == R.id.grid_layout) {
            showGridDialog();
            return true;
        }

        if (menuItem.getItemId() == R.id.sort_by) {
            SortOptionDialog dialog = new SortOptionDialog(this::onSortSelected);
            dialog.show(requireActivity().getSupportFragmentManager(), dialog.getTag());
            return true;
        }

        if (menuItem.getItemId() == R.id.vault) {
            vault = new ListStore(getContext());
            // With no stored password, the user is sent to SetLock to create one; otherwise
            // PasswordActivity asks for it.
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("Password", Context.MODE_PRIVATE);
            String password = sharedPreferences.getString("myPassword", null);
            Intent intent;
            if (password == null) {
                intent = new Intent(requireActivity(), SetLock.class);
                startActivity(intent);
            } else {
                intent = new Intent(requireActivity(), PasswordActivity.class);
                startActivity(intent);
            }
            return true;
        }
        return false;
    }

    public void applySortOrder() {
        // Options 1 to 6 map to name A-Z and Z-A, then size and date, each descending then
        // ascending, as SortOptionDialog lists them. Any other value leaves the current order
        // untouched. recyclerAdapter must already exist.
        switch (PreferenceStore.getSortOption(getContext())) {
            case 1:
                recyclerAdapter.updateSort(SortType.NAME, SortOrder.ASCENDING);
                break;
            case 2:
                recyclerAdapter.updateSort(SortType.NAME, SortOrder.DESCENDING);
                break;
            case 3:
                recyclerAdapter.updateSort(SortType.SIZE, SortOrder.DESCENDING);
                break;
            case 4:
                recyclerAdapter.updateSort(SortType.SIZE, SortOrder.ASCENDING);
                break;
            case 5:
                recyclerAdapter.updateSort(SortType.DATE, SortOrder.DESCENDING);
                break;
            case 6:
                recyclerAdapter.updateSort(SortType.DATE, SortOrder.ASCENDING);
                break;
        }
    }

    public void setUpColumns() {
        int columnCount = getGridColumnCount();
        gridView.setNumColumns(columnCount);

        // Calculate column width for GridView only
        float padding = 4.0F; // padding in dp
        int spacing = ApplicationOwnGallery.dpToPx(padding);
        int totalSpacing = (columnCount + 1) * spacing;
        // Example: with 3 columns, a 4 dp spacing that converts to 12 px and a screen width of
        // 1080 px, totalSpacing is 4 × 12 = 48 and columnWidth is (1080 − 48) / 3 = 344. The
        // integer division drops any remainder, and the column count must be above zero because it
        // divides the width.
        columnWidth = (ApplicationOwnGallery.screenSize.x - totalSpacing) / columnCount;
        gridView.setColumnWidth(columnWidth);

        // The RecyclerView gets a fresh layout manager with the same column count and has its
        // adapter set again, so both views show the same number of columns.
        layoutManager = new GridLayoutManager(getContext(), columnCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        gridView.setNumColumns(columnCount);
    }

    public void showGridDialog() {
        gridDialog = new AppCompatDialog(getContext());
        gridDialog.setContentView(R.layout.dialog_grid);
        grid2Layout = gridDialog.findViewById(R.id.mLLGrid2);
        grid3Layout = gridDialog.findViewById(R.id.mLLGrid3);
        grid4Layout = gridDialog.findViewById(R.id.mLLGrid4);

        text2 = gridDialog.findViewById(R.id.tv2);
        text3 = gridDialog.findViewById(R.id.tv3);
        text4 = gridDialog.findViewById(R.id.tv4);

        // The stored count picks the highlighted choice: the selected background with white text,
        // and black text on the other two. A count other than 2, 3 or 4 leaves all three
        // unchanged.
        int gridType = getGridColumnCount();

        if (gridType == 2) {
            grid2Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));
            grid3Layout.setBackground(null);
            grid4Layout.setBackground(null);

            // Context.getColor exists only from API 23, so on older devices the text keeps the
            // colours from the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                text2.setTextColor(getContext().getColor(R.color.white));
                text3.setTextColor(getContext().getColor(R.color.black));
                text4.setTextColor(getContext().getColor(R.color.black));
            }

        }
        if (gridType == 3) {
            grid2Layout.setBackground(null);
            grid3Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));
            grid4Layout.setBackground(null);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                text3.setTextColor(getContext().getColor(R.color.white));
                text2.setTextColor(getContext().getColor(R.color.black));
                text4.setTextColor(getContext().getColor(R.color.black));
            }

        }
        if (gridType == 4) {
            grid2Layout.setBackground(null);
            grid3Layout.setBackground(null);
            grid4Layout.setBackground(getContext().getDrawable(R.drawable.bg_selected_grid));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                text4.setTextColor(getContext().getColor(R.color.white));
                text2.setTextColor(getContext().getColor(R.color.black));
                text3.setTextColor(getContext().getColor(R.color.black));
            }

        }

        // All three choices route to this fragment's onClick, which applies the count and closes
        // the dialog.
        grid2Layout.setOnClickListener(this);
        grid3Layout.setOnClickListener(this);
        grid4Layout.setOnClickListener(this);
        gridDialog.show();

    }

    public void onSortSelected(int option) {
        // The option is stored first because applySortOrder reads it back from PreferenceStore.
        // With no albums shown yet there is no adapter to sort.
        PreferenceStore.setSortOption(getContext(), option);
        ApplicationOwnGallery.analytics.logEvent("album_sort", new Bundle());
        if (recyclerAdapter != null) applySortOrder();
    }

}

/*
 * Bottom sheet that lists album folders and lets the user pick one of them. Item taps move a
 * single checked mark between entries of the shared folder list, and selectedIndex tracks which
 * entry holds it. The Done button hands that index to the caller's listener and closes the sheet.
 * onCreate sizes the window and colors its system bars from the MediaCache.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.gallery.model.AlbumFolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.List;

import xray.qr.light.scanner.R;

public class AlbumFolderDialog extends BottomSheetDialog {
    public MaterialButton doneButton;
    public List<AlbumFolder> folders;
    public AlbumFolderAdapter adapter;
    public MediaCache album;
    /**
     * Starts at 0, so folders must not be empty by the first tap or Done, or get throws; the
     * constructor never checks folder 0 itself.
     */
    public int selectedIndex = 0;
    public OnItemClickListener listener;

    public AlbumFolderDialog(Context context, MediaCache iAlbum, List<AlbumFolder> list, OnItemClickListener onItemClickListener) {
        super(context, R.style.Album_Dialog_Folder);
        setContentView(R.layout.dialog_add_to_album);
        this.album = iAlbum;
        this.folders = list;
        this.listener = onItemClickListener;
        RecyclerView recyclerView = (RecyclerView) getDelegate().findViewById(R.id.mRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.doneButton = (MaterialButton) getDelegate().findViewById(R.id.mBtnDone);
        this.adapter = new AlbumFolderAdapter(context, this.folders, iAlbum.getWidget());
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            // The old row is unchecked and redrawn before selectedIndex is overwritten, because
            // its position is lost afterwards. For example, with 2 selected, tapping 5 clears and
            // refreshes row 2, then checks and refreshes row 5. Adapter taps never reach the
            // caller's listener.
            @Override
            public void onItemClick(View view, int i) {
                ((AlbumFolder) AlbumFolderDialog.this.folders.get(AlbumFolderDialog.this.selectedIndex)).setChecked(false);
                AlbumFolderDialog.this.adapter.refreshItem(AlbumFolderDialog.this.selectedIndex);
                AlbumFolderDialog.this.selectedIndex = i;
                ((AlbumFolder) AlbumFolderDialog.this.folders.get(i)).setChecked(true);
                AlbumFolderDialog.this.adapter.refreshItem(i);
            }
        });
        this.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlbumFolderDialog.this.onDoneClicked(view);
            }
        });
        recyclerView.setAdapter(this.adapter);
    }

    /**
     * Re-checking covers index 0 when no row was ever tapped; a null listener only skips the
     * report, and the sheet still closes.
     */
    private void onDoneClicked(View view) {
        this.folders.get(this.selectedIndex).setChecked(true);
        this.adapter.refreshItem(this.selectedIndex);
        OnItemClickListener onItemClickListener = this.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.selectedIndex);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        if (window != null) {
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                defaultDisplay.getRealMetrics(displayMetrics);
            } else {
                defaultDisplay.getMetrics(displayMetrics);
            }
            // Width is the shorter screen side, so a 1080 x 2340 display gives 1080 in either
            // orientation; height -1 is MATCH_PARENT.
            window.setLayout(Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels), -1);
            if (Build.VERSION.SDK_INT >= 21) {
                // Color 0 makes the status bar fully transparent; both bar calls need API 21.
                window.setStatusBarColor(0);
                window.setNavigationBarColor(this.album.getNavigationBarColor());
            }
        }
    }
}

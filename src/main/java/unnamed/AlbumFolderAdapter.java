/*
 * Binds a list of AlbumFolder objects into RecyclerView rows, each showing the folder's name and a
 * CheckBox that mirrors its checked flag. Row taps go to one listener along with the row's current
 * position. The adapter never changes a folder's checked state itself, so the caller updates the
 * folder and then calls refreshItem to bind that row again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.gallery.model.AlbumFolder;

import java.util.List;

import xray.qr.light.scanner.R;

/** Rows of the move-to-album dialog: the folder's name and a check mark tinted by the Widget. */
public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.FolderHolder> {
    private final Context context;
    private final List<AlbumFolder> folders;
    private final MediaCache.Widget widget;
    private OnItemClickListener listener;

    public AlbumFolderAdapter(Context context, List<AlbumFolder> folders, MediaCache.Widget widget) {
        this.context = context;
        this.folders = folders;
        this.widget = widget;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Binds the row at position again, after its folder's checked state changed. */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.item_album_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        AlbumFolder folder = folders.get(position);
        holder.name.setText(folder.getName());
        // The tint is taken from the Widget on every bind, so a recycled row gets the same colours
        // as a newly created one.
        holder.check.setButtonTintList(widget.getCheckSelector());
        // Set from the model on every bind, because a recycled row would otherwise keep the
        // previous folder's check state.
        holder.check.setChecked(folder.isChecked());
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time instead of capturing position, which goes stale after
            // rows are inserted or removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        FolderHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.folder_name);
            check = itemView.findViewById(R.id.folder_check);
        }
    }
}

/*
 * Binds a list of MediaItem to grid cells. Each bind sets the name and hides the cell's progress
 * view. A video or audio item gets a fixed drawable, and any other type goes to the Universal
 * Image Loader singleton.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

import xray.qr.light.scanner.R;

/**
 * The vault picker's grid: one cell per item with its name, and the photo's thumbnail or the video
 * or audio icon. Items hold plain paths, which the image loader takes as file:// URIs.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.Holder> {
    private final Context context;
    /**
     * The caller's list is kept as is, so a change to it shows only after the caller notifies the
     * adapter.
     */
    private final List<MediaItem> items;

    public MediaAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MediaItem item = items.get(position);
        holder.name.setText(item.getName());
        // The progress view is hidden on every bind, so a recycled cell never keeps showing it.
        holder.itemView.findViewById(R.id.progress).setVisibility(View.GONE);
        // The type is matched without case, so "VIDEO" counts as video. A null or unknown type
        // falls through to the image branch.
        if ("video".equalsIgnoreCase(item.getType())) {
            holder.image.setImageResource(R.drawable.btnvideo);
        } else if ("audio".equalsIgnoreCase(item.getType())) {
            holder.image.setImageResource(R.drawable.btnaudeo);
        } else {
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(item.getPath()), holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The image and text views are looked up once per cell and reused on each bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.text);
        }
    }
}

/*
 * Shows albums as GridView cells, loading each cover with Glide and falling back to a placeholder
 * image when an album has no usable cover. sortAlbums reorders the list passed to the constructor,
 * keeping Camera and AllPhotos in front and putting the remaining folders newest first, then
 * redraws the grid.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;

import xray.qr.light.scanner.R;

/** The albums as GridView cells (item_album): cover, name and item count. */
public class AlbumGridAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ImageAlbums.Album> albums;

    public AlbumGridAdapter(Context context, ArrayList<ImageAlbums.Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    /** Sorts the given list in place, newest folder first, as AlbumAdapter does by default. */
    public void sortAlbums() {
        // Sorts the caller's list in place, since the constructor kept a reference to it instead
        // of a copy.
        Collections.sort(albums, AlbumComparators.create(SortType.DATE, SortOrder.DESCENDING));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public ImageAlbums.Album getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids change whenever the albums are sorted again.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses the recycled cell when one is given; its child views are then looked up by id
        // again on every call.
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.item_album, parent, false);
        ImageAlbums.Album album = albums.get(position);
        ImageView cover = view.findViewById(R.id.media_photo_image);
        // The fallback covers both an album with no cover and a cover whose path is null.
        if (album.cover != null && album.cover.path != null) Glide.with(context).load(album.cover.path).into(cover);
        else cover.setImageResource(R.drawable.nophotos);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.name);
        ((TextView) view.findViewById(R.id.album_count)).setText(album.photos.size() + " Items");
        return view;
    }
}

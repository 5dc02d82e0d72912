/*
 * RecyclerView adapter that shows one row per image album, with a cover thumbnail, the album name
 * and its photo count. Tapping a cover opens ImageActivity with that album's photos. The
 * constructor measures the screen to size thumbnails and sets the default sort to newest date
 * first. updateSort and sortAlbums reorder the shared albums list in place and redraw every row.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.gallery.activity.ImageActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collections;

import xray.qr.light.scanner.R;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    /**
     * When set, the item count and view type switch to this album's photos instead of the album
     * list.
     */
    public ImageAlbums.Album singleAlbum = null;
    public ArrayList<ImageAlbums.Album> albums;
    public Context context;
    public ImageLoader store = ImageLoader.getInstance();
    public DisplayImageOptions displayOptions;
    public int screenWidth, screenHeight;
    public SortType sortOrder;
    public SortOrder sortDirection;
    public int thumbWidth,thumbHeight;

   public AlbumAdapter(
            Context context,
            ArrayList<ImageAlbums.Album> albums)
    {
        this.context = context;
        this.albums = albums;
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.nophotos)
                .showImageForEmptyUri(R.drawable.nophotos)
                .showImageOnFail(R.drawable.nophotos)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();

        store.init(ImageLoaderConfiguration.createDefault(context));

        this.sortOrder = SortType.DATE;
        this.sortDirection = SortOrder.DESCENDING;

        // The context must be an Activity, because the cast below reads that window's display; any
        // other Context throws ClassCastException.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Example: a 1080 x 1920 screen gives 205 x 211 pixel thumbnails, since 205.2 and 211.2
        // are truncated by the int cast.
        screenWidth = displayMetrics.widthPixels;
        screenHeight =  displayMetrics.heightPixels;

       // Thumbnails take 19% of the screen width and 11% of its height
       thumbWidth = (int) (screenWidth * 19.0F / 100.0F);
       thumbHeight = (int) (screenHeight * 11.0F / 100.0F);

    }

    private void openAlbum(int position, View view){
        Intent intent = new Intent(this.context, ImageActivity.class);

        // The album's photos and name travel as the extras photos and title.
        intent.putExtra("photos",this.albums.get(position).getPhotos());
        intent.putExtra("title",this.albums.get(position).name);

        this.context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        final ImageAlbums.Album album = this.albums.get(position);

        // An album without a cover or a cover path shows the nophotos drawable directly and starts
        // no Glide load.
        if (album.cover != null && album.cover.path != null) {
            // The cover is resized to the thumbnail size, center-cropped and kept out of both
            // Glide caches, so each bind decodes the file again.
            Glide.with(context)
                    .load(album.cover.path)
                    .dontAnimate()
                    .override(thumbWidth, thumbHeight)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(new RequestOptions()
                            .centerCrop())
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.nophotos))
                    .into(holder.albumPhoto);
        } else {
            holder.albumPhoto.setImageResource(R.drawable.nophotos);
        }

        holder.albumName.setText(album.name);
        // For example, an album with 12 photos shows "12 Items".
        holder.albumCount.setText(album.photos.size() + " Items");

        // The listener keeps the position passed at bind time.
        holder.albumPhoto.setOnClickListener(view -> openAlbum(position, view));
    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        
        LayoutInflater inflater = (LayoutInflater)
                this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.item_album, parent, false);

        return new AlbumViewHolder(view);
    }


    /**
     * Sorts the same list object passed to the constructor, so the caller's list is reordered too,
     * then redraws all rows.
     */
    public void sortAlbums(){
        Collections.sort(this.albums, AlbumComparators.create(sortOrder, this.sortDirection));
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if(this.singleAlbum != null){
            return this.singleAlbum.photos.size();
        }
        // A null album list counts as zero rows.
        return  this.albums != null ? this.albums.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return this.singleAlbum != null ? 1 : 0;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView albumName, albumCount;
         public ImageView albumPhoto;

        public AlbumViewHolder(View itemView) {
            super(itemView);

            this.albumName  = itemView.findViewById(R.id.album_name);
            this.albumCount = itemView.findViewById(R.id.album_count);
            this.albumPhoto = itemView.findViewById(R.id.media_photo_image);
        }
    }

    /**
     * The fields are stored first, because sortAlbums builds its comparator from them.
     */
    public void updateSort(SortType sortOrder, SortOrder sortDirection){
        this.sortOrder = sortOrder;
        this.sortDirection = sortDirection;

        this.sortAlbums();
    }
}

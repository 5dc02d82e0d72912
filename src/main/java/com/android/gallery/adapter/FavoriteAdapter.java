/*
 * Shows a list of PhotoData entries as a grid of thumbnails, every row using the same grid item
 * layout. The constructor reads the display size once and derives column and thumbnail sizes from
 * it. onBindViewHolder then loads each thumbnail with Glide at that size and sets the name,
 * favorite badge, video badge and selection marks from the entry's flags. Each ImageViewHolder
 * forwards taps and long presses on its whole item, with the adapter position, to the listeners
 * set through the two setters, and onViewRecycled clears a holder's Glide request.
 */
package com.android.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.gallery.model.PhotoData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import xray.qr.light.scanner.R;

public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list passed in, kept by reference; its size is the item count, and a null entry is
     * reported as type 3.
     */
    public List<PhotoData> photos;
    public Context context;
    /**
     * Each adapter keeps its own listeners, so a screen that is gone is not reached through them.
     */
    public OnFavoriteClickListener clickListener;
    public OnFavoriteLongClickListener longClickListener;
    public int screenWidth, screenHeight;
    public int columnWidth, itemWidth;
    public int thumbnailWidth, thumbnailHeight;

    public FavoriteAdapter(Context context, List<PhotoData> item) {
        this.photos = item;
        this.context = context;
        // Margin in pixels for the _6sdp dimension, subtracted from the screen width before it is
        // split into four columns.
        int pxWidth = context.getResources().getDimensionPixelSize(R.dimen._6sdp);

        // The context is cast to Activity to read the display metrics, so passing any other
        // Context throws ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int width = displaymetrics.widthPixels;
        // Integer division truncates: with width 1080 and pxWidth 18, (1080 - 18) / 4 gives 265,
        // not 265.5; itemWidth takes the same value.
        this.columnWidth = (width - pxWidth) / 4;
        this.itemWidth = (width - pxWidth) / 4;
        this.screenWidth = width;
        this.screenHeight = displaymetrics.heightPixels;
        // Thumbnails are 19% of the screen width by 11% of its height, truncated: 1080 by 2340
        // pixels gives 205 by 257.
        this.thumbnailWidth = (int) ((width * 19f) / 100);
        this.thumbnailHeight = (int) ((screenHeight * 11f) / 100);

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    // 3: empty entry, 2: photo, 1: header
    @Override
    public int getItemViewType(int position) {
        // A null entry gives 3 and a PhotoData gives 2; if the lookup throws, as for a position
        // outside the list, the trace is printed and 2 is returned. Any other non-null object
        // gives 1.
        boolean isPhoto;
        try {
            if (photos.get(position) == null) {
                return 3;
            }
            isPhoto = photos.get(position) instanceof PhotoData;
        } catch (Exception e) {
            e.printStackTrace();
            return 2;
        }
        if (isPhoto) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to ImageViewHolder, which holds because onCreateViewHolder makes no
        // other kind; a null entry reaches photo.getFilePath() and throws NullPointerException.
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        PhotoData photo = photos.get(position);

        // Loads the file path without animation, decoded at the thumbnail size and center-cropped,
        // showing the placeholder until done; with the disk cache off and the memory cache
        // skipped, every bind reads the file again.
        Glide.with(context).load(photo.getFilePath())
                .dontAnimate()
                .override(thumbnailWidth, thumbnailHeight)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .apply(new RequestOptions().centerCrop())
                .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_image_placeholder))
                .into(viewHolder.ivImg);


        viewHolder.txt_folder_name_grid.setText(photo.getFileName());

        if (photo.isFavorite()) {
            viewHolder.iv_fav_image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_fav_image.setVisibility(View.GONE);
        }
        // Only the MIME string "video/mp4", in any case, shows the video badge. A null type hides
        // it.
        if (photo.getType() != null) {
            if (photo.getType().equalsIgnoreCase("video/mp4")) {

                viewHolder.video.setVisibility(View.VISIBLE);
            } else {
                viewHolder.video.setVisibility(View.GONE);
            }
        } else {
            viewHolder.video.setVisibility(View.GONE);
        }

        // In checkbox mode the empty mark is always shown and the filled mark is added only when
        // selected; out of checkbox mode both are hidden. Every branch sets both views because a
        // recycled holder keeps its old visibility.
        if (photo.isCheckboxVisible()) {

            viewHolder.iv_un_select.setVisibility(View.VISIBLE);
            if (photo.isSelected()) {
                viewHolder.iv_select.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_select.setVisibility(View.GONE);
            }
        } else {
            viewHolder.iv_select.setVisibility(View.GONE);
            viewHolder.iv_un_select.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Every view type gets the grid item layout; attachToRoot is false because RecyclerView
        // attaches the view itself.
        View view = layoutInflater.inflate(
                R.layout.item_image_grid, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing also cancels a load still in flight, so a late result cannot land in a holder
        // now showing another entry.
        super.onViewRecycled(holder);
        // Clear the image shown by an ImageViewHolder
        if (holder instanceof ImageViewHolder)
            Glide.with(context).clear((((ImageViewHolder) holder).ivImg));
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        protected HeaderViewHolder() {
            super(null);
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.ivimg)
        public ImageView ivImg;
        @BindView(R.id.iv_select)
        public AppCompatImageView iv_select;
        @BindView(R.id.iv_un_select)
        public AppCompatImageView iv_un_select;
        @BindView(R.id.ll_main)
        public RelativeLayout ll_main;
        @BindView(R.id.ll_select)
        public RelativeLayout ll_select;
        @BindView(R.id.txt_folder_name_grid)
        public AppCompatTextView txt_folder_name_grid;
        @BindView(R.id.iv_fav_image)
        public ImageView iv_fav_image;
        @BindView(R.id.video)
        public ImageView video;

        public ImageViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Both marks get their drawables once, at creation, and binding only toggles their
            // visibility.
            iv_un_select.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselect_all));

            iv_select.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_select_all));

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // clickListener must be set before the first tap, or this throws NullPointerException;
            // getAdapterPosition() can be RecyclerView.NO_POSITION (-1) while the item is being
            // removed.
            clickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {

            longClickListener.onItemLongClick(getAdapterPosition(), v);
            // Returning true consumes the long press, so no click is delivered for the same touch.
            return true;
        }
    }

    // onClick Listener interface
    public interface OnFavoriteClickListener {
        void onItemClick(int Position, View V);
    }

    // onLongClickListener interface
    public interface OnFavoriteLongClickListener {
        void onItemLongClick(int Position, View V);
    }


    /**
     * This replaces the listener of this adapter only.
     */
    public void setOnItemClickListener(OnFavoriteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnFavoriteLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }

}

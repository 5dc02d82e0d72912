/*
 * Shows a mixed list of date headers (PhotoHeader) and photos (PhotoData) as a grid, giving each
 * entry a view type from its class. onCreateViewHolder inflates the header or grid item layout by
 * that type, and onBindViewHolder asks for the type again to fill either the date text or the
 * thumbnail, name, badges and selection marks. The constructor derives column and thumbnail sizes
 * once from the display; thumbnails load through Glide and are cleared when a holder is recycled.
 * Taps and long presses on a photo item go, with its adapter position, to the listeners set
 * through the two setters.
 */
package com.android.gallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import xray.qr.light.scanner.R;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Entries in display order, kept by reference; any non-null entry that is not a PhotoData is
     * cast to PhotoHeader when bound.
     */
    public List<Object> items;
    public Context context;
    /**
     * Each adapter keeps its own listeners, so a screen that is gone is not reached through them.
     */
    public OnPhotoClickListener clickListener;
    public OnPhotoLongClickListener longClickListener;

    public int thumbnailWidth, thumbnailHeight;
    public int screenWidth, screenHeight;
    public int columnWidth, itemWidth;

    public PhotoAdapter(Context context, List<Object> item) {
        this.items = item;
        this.context = context;
        // Pixel size of the _6sdp margin, removed from the width before splitting it into four
        // columns.
        int pxWidth = context.getResources().getDimensionPixelSize(R.dimen._6sdp);

        // The context must be an Activity; any other Context fails the cast with
        // ClassCastException.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        // Example: width 720 and pxWidth 12 give (720 - 12) / 4 = 177, the division truncating.
        columnWidth = (width - pxWidth) / 4;
        itemWidth = (width - pxWidth) / 4;
        this.screenWidth = width;
        this.screenHeight = displaymetrics.heightPixels;
        // 19% of the width by 11% of the height, truncated: 720 by 1280 pixels gives 136 by 140.
        this.thumbnailWidth = (int) ((width * 19f) / 100);
        this.thumbnailHeight = (int) ((screenHeight * 11f) / 100);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 3: empty entry, 2: photo, 1: header
    @Override
    public int getItemViewType(int position) {
        // Null gives 3, PhotoData gives 2 and any other object gives 1; an exception, such as for
        // a position outside the list, prints its trace and falls back to 2.
        boolean isPhoto;
        try {
            if (items.get(position) == null) {
                return 3;
            }
            isPhoto = items.get(position) instanceof PhotoData;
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
        // The type is worked out again from the entry so the holder is cast to the kind created
        // for it; type 3 binds nothing.
        final int type = getItemViewType(position);
        if (type == 1) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Both visibilities are set on every bind because a recycled header keeps what the
            // last bind left.
            viewHolder.txtPhotoCounter.setVisibility(View.VISIBLE);
            viewHolder.iv_select_all.setVisibility(View.GONE);


            PhotoHeader photoHeader = (PhotoHeader) items.get(position);
            // The pattern uses the default locale, so a title matches only if written the same
            // way: a two-digit day, the full month name and a four-digit year.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMMM yyyy");

            Calendar calendar = Calendar.getInstance();
            String sDate = outputFormat.format(calendar.getTime());

            Calendar c = Calendar.getInstance();
            // Stepping the calendar back one day gives the string compared for the Yesterday
            // label.
            c.add(Calendar.DATE, -1);
            Date d = c.getTime();
            String yesterday = outputFormat.format(c.getTime());
            c.add(Calendar.DATE, -1);
            Date d1 = c.getTime();
            String dayB = outputFormat.format(c.getTime());


            // Titles are compared ignoring case; a title that matches neither today nor yesterday
            // is shown as it is.
            if (sDate.equalsIgnoreCase(photoHeader.getTitle())) {

                viewHolder.txtDate.setText("Today");

            } else if (yesterday.equalsIgnoreCase(photoHeader.getTitle())) {
                viewHolder.txtDate.setText("Yesterday");

            } else {
                viewHolder.txtDate.setText(photoHeader.getTitle());
            }
            viewHolder.ll_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        } else if (type == 2) {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            PhotoData photo = (PhotoData) items.get(position);

            // As in the favorites grid, Glide loads the file at thumbnail size, center-cropped and
            // without animation, with both caches bypassed, so each bind reads the file again.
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

            // Here the badge keys on the word "Video" in any case, not on a MIME string. A null
            // type hides it.
            if (photo.getType()!=null) {
                if (photo.getType().equalsIgnoreCase("Video")) {
                    viewHolder.video.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.video.setVisibility(View.GONE);
                }
            } else {
                viewHolder.video.setVisibility(View.GONE);
            }

            // Checkbox mode shows the empty mark and adds the filled mark when selected; otherwise
            // both are hidden.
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
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Type 1 gets the header layout and type 2 the grid item; type 3, from a null entry, and
        // any other value fall through to a thrown NullPointerException, so the list must not hold
        // nulls.
        switch (viewType) {
            case 1:
                View view = layoutInflater.inflate(
                        R.layout.item_image_header, parent, false);
                HeaderViewHolder vh = new HeaderViewHolder(view);
                return vh;
            case 2:
                View view1 = layoutInflater.inflate(
                        R.layout.item_image_grid, parent, false);
                return new ImageViewHolder(view1);
        }
        throw new NullPointerException();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Header holders have no image to clear; clearing an image holder also cancels a load
        // still running for it.
        super.onViewRecycled(holder);
        // Clear the image shown by an ImageViewHolder
        if (holder instanceof ImageViewHolder)
            Glide.with(context).clear((((ImageViewHolder) holder).ivImg));
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_select)
        public LinearLayout ll_select;

        @BindView(R.id.iv_select_all)
        public AppCompatImageView iv_select_all;
        @BindView(R.id.txt_date)
        public AppCompatTextView txtDate;
        @BindView(R.id.txt_photo_counter)
        public AppCompatTextView txtPhotoCounter;

        public HeaderViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the four @BindView fields from the header layout.
            ButterKnife.bind(this, v);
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

            // Only the empty mark's drawable is set here; the filled mark keeps whatever the
            // layout gives it.
            iv_un_select.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_unselect_all));

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // setOnItemClickListener must be called before the first tap, or clickListener is null
            // and this throws; the position can be RecyclerView.NO_POSITION (-1) during a removal.
            clickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {

            // Returning true consumes the long press so no click follows it.
            longClickListener.onItemLongClick(getAdapterPosition(), v);
            return true;
        }
    }

    // onClick Listener interface
    public interface OnPhotoClickListener {
        void onItemClick(int Position, View V);
    }

    // onLongClickListener interface
    public interface OnPhotoLongClickListener {
        void onItemLongClick(int Position, View V);
    }


    /**
     * This replaces the listener of this adapter only.
     */
    public void setOnItemClickListener(OnPhotoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnItemLongClickListener(OnPhotoLongClickListener clickListener) {
        this.longClickListener = clickListener;
    }

}

/*
 * Feeds a RecyclerView from one mixed list, in which PhotoHeader objects become date header rows
 * and PhotoData objects become video cells. getItemViewType tells them apart by runtime class, and
 * onCreateViewHolder and onBindViewHolder pick the layout and holder from that type. A header
 * whose title equals today's or yesterday's formatted date shows a word instead. Cell clicks and
 * long clicks pass the adapter position to listeners set from outside; with no listener set they
 * are ignored, although a long click is still consumed.
 */
package com.android.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.gallery.model.PhotoData;
import com.android.gallery.model.PhotoHeader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import xray.qr.light.scanner.R;

/**
 * The videos tab's list: PhotoHeader entries are day headers (type 1), PhotoData entries video
 * cells (type 2) with thumbnail, duration, favourite mark and, in selection mode, check marks.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list itself, so the caller's later changes show only
     * after it notifies the adapter.
     */
    public List<Object> items;
    public Context context;
    public OnVideoClickListener clickListener;
    public OnVideoLongClickListener longClickListener;

    public VideoAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not a PhotoData gets type 1, not only a PhotoHeader, and
        // onBindViewHolder then casts it to PhotoHeader.
        return items.get(position) instanceof PhotoData ? 2 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new HeaderHolder(inflater.inflate(R.layout.item_image_header, parent, false));
        }
        return new VideoHolder(inflater.inflate(R.layout.item_video_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // Titles are "dd MMMM yyyy" day keys; today's and yesterday's read as words.
            String title = ((PhotoHeader) items.get(position)).getTitle();
            // Created on each header bind with the default locale, so a title reads as a word only
            // when it was formatted the same way, e.g. a title equal to today's "dd MMMM yyyy"
            // string shows "Today".
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
            Calendar day = Calendar.getInstance();
            String today = format.format(day.getTime());
            // Calendar.add rolls the month and year too, so on the first of a month yesterday
            // becomes the last day of the previous month.
            day.add(Calendar.DATE, -1);
            String yesterday = format.format(day.getTime());
            ((HeaderHolder) holder).txtDate.setText(today.equalsIgnoreCase(title) ? "Today"
                    : yesterday.equalsIgnoreCase(title) ? "Yesterday" : title);
            return;
        }
        VideoHolder videoHolder = (VideoHolder) holder;
        PhotoData video = (PhotoData) items.get(position);
        // Disk and memory caching are both off, so every bind decodes the thumbnail again; the
        // 200x200 override keeps each decode small.
        Glide.with(context).load(video.getThumbnails()).dontAnimate().override(200, 200).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .apply(new RequestOptions().centerCrop()).placeholder(ContextCompat.getDrawable(context, R.drawable.ic_image_placeholder))
                .into(videoHolder.ivImg);
        videoHolder.txtDuration.setText(video.getDuration());
        videoHolder.ivFav.setVisibility(video.isFavorite() ? View.VISIBLE : View.GONE);
        videoHolder.ivUnSelect.setVisibility(video.isCheckboxVisible() ? View.VISIBLE : View.GONE);
        // The filled check needs both flags, while the empty one shows whenever checkboxes are
        // visible, so a selected cell has both views visible.
        videoHolder.ivSelect.setVisibility(video.isCheckboxVisible() && video.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnVideoLongClickListener(OnVideoLongClickListener listener) {
        this.longClickListener = listener;
    }

    public interface OnVideoClickListener {
        void onVideoClick(int position, View view);
    }

    public interface OnVideoLongClickListener {
        void onVideoLongClick(int position, View view);
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView txtDate;

        public HeaderHolder(View view) {
            super(view);
            txtDate = view.findViewById(R.id.txt_date);
        }
    }

    /**
     * An inner, non-static class, so its lambdas read the adapter's listener fields when the click
     * happens, not when the holder was made.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg, ivFav, ivSelect, ivUnSelect;
        public TextView txtDuration;

        public VideoHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.ivimg);
            ivFav = view.findViewById(R.id.iv_fav_image);
            ivSelect = view.findViewById(R.id.iv_select);
            ivUnSelect = view.findViewById(R.id.iv_un_select);
            txtDuration = view.findViewById(R.id.txt_duration);
            view.setOnClickListener(v -> {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the list is being
                // changed, and listeners receive that value as is.
                if (clickListener != null) clickListener.onVideoClick(getAdapterPosition(), v);
            });
            view.setOnLongClickListener(v -> {
                if (longClickListener != null) longClickListener.onVideoLongClick(getAdapterPosition(), v);
                // Returning true consumes the long press even when no listener is set, so no
                // ordinary click follows it.
                return true;
            });
        }
    }
}

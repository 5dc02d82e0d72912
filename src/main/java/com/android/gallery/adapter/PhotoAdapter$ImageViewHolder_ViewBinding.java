/*
 * Fills every view field of a PhotoAdapter ImageViewHolder from the inflated grid item view and
 * keeps the holder as target. Each field is found by layout id through
 * ViewUtils.findRequiredViewAsType, with a label naming the field and the class the field is
 * declared as. The ids and types mirror the favorites image binding, since both adapters inflate
 * item_image_grid for photos.
 */
package com.android.gallery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class PhotoAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    public PhotoAdapter.ImageViewHolder target;

    public PhotoAdapter$ImageViewHolder_ViewBinding(PhotoAdapter.ImageViewHolder imageViewHolder, View view) {
        // The holder is recorded first; the lookups after it only write into its fields.
        this.target = imageViewHolder;
        imageViewHolder.ivImg = ViewUtils.findRequiredViewAsType(view, R.id.ivimg, "field 'ivImg'", ImageView.class);
        imageViewHolder.iv_fav_image = ViewUtils.findRequiredViewAsType(view, R.id.iv_fav_image, "field 'iv_fav_image'", ImageView.class);
        imageViewHolder.iv_select = ViewUtils.findRequiredViewAsType(view, R.id.iv_select, "field 'iv_select'", AppCompatImageView.class);
        imageViewHolder.iv_un_select = ViewUtils.findRequiredViewAsType(view, R.id.iv_un_select, "field 'iv_un_select'", AppCompatImageView.class);
        imageViewHolder.ll_main = ViewUtils.findRequiredViewAsType(view, R.id.ll_main, "field 'll_main'", RelativeLayout.class);
        imageViewHolder.ll_select = ViewUtils.findRequiredViewAsType(view, R.id.ll_select, "field 'll_select'", RelativeLayout.class);
        imageViewHolder.txt_folder_name_grid = ViewUtils.findRequiredViewAsType(view, R.id.txt_folder_name_grid, "field 'txt_folder_name_grid'", AppCompatTextView.class);
        imageViewHolder.video = ViewUtils.findRequiredViewAsType(view, R.id.video, "field 'video'", ImageView.class);
    }
}

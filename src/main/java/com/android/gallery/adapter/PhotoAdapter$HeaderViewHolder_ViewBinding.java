/*
 * Fills the four view fields of a PhotoAdapter header holder from the inflated header layout and
 * keeps the holder as target; each field is found by id together with the class it must have.
 */
package com.android.gallery.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class PhotoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public PhotoAdapter.HeaderViewHolder target;

    public PhotoAdapter$HeaderViewHolder_ViewBinding(PhotoAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.iv_select_all = ViewUtils.findRequiredViewAsType(view, R.id.iv_select_all, "field 'iv_select_all'", AppCompatImageView.class);
        // Here ll_select is looked up as a LinearLayout, while the image holder's field with the
        // same id is a RelativeLayout.
        headerViewHolder.ll_select = ViewUtils.findRequiredViewAsType(view, R.id.ll_select, "field 'll_select'", LinearLayout.class);
        headerViewHolder.txtDate = ViewUtils.findRequiredViewAsType(view, R.id.txt_date, "field 'txtDate'", AppCompatTextView.class);
        headerViewHolder.txtPhotoCounter = ViewUtils.findRequiredViewAsType(view, R.id.txt_photo_counter, "field 'txtPhotoCounter'", AppCompatTextView.class);
    }
}

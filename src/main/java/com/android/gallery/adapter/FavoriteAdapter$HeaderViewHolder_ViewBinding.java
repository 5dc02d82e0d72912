/*
 * Binding step for the favorites header holder: it looks up the view with id iv_select_all inside
 * the given item view, asking for it as an AppCompatImageView.
 */
package com.android.gallery.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class FavoriteAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public FavoriteAdapter$HeaderViewHolder_ViewBinding(FavoriteAdapter.HeaderViewHolder headerViewHolder, View view) {
        AppCompatImageView selectAllView = ViewUtils.findRequiredViewAsType(view, R.id.iv_select_all, "field 'iv_select_all'", AppCompatImageView.class);
        throw null;
    }
}

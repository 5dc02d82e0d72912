/*
 * Fills the four view fields of a FavouriteFragment from an inflated layout. Each view is looked
 * up by id and typed through ViewUtils.findRequiredViewAsType, and the quoted string names the
 * field being filled.
 */
package com.android.gallery.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding filled.
     */
    public FavouriteFragment target;

    public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
        this.target = target;

        // Every lookup searches source, so source must already hold the layout with these ids.
        target.llEmpty = ViewUtils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.progressBar = ViewUtils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.vault = ViewUtils.findRequiredViewAsType(source, R.id.vault, "field 'vault'", GifImageView.class);
    }
}

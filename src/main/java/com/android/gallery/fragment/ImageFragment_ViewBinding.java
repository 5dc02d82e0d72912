/*
 * Binds ImageFragment's view fields from a root view and wires its clickable views to
 * ImageFragment.onClick through DebouncingOnClickListener. Views that get a click listener are
 * also kept in this object's own fields. Three of them (iv_back, iv_close, ll_check_all) are held
 * only here, because the fragment has no field for them. unbind needs these references to detach
 * the listeners: it nulls the fragment fields, removes every listener and drops each held view,
 * and throws IllegalStateException once target has already been cleared.
 */
package com.android.gallery.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.DebouncingOnClickListener;
import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class ImageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment receiving the bindings; null after unbind.
     */
    public ImageFragment target;
    /**
     * Each of these views is held only so unbind can remove the listener set on it.
     */
    public View ivMoreView;
    public View llFavouriteView;
    public View loutDeleteView;
    public View loutMoveView;
    public View loutSendView;
    public View backView;
    public View closeView;
    public View checkAllView;

    public ImageFragment_ViewBinding(final ImageFragment imageFragment, View view) {
        this.target = imageFragment;
        // Views without a click handler are looked up by id together with the class they must
        // have, in a single step.
        imageFragment.recyclerView = (RecyclerView) ViewUtils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        imageFragment.imgDelete = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        imageFragment.imgMove = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.img_move, "field 'imgMove'", ImageView.class);
        imageFragment.imgSend = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.img_send, "field 'imgSend'", ImageView.class);
        imageFragment.ivCheckAll = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        imageFragment.ivFavFill = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
        imageFragment.ivFavUnfill = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
        // Clickable views are found untyped first, kept in a field of this class and then cast for
        // the fragment field. The same reference therefore serves both the fragment and unbind.
        this.ivMoreView = ViewUtils.findRequiredView(view, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        imageFragment.ivMore = (AppCompatImageView) ViewUtils.castView(this.ivMoreView, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        // Every listener forwards to the same onClick, which has to tell the views apart by the
        // view it receives. The tap reaches it through doClick of DebouncingOnClickListener rather
        // than through onClick directly.
        ivMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        imageFragment.ivUncheck = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        imageFragment.llBottomOption = (LinearLayout) ViewUtils.findRequiredViewAsType(view, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        imageFragment.llEmpty = (LinearLayout) ViewUtils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        this.llFavouriteView = ViewUtils.findRequiredView(view, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
        imageFragment.llFavourite = (RelativeLayout) ViewUtils.castView(this.llFavouriteView, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
        llFavouriteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        imageFragment.ll_banner = (FrameLayout) ViewUtils.findRequiredViewAsType(view, R.id.ll_banner, "field 'll_banner'", FrameLayout.class);
        this.loutDeleteView = ViewUtils.findRequiredView(view, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
        imageFragment.loutDelete = (LinearLayout) ViewUtils.castView(this.loutDeleteView, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
        loutDeleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        this.loutMoveView = ViewUtils.findRequiredView(view, R.id.lout_move, "field 'loutMove' and method 'onClick'");
        imageFragment.loutMove = (LinearLayout) ViewUtils.castView(this.loutMoveView, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
        loutMoveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        imageFragment.loutSelected = (RelativeLayout) ViewUtils.findRequiredViewAsType(view, R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
        this.loutSendView = ViewUtils.findRequiredView(view, R.id.lout_send, "field 'loutSend' and method 'onClick'");
        imageFragment.loutSend = (LinearLayout) ViewUtils.castView(this.loutSendView, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
        loutSendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        imageFragment.loutToolbar = (RelativeLayout) ViewUtils.findRequiredViewAsType(view, R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
        imageFragment.toolbar = (Toolbar) ViewUtils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        imageFragment.progressBar = (ProgressBar) ViewUtils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        imageFragment.txtHeaderTitle = (TextView) ViewUtils.findRequiredViewAsType(view, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
        imageFragment.txtSelect = (AppCompatTextView) ViewUtils.findRequiredViewAsType(view, R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
        imageFragment.txtTextDelete = (TextView) ViewUtils.findRequiredViewAsType(view, R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
        imageFragment.txtTextMove = (TextView) ViewUtils.findRequiredViewAsType(view, R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
        imageFragment.txtTextSend = (TextView) ViewUtils.findRequiredViewAsType(view, R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
        // divideLine is stored as a plain View, so no cast is applied.
        imageFragment.divideLine = ViewUtils.findRequiredView(view, R.id.divideLine, "field 'divideLine'");
        // The fragment has no field for this view or the next two; the text names only the method,
        // and the reference is kept here just for unbind.
        this.backView = ViewUtils.findRequiredView(view, R.id.iv_back, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        this.closeView = ViewUtils.findRequiredView(view, R.id.iv_close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
        this.checkAllView = ViewUtils.findRequiredView(view, R.id.ll_check_all, "method 'onClick'");
        checkAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                imageFragment.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ImageFragment imageFragment = this.target;
        // The null check makes unbind single-use; target is dropped first.
        if (imageFragment != null) {
            this.target = null;
            imageFragment.recyclerView = null;
            imageFragment.imgDelete = null;
            imageFragment.imgMove = null;
            imageFragment.imgSend = null;
            imageFragment.ivCheckAll = null;
            imageFragment.ivFavFill = null;
            imageFragment.ivFavUnfill = null;
            imageFragment.ivMore = null;
            imageFragment.ivUncheck = null;
            imageFragment.llBottomOption = null;
            imageFragment.llEmpty = null;
            imageFragment.llFavourite = null;
            imageFragment.ll_banner = null;
            imageFragment.loutDelete = null;
            imageFragment.loutMove = null;
            imageFragment.loutSelected = null;
            imageFragment.loutSend = null;
            imageFragment.loutToolbar = null;
            imageFragment.toolbar = null;
            imageFragment.progressBar = null;
            imageFragment.txtHeaderTitle = null;
            imageFragment.txtSelect = null;
            imageFragment.txtTextDelete = null;
            imageFragment.txtTextMove = null;
            imageFragment.txtTextSend = null;
            imageFragment.divideLine = null;
            // Listeners are removed before the references are dropped. Each anonymous listener
            // captures the fragment, so the views would otherwise keep pointing at it.
            this.ivMoreView.setOnClickListener(null);
            this.ivMoreView = null;
            this.llFavouriteView.setOnClickListener(null);
            this.llFavouriteView = null;
            this.loutDeleteView.setOnClickListener(null);
            this.loutDeleteView = null;
            this.loutMoveView.setOnClickListener(null);
            this.loutMoveView = null;
            this.loutSendView.setOnClickListener(null);
            this.loutSendView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.closeView.setOnClickListener(null);
            this.closeView = null;
            this.checkAllView.setOnClickListener(null);
            this.checkAllView = null;
            return;
        }
        // Reached when unbind runs again after a completed unbind.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Wires a VideoFragment to its inflated layout. The constructor looks up each view by resource id
 * in the given source view, casts it to the widget type the fragment field expects, and stores it
 * straight into the fragment's fields. Seven of the views also get a click listener whose doClick
 * hands the clicked view to the fragment's single onClick method, so that method must tell them
 * apart by the view it receives. The binding keeps its own references to those seven clickable
 * views in separate fields, next to the fragment it was built for.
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

public class VideoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding fills and whose onClick receives every click set up here,
     * as passed to the constructor.
     */
    public VideoFragment target;

    /**
     * Holds the same view the back button listener is attached to; the other *View fields below do
     * the same for their own clickable view.
     */
    public View ivBackView;

    public View ivCloseView;

    public View ivMoreView;

    public View llCheckAllView;

    public View llFavouriteView;

    public View loutDeleteView;

    public View loutMoveView;

    public View loutSendView;

    /**
     * Runs every lookup eagerly, in the order written, so source must be a root that contains all
     * the listed ids and target must already exist; the anonymous listeners capture target, so
     * every click reaches this same fragment instance.
     */
    public VideoFragment_ViewBinding(final VideoFragment target, View source) {
        this.target = target;
        // Each findRequiredViewAsType call does the lookup and the cast in one step; the quoted
        // text names the fragment field the view is bound to.
        target.imgDelete = ViewUtils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.imgMove = ViewUtils.findRequiredViewAsType(source, R.id.img_move, "field 'imgMove'", ImageView.class);
        target.imgSend = ViewUtils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
        target.ivCheckAll = ViewUtils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        target.ivFavFill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
        target.ivFavUnfill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
        // Views that also take clicks are looked up once as a plain View and then cast separately,
        // so one instance serves as field value, stored reference and listener owner; the quoted
        // text names both the field and the onClick method.
        View iv_more = ViewUtils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = ViewUtils.castView(iv_more, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        this.ivMoreView = iv_more;
        iv_more.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards the clicked view itself rather than an id, so VideoFragment.onClick has
                // to branch on v to know which of the seven controls was pressed.
                target.onClick(v);
            }
        });
        target.ivUncheck = ViewUtils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        target.llBottomOption = ViewUtils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        target.llEmpty = ViewUtils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        View ll_favourite = ViewUtils.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
        target.llFavourite = ViewUtils.castView(ll_favourite, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
        this.llFavouriteView = ll_favourite;
        ll_favourite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_banner = ViewUtils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", FrameLayout.class);
        View lout_delete = ViewUtils.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
        target.loutDelete = ViewUtils.castView(lout_delete, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
        this.loutDeleteView = lout_delete;
        lout_delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View lout_move = ViewUtils.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
        target.loutMove = ViewUtils.castView(lout_move, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
        this.loutMoveView = lout_move;
        lout_move.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loutSelected = ViewUtils.findRequiredViewAsType(source, R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
        View lout_send = ViewUtils.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
        target.loutSend = ViewUtils.castView(lout_send, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
        this.loutSendView = lout_send;
        lout_send.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.loutToolbar = ViewUtils.findRequiredViewAsType(source, R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
        target.progressBar = ViewUtils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtHeaderTitle = ViewUtils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
        // txtSelect is cast to AppCompatTextView while the other labels are cast to plain
        // TextView, because the cast type has to fit the fragment field's declared type.
        target.txtSelect = ViewUtils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
        target.txtTextDelete = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
        target.txtTextMove = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
        target.txtTextSend = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
        View iv_back = ViewUtils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = ViewUtils.castView(iv_back, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        this.ivBackView = iv_back;
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.toolbar = ViewUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The close button and the check-all row have no fragment field; only this binding keeps a
        // reference, and the fragment sees them solely through the view passed to onClick.
        View iv_close = ViewUtils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        this.ivCloseView = iv_close;
        iv_close.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View ll_check_all = ViewUtils.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
        this.llCheckAllView = ll_check_all;
        ll_check_all.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}

/*
 * Connects a VideoActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's field with the expected type, and attaches a click handler to eight
 * clickable views, each forwarding to the activity's onClick. Views that carry a handler are also
 * kept in this binding's own fields, so unbind can detach their listeners. unbind reverses the
 * constructor: it drops the target, nulls every activity field it set and clears each listener,
 * and a second call throws IllegalStateException.
 */
package com.android.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import unnamed.DebouncingOnClickListener;
import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class VideoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first in unbind; once it is null, the binding counts as
     * already cleared.
     */
    public VideoActivity target;

    /**
     * The View fields hold every view whose listener unbind must remove; ivCloseView and
     * llCheckAllView exist only here, with no matching activity field.
     */
    public View ivMoreView;

    public View llFavouriteView;

    public View loutDeleteView;

    public View loutMoveView;

    public View loutSendView;

    public View ivBackView;

    public View ivCloseView;

    public View llCheckAllView;

    public VideoActivity_ViewBinding(VideoActivity targetVideoActivity, View source) {
        this.target = targetVideoActivity;
        // Each lookup takes the source view, the id, a description of the field being bound and
        // the expected class.
        targetVideoActivity.imgDelete = ViewUtils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        targetVideoActivity.imgMove = ViewUtils.findRequiredViewAsType(source, R.id.img_move, "field 'imgMove'", ImageView.class);
        targetVideoActivity.imgSend = ViewUtils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
        targetVideoActivity.ivCheckAll = ViewUtils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
        targetVideoActivity.ivFavFill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
        targetVideoActivity.ivFavUnfill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
        // Clickable views are fetched untyped first and then cast for the activity field, so the
        // same View reference can also be kept for unbind.
        View view = ViewUtils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");

        targetVideoActivity.ivMore = ViewUtils.castView(view, R.id.iv_more, "field 'ivMore'", AppCompatImageView.class);
        ivMoreView = view;
        // Each handler is a DebouncingOnClickListener subclass. The anonymous class captures
        // targetVideoActivity, so the view keeps the activity reachable until unbind clears the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });
        targetVideoActivity.ivUncheck = ViewUtils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
        targetVideoActivity.llBottomOption = ViewUtils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
        targetVideoActivity.llEmpty = ViewUtils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);

        // Same pattern as ivMore: look up, cast into the activity field, keep the view, and attach
        // a handler forwarding to onClick.
        view = ViewUtils.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
        targetVideoActivity.llFavourite = ViewUtils.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
        llFavouriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });
        targetVideoActivity.ll_banner = ViewUtils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", FrameLayout.class);
         view = ViewUtils.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
        targetVideoActivity.loutDelete = ViewUtils.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
        loutDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });

        view = ViewUtils.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
        targetVideoActivity.loutMove = ViewUtils.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
        loutMoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });

        // loutSelected has no handler, so only the typed lookup is needed and unbind just nulls
        // the field.
        targetVideoActivity.loutSelected = ViewUtils.findRequiredViewAsType(source, R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);

        view = ViewUtils.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
        targetVideoActivity.loutSend = ViewUtils.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);

        loutSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });
        targetVideoActivity.loutToolbar = ViewUtils.findRequiredViewAsType(source, R.id.lout_toolbar, "field 'loutToolbar'", RelativeLayout.class);
        targetVideoActivity.progressBar = ViewUtils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        targetVideoActivity.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        targetVideoActivity.txtHeaderTitle = ViewUtils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtHeaderTitle'", TextView.class);
        targetVideoActivity.txtSelect = ViewUtils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
        targetVideoActivity.txtTextDelete = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
        targetVideoActivity.txtTextMove = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
        targetVideoActivity.txtTextSend = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
        view = ViewUtils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");

        targetVideoActivity.ivBack = ViewUtils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);

        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });

        // ivClose has only a handler, so its description names just the method and no activity
        // field is set.
        view = ViewUtils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });

        // Like ivClose, llCheckAll is bound for clicks only.
        view = ViewUtils.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
        llCheckAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                targetVideoActivity.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets target be nulled at once while the activity's fields are still
        // cleared through it.
        VideoActivity targetVideoActivity = this.target;
        if (targetVideoActivity != null) {
            // Clearing target first means a repeated unbind reaches the else branch.
            this.target = null;
            targetVideoActivity.imgDelete = null;
            targetVideoActivity.imgMove = null;
            targetVideoActivity.imgSend = null;
            targetVideoActivity.ivCheckAll = null;
            targetVideoActivity.ivFavFill = null;
            targetVideoActivity.ivFavUnfill = null;
            targetVideoActivity.ivMore = null;
            targetVideoActivity.ivUncheck = null;
            targetVideoActivity.llBottomOption = null;
            targetVideoActivity.llEmpty = null;
            targetVideoActivity.llFavourite = null;
            targetVideoActivity.ll_banner = null;
            // Removing each listener drops the handler that captures the activity, and the
            // binding's own view field is then nulled.
            this.ivMoreView.setOnClickListener(null);
            this.ivMoreView = null;
            this.llFavouriteView.setOnClickListener(null);
            this.llFavouriteView = null;
            targetVideoActivity.loutDelete = null;
            targetVideoActivity.loutMove = null;
            targetVideoActivity.loutSelected = null;
            targetVideoActivity.loutSend = null;
            targetVideoActivity.loutToolbar = null;
            targetVideoActivity.progressBar = null;
            targetVideoActivity.recyclerView = null;
            targetVideoActivity.txtHeaderTitle = null;
            targetVideoActivity.txtSelect = null;
            targetVideoActivity.txtTextDelete = null;
            targetVideoActivity.txtTextMove = null;
            targetVideoActivity.txtTextSend = null;
            targetVideoActivity.ivBack = null;
            this.loutDeleteView.setOnClickListener(null);
            this.loutDeleteView = null;
            this.loutMoveView.setOnClickListener(null);
            this.loutMoveView = null;
            this.loutSendView.setOnClickListener(null);
            this.loutSendView = null;
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;

            // ivClose and llCheckAll have no activity field to null, only their listener and the
            // binding's view field.
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.llCheckAllView.setOnClickListener(null);
            this.llCheckAllView = null;
            return;
        } else {
            // Reached on a second unbind, since the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}

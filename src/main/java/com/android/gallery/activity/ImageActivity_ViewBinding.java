/*
 * Binds ImageActivity's layout. The constructor resolves each id inside the root view and assigns
 * typed references to the activity's fields: the selection bar, the favourite header, the empty
 * state, the progress bar, the list, and the collapsing toolbar parts. It also attaches click
 * listeners to six views, and every listener forwards to the activity's onClick, so that method
 * dispatches on view id. The clickable views are also kept in this object's fields next to the
 * target activity.
 */
package com.android.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import unnamed.DebouncingOnClickListener;
import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class ImageActivity_ViewBinding implements Unbinder
{
  public ImageActivity target;

  public View llFavouriteView;

  public View loutDeleteView;

  public View loutMoveView;

  public View loutSendView;

  public View ivCloseView;

  public View llCheckAllView;
  
  /**
   * Each result is cast to the class given, so the layout's view types must match those classes.
   * For example, ll_favourite must be a RelativeLayout, while lout_delete, lout_move and lout_send
   * must be LinearLayouts.
   */
  public ImageActivity_ViewBinding(ImageActivity activity, View source) {
    this.target = activity;
    activity.imgDelete = ViewUtils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    activity.imgMove = ViewUtils.findRequiredViewAsType(source, R.id.img_move, "field 'imgMove'", ImageView.class);
    activity.imgSend = ViewUtils.findRequiredViewAsType(source, R.id.img_send, "field 'imgSend'", ImageView.class);
    activity.ivCheckAll = ViewUtils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    activity.ivFavFill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_fill, "field 'ivFavFill'", ImageView.class);
    activity.ivFavUnfill = ViewUtils.findRequiredViewAsType(source, R.id.iv_fav_unfill, "field 'ivFavUnfill'", ImageView.class);
    activity.ivUncheck = ViewUtils.findRequiredViewAsType(source, R.id.iv_uncheck, "field 'ivUncheck'", ImageView.class);
    activity.llBottomOption = ViewUtils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    activity.llEmpty = ViewUtils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // ll_favourite, lout_delete, lout_move and lout_send are both fields and click targets. Each
    // is looked up once, cast into the field, and then given a listener.
    View view = ViewUtils.findRequiredView(source, R.id.ll_favourite, "field 'llFavourite' and method 'onClick'");
    activity.llFavourite = ViewUtils.castView(view, R.id.ll_favourite, "field 'llFavourite'", RelativeLayout.class);
    this.llFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // The banner container is cast to FrameLayout, unlike the other ll_ views, which are
    // LinearLayout or RelativeLayout.
    activity.ll_banner = ViewUtils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", FrameLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.lout_delete, "field 'loutDelete' and method 'onClick'");
    activity.loutDelete = ViewUtils.castView(view, R.id.lout_delete, "field 'loutDelete'", LinearLayout.class);
    this.loutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = ViewUtils.findRequiredView(source, R.id.lout_move, "field 'loutMove' and method 'onClick'");
    activity.loutMove = ViewUtils.castView(view, R.id.lout_move, "field 'loutMove'", LinearLayout.class);
    this.loutMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.loutSelected = ViewUtils.findRequiredViewAsType(source, R.id.lout_selected, "field 'loutSelected'", RelativeLayout.class);
    view = ViewUtils.findRequiredView(source, R.id.lout_send, "field 'loutSend' and method 'onClick'");
    activity.loutSend = ViewUtils.castView(view, R.id.lout_send, "field 'loutSend'", LinearLayout.class);
    this.loutSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.progressBar = ViewUtils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    activity.recyclerView = ViewUtils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.txtSelect = ViewUtils.findRequiredViewAsType(source, R.id.txt_select, "field 'txtSelect'", AppCompatTextView.class);
    activity.txtTextDelete = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_delete, "field 'txtTextDelete'", TextView.class);
    activity.txtTextMove = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_move, "field 'txtTextMove'", TextView.class);
    activity.txtTextSend = ViewUtils.findRequiredViewAsType(source, R.id.txt_text_send, "field 'txtTextSend'", TextView.class);
    activity.mIvImageHeader = ViewUtils.findRequiredViewAsType(source, R.id.mIvImageHeader, "field 'mIvImageHeader'", ImageView.class);
    activity.mCollapsingToolbar = ViewUtils.findRequiredViewAsType(source, R.id.mCollapsingToolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
    // The activity's toolbar field is read from the mToolbar id, not from an id named toolbar.
    activity.toolbar = ViewUtils.findRequiredViewAsType(source, R.id.mToolbar, "field 'toolbar'", Toolbar.class);
    activity.mAppBarLayout = ViewUtils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    // iv_close and ll_check_all have no activity field; only their listener and this object's
    // reference hold them.
    view = ViewUtils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    // The source parameter itself is overwritten with the check-all view. Any lookup placed after
    // this line would search inside that view instead of the root.
    source = ViewUtils.findRequiredView(source, R.id.ll_check_all, "method 'onClick'");
    this.llCheckAllView = source;
    // The view handed to onClick here has the id ll_check_all, not iv_check_all or iv_uncheck, so
    // the activity must match on the container's id.
    source.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
  }
}

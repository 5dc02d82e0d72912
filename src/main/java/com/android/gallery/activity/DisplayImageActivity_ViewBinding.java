/*
 * Wires DisplayImageActivity's layout to the activity. The constructor looks up each view by id
 * inside the given root view and stores typed references in the activity's fields. It also
 * attaches click listeners to seven views, and every listener forwards to the activity's single
 * onClick method, so that method has to tell the sources apart by view id. The seven clickable
 * views are kept in this object's fields alongside the target activity.
 */
package com.android.gallery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import unnamed.DebouncingOnClickListener;
import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class DisplayImageActivity_ViewBinding implements Unbinder
{
  public DisplayImageActivity target;

  public View ivBackView;

  public View ivMoreView;

  public View loutDeleteView;

  public View loutShareView;

  public View loutEditView;

  public View loutFavView;

  public View loutMoveView;
  
  /**
   * Lookups search inside source, not the activity's window, so source must be the inflated root
   * that holds every id used below. The five lout_ ids have no activity field; they only receive a
   * listener, and this object's fields keep their references.
   */
  public DisplayImageActivity_ViewBinding(DisplayImageActivity activity, View source) {
    this.target = activity;
    // The back and more icons are both activity fields and click targets, so a single lookup is
    // cast into the field and then reused for the listener.
    View view = ViewUtils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    activity.ivBack = ViewUtils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    this.ivBackView = view;
    // Every listener passes the clicked view itself to onClick, which lets the activity branch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.ivFav = ViewUtils.findRequiredViewAsType(source, R.id.iv_favourite, "field 'ivFav'", ImageView.class);
    view = ViewUtils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    activity.ivMore = ViewUtils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    this.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    activity.llBottom = ViewUtils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.toolbar = ViewUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.txtFav = ViewUtils.findRequiredViewAsType(source, R.id.txt_favourite, "field 'txtFav'", TextView.class);
    activity.txtTitle = ViewUtils.findRequiredViewAsType(source, R.id.txt_header_title, "field 'txtTitle'", TextView.class);
    activity.viewPager = ViewUtils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The view variable is reused for each bottom button, so each reference is saved to its own
    // field before the variable moves on to the next lookup.
    view = ViewUtils.findRequiredView(source, R.id.lout_delete, "method 'onClick'");
    this.loutDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = ViewUtils.findRequiredView(source, R.id.lout_share, "method 'onClick'");
    this.loutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = ViewUtils.findRequiredView(source, R.id.lout_edit, "method 'onClick'");
    this.loutEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = ViewUtils.findRequiredView(source, R.id.lout_fav, "method 'onClick'");
    this.loutFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
    view = ViewUtils.findRequiredView(source, R.id.lout_move, "method 'onClick'");
    this.loutMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            activity.onClick(v);
          }
        });
  }
}

/*
 * Connects a VideoPlayActivity to the views found under a given source view. The constructor looks
 * up each required view by id, casts it and assigns it to the matching activity field. Clicks on
 * the back and more icons are sent to the activity's onViewClicked. The constructor also keeps
 * both icons in this object's own fields.
 */
package com.android.gallery.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import unnamed.DebouncingOnClickListener;
import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  public VideoPlayActivity target;

  /**
   * Same view as target.ivBack, kept here as the plain View.
   */
  public View viewIvBack;

  public View viewIvMore;

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = ViewUtils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Both icons call the same onViewClicked, so the activity must tell them apart by the passed
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = ViewUtils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    viewIvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views get no listener, so one call finds and casts each.
    target.txtTitle = ViewUtils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.universalMediaController = ViewUtils.findRequiredViewAsType(source, R.id.media_controller, "field 'universalMediaController'", UniversalMediaController.class);
    target.videoLayout = ViewUtils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
    target.videoView = ViewUtils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", UniversalVideoView.class);
  }
}

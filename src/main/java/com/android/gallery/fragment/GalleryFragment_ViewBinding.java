/*
 * Connects GalleryFragment's view fields to views found by id under a given root, and clears them
 * again on unbind. The constructor assigns ten fields through ViewUtils.findRequiredViewAsType and
 * registers no listeners. unbind works once: it drops target first, so a second call finds it null
 * and throws IllegalStateException.
 */
package com.android.gallery.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class GalleryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null as its already-cleared marker.
     */
    public GalleryFragment target;

    public GalleryFragment_ViewBinding(GalleryFragment galleryFragment, View view) {
        this.target = galleryFragment;
        // Each lookup passes the id, a text naming the field and the class the view must have; the
        // result is then cast to that class.
        galleryFragment.tabLayout = (TabLayout) ViewUtils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        galleryFragment.frameLayout = (FrameLayout) ViewUtils.findRequiredViewAsType(view, R.id.view_pager, "field 'frameLayout'", FrameLayout.class);
        galleryFragment.ivMore = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        galleryFragment.mIvClose = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.mIvClose, "field 'mIvClose'", ImageView.class);
        galleryFragment.mIvSelectAll = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.mIvSelectAll, "field 'mIvSelectAll'", ImageView.class);
        galleryFragment.mIvUnSelectAll = (ImageView) ViewUtils.findRequiredViewAsType(view, R.id.mIvUnSelectAll, "field 'mIvUnSelectAll'", ImageView.class);
        galleryFragment.mLLMain = (LinearLayout) ViewUtils.findRequiredViewAsType(view, R.id.mLLMain, "field 'mLLMain'", LinearLayout.class);
        galleryFragment.mLLToolbar = (LinearLayout) ViewUtils.findRequiredViewAsType(view, R.id.mLLToolbar, "field 'mLLToolbar'", LinearLayout.class);
        galleryFragment.mSelToolbar = (MaterialToolbar) ViewUtils.findRequiredViewAsType(view, R.id.mSelToolbar, "field 'mSelToolbar'", MaterialToolbar.class);
        galleryFragment.mToolbarSelTitle = (TextView) ViewUtils.findRequiredViewAsType(view, R.id.mToolbarSelTitle, "field 'mToolbarSelTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        GalleryFragment galleryFragment = this.target;
        // target is cleared before the fields, so the binding can no longer reach the fragment.
        if (galleryFragment != null) {
            this.target = null;
            galleryFragment.tabLayout = null;
            galleryFragment.frameLayout = null;
            galleryFragment.ivMore = null;
            galleryFragment.mIvClose = null;
            galleryFragment.mIvSelectAll = null;
            galleryFragment.mIvUnSelectAll = null;
            galleryFragment.mLLMain = null;
            galleryFragment.mLLToolbar = null;
            galleryFragment.mSelToolbar = null;
            galleryFragment.mToolbarSelTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

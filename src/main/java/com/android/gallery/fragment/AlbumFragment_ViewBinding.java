/*
 * Binds the fragment's empty-state layout from the inflated view into llEmpty, requiring a
 * LinearLayout with that id to be present.
 */
package com.android.gallery.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import unnamed.ViewUtils;

import xray.qr.light.scanner.R;

public class AlbumFragment_ViewBinding implements Unbinder {
    public AlbumFragment target;

    public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
        this.target = target;

        target.llEmpty = ViewUtils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    }
}

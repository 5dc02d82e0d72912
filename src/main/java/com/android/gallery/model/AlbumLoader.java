/*
 * Callback for drawing an album image into an ImageView, from an AlbumFile or a string; DEFAULT
 * ignores both calls and leaves the view unchanged.
 */
package com.android.gallery.model;

import android.widget.ImageView;

public interface AlbumLoader {
    public static final AlbumLoader DEFAULT = new AlbumLoader() {
        @Override
        public void load(ImageView imageView, AlbumFile albumFile) {
        }

        @Override
        public void load(ImageView imageView, String str) {
        }
    };

    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String str);
}

// Stand-in for Glide's RequestBuilder: the options the code sets, then into(..) decodes the file.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class RequestBuilder {
    private final String path;
    private int width;
    private int height;
    private boolean centerCrop;
    private Drawable placeholder;

    RequestBuilder(String path) {
        this.path = path;
    }

    /** Nothing is animated here. */
    public RequestBuilder dontAnimate() {
        return this;
    }

    /** The size to decode at. */
    public RequestBuilder override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Nothing is cached. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestBuilder apply(RequestOptions options) {
        centerCrop |= options.centerCrop;
        return this;
    }

    public RequestBuilder placeholder(Drawable drawable) {
        placeholder = drawable;
        return this;
    }

    public void into(ImageView view) {
        // Glide's centerCrop crops the bitmap itself, but here only the view's scale type is set.
        if (centerCrop) view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A view that has not been laid out gives 0 here, so the file decodes at full size,
        // whereas Glide waits for layout to learn the size.
        int w = width > 0 ? width : view.getWidth();
        int h = height > 0 ? height : view.getHeight();
        boolean isFile = path != null && new File(path).isFile();
        if (isFile && w > 0 && h > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) sample *= 2;
            opts.inSampleSize = sample;
            opts.inJustDecodeBounds = false;
        }
        Bitmap bitmap = isFile ? BitmapFactory.decodeFile(path, opts) : null;
        if (bitmap != null) view.setImageBitmap(bitmap);
        else view.setImageDrawable(placeholder);
    }
}

// Stand-in for Glide: with(..).load(..) ... into(..) decodes the file with BitmapFactory, sampled down to the
// requested size, into the ImageView on the calling thread.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager();
    }
}

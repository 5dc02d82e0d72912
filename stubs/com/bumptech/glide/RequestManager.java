// Stand-in for Glide's RequestManager: starts a request for a file path, or clears a view.
package com.bumptech.glide;

import android.view.View;
import android.widget.ImageView;

public class RequestManager {
    RequestManager() {
    }

    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }

    /** Drops what the view shows. */
    public void clear(View view) {
        if (view instanceof ImageView) ((ImageView) view).setImageDrawable(null);
    }
}

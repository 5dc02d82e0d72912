// Stand-in for android-gif-drawable's GifImageView (shows the first frame), on the framework android.widget.ImageView.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

public class GifImageView extends android.widget.ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

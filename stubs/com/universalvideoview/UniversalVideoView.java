// Stand-in for UniversalVideoView (plays through the framework VideoView; setMediaController takes a UniversalMediaController), on the framework android.widget.VideoView.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;

public class UniversalVideoView extends android.widget.VideoView {
    public UniversalVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for UniversalMediaController, on the framework android.widget.MediaController.
package com.universalvideoview;

import android.content.Context;
import android.util.AttributeSet;

public class UniversalMediaController extends android.widget.MediaController {
    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

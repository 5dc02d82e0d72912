/*
 * A TextView subclass for XML layouts; applyAttributes has an empty body, so it behaves as a plain
 * TextView.
 */
package com.android.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomTextView extends TextView {


    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        applyAttributes(attrs);

    }

    public final void applyAttributes(AttributeSet attrs) {
    }


}

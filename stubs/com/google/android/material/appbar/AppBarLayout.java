// Stand-in for Material's AppBarLayout (a vertical LinearLayout), on the framework android.widget.LinearLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends android.widget.LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    {
        setOrientation(VERTICAL);
    }

    /** Nothing scrolls the bar away here, so it is always expanded. */
    public void setExpanded(boolean expanded) {
    }
}

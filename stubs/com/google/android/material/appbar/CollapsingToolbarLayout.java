// Stand-in for Material's CollapsingToolbarLayout (shows its title on its Toolbar child), on the framework android.widget.FrameLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends android.widget.FrameLayout {
    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private CharSequence title;
    private boolean titleEnabled = true;

    public void setTitle(CharSequence title) {
        this.title = title;
        showTitle();
    }

    public void setTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
        showTitle();
    }

    public void setExpandedTitleColor(int color) {
    }

    public void setCollapsedTitleTextColor(int color) {
        android.widget.Toolbar toolbar = findToolbar();
        if (toolbar != null) toolbar.setTitleTextColor(color);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showTitle();
    }

    private void showTitle() {
        android.widget.Toolbar toolbar = findToolbar();
        if (toolbar != null && titleEnabled && title != null) toolbar.setTitle(title);
    }

    private android.widget.Toolbar findToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.Toolbar) return (android.widget.Toolbar) getChildAt(i);
        }
        return null;
    }
}

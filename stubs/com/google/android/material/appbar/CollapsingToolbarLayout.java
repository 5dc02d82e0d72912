// Stand-in for Material's CollapsingToolbarLayout, on the framework android.widget.FrameLayout. Nothing collapses here
// (AppBarLayout stays expanded), so it shows its own title as the expanded one, at its bottom start over its other
// children; while that title is enabled its Toolbar child shows none of its own, as with the real layout.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class CollapsingToolbarLayout extends android.widget.FrameLayout {
    private final TextView titleView;
    private boolean titleEnabled = true;
    private int collapsedTitleColor = Color.BLACK;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        showTitle();
    }

    public void setTitleEnabled(boolean enabled) {
        titleEnabled = enabled;
        showTitle();
    }

    public void setExpandedTitleColor(int color) {
        titleView.setTextColor(color);
    }

    /** The colour of the title in the bar: the Toolbar's own, shown while this layout's title is disabled. */
    public void setCollapsedTitleTextColor(int color) {
        collapsedTitleColor = color;
        showTitle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        showTitle();
    }

    private void showTitle() {
        titleView.setVisibility(titleEnabled ? VISIBLE : GONE);
        android.widget.Toolbar toolbar = findToolbar();
        if (toolbar != null) toolbar.setTitleTextColor(titleEnabled ? Color.TRANSPARENT : collapsedTitleColor);
    }

    private android.widget.Toolbar findToolbar() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof android.widget.Toolbar) return (android.widget.Toolbar) getChildAt(i);
        }
        return null;
    }
}

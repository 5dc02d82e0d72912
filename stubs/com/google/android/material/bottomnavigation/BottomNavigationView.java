// Stands in for Material's BottomNavigationView: a row of icon-and-title items from the menu resource
// named by the layout's app:menu; a tap or setSelectedItemId asks the listener and checks the item if it agrees.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList iconTint;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        // Any number of items gets a cell here, while Material's view throws once the menu holds
        // more than five items.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            item.setCheckable(true);
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(item.getIcon());
            cell.addView(icon);
            TextView title = new TextView(context);
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            // Every title stays shown, while Material's default label mode shows only the selected
            // item's label once there are four or more items.
            cell.addView(title);
            cell.setOnClickListener(v -> setSelectedItemId(item.getItemId()));
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (menu.size() > 0) menu.getItem(0).setChecked(true);
        refresh();
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** null keeps each icon in its own colours. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        refresh();
    }

    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item == null) return;
        if (listener == null || listener.onNavigationItemSelected(item)) {
            for (int i = 0; i < menu.size(); i++) menu.getItem(i).setChecked(menu.getItem(i) == item);
            refresh();
        }
    }

    private void refresh() {
        for (int i = 0; i < menu.size(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            LinearLayout cell = (LinearLayout) getChildAt(i);
            cell.setSelected(checked);
            cell.setAlpha(checked ? 1f : 0.6f);
            ImageView icon = (ImageView) cell.getChildAt(0);
            icon.setImageTintList(iconTint == null ? null
                    : ColorStateList.valueOf(iconTint.getColorForState(checked ? CHECKED : EMPTY_STATE_SET, iconTint.getDefaultColor())));
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}

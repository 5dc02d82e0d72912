// Stands in for Material's TabLayout (com.google.android.material.tabs.TabLayout) under the obfuscated
// names the code calls: A() newTab, e(tab) addTab, d(listener) addOnTabSelectedListener, x(i) getTabAt,
// Tab.r setText, Tab.g getPosition, Tab.l select; listener d: a reselected, b selected, c unselected.
// A row of equal-width text tabs; the first tab added is selected; selecting the selected tab reports a reselect.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final List<d> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A new tab, not yet added. */
    public Tab A() {
        return new Tab();
    }

    /** Adds tab at the end; the first tab added becomes the selected one. */
    public void e(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tab.show(false);
        if (selected == null) select(tab);
    }

    public void d(d listener) {
        listeners.add(listener);
    }

    public Tab x(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    /** Tabs from the pager adapter's page titles; tapping a tab shows its page and paging selects its tab. */
    public void setupWithViewPager(final ViewPager pager) {
        tabs.clear();
        removeAllViews();
        selected = null;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) e(A().r(adapter.getPageTitle(i)));
        Tab current = x(pager.getCurrentItem());
        if (current != null) current.l();
        d(new d() {
            public void a(Tab tab) {
            }

            public void b(Tab tab) {
                pager.setCurrentItem(tab.g());
            }

            public void c(Tab tab) {
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                Tab tab = x(position);
                if (tab != null && tab != selected) tab.l();
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void select(Tab tab) {
        if (tab == selected) {
            for (d l : new ArrayList<>(listeners)) l.a(tab);
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            old.show(false);
            for (d l : new ArrayList<>(listeners)) l.c(old);
        }
        tab.show(true);
        for (d l : new ArrayList<>(listeners)) l.b(tab);
    }

    public class Tab {
        final TextView view;
        int position = -1;

        Tab() {
            view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setAllCaps(true);
            view.setOnClickListener(v -> l());
        }

        public Tab r(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int g() {
            return position;
        }

        public void l() {
            if (tabs.contains(this)) select(this);
        }

        void show(boolean isSelected) {
            view.setSelected(isSelected);
            view.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            view.setAlpha(isSelected ? 1f : 0.6f);
        }
    }

    public interface d {
        void a(Tab tab);

        void b(Tab tab);

        void c(Tab tab);
    }
}

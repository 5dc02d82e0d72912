// Stands in for AndroidX PagerAdapter: the pages a ViewPager stand-in shows, one at a time.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager owner;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    /** Adds the page for position to container and returns the key object for it. */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem not written");
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroyItem not written");
    }

    /** Called before and after the pager adds or removes pages. */
    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Makes the pager drop its page and show the current position (clamped) afresh. */
    public void notifyDataSetChanged() {
        if (owner != null) owner.populate(owner.getCurrentItem(), true);
    }
}

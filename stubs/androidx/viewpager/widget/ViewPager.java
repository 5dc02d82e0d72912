// Stands in for AndroidX ViewPager: a FrameLayout holding only the current page of its PagerAdapter.
// setCurrentItem shows that page and tells the page-change listeners; a horizontal swipe moves one page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int current;
    private int shownPosition = -1;
    private Object shownPage;
    private int scrolledReported = -1;
    private float downX, downY;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            dropPage();
            adapter.owner = null;
        }
        adapter = newAdapter;
        current = 0;
        if (newAdapter != null) {
            newAdapter.owner = this;
            populate(0, false);
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Jumps straight to the page, with no smooth scroll and no onPageScrollStateChanged calls,
     * which AndroidX makes once the pager is laid out.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current && shownPage != null) return;
        populate(item, false);
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    /** As the real pager does, the first layout after a page is shown reports it scrolled into place. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (shownPage == null || scrolledReported == current) return;
        scrolledReported = current;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrolled(current, 0f, 0);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /** Shows the page at item (clamped to the adapter's count), replacing the one shown. */
    void populate(int item, boolean force) {
        int count = adapter.getCount();
        current = count == 0 ? 0 : Math.max(0, Math.min(item, count - 1));
        if (!force && shownPage != null && shownPosition == current) return;
        // Only the current page is instantiated, while AndroidX by default also keeps one page on
        // each side (offscreen limit 1).
        adapter.startUpdate(this);
        if (shownPage != null) {
            adapter.destroyItem(this, shownPosition, shownPage);
            shownPage = null;
        }
        if (count > 0) {
            shownPosition = current;
            scrolledReported = -1;
            shownPage = adapter.instantiateItem(this, current);
            adapter.setPrimaryItem(this, current, shownPage);
        }
        adapter.finishUpdate(this);
    }

    private void dropPage() {
        if (shownPage == null) return;
        adapter.startUpdate(this);
        adapter.destroyItem(this, shownPosition, shownPage);
        adapter.finishUpdate(this);
        shownPage = null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            // The page changes only on release, after a move past the touch slop. The page does
            // not follow the finger, and fling speed is ignored.
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (dx < -touchSlop) setCurrentItem(current + 1);
                else if (dx > touchSlop) setCurrentItem(current - 1);
                return true;
            default:
                return true;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}

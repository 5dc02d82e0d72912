// Stands in for AndroidX RecyclerView (androidx.recyclerview.widget.RecyclerView): a ScrollView of rows
// holding every item the adapter creates and binds; rows follow the layout manager's span count and
// span sizes. No recycling: notifyDataSetChanged binds the whole list again.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    private final LinearLayout column;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener touchTarget;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ScrollView scroll = new ScrollView(context);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(column, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        if (layoutManager != null) layoutManager.owner = null;
        layoutManager = manager;
        if (manager != null) manager.owner = this;
        rebuild();
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.owner = null;
        adapter = newAdapter;
        if (newAdapter != null) newAdapter.owner = this;
        rebuild();
    }

    /** No item decorations are drawn; the list is laid out again. */
    public void invalidateItemDecorations() {
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The item view under (x, y) in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        for (ViewHolder holder : holders) {
            View v = holder.itemView;
            float left = v.getLeft(), top = v.getTop();
            // Adds up the offsets and scroll of the nested scroll and column views, but ignores
            // view translation, which AndroidX adds to each child's bounds.
            for (View p = (View) v.getParent(); p != this; p = (View) p.getParent()) {
                left += p.getLeft() - p.getScrollX();
                top += p.getTop() - p.getScrollY();
            }
            if (x >= left && x < left + v.getWidth() && y >= top && y < top + v.getHeight()) return v;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder.position;
        }
        return NO_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, ev)) {
                touchTarget = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchTarget == null) return super.onTouchEvent(ev);
        touchTarget.onTouchEvent(this, ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        for (OnItemTouchListener listener : touchListeners) listener.onRequestDisallowInterceptTouchEvent(disallow);
        super.requestDisallowInterceptTouchEvent(disallow);
    }

    /** Drops every holder and creates, binds and lays out the adapter's items again. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
            // Every holder is let go on each rebuild, so onViewRecycled runs for all of them, not
            // only for those scrolled out of view as in AndroidX.
            if (adapter != null) adapter.onViewRecycled(holder);
        }
        holders.clear();
        column.removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int spanCount = layoutManager.spanCount();
        LinearLayout row = null;
        int used = 0;
        // Creates and binds a holder for every item, not only the visible ones as AndroidX does,
        // so a large adapter builds every view at once.
        for (int pos = 0; pos < adapter.getItemCount(); pos++) {
            int type = adapter.getItemViewType(pos);
            ViewHolder holder = adapter.onCreateViewHolder(this, type);
            holder.position = pos;
            holder.viewType = type;
            holders.add(holder);
            adapter.onBindViewHolder(holder, pos);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            LinearLayout.LayoutParams itemLp = lp instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) lp)
                    : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (spanCount == 1) {
                column.addView(holder.itemView, itemLp);
                continue;
            }
            // A span size outside 1..spanCount is clamped here, where AndroidX GridLayoutManager
            // throws. Example: a span of 3 with a count of 4, after 2 cells are used, starts a new
            // row, since 2 + 3 > 4.
            int span = Math.max(1, Math.min(spanCount, layoutManager.spanSize(pos)));
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(spanCount);
                column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            itemLp.width = 0;
            itemLp.weight = span;
            row.addView(holder.itemView, itemLp);
            used += span;
        }
    }

    /** Binds the item at position again, or rebuilds when its view type changed. */
    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position < 0 || position >= holders.size() || position >= adapter.getItemCount()
                || holders.get(position).viewType != adapter.getItemViewType(position)) {
            rebuild();
            return;
        }
        adapter.onBindViewHolder(holders.get(position), position);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView owner;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        /**
         * Rebuilds at once, where AndroidX defers the rebinding to its next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (owner != null) owner.rebuild();
        }

        /**
         * Rebinds at once, where AndroidX defers the rebinding to the next layout.
         */
        public final void notifyItemChanged(int position) {
            if (owner != null) owner.rebind(position);
        }

        /** Called when the list lets go of a holder. */
        public void onViewRecycled(VH holder) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int viewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The adapter position this holder is bound to, or NO_POSITION once dropped. */
        public final int getAdapterPosition() {
            return position;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}

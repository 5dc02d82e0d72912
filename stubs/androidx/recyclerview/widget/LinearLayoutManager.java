// Stands in for AndroidX LinearLayoutManager: one item per row of the RecyclerView stand-in's list.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int VERTICAL = RecyclerView.VERTICAL;

    RecyclerView owner;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** The code builds only vertical, unreversed lists, which is how the items are laid out. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }

    int spanCount() {
        return 1;
    }

    int spanSize(int position) {
        return 1;
    }
}

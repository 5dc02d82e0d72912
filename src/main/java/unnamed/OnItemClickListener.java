package unnamed;

import android.view.View;

/** Click on the item at a position of a list. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}

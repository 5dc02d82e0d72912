// Stand-in for AndroidX PopupMenu (copies OverflowMenu, MenuPopup): the framework PopupMenu, with its
// OnMenuItemClickListener and setForceShowIcon.
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

public class OverflowMenu extends PopupMenu {
    public OverflowMenu(Context context, View anchor) {
        super(context, anchor);
    }
}

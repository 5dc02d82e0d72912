// Stand-in for AndroidX PopupMenu: the framework PopupMenu, with its OnMenuItemClickListener and
// setForceShowIcon.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}

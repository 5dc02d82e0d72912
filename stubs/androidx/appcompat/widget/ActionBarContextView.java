// Stands in for AppCompat's ActionBarContextView (action-mode bar), built on the framework's own copy.
package androidx.appcompat.widget;

import android.content.Context;

public class ActionBarContextView extends com.android.internal.widget.ActionBarContextView {
    public ActionBarContextView(Context context) {
        super(context);
    }
}

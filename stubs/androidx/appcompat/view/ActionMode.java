// Stands in for AppCompat's ActionMode, as ActionModeWrapper and ActionModeController use it; built on
// the framework ActionMode that AppCompat copies.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuItem;

public abstract class ActionMode extends android.view.ActionMode {
    public interface Callback {
        boolean onActionItemClicked(ActionMode mode, MenuItem item);
        boolean onPrepareActionMode(ActionMode mode, Menu menu);
        void onDestroyActionMode(ActionMode mode);
    }
}

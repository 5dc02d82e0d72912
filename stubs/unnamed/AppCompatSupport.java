// Stands in for AppCompat's ActionMode, MenuBuilder and SupportMenuInflater, as used by
// ActionModeWrapper and ActionModeController; built on the framework classes that AppCompat copies.
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

abstract class ActionMode extends android.view.ActionMode {
    interface Callback {
        boolean onActionItemClicked(ActionMode mode, MenuItem item);
        boolean onPrepareActionMode(ActionMode mode, Menu menu);
        void onDestroyActionMode(ActionMode mode);
    }
}

class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
        void onMenuModeChange(MenuBuilder menu);
    }

    MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public MenuBuilder setDefaultShowAsAction(int actionEnum) {
        super.setDefaultShowAsAction(actionEnum);
        return this;
    }

    public void setCallback(final Callback callback) {
        super.setCallback(new com.android.internal.view.menu.MenuBuilder.Callback() {
            @Override
            public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item) {
                return callback.onMenuItemSelected(MenuBuilder.this, item);
            }

            @Override
            public void onMenuModeChange(com.android.internal.view.menu.MenuBuilder menu) {
                callback.onMenuModeChange(MenuBuilder.this);
            }
        });
    }
}

class SupportMenuInflater extends MenuInflater {
    SupportMenuInflater(Context context) {
        super(context);
    }
}

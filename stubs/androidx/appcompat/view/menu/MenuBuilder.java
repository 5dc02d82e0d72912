// Stands in for AppCompat's MenuBuilder, as ActionModeWrapper uses it; built on the framework's own copy.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class MenuBuilder extends com.android.internal.view.menu.MenuBuilder {
    public interface Callback {
        boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
        void onMenuModeChange(MenuBuilder menu);
    }

    public MenuBuilder(Context context) {
        super(context);
    }

    @Override
    public MenuBuilder setDefaultShowAsAction(int actionEnum) {
        super.setDefaultShowAsAction(actionEnum);
        return this;
    }

    /**
     * Unlike AppCompat, which ignores a null callback, this wraps null, so a later item selection
     * or mode change throws.
     */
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

package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * The look shared by the album screens' dialogs (one per app): the navigation bar colour and the
 * Widget that the folder list draws its check marks with.
 */
public class MediaCache {
    private static MediaCache instance;
    private final Widget widget;

    private MediaCache() {
        int[][] states = {{android.R.attr.state_checked}, {}};
        widget = new Widget(Color.BLACK, new ColorStateList(states, new int[]{0xFFFFBA00, Color.GRAY}));
    }

    public static synchronized MediaCache getInstance(Context context) {
        if (instance == null) {
            instance = new MediaCache();
        }
        return instance;
    }

    public Widget getWidget() {
        return widget;
    }

    public int getNavigationBarColor() {
        return widget.getNavigationBarColor();
    }

    /** Colours of the album dialogs. */
    public static class Widget {
        private final int navigationBarColor;
        private final ColorStateList checkSelector;

        public Widget(int navigationBarColor, ColorStateList checkSelector) {
            this.navigationBarColor = navigationBarColor;
            this.checkSelector = checkSelector;
        }

        public int getNavigationBarColor() {
            return navigationBarColor;
        }

        /** Tint of a folder's check mark: accent when checked, grey otherwise. */
        public ColorStateList getCheckSelector() {
            return checkSelector;
        }
    }
}

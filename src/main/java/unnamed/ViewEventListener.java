/*
 * Callback that receives a named event for a view along with its measured width and height.
 */
package unnamed;

import android.view.View;

/**
 * View events listener.
 */
public interface ViewEventListener {
    void onViewEvent(String eventName, View target, int measuredWidth, int measuredHeight);
}

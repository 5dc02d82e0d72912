package unnamed;

import android.view.View;

/** Told when a page of the image pager is tapped, so the viewer can show or hide its bars. */
public interface ImageToolbarListener {
    void OnImageToolbar(View view);
}

/*
 * Passes each insets pass on a view to the static CutoutPolicy.applyCutoutInsets, with the
 * activity stored at construction, and returns whatever insets that call produces.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final CutoutPolicy insetsHelper;
    public final Activity activity;

    public InsetsListener(CutoutPolicy insetsHelper, Activity activity) {
        this.insetsHelper = insetsHelper;
        this.activity = activity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        return CutoutPolicy.applyCutoutInsets(this.activity, view, windowInsets);
    }
}

/*
 * Records the display cutout's shape once into a shared store and switches the window's cutout
 * layout mode. enableCutout acts only when the config flag is on, no bounds are stored yet and the
 * activity is not in multi-window mode; it then lets the window lay out into the short edges and
 * installs an InsetsListener on the decor view. applyCutoutInsets stores the cutout's bounding
 * rectangles as text, sets the mode to never and lets the view apply the insets as usual.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Rect;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.util.Locale;

/**
 * DisplayCutout and layoutInDisplayCutoutMode need API level 28.
 */
@TargetApi(28)
public class CutoutPolicy extends ConnectivityHelperApi26 {
    /**
     * A stored value of null means the bounds are not yet captured; any string, even an empty one,
     * makes later calls skip the capture. Two rects (0,0,100,80) and (980,0,1080,80) are stored as
     * "0,0,100,80|980,0,1080,80".
     */
    public static final WindowInsets applyCutoutInsets(final Activity activity, View view, WindowInsets insets) {
        CutoutStore store = AppSingletons.getInstance().getCutoutStore();
        if (store.getCutoutBounds() == null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            String bounds = "";
            String rectText;
            if (cutout != null) {
                CutoutStore cutoutStore = AppSingletons.getInstance().getCutoutStore();

                for (Rect rect : cutout.getBoundingRects()) {
                    rectText = String.format(Locale.US, "%d,%d,%d,%d", rect.left, rect.top, rect.right, rect.bottom);
                    if (!TextUtils.isEmpty((CharSequence)bounds)) {
                        bounds = bounds + "|";
                    }

                    bounds = bounds + String.valueOf(rectText);
                }

                cutoutStore.setCutoutBounds(bounds);
            } else {
                // With no cutout the empty string is stored, which still counts as captured.
                CutoutStore emptyStore = AppSingletons.getInstance().getCutoutStore();
                rectText = "";
                emptyStore.setCutoutBounds((String)rectText);
            }
        }

        // Runs whether or not bounds were captured on this call.
        setCutoutMode(false, activity);
        return view.onApplyWindowInsets(insets);
    }

    public static final void setCutoutMode(boolean enabled, Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        short mode;
        if (true == enabled) {
            mode = 1;
        } else {
            mode = 2;
        }

        // Mode 1 is short edges and 2 is never; the attributes are written back only when the mode
        // actually changes.
        if (mode != attributes.layoutInDisplayCutoutMode) {
            attributes.layoutInDisplayCutoutMode = mode;
            window.setAttributes(attributes);
        }

    }

    @Override
    public final void enableCutout(final Activity activity) {
        ConfigReader reader = ConfigReader.getInstance();
        ConfigKey key = ConfigKeys.CUTOUT_ENABLED;

        if ((Boolean)reader.get(key)) {
            if (AppSingletons.getInstance().getCutoutStore().getCutoutBounds() == null && !activity.isInMultiWindowMode()) {
                setCutoutMode(true, activity);
                View decorView = activity.getWindow().getDecorView();
                decorView.setOnApplyWindowInsetsListener(new InsetsListener(this, activity));
            }
        }
    }

    @Override
    public final int getMinVolume(AudioManager manager) {
        // Stream 3 is AudioManager.STREAM_MUSIC.
        return manager.getStreamMinVolume(3);
    }
}

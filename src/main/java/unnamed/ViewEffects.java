package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Press effect for the app's plain views: a pressed view shrinks a little and dims until released. */
public final class ViewEffects {

    private ViewEffects() {
    }

    public static void apply(View view) {
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(0.94f).scaleY(0.94f).alpha(0.7f).setDuration(80).start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(80).start();
                    break;
                default:
                    break;
            }
            // The touch goes on to the view's own click handling.
            return false;
        });
    }
}

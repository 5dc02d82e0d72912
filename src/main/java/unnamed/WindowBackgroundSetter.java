/*
 * Runnable that replaces the host activity's window background with the stored drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class WindowBackgroundSetter implements Runnable {
    public final Drawable background;
    public final BackgroundTask owner;

    public WindowBackgroundSetter(BackgroundTask task, Drawable drawable) {
        this.owner = task;
        this.background = drawable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BackgroundTask task = this.owner;
        // Needs owner.host and its activity to be non-null, or it throws NullPointerException.
        task.host.activity.getWindow().setBackgroundDrawable(this.background);
    }
}

// Stand-in for AndroidX AppCompatDelegate: finds views in the dialog's window.
package androidx.appcompat.app;

import android.view.View;
import android.view.Window;

public class AppCompatDelegate {
    private final Window window;

    AppCompatDelegate(Window window) {
        this.window = window;
    }

    public <T extends View> T findViewById(int id) {
        return window.findViewById(id);
    }
}

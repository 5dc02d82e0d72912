// Stand-in for AndroidX AppCompatDialog, on the framework Dialog with no title bar.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context) {
        this(context, 0);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Finds views in the dialog's window. */
    public AppCompatDelegate getDelegate() {
        return new AppCompatDelegate(getWindow());
    }
}

// Stand-in for AppCompatDialog (obfuscated copies m68, AppDialog, GridDialog), on the framework Dialog
// with no title bar.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class AppDialog extends Dialog {
    public AppDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}

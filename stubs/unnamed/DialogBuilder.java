// Stand-in for AndroidX AlertDialog (obfuscated copy r0): its Builder is the framework AlertDialog.Builder.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

public class DialogBuilder {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}

package unnamed;

import android.content.Context;

/** Holds the context the vault's picker works in. */
public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}

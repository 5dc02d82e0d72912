// Stand-in for the mobile ads SDK's initializer: no SDK starts; the listener hears at once that no
// mediation adapter is present.
package unnamed;

import android.content.Context;

import java.util.Collections;

public class AdsSdk {
    public static void initialize(Context context, InitListener listener) {
        listener.onInitialized(Collections::emptyMap);
    }
}

// Stand-in for a third-party SDK's initializer called at application start: it starts nothing.
package unnamed;

import android.content.Context;

public class LibraryInitializer {
    public static void initialize(Context context) {
    }
}

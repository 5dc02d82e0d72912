/*
 * Source of font icons: icon lookup by key, a mapping prefix, and the Typeface for a Context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public interface IconFontProvider {
    FontIcon getIcon(String key);

    String getMappingPrefix();

    Typeface getTypeface(Context context);
}

/*
 * Puts the gct value into the given object, which must be a Bundle or the cast throws, and sets de
 * to 1 only when deEnabled is true.
 */
package unnamed;

import android.os.Bundle;

public final class BundleExtrasWriter implements BundleWriter {

    public final String gctValue;
    public final boolean deEnabled;

    public BundleExtrasWriter(String gctValue, boolean deEnabled) {
        this.gctValue = gctValue;
        this.deEnabled = deEnabled;
    }

    @Override
    public final void write(Object bundle) {
        ((Bundle) bundle).putString("gct", gctValue);

        if (this.deEnabled) {
            ((Bundle) bundle).putString("de", "1");
        }
    }
}

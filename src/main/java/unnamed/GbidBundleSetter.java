/*
 * A BundleWriter that stores its flag in the given object under the key is_gbid; apply requires
 * that object to be a Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class GbidBundleSetter implements BundleWriter {
    public final boolean isGbid;

    public GbidBundleSetter(boolean isGbid) {
        this.isGbid = isGbid;
    }

    @Override
    public final void apply(Object obj) {
        ((Bundle) obj).putBoolean("is_gbid", this.isGbid);
    }
}

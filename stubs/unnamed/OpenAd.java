// Stand-in for the ads SDK's app-open ad: every load ends at once with "no fill", so no OpenAd is
// ever made.
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class OpenAd {
    public static void load(Context context, String adUnitId, AdParams params, int orientation, LoadCallback callback) {
        callback.onLoadFailed(new LoadError("No fill."));
    }

    public abstract void setContentCallback(ContentCallback callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public void onLoaded(OpenAd ad) {
        }

        public void onLoadFailed(LoadError error) {
        }
    }
}

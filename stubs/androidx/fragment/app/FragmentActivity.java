// Stand-in for AndroidX FragmentActivity: the support fragment manager, over the framework Activity's.
package androidx.fragment.app;

import android.app.Activity;

import unnamed.FragmentHost;

public class FragmentActivity extends Activity {
    public FragmentHost getSupportFragmentManager() {
        return new FragmentHost(getFragmentManager());
    }
}

// Stand-in for AndroidX FragmentManager (obfuscated: m() begins a transaction, m0() counts the back
// stack), on the framework FragmentManager.
package unnamed;

import android.app.FragmentManager;

public class FragmentHost {
    public final FragmentManager manager;

    public FragmentHost(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTx m() {
        return new FragmentTx(manager.beginTransaction());
    }

    public int m0() {
        return manager.getBackStackEntryCount();
    }
}

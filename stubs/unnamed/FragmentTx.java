// Stand-in for AndroidX FragmentTransaction (obfuscated copy ph), on the framework FragmentTransaction.
package unnamed;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class FragmentTx {
    private final FragmentTransaction tx;

    public FragmentTx(FragmentTransaction tx) {
        this.tx = tx;
    }

    public FragmentTx replace(int containerId, Fragment fragment) {
        tx.replace(containerId, fragment);
        return this;
    }

    public FragmentTx addToBackStack(String name) {
        tx.addToBackStack(name);
        return this;
    }

    public FragmentTx setTransition(int transit) {
        tx.setTransition(transit);
        return this;
    }

    public int commit() {
        return tx.commit();
    }
}

// Stand-in for AndroidX FragmentTransaction, on the framework FragmentTransaction.
package androidx.fragment.app;

public class FragmentTransaction {
    private final android.app.FragmentTransaction tx;

    FragmentTransaction(android.app.FragmentTransaction tx) {
        this.tx = tx;
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        tx.replace(containerId, fragment);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        tx.addToBackStack(name);
        return this;
    }

    public FragmentTransaction setTransition(int transit) {
        tx.setTransition(transit);
        return this;
    }

    /**
     * Commits the wrapped framework transaction rather than going through an AndroidX
     * FragmentManager.
     */
    public int commit() {
        return tx.commit();
    }
}

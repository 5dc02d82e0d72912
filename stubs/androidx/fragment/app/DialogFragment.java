// Stand-in for AndroidX DialogFragment, on the framework DialogFragment.
package androidx.fragment.app;

import unnamed.FragmentHost;

public class DialogFragment extends android.app.DialogFragment {
    public void show(FragmentHost manager, String tag) {
        show(manager.manager, tag);
    }
}

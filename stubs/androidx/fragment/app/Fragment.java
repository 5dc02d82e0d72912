// Stand-in for AndroidX Fragment, on the framework Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
    /** The host activity; the code asks for it only while the fragment is attached. */
    public final FragmentActivity requireActivity() {
        return (FragmentActivity) getActivity();
    }
}

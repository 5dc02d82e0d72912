// Stand-in for AndroidX Fragment, on the framework Fragment. E() is the host activity, g0() the
// resources; onCreate calls O0(Bundle) and onDestroyView calls T0(), the names the app overrides.
package androidx.fragment.app;

import android.content.res.Resources;
import android.os.Bundle;

public class Fragment extends android.app.Fragment {
    public FragmentActivity E() {
        return (FragmentActivity) getActivity();
    }

    public Resources g0() {
        return getResources();
    }

    public void O0(Bundle savedInstanceState) {
    }

    public void T0() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O0(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        T0();
        super.onDestroyView();
    }
}

// Stand-in for AndroidX FragmentPagerAdapter: each page is the fragment getItem makes, added to the
// pager under a per-position tag and detached when its page is destroyed.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "android:switcher:" + container.getId() + ":" + position;
        android.app.FragmentTransaction tx = fragmentManager.manager.beginTransaction();
        android.app.Fragment fragment = fragmentManager.manager.findFragmentByTag(tag);
        if (fragment != null) {
            tx.attach(fragment);
        } else {
            fragment = getItem(position);
            tx.add(container.getId(), fragment, tag);
        }
        // Commits each page's transaction at once. AndroidX instead gathers instantiateItem and
        // destroyItem work in one transaction and commits it in finishUpdate.
        tx.commitNowAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragmentManager.manager.beginTransaction().detach((android.app.Fragment) object).commitNowAllowingStateLoss();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((android.app.Fragment) object).getView() == view;
    }
}

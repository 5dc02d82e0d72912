/*
 * Hosts three tabs of hidden media in a ViewPager linked to a TabLayout. onCreate sets the action
 * bar title and up indicator when an action bar exists. It then gives the pager a TabPagerAdapter,
 * and setupWithViewPager builds the tabs from that adapter's pages and titles.
 */
package com.android.gallery.vault;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import unnamed.HiddenMediaFragment;
import unnamed.HiddenPhotoFragment;
import unnamed.HiddenVideoFragment;

import xray.qr.light.scanner.R;

public class MenuActivity extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView moreIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_menu);

        // When getSupportActionBar() returns null, the title and home setup are skipped.
        if (getSupportActionBar() != null) {

            getSupportActionBar().setTitle("Gallery Lock 2019");
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.bar_icon);
        }


        tabLayout = findViewById(R.id.TabLayout);
        viewPager = findViewById(R.id.ViewPager);
        moreIcon = findViewById(R.id.iv_more);


        // setupWithViewPager reads the adapter set here to create one tab per page, labelled by
        // getPageTitle.
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);


    }

    /**
     * getPageTitle and getItem must use the same order: 0 Photos (HiddenPhotoFragment), 1 Videos
     * (HiddenVideoFragment), 2 Audios (HiddenMediaFragment). getCount keeps positions within 0..2.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * FragmentPagerAdapter keeps the fragments it creates in fm and finds them again by
         * position, so getItem runs only when a page's fragment does not exist yet.
         */
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Photos";
                case 1:
                    return "Videos";
                case 2:
                    return "Audios";
            }
            return null;
        }

        /**
         * Each call returns a new fragment instance; the adapter decides when it is needed.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HiddenPhotoFragment();
                case 1:
                    return new HiddenVideoFragment();
                case 2:
                    return new HiddenMediaFragment();

            }

            return null;
        }
    }
}

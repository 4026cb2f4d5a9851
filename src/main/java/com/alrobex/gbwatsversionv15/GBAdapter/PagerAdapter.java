package com.alrobex.gbwatsversionv15.GBAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alrobex.gbwatsversionv15.GBFragment.ImageFragment;
import com.alrobex.gbwatsversionv15.GBFragment.VideoFragment;

/**
 * Pages of the saved statuses screen: images first, then videos, one page per tab.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    public int tabCount;

    public PagerAdapter(FragmentManager fm, int tabCount) {
        super(fm);
        this.tabCount = tabCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new VideoFragment();
        }
        return new ImageFragment();
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}

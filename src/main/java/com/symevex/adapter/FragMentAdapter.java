/*
 * Feeds a ViewPager from a list of fragments, where page i is the fragment at index i of the list
 * given to the constructor.
 */
package com.symevex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面即给定的列表。
 */
public class FragMentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * Held as given, not copied, so after changing it the pager needs notifyDataSetChanged.
     */
    private final List<T> fragments;

    public FragMentAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a position only when its fragment is not already held by
        // the FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

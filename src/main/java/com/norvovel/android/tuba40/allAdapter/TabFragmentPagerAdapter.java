/*
 * Returns fragments and titles by position from two parallel lists. The count comes from the
 * fragment list, so the title list needs at least as many entries, or getPageTitle throws.
 */
package com.norvovel.android.tuba40.allAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tab bar: one fragment and one title per tab.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public TabFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the page on screen is resumed; the other pages stay started but
        // are not resumed.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}

/*
 * Backs a tabbed pager with two parallel lists. Each page index returns the fragment and the title
 * at that index.
 */
package com.gallalia.cloudcampus.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm,
                              List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Copies the array into a new list, so later changes to the array do not reach the tabs. The
     * list constructor keeps the caller's list as is.
     */
    public FragmentTabAdapter(FragmentManager fm,
                              List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = new ArrayList<>();
        for (String t : titles) {
            this.titles.add(t);
        }
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must have at least as many entries,
        // or getPageTitle throws for the extra pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}

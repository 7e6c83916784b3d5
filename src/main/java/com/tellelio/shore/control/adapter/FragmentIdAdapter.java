/*
 * Pages a ViewPager over a list of integer ids, making one IncomeListFragment per id with its
 * titles from a parallel array. Fragments are cached by id.
 */
package com.tellelio.shore.control.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.income.IncomeListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentIdAdapter extends FragmentPagerAdapter {

    private List<Integer> fragmentIds;
    private String[] titles;
    /**
     * Keyed by id, not by position, so duplicate ids in fragmentIds share one fragment instance.
     */
    private Map<Integer, Fragment> fragmentCache = new HashMap<>();

    public FragmentIdAdapter (FragmentManager fm, List<Integer> fragmentIds, String[] titles) {
        super(fm);
        this.fragmentIds = fragmentIds;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragmentIds.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least getCount() entries, in the same order as fragmentIds.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment is created on the first request for an id; later calls for the same id
        // return that same instance.
        if (!fragmentCache.containsKey(fragmentIds.get(position))) {
            IncomeListFragment fragment = new IncomeListFragment(fragmentIds.get(position).intValue());
            fragmentCache.put(fragmentIds.get(position), fragment);
        }
        return fragmentCache.get(fragmentIds.get(position));
    }
}

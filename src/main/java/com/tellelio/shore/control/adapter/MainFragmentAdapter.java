/*
 * Supplies the main screen's four pages to a ViewPager in a fixed order: income, task, master,
 * mine. Each page comes from its fragment's getInstance.
 */
package com.tellelio.shore.control.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.view.fragment.IncomeFragment;
import app.view.fragment.MasterFragment;
import app.view.fragment.MineFragment;
import app.view.fragment.TaskFragment;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * These initialisers run before the constructor body, so all four fragments exist when the
     * list is filled.
     */
    private IncomeFragment firstFragment=IncomeFragment.getInstance();
    private TaskFragment secondFragment= TaskFragment.getInstance();
    private MasterFragment thirdFragment=MasterFragment.getInstance();
    private MineFragment fourthFragment=MineFragment.getInstance();

    public MainFragmentAdapter(FragmentManager fm) {
        super(fm);
        // The list is still empty at this point, so the clear has no effect and getCount stays at
        // exactly 4.
        fragments.clear();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0–3 map to the order of the add calls above.
        return fragments.get(position);
    }
}

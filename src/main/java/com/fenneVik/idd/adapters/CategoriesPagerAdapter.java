/*
 * Supplies a view pager with three category page fragments, built once in the constructor and kept
 * in a list, so each position always returns the same instance.
 */
package com.fenneVik.idd.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.fenneVik.idd.fragments.CategoriesPageFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoriesPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> list;

    public CategoriesPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragmentsList();
    }

    private void initFragmentsList() {
        list = new ArrayList<Fragment>();
        // Passing list.size() before each add gives the pages the indices 0, 1 and 2 in order.
        list.add(CategoriesPageFragment.newInstance(list.size()));
        list.add(CategoriesPageFragment.newInstance(list.size()));
        list.add(CategoriesPageFragment.newInstance(list.size()));
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

/*
 * Serves ViewPager pages from a caller-supplied list of fragments. Page i is list element i, and
 * the page count is the list size. destroyItem is overridden to do nothing, so fragments are not
 * detached when the pager discards their pages.
 */
package com.zallerex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TeamViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's list and this adapter share the same elements.
     */
    List<Fragment> fragments;

    public TeamViewPageAdapter(FragmentManager fm,List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Not calling super skips FragmentPagerAdapter's detach step, so off-screen fragments stay
     * attached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不去做销毁view的工作
    }
}

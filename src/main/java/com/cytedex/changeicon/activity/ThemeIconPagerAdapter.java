/*
 * Pager adapter that serves the activity's prebuilt theme fragments and their matching titles by
 * position. The page count comes from the title list.
 */
package com.cytedex.changeicon.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class ThemeIconPagerAdapter extends FragmentPagerAdapter {
    final ThemeIconActivity activity;
    final List<String> titles;

    ThemeIconPagerAdapter(ThemeIconActivity activity, FragmentManager fragmentManager, List<String> titles) {
        super(fragmentManager);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the activity's fragments list. That list must be filled before the pager asks for
        // items and hold at least as many entries as there are titles.
        return this.activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }
}

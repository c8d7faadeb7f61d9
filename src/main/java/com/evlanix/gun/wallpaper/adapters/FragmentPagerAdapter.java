/*
 * Supplies a pager with one FragmentImageView page per drawable id in the list. Because it extends
 * FragmentStatePagerAdapter, fragments for pages that leave the pager's window are removed and
 * only their saved state is kept.
 */
package com.evlanix.gun.wallpaper.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<Integer> itemData;

    public FragmentPagerAdapter(FragmentManager fm,ArrayList<Integer> itemData) {
        super(fm);
        this.itemData=itemData;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {

        // Called only when the pager needs a page, so each call builds a fresh fragment and hands
        // it the id at that position.
        FragmentImageView fragmentImageView = FragmentImageView.newInstance();
        fragmentImageView.setImageId(itemData.get(position));
        return fragmentImageView;
    }

    @Override
    public int getCount() { return itemData.size(); }
}

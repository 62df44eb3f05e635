package com.evnevia.apps.application.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evnevia.apps.mvp.ui.fragment.quan.TalkJobFragment;

/**
 * Three tabs, each a TalkJobFragment with its own type.
 */
public class TalkPagerAdapter extends FragmentPagerAdapter {
    public TalkPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to types 1 to 3. Any other position falls back to type 1.
        int type = 1;
        switch (position){
            case 0 :
                type = 1;
                break;
            case 1 :
                type = 2;
                break;
            case 2 :
                type = 3;
                break;
        }

        return TalkJobFragment.newInstance(type);
    }

    @Override
    public int getCount() {
        // This must match the positions handled in getItem.
        return 3;
    }

    /**
     * Because super is not called, fragments stay attached when their pages leave the window.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept alive; nothing is destroyed here.
    }
}

package com.evnevia.apps.application.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.evnevia.apps.entity.community.Record;
import com.evnevia.apps.mvp.ui.fragment.quan.TalkJobFragment;

/**
 * Three tabs, each a TalkJobFragment with its own record class.
 */
public class TalkPagerAdapter extends FragmentPagerAdapter {
    public TalkPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to CLASS_TT, CLASS_ZX and CLASS_SHFX. Any other position falls back
        // to CLASS_TT.
        int recordClass = Record.CLASS_TT;
        switch (position){
            case 0 :
                recordClass = Record.CLASS_TT;
                break;
            case 1 :
                recordClass = Record.CLASS_ZX;
                break;
            case 2 :
                recordClass = Record.CLASS_SHFX;
                break;
        }

        return TalkJobFragment.newInstance(recordClass);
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

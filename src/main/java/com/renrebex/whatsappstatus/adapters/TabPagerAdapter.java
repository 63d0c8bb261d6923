/*
 * Supplies a tab pager with one TabImageListFragment per entry of the tabNames string array, and
 * takes titles and page count from that same array. Each fragment gets a Bundle holding a "type"
 * and the screenType given to the constructor. Position 0 gets type 1 and every other position
 * gets type 2. With a three-name array, for example, pages 1 and 2 both get type 2.
 */
package com.renrebex.whatsappstatus.adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.renrebex.whatsappstatus.R;
import com.renrebex.whatsappstatus.fragments.TabImageListFragment;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private final Context context;
    private final int screenType;
    private final String[] tabNames;

    public TabPagerAdapter(Context context, FragmentManager fm, int screenType) {
        super(fm);
        this.context = context;
        this.screenType = screenType;
        // The array is read once here; getCount returns its length, so the pager asks getPageTitle
        // only for indexes below that length.
        tabNames = this.context.getResources().getStringArray(R.array.tabNames);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // Only position 0 has its own case; the default branch covers every higher position.
        switch (position) {
            case 0:
                bundle.putInt("type", 1);
                bundle.putInt("screenType", screenType);
                fragment = new TabImageListFragment();
                fragment.setArguments(bundle);
                break;
            default:
                bundle.putInt("type", 2);
                bundle.putInt("screenType", screenType);
                fragment = new TabImageListFragment();
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }

    @Override
    public int getCount() {
        return tabNames.length;
    }
}

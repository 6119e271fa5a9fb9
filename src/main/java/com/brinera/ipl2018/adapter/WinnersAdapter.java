/*
 * Pages through past seasons, building a WinnerFragment for each position whose arguments carry
 * that season's winner entry and record entry as serializable values. Both lists are read by the
 * same index. recordList must therefore hold at least as many entries as winnerList, aligned
 * season by season.
 */
package com.brinera.ipl2018.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinera.ipl2018.fragments.WinnerFragment;
import com.brinera.ipl2018.model.IplRecord;
import com.brinera.ipl2018.model.WinnersModel;

import java.util.ArrayList;

public class WinnersAdapter extends FragmentStatePagerAdapter {


    private ArrayList<WinnersModel> winnerList;
    private ArrayList<IplRecord> recordList;

    public WinnersAdapter(FragmentManager fm, ArrayList<WinnersModel> winnerList, ArrayList<IplRecord> recordList) {
        super(fm);
        this.recordList = recordList;
        this.winnerList = winnerList;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = new WinnerFragment();
        Bundle bundle = new Bundle();
        // Whatever reads these arguments must use the same two key strings.
        bundle.putSerializable("WINNER_DATA", winnerList.get(position));
        bundle.putSerializable("RECORD_DATA", recordList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return winnerList.size();   //No of tabs
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab label is the season year as text; for example, a year of 2017 becomes "2017".
        return String.valueOf(winnerList.get(position).getYear());
    }
}

/*
 * Supplies a ViewPager with nine schedule tabs: an all-matches page followed by one page per team.
 * getItem and getPageTitle share a single position order in which KKR is at 3 and KXIP at 4. That
 * is the reverse of the order used by the team players pager. Each getItem call builds a new
 * fragment, because FragmentStatePagerAdapter may discard and later recreate off-screen pages.
 */
package com.brinera.ipl2018.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinera.ipl2018.fragments.AllMatchesFragment;
import com.brinera.ipl2018.fragments.CskMatches;
import com.brinera.ipl2018.fragments.DDMatches;
import com.brinera.ipl2018.fragments.KkrMatches;
import com.brinera.ipl2018.fragments.KxipMatches;
import com.brinera.ipl2018.fragments.MiMatches;
import com.brinera.ipl2018.fragments.RcbMatches;
import com.brinera.ipl2018.fragments.RrMatches;
import com.brinera.ipl2018.fragments.SrhMatches;

public class SchedulesAdapter extends FragmentStatePagerAdapter {


    public SchedulesAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new AllMatchesFragment();
                break;

            case 1:
                fragment = new CskMatches();
                break;

            case 2:
                fragment = new DDMatches();
                break;

            case 3:
                fragment = new KkrMatches();
                break;

            case 4:
                fragment = new KxipMatches();
                break;

            case 5:
                fragment = new MiMatches();
                break;

            case 6:
                fragment = new RcbMatches();
                break;

            case 7:
                fragment = new RrMatches();
                break;

            // Position 8, the last tab, reaches SrhMatches through this default branch rather than
            // an explicit case. Any out-of-range position also lands here.
            default:
                fragment = new SrhMatches();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // One all-matches tab plus eight team tabs, so positions run from 0 to 8.
        return 9;   //No of tabs
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle;
        switch (position) {
            case 0:
                pageTitle = "All Matches";
                break;

            case 1:
                pageTitle = "CSK Matches";
                break;

            case 2:
                pageTitle = "DD Matches";
                break;

            case 3:
                pageTitle = "KKR Matches";
                break;

            case 4:
                pageTitle = "KXIP Matches";
                break;

            case 5:
                pageTitle = "MI Matches";
                break;

            case 6:
                pageTitle = "RCB Matches";
                break;

            case 7:
                pageTitle = "RR Matches";
                break;

            case 8:
                pageTitle = "SRH Matches";
                break;

            // Only a position outside 0 to 8 reaches this fallback label.
            default:
                pageTitle = "CSK";
                break;
        }

        return pageTitle;
    }
}

/*
 * Supplies a ViewPager with eight team pages, each a new fragment listing that team's players.
 * getItem and getPageTitle use the same position order: CSK, DD, KXIP, KKR, MI, RCB, RR, SRH.
 * Because of this, each tab label matches its page, and reordering one switch without the other
 * would break the match. FragmentStatePagerAdapter may discard off-screen fragments and call
 * getItem again, so a fresh instance is built on each call.
 */
package com.brinera.ipl2018.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brinera.ipl2018.fragments.CSKPlayersFragment;
import com.brinera.ipl2018.fragments.DDPlayersFragment;
import com.brinera.ipl2018.fragments.KKRPlayersFragment;
import com.brinera.ipl2018.fragments.KXIPPlayersFragment;
import com.brinera.ipl2018.fragments.MIPlayersFragment;
import com.brinera.ipl2018.fragments.RCBPlayersFragment;
import com.brinera.ipl2018.fragments.RRPlayersFragment;
import com.brinera.ipl2018.fragments.SRHPlayersFragment;

public class PlayersPagerAdapter extends FragmentStatePagerAdapter {


    public PlayersPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new CSKPlayersFragment();
                break;

            case 1:
                fragment = new DDPlayersFragment();
                break;

            case 2:
                fragment = new KXIPPlayersFragment();
                break;

            case 3:
                fragment = new KKRPlayersFragment();
                break;

            case 4:
                fragment = new MIPlayersFragment();
                break;

            case 5:
                fragment = new RCBPlayersFragment();
                break;

            case 6:
                fragment = new RRPlayersFragment();
                break;

            case 7:
                fragment = new SRHPlayersFragment();
                break;

            // Any position outside 0 to 7 falls back to the CSK page.
            default:
                fragment = new CSKPlayersFragment();
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        // This must equal the number of team cases in both switches; raising it without adding
        // cases would produce extra CSK pages.
        return 8;   //No of teams
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle;
        switch (position) {
            case 0:
                pageTitle = "CSK";
                break;

            case 1:
                pageTitle = "DD";
                break;

            case 2:
                pageTitle = "KXIP";
                break;

            case 3:
                pageTitle = "KKR";
                break;

            case 4:
                pageTitle = "MI";
                break;

            case 5:
                pageTitle = "RCB";
                break;

            case 6:
                pageTitle = "RR";
                break;

            case 7:
                pageTitle = "SRH";
                break;

            // This mirrors getItem's fallback, so a stray position still shows the CSK label
            // alongside the CSK page.
            default:
                pageTitle = "CSK";
                break;
        }

        return pageTitle;
    }
}

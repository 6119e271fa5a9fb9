/*
 * Shows either a view pager or a single-fragment frame, switched by the options menu, and keeps
 * the season records from the database in two parallel lists. Pager items swap the adapter through
 * showPager, Dream 11 fills the frame instead, and two items open other activities. The records
 * listener is attached in onCreate and detached in onDestroy.
 */
package com.brinera.ipl2018;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.brinera.ipl2018.adapter.PlayersPagerAdapter;
import com.brinera.ipl2018.adapter.SchedulesAdapter;
import com.brinera.ipl2018.adapter.WinnersAdapter;
import com.brinera.ipl2018.flow_activities.PointsTableActivity;
import com.brinera.ipl2018.flow_activities.SeasonPollResultsActivity;
import com.brinera.ipl2018.fragments.Dream11Fragment;
import com.brinera.ipl2018.model.IplRecord;
import com.brinera.ipl2018.model.WinnersModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The launcher: the schedule tabs first, and a menu for the teams, the season records, the Dream 11
 * best buys, the points table and the poll results.
 */
public class MainActivity extends AppMainActivity {

    private ViewPager viewPager;
    private View dream11Frame;

    // Filled from the "IPL Records" node; one entry per season, in the same order in both lists.
    private ArrayList<WinnersModel> winnerList = new ArrayList<>();
    private ArrayList<IplRecord> recordList = new ArrayList<>();
    private DatabaseReference recordsReference;
    private ValueEventListener recordsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoordinatorLayout container = findViewById(R.id.container);
        // The pager and frame are in activity_main, so they can be looked up only after it is
        // inflated into the container.
        getLayoutInflater().inflate(R.layout.activity_main, container);
        viewPager = findViewById(R.id.main_view_pager);
        dream11Frame = findViewById(R.id.main_frame);
        showPager(new SchedulesAdapter(getSupportFragmentManager()));
        getRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showToolBarLogo();
        hideBackPress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener holds this activity; left attached it would keep refilling the
        // lists and rebuilding the pager of a destroyed screen.
        recordsReference.removeEventListener(recordsListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_schedule:
                showPager(new SchedulesAdapter(getSupportFragmentManager()));
                return true;
            case R.id.menu_teams:
                showPager(new PlayersPagerAdapter(getSupportFragmentManager()));
                return true;
            case R.id.menu_records:
                // If records have not arrived yet the lists are empty here; the listener rebuilds
                // this pager once they come.
                showPager(new WinnersAdapter(getSupportFragmentManager(), winnerList, recordList));
                return true;
            case R.id.menu_dream_11:
                viewPager.setVisibility(View.GONE);
                dream11Frame.setVisibility(View.VISIBLE);
                // Each pick puts a new fragment in the frame; commit applies the swap later, not
                // at once.
                getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new Dream11Fragment()).commit();
                return true;
            case R.id.menu_points_table:
                startActivity(new Intent(this, PointsTableActivity.class));
                return true;
            case R.id.menu_poll_results:
                startActivity(new Intent(this, SeasonPollResultsActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The pager's previous adapter and its pages are dropped, so each pager pick starts again at
     * the first tab.
     */
    private void showPager(FragmentStatePagerAdapter adapter) {
        dream11Frame.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps the season records up to date while the screen lives; a records pager on screen is
     * rebuilt on each update.
     */
    private void getRecords() {
        recordsReference = FirebaseDatabase.getInstance().getReference("IPL Records");
        // addValueEventListener returns the listener it was given, kept here so onDestroy can
        // remove it.
        recordsListener = recordsReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each call carries the whole node, so both lists are emptied first; otherwise
                // every update would append all seasons again.
                winnerList.clear();
                recordList.clear();
                Gson gson = new Gson();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Converting the generic value to JSON lets Gson map keys onto annotated
                    // fields, such as WinnersModel's year from "Year"; parsing one string twice
                    // keeps index i of both lists on the same season, e.g. a child with Year 2016
                    // yields winnerList[i] of year 2016 and recordList[i] from that same payload.
                    String s = gson.toJson(ds.getValue());
                    winnerList.add(gson.fromJson(s, WinnersModel.class));
                    recordList.add(gson.fromJson(s, IplRecord.class));
                }
                // The pager is rebuilt only while its adapter is a WinnersAdapter, so a schedule
                // or teams pager keeps its pages through an update.
                if (viewPager.getAdapter() instanceof WinnersAdapter) {
                    showPager(new WinnersAdapter(getSupportFragmentManager(), winnerList, recordList));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // On failure the lists keep what they last held.
                Log.e("DB EXC: ", " " + databaseError.toString());
            }
        });
    }
}

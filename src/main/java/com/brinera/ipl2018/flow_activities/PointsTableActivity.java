package com.brinera.ipl2018.flow_activities;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinera.ipl2018.AppMainActivity;
import com.brinera.ipl2018.R;
import com.brinera.ipl2018.model.PointsTablePojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to display the Points table of the IPL Season.
 */
public class PointsTableActivity extends AppMainActivity {

    // Are used to store & retrieve the points table data from the backend.
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;

    // Listener on the points table node, removed when the screen is destroyed.
    private ValueEventListener pointsTableListener;

    // ArrayList of PointsTablePOJO objects that are used to store the points table data.
    private List<PointsTablePojo> pointsTableList = new ArrayList<>();

    // RecyclerView to display points table list.
    private RecyclerView pointTableRV;

    // ProgressBar to display when the data is loading from the DB.
    private ProgressBar loadingBar;

    /**
     * Entry method for the class where the layout is initialised.
     *
     * @param savedInstanceState Instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The container comes from the layout the base class sets up, so it can only be found
        // after super.onCreate.
        super.onCreate(savedInstanceState);
        CoordinatorLayout container = findViewById(R.id.container);
        // This screen's layout goes inside the shared container instead of replacing the whole
        // content view.
        getLayoutInflater().inflate(R.layout.activity_points_table, container);
        showBackPress();
        setToolBarScrolling(false);
        setToolBarTitle("Points Table");
        initView();
    }

    /**
     * Method to initialise all the views on the page.
     */
    private void initView() {
        // Initializing the Firebase & DB objects to access the backend.
        firebaseDatabase = FirebaseDatabase.getInstance();
        // The path must match the backend node name exactly, including case and underscores.
        databaseReference = firebaseDatabase.getReference("Points_Table_data");

        AdView mAdView = findViewById(R.id.ad_view_pt);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // to add test_device so that it will serve us with only test ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);

        loadingBar = findViewById(R.id.points_table_p_bar);
        pointTableRV = findViewById(R.id.points_rv);
        pointTableRV.setLayoutManager(new LinearLayoutManager(this));
        // Row changes never resize the RecyclerView itself, so it can skip re-measuring when the
        // data changes.
        pointTableRV.setHasFixedSize(true);

        // Setting the ui elements for data load action.
        loadingBar.setVisibility(View.VISIBLE);
        // The list stays hidden and the bar keeps spinning until an update brings at least one
        // row. A node with no children leaves the screen in this state.
        pointTableRV.setVisibility(View.GONE);

        // Method call to retrieve the points table data from the backend.
        getPointsTableData();
    }

    /**
     * Method to retrieve the points table data from the DB.
     */
    private void getPointsTableData() {
        // Clearing the array list to maintain only the current season data.
        pointsTableList.clear();

        // Listener to listen for data changes in the points table node of backend DB.
        pointsTableListener = databaseReference.addValueEventListener(new ValueEventListener() {
            // This runs once with the current node, then again after every change while the
            // listener is attached. Firebase calls it on the main thread, so views can be updated
            // here.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each update delivers the whole node, so drop the previously loaded rows.
                pointsTableList.clear();

                // Iterating over each datasnapshot obtained from the backend DB.
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    try {
                        // Code to convert the snapshot data into a POJO object for further operations.
                        Gson gson = new Gson();
                        // getValue() yields plain maps and lists. Turning them back into JSON lets
                        // Gson fill the POJO by matching keys to field names.
                        String s = gson.toJson(ds.getValue());
                        // A child that is not a JSON object makes this throw JSONException. That
                        // child is skipped and the others still load.
                        JSONObject jsonObject = new JSONObject(s);
                        Log.e("POINTS TABLE", " JSON OBJ: " + jsonObject.toString());

                        Gson pojoJsonFormatter = new Gson();
                        PointsTablePojo pointsTablePojo = pojoJsonFormatter.fromJson(s, PointsTablePojo.class);
                        pointsTableList.add(pointsTablePojo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("EXC: ", " " + e.toString());
                    }
                }

                // Adding RecyclerView adapter once all the data is aggregated from the backend.
                if (pointsTableList.size() > 0) {

                    // Setting the adapter and notifying the same.
                    pointTableRV.setAdapter(new PointsTableAdapter());
                    pointTableRV.getAdapter().notifyDataSetChanged();

                    // Disabling & enabling Views to display the data.
                    loadingBar.setVisibility(View.GONE);
                    pointTableRV.setVisibility(View.VISIBLE);
                }
            }

            // After a cancel the listener gets no more updates, so the loading bar stays up. The
            // "" prefix keeps the toast text a string even if the message is null.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("DB EXC: ", " " + databaseError.toString());
                Toast.makeText(PointsTableActivity.this, "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, later updates would still reach the listener and touch the views of a
        // destroyed screen.
        databaseReference.removeEventListener(pointsTableListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar is set up again on every return to this screen, not only when it is created.
        showBackPress();
        hideToolBarLogo();
        setToolBarTitle("Points Table");
        setToolBarScrolling(false);
    }

    /**
     * Adapter class that is used to populate the RecyclerView and deliver the data.
     */
    private class PointsTableAdapter extends RecyclerView.Adapter {

        /**
         * Constructor of the class where the List data is sorted by team name.
         */
        PointsTableAdapter() {
            // Sorting points_table data in ascending order of the team names.
            Collections.sort(pointsTableList, new Comparator<PointsTablePojo>() {
                @Override
                public int compare(PointsTablePojo p1, PointsTablePojo p2) {
                    // The adapter sorts the shared list in place, so each new adapter reorders the
                    // rows just loaded. The order is plain String order: case sensitive, with
                    // uppercase before lowercase. Every row must have a team name.
                    return p1.getTeam().compareTo(p2.getTeam());
                }
            });
        }

        /**
         * Method where the View is assigned to each view holder based on the layout.
         *
         * @param parent   ViewGroup
         * @param viewType ViewType
         * @return RecyclerView.ViewHolder
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(PointsTableActivity.this).inflate(R.layout.points_table_list_item, parent, false);
            return new PointsTableHolder(view);
        }

        /**
         * Method where the data from the POJO list is associated with the Views.
         *
         * @param holder   ViewHolder
         * @param position Current Position of the data.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PointsTableHolder pointsTableHolder = (PointsTableHolder) holder;
            final int pos = pointsTableHolder.getAdapterPosition();

            // Only the second space-separated word is shown, so "Alpha Beta Gamma" displays
            // "Beta". A one-word name has no index 1 and throws.
            String[] teamName = pointsTableList.get(pos).getTeam().split(" ");

            // Populating the Views with the POJO data.
            pointsTableHolder.teamNameTV.setText(teamName[1]);
            // Appending "" turns each value into text. A bare int would call the setText overload
            // that takes a resource id.
            pointsTableHolder.matchesTV.setText(pointsTableList.get(pos).getM() + "");
            pointsTableHolder.winTV.setText(pointsTableList.get(pos).getW() + "");
            pointsTableHolder.lossTV.setText(pointsTableList.get(pos).getL() + "");
            pointsTableHolder.tieTV.setText(pointsTableList.get(pos).getT() + "");
            pointsTableHolder.nRTV.setText(pointsTableList.get(pos).getNR() + "");
            pointsTableHolder.pointsTV.setText(pointsTableList.get(pos).getP() + "");
            pointsTableHolder.netRRTV.setText(pointsTableList.get(pos).getNRR() + "");
        }

        /**
         * Method to get the size of the points table list.
         *
         * @return size of the POJO list.
         */
        @Override
        public int getItemCount() {
            return pointsTableList.size();
        }

    }

    /**
     * View Holder class for the data list.
     */
    private class PointsTableHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView teamNameTV;
        private AppCompatTextView matchesTV;
        private AppCompatTextView winTV;
        private AppCompatTextView lossTV;
        private AppCompatTextView tieTV;
        private AppCompatTextView nRTV;
        private AppCompatTextView pointsTV;
        private AppCompatTextView netRRTV;

        /**
         * Constructor to initialise all the views used in the table.
         *
         * @param itemView view to access all the views of the each cell.
         */
        PointsTableHolder(View itemView) {
            super(itemView);
            teamNameTV = itemView.findViewById(R.id.team_tv_points_table);
            matchesTV = itemView.findViewById(R.id.matches_tv_point_table);
            winTV = itemView.findViewById(R.id.win_tv_point_table);
            lossTV = itemView.findViewById(R.id.loss_tv_points_table);
            tieTV = itemView.findViewById(R.id.tie_tv_point_table);
            nRTV = itemView.findViewById(R.id.no_result_tv_point_table);
            pointsTV = itemView.findViewById(R.id.points_tv_point_table);
            netRRTV = itemView.findViewById(R.id.nrr_tv_point_table);
        }
    }
}

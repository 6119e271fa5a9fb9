package com.brinera.ipl2018.flow_activities;

import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinera.ipl2018.AppMainActivity;
import com.brinera.ipl2018.R;
import com.brinera.ipl2018.model.SeasonWinnerPoll;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to display the poll results of season winning poll.
 */
public class SeasonPollResultsActivity extends AppMainActivity {

    // DB & Firebase objects to get access to the backend for storing the data.
    private FirebaseDatabase firebaseDatabase;
    private DatabaseReference databaseReference;

    // Listener on the poll node, removed when the screen is destroyed.
    private ValueEventListener pollResultsListener;

    // ArrayList of POJO objects that are used to store the Season Poll Data.
    private List<SeasonWinnerPoll> pollResultList = new ArrayList<>();

    // Total number of votes received, used for the percentages and progress bars.
    private int totalVotes;

    // RecyclerView to display the Poll Results for Season Winning Poll.
    private RecyclerView pollResultsRV;

    // ProgressBar to display the loading process of list data.
    private ProgressBar progressBar;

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
        getLayoutInflater().inflate(R.layout.activity_season_poll_results, container);
        initView();
    }

    /**
     * Method to initialise all the views on the page.
     */
    private void initView() {
        // Initializing the Firebase & DB objects to access the backend.
        firebaseDatabase = FirebaseDatabase.getInstance();
        // The node name contains spaces and must match the backend exactly.
        databaseReference = firebaseDatabase.getReference("Winning team Poll");

        pollResultsRV = findViewById(R.id.poll_result_rv);
        pollResultsRV.setLayoutManager(new LinearLayoutManager(this));
        // Row changes never resize the RecyclerView itself, so it can skip re-measuring when the
        // data changes.
        pollResultsRV.setHasFixedSize(true);

        progressBar = findViewById(R.id.poll_result_loading_bar);

        // Setting the ui elements for data load action.
        pollResultsRV.setVisibility(View.GONE);
        // The list stays hidden until an update brings at least one entry. A node with no children
        // keeps the loading bar showing.
        progressBar.setVisibility(View.VISIBLE);
        getWinningPollResults();
    }

    /**
     * Method to retrieve the Season Winning Poll Data from the backend.
     */
    private void getWinningPollResults() {
        // Clearing the List to maintain only the required data.
        pollResultList.clear();

        // Listener to listen for data changes in the poll node of backend DB.
        pollResultsListener = databaseReference.addValueEventListener(new ValueEventListener() {
            // This runs once with the current node, then again after every change while the
            // listener is attached. Firebase calls it on the main thread, so views can be updated
            // here.
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each update delivers the whole node, so drop the previously loaded results.
                pollResultList.clear();
                // The total is rebuilt for every update. Without the reset, each update would add
                // to the previous total and shrink every percentage.
                totalVotes = 0;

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
                        Log.e("WINNING IPL Teams", " JSON OBJ: " + jsonObject.toString());

                        Gson pojoJsonFormatter = new Gson();
                        SeasonWinnerPoll seasonWinnerPoll = pojoJsonFormatter.fromJson(s, SeasonWinnerPoll.class);
                        pollResultList.add(seasonWinnerPoll);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("EXC: ", " " + e.toString());
                    }
                }

                // Adding RecyclerView adapter once all the data is aggregated from the backend.
                if (pollResultList.size() > 0) {

                    // Obtaining the total votes received for the season winning poll.
                    for (int i = 0; i < pollResultList.size(); i++) {
                        // Only loaded entries are counted, so the shown percentages add up to
                        // about 100. Each vote count is unboxed here, so no entry may lack one.
                        totalVotes += pollResultList.get(i).getVotes();
                    }

                    // Setting the adapter and notifying the same.
                    pollResultsRV.setAdapter(new PollResultAdapter());
                    pollResultsRV.getAdapter().notifyDataSetChanged();

                    // Disabling & enabling Views to display the data.
                    progressBar.setVisibility(View.GONE);
                    pollResultsRV.setVisibility(View.VISIBLE);
                }
            }

            // After a cancel the listener gets no more updates, so the loading bar stays up. The
            // "" prefix keeps the toast text a string even if the message is null.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Log.e("DB EXC: ", " " + databaseError.toString());
                Toast.makeText(SeasonPollResultsActivity.this, "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, later updates would still reach the listener and touch the views of a
        // destroyed screen.
        databaseReference.removeEventListener(pollResultsListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar is set up again on every return to this screen, not only when it is created.
        showBackPress();
        hideToolBarLogo();
        setToolBarTitle("Poll Results");
        setToolBarScrolling(false);
    }

    /**
     * Adapter class that is used to populate the RecyclerView and deliver the data.
     */
    private class PollResultAdapter extends RecyclerView.Adapter {

        /**
         * Constructor of the class where the List data is sorted to display in DESC order
         * of the votes.
         */
        PollResultAdapter() {
            // Sorting poll data in descending order of votes.
            Collections.sort(pollResultList, new Comparator<SeasonWinnerPoll>() {
                @Override
                public int compare(SeasonWinnerPoll seasonWinnerPoll, SeasonWinnerPoll t1) {
                    // This sorts the shared list ascending by votes, in place.
                    return seasonWinnerPoll.getVotes().compareTo(t1.getVotes());
                }
            });
            // Reversing the ascending order puts the most votes first. Because Collections.sort is
            // stable, teams with equal votes end up in the reverse of their loaded order.
            Collections.reverse(pollResultList);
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
            View view = LayoutInflater.from(SeasonPollResultsActivity.this).inflate(R.layout.poll_result_item, parent, false);
            return new PollResultsHolder(view);
        }

        /**
         * Method where the data from the POJO list is associated with the Views.
         *
         * @param holder   ViewHolder
         * @param position Current Position of the data.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PollResultsHolder pollResultsHolder = (PollResultsHolder) holder;
            final int pos = pollResultsHolder.getAdapterPosition();
            // For example, 25 of 80 votes shows "31.25 %".
            pollResultsHolder.percentageTV.setText(getPercentage(pollResultList.get(pos).getVotes(), totalVotes) + " %");
            pollResultsHolder.teamNameTV.setText(pollResultList.get(pos).getTeam());

            int progress = pollResultList.get(pos).getVotes();
            Log.i("PROGRESS", " Total Votes: " + totalVotes + "\tTeam: " + pollResultList.get(pos).getTeam() + "\tVotes: " + pollResultList.get(pos).getVotes());
            // The max is set again on every bind because the total changes between updates. The
            // bar then shows the team's share, so 20 of 80 votes fills a quarter.
            pollResultsHolder.progressBar.setMax(totalVotes);
            // The animated setProgress overload exists only from API 24 (N) onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                pollResultsHolder.progressBar.setProgress(progress, true);
            } else {
                pollResultsHolder.progressBar.setProgress(progress);
            }
        }

        /**
         * Method to get the size of the POJO list.
         *
         * @return size of the POJO list.
         */
        @Override
        public int getItemCount() {
            return pollResultList.size();
        }
    }

    /**
     * View Holder class for the data list.
     */
    private class PollResultsHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView percentageTV;
        private AppCompatTextView teamNameTV;
        private ProgressBar progressBar;

        /**
         * Constructor to initialise all the Views used in the List item.
         *
         * @param itemView view of the list item.
         */
        PollResultsHolder(View itemView) {
            super(itemView);
            percentageTV = itemView.findViewById(R.id.poll_result_percentage_tv);
            teamNameTV = itemView.findViewById(R.id.poll_result_team_name_tv);
            progressBar = itemView.findViewById(R.id.poll_result_p_bar);
            // This uses the total known when the holder is created. onBindViewHolder sets the max
            // again with the current total.
            progressBar.setMax(totalVotes);
        }
    }

    /**
     * Method to provide animation to the ProgressBar.
     *
     * @param pb         ProgressBar
     * @param progressTo Progress to reach
     */
    private void setProgressAnimate(ProgressBar pb, int progressTo) {
        ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo * 100);
        animation.setDuration(500);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * Method to obtain the percentage of votes from the total votes received on the season poll data.
     *
     * @param num   number of votes
     * @param total total number of votes
     * @return percentage of votes.
     */
    private String getPercentage(int num, int total) {
        String perVotes = "";
        // A poll with no votes yet gives every team 0.
        double percentage = total == 0 ? 0 : (num * 100.0) / total;
        // "0.##" keeps at most two decimals and drops trailing zeros. For example, 2 of 3 votes
        // gives 66.666… and shows "66.67", while 1 of 4 shows "25". The format follows the default
        // locale, so the decimal separator may be a comma.
        DecimalFormat df = new DecimalFormat("0.##");
        perVotes = df.format(percentage);
        perVotes = perVotes.replaceAll("\\.0$", "");
        return perVotes;
    }
}

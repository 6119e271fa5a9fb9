/*
 * Shows the full match schedule from the "schedule" node of Firebase Realtime Database as a
 * scrolling list. onCreateView hides the list behind a progress bar and registers a value
 * listener. Each update clears iplScheduleList and refills it from every child that parses into a
 * Schedule. If at least one child parsed, a fresh MatchScheduleAdapter is installed, and it reads
 * that same list through the fragment's field. The listener registered in onCreateView is removed
 * in onDestroyView, so the two calls stay paired.
 */
package com.brinera.ipl2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.model.Schedule;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllMatchesFragment extends Fragment {

    private RecyclerView scheduleRV;
    private ProgressBar progressBar;

    /**
     * Shared by the listener, which refills it, and the adapter, which counts and binds from it.
     * It is cleared at the start of each update.
     */
    private List<Schedule> iplScheduleList = new ArrayList<>();
    /**
     * Kept so onDestroyView can detach exactly the listener registered in onCreateView.
     */
    private DatabaseReference matchScheduleReference;
    private ValueEventListener scheduleListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_schedule_fragment, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.loading_in_schedules);
        scheduleRV = (RecyclerView) view.findViewById(R.id.ipl_schedule_rv);
        scheduleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        scheduleRV.setHasFixedSize(true);

        // Until an update yields at least one parsed match, only the progress bar is visible.
        scheduleRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        matchScheduleReference = FirebaseDatabase.getInstance().getReference("schedule");


        // addValueEventListener returns the listener it was given, and that listener is stored for
        // removal. Firebase calls onDataChange once with the node's current data, then again after
        // every change, each time with a full snapshot.
        scheduleListener = matchScheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("MATCH SCHEDULE", "Main: " + dataSnapshot.toString());
                // Clearing first makes each update replace the list instead of appending to it.
                iplScheduleList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {

                    try {
                        Gson gson = new Gson();

                        // The child value arrives as Java maps and lists. Gson serialises it so
                        // org.json can read it by key. A child that is not an object, or that
                        // lacks any of the five keys, throws JSONException in the constructor or
                        // in getString. That child is skipped and the others are still added.
                        String jsonStr = gson.toJson(data.getValue());
                        JSONObject mainObj = new JSONObject(jsonStr);

                        Log.e("MATCH SCHEDULE", "JSON OBJ: " + mainObj.toString());


                        Schedule schedule = new Schedule();
                        schedule.setDate(mainObj.getString("Date"));
                        schedule.setMatchDetails(mainObj.getString("Match Details"));
                        schedule.setStadiumAndVenue(mainObj.getString("Stadium and Venue"));
                        schedule.setTime(mainObj.getString("Time"));
                        // This key is lowercase "result", unlike the other four.
                        schedule.setResult(mainObj.getString("result"));

                        iplScheduleList.add(schedule);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // An empty or fully unparsable snapshot leaves the progress bar as it is; an
                // earlier adapter is told that the list it reads is now empty.
                if (iplScheduleList.size() > 0) {

                    //added adapter
                    scheduleRV.setAdapter(new MatchScheduleAdapter());

                    // A new adapter is installed on every non-empty update instead of notifying
                    // the old one. The first such update swaps the progress bar for the list, and
                    // later ones keep the list shown.
                    progressBar.setVisibility(View.GONE);
                    scheduleRV.setVisibility(View.VISIBLE);

                } else if (scheduleRV.getAdapter() != null) {
                    scheduleRV.getAdapter().notifyDataSetChanged();
                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Concatenating with "" gives a String even when the message is null. The progress
                // bar is left as it is.
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops updates from reaching the views just destroyed. A later onCreateView registers a
        // new listener.
        matchScheduleReference.removeEventListener(scheduleListener);
    }

    private class MatchScheduleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.schedule_layout, parent, false);
            return new MatchScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MatchScheduleHolder matchScheduleHolder = (MatchScheduleHolder) holder;

            // The number comes from the row position, so position 0 shows "Match 1" and position 9
            // shows "Match 10".
            matchScheduleHolder.matchNumTV.setText("Match " + (position + 1));
            matchScheduleHolder.dateTV.setText(iplScheduleList.get(position).getDate());
            matchScheduleHolder.timeTV.setText(iplScheduleList.get(position).getTime());
            matchScheduleHolder.matchBetweenTV.setText(iplScheduleList.get(position).getMatchDetails());
            matchScheduleHolder.stadiumTV.setText(iplScheduleList.get(position).getStadiumAndVenue());

            // An empty result shows the date/time view; any other value hides it and shows the
            // result text. Both branches set both views because a recycled holder keeps the
            // visibility from the row it showed before.
            if (!iplScheduleList.get(position).getResult().equals("")) {
                matchScheduleHolder.scheduleDateView.setVisibility(View.GONE);
                matchScheduleHolder.resultTV.setVisibility(View.VISIBLE);
                matchScheduleHolder.resultTV.setText(iplScheduleList.get(position).getResult());
            } else {
                matchScheduleHolder.resultTV.setVisibility(View.GONE);
                matchScheduleHolder.scheduleDateView.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            return iplScheduleList.size();
        }
    }

    private class MatchScheduleHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView matchNumTV, dateTV, timeTV, matchBetweenTV, stadiumTV, resultTV;
        private RelativeLayout scheduleDateView;

        private MatchScheduleHolder(View itemView) {
            super(itemView);

            matchNumTV = (AppCompatTextView) itemView.findViewById(R.id.match_num_tv);
            dateTV = (AppCompatTextView) itemView.findViewById(R.id.match_date_tv);
            timeTV = (AppCompatTextView) itemView.findViewById(R.id.match_time_tv);
            matchBetweenTV = (AppCompatTextView) itemView.findViewById(R.id.match_between_tv);
            stadiumTV = (AppCompatTextView) itemView.findViewById(R.id.stadium_venue_tv);
            scheduleDateView = (RelativeLayout) itemView.findViewById(R.id.date_time_schedule_view);
            resultTV = (AppCompatTextView) itemView.findViewById(R.id.match_result_tv);

            // Starts hidden; onBindViewHolder sets the final visibility for each row.
            resultTV.setVisibility(View.GONE);

        }
    }
}

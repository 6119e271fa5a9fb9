/*
 * Shows the Kings XI Punjab fixtures filtered from the shared "schedule" database node.
 * onCreateView enters the loading state and attaches a value listener whose callback parses every
 * child into iplScheduleList and then calls getAllTeamMatches to fill teamMatches.
 * MatchScheduleAdapter binds each entry of teamMatches to a MatchScheduleHolder, showing the
 * result when one is set and the date and time otherwise. The reference and listener fields let
 * onDestroyView remove the same listener.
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

public class KxipMatches extends Fragment {
    /**
     * Saved so onDestroyView detaches the exact listener registered in onCreateView.
     */
    private DatabaseReference matchScheduleReference;
    private ValueEventListener scheduleListener;
    private ProgressBar progressBar;
    private RecyclerView scheduleRV;
    /**
     * iplScheduleList holds every parsed match; teamMatches holds the filtered subset the adapter
     * shows.
     */
    private List<Schedule> iplScheduleList = new ArrayList<>();
    private List<Schedule> teamMatches = new ArrayList<>();
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot false, since the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_schedule_fragment, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.loading_in_schedules);
        scheduleRV = (RecyclerView) view.findViewById(R.id.ipl_schedule_rv);
        scheduleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        scheduleRV.setHasFixedSize(true);

        // The list stays hidden until some schedule entry parses successfully.
        scheduleRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        matchScheduleReference = FirebaseDatabase.getInstance().getReference("schedule");
        // Each schedule change reruns the parse and filter, until onDestroyView removes this
        // listener.
        scheduleListener = matchScheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("MATCH SCHEDULE", "Main: " + dataSnapshot.toString());
                // Each snapshot carries the whole schedule, so the old entries are discarded
                // first.
                iplScheduleList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {
                    try {

                        Gson gson = new Gson();
                        // An object child's getValue is a Map; Gson renders it as JSON so
                        // JSONObject can look up keys like "Stadium and Venue" by their exact
                        // stored names.
                        String json = gson.toJson(data.getValue());
                        JSONObject jsonObject = new JSONObject(json);
                        Log.e("MATCH SCHEDULE", "JSON OBJ: " + jsonObject.toString());
                        Schedule schedule = new Schedule();
                        // A missing key makes getString throw, skipping that whole entry; a match
                        // without a "result" key is therefore not listed at all.
                        schedule.setDate(jsonObject.getString("Date"));
                        schedule.setMatchDetails(jsonObject.getString("Match Details"));
                        schedule.setStadiumAndVenue(jsonObject.getString("Stadium and Venue"));
                        schedule.setTime(jsonObject.getString("Time"));
                        schedule.setResult(jsonObject.getString("result"));

                        iplScheduleList.add(schedule);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The check is on the full schedule, so when no Punjab match exists the spinner is
                // removed and an empty list appears.
                if (iplScheduleList.size() > 0) {
                    // The filter runs before the adapter is set because the adapter reads
                    // teamMatches directly.
                    getAllTeamMatches();
                    // The adapter keeps no copy of the data; it reads teamMatches whenever a row
                    // binds.
                    scheduleRV.setAdapter(new MatchScheduleAdapter());
                    progressBar.setVisibility(View.GONE);
                    scheduleRV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Prevents schedule updates after this point from writing into views of the destroyed
        // layout.
        matchScheduleReference.removeEventListener(scheduleListener);
    }

    /**
     * Collect this team's matches from the full schedule
     */
    private void getAllTeamMatches() {
        // Reset so repeated updates do not pile up duplicates.
        teamMatches.clear();
        for(int i = 0; i < iplScheduleList.size();i++){
            // Substring test on the match details, so a fixture listed as "Kolkata Knight Riders
            // vs Kings XI Punjab" is included here and also in KkrMatches.
            if (iplScheduleList.get(i).getMatchDetails().contains("Kings XI Punjab")) {
                teamMatches.add(iplScheduleList.get(i));
            }
        }
        // Only logs the filtered matches; display is unaffected.
        if (teamMatches.size() > 0) {
            for(int i = 0;i < teamMatches.size();i++) {
                Log.e("MI match", " "+(i+1)+" : " + teamMatches.get(i).getMatchDetails());
            }
        }
        Log.e("MI matches Total", " :" + teamMatches.size());
    }

    /**
     * Uses the raw adapter type, so onBindViewHolder must cast the holder to MatchScheduleHolder.
     */
    private class MatchScheduleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.schedule_layout, parent, false);
            MatchScheduleHolder matchScheduleHolder = new MatchScheduleHolder(view);
            return matchScheduleHolder;

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MatchScheduleHolder matchScheduleHolder = (MatchScheduleHolder)holder;
            // Counts from 1 within the filtered list, so position 0 shows "Match 1" even when it
            // is not the first match of the full schedule.
            matchScheduleHolder.matchNumTV.setText("Match "+(position+1));
            matchScheduleHolder.dateTV.setText(teamMatches.get(position).getDate());
            matchScheduleHolder.timeTV.setText(teamMatches.get(position).getTime());
            matchScheduleHolder.matchBetweenTV.setText(teamMatches.get(position).getMatchDetails());
            matchScheduleHolder.stadiumTV.setText(teamMatches.get(position).getStadiumAndVenue());
            // With a result set the date and time block is hidden; each branch sets both
            // visibilities because a recycled holder may still carry the other state.
            if (!teamMatches.get(position).getResult().equals("")){
                matchScheduleHolder.scheduleDateView.setVisibility(View.GONE);
                matchScheduleHolder.resultTV.setVisibility(View.VISIBLE);
                matchScheduleHolder.resultTV.setText(teamMatches.get(position).getResult());
            }
            else{
                matchScheduleHolder.resultTV.setVisibility(View.GONE);
                matchScheduleHolder.scheduleDateView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Row count comes from the filtered list, populated by getAllTeamMatches before the
            // adapter is attached.
            return teamMatches.size();
        }
    }

    /**
     * Holds the row's views so each bind avoids repeated findViewById calls.
     */
    private class MatchScheduleHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView matchNumTV,dateTV,timeTV,matchBetweenTV,stadiumTV,resultTV;
        private RelativeLayout scheduleDateView;
        private MatchScheduleHolder(View itemView) {
            super(itemView);
            matchNumTV = (AppCompatTextView)itemView.findViewById(R.id.match_num_tv);
            dateTV = (AppCompatTextView) itemView.findViewById(R.id.match_date_tv);
            timeTV = (AppCompatTextView) itemView.findViewById(R.id.match_time_tv);
            matchBetweenTV = (AppCompatTextView) itemView.findViewById(R.id.match_between_tv);
            stadiumTV = (AppCompatTextView) itemView.findViewById(R.id.stadium_venue_tv);
            scheduleDateView = (RelativeLayout) itemView.findViewById(R.id.date_time_schedule_view);
            resultTV = (AppCompatTextView) itemView.findViewById(R.id.match_result_tv);
            // Starts hidden; onBindViewHolder shows it only for rows that have a result.
            resultTV.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows only the Chennai Super Kings matches from the shared "schedule" node of Firebase Realtime
 * Database. onCreateView registers a value listener, and each update parses every child into
 * iplScheduleList. If anything parsed, getAllTeamMatches filters it into teamMatches, and then a
 * fresh MatchScheduleAdapter is installed that reads teamMatches only. The two lists and the
 * adapter are linked through the fragment's fields. onDestroyView removes the listener registered
 * in onCreateView.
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

public class CskMatches extends Fragment {

    private RecyclerView scheduleRV;
    private ProgressBar progressBar;

    /**
     * Holds every parsed match; the adapter never reads it and shows only the filtered teamMatches.
     */
    private List<Schedule> iplScheduleList = new ArrayList<>();
    /**
     * Filtered subset that getAllTeamMatches rebuilds on each non-empty update; the adapter counts
     * and binds from it.
     */
    private List<Schedule> teamMatches = new ArrayList<>();
    /**
     * Kept, along with scheduleListener, so onDestroyView can detach this exact listener.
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

        scheduleRV.setVisibility(View.GONE);
        // Only the progress bar shows until an update yields at least one parsed match.
        progressBar.setVisibility(View.VISIBLE);
        matchScheduleReference = FirebaseDatabase.getInstance().getReference("schedule");


        // Firebase delivers the node's current data once, then again on every change, each time as
        // a full snapshot.
        scheduleListener = matchScheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("MATCH SCHEDULE", "Main: " + dataSnapshot.toString());
                // Cleared first so each update replaces the previous parse instead of adding to
                // it.
                iplScheduleList.clear();
                for (DataSnapshot data : dataSnapshot.getChildren()) {

                    try {
                        Gson gson = new Gson();

                        // Gson turns the child's map form into JSON text for org.json. A child
                        // that is not an object, or that lacks any of the five keys, throws
                        // JSONException and is skipped, and the others are kept.
                        String jsonStr = gson.toJson(data.getValue());
                        JSONObject mainObj = new JSONObject(jsonStr);

                        Log.e("MATCH SCHEDULE", "JSON OBJ: " + mainObj.toString());


                        Schedule schedule = new Schedule();
                        schedule.setDate(mainObj.getString("Date"));
                        schedule.setMatchDetails(mainObj.getString("Match Details"));
                        schedule.setStadiumAndVenue(mainObj.getString("Stadium and Venue"));
                        schedule.setTime(mainObj.getString("Time"));
                        schedule.setResult(mainObj.getString("result"));

                        iplScheduleList.add(schedule);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // If nothing parsed, teamMatches and any current adapter stay as the previous
                // update left them. If entries parsed but none mention the team, an adapter with
                // zero rows is set and the progress bar is still hidden, so the screen shows an
                // empty list.
                if (iplScheduleList.size() > 0) {

                    // Must run before the adapter is set, since the adapter counts and binds from
                    // teamMatches.
                    getAllTeamMatches();

                    //added adapter
                    scheduleRV.setAdapter(new MatchScheduleAdapter());

                    progressBar.setVisibility(View.GONE);
                    scheduleRV.setVisibility(View.VISIBLE);

                }
            }


            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed read only shows the message; the progress bar stays visible.
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener so updates no longer reach views that have been destroyed.
        matchScheduleReference.removeEventListener(scheduleListener);
    }

    /**
     * Refills teamMatches from iplScheduleList with the entries whose match details contain the
     * team name, keeping schedule order. The match is exact and case-sensitive.
     */
    private void getAllTeamMatches() {

        // Cleared so that repeated updates do not pile up duplicate entries.
        teamMatches.clear();

        for (int i = 0; i < iplScheduleList.size(); i++) {
            if (iplScheduleList.get(i).getMatchDetails().contains("Chennai Super Kings")) {
                teamMatches.add(iplScheduleList.get(i));
            }
        }

        // Logs each kept entry with a 1-based index, then the total count.
        if(teamMatches.size()>0){
            for (int i = 0; i < teamMatches.size(); i++) {
                Log.e("MI match"," "+(i+1)+" : "+teamMatches.get(i).getMatchDetails());
            }
        }

        Log.e("MI matches Total"," :"+teamMatches.size());

    }

    /**
     * Reads teamMatches, not the full schedule, for both the row count and the row contents.
     */
    private class MatchScheduleAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.schedule_layout, parent, false);
            return new MatchScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MatchScheduleHolder matchScheduleHolder = (MatchScheduleHolder) holder;

            // Numbering runs within the filtered list, so the third matching entry shows "Match 3"
            // even if it comes much later in the full schedule.
            matchScheduleHolder.matchNumTV.setText("Match " + (position + 1));
            matchScheduleHolder.dateTV.setText(teamMatches.get(position).getDate());
            matchScheduleHolder.timeTV.setText(teamMatches.get(position).getTime());
            matchScheduleHolder.matchBetweenTV.setText(teamMatches.get(position).getMatchDetails());
            matchScheduleHolder.stadiumTV.setText(teamMatches.get(position).getStadiumAndVenue());

            // An empty result shows the date/time view; any other value hides it and shows the
            // result. Each branch sets both views because recycled holders keep the previous row's
            // visibility.
            if (!teamMatches.get(position).getResult().equals("")) {
                matchScheduleHolder.scheduleDateView.setVisibility(View.GONE);
                matchScheduleHolder.resultTV.setVisibility(View.VISIBLE);
                matchScheduleHolder.resultTV.setText(teamMatches.get(position).getResult());
            } else {
                matchScheduleHolder.resultTV.setVisibility(View.GONE);
                matchScheduleHolder.scheduleDateView.setVisibility(View.VISIBLE);
            }


        }

        @Override
        public int getItemCount() {
            return teamMatches.size();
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

            // Hidden at creation; onBindViewHolder decides the visibility for each row.
            resultTV.setVisibility(View.GONE);

        }
    }
}

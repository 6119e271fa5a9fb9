/*
 * Shows the league schedule narrowed to one team's matches. onCreateView sets a value listener on
 * the "schedule" node. Each event turns every child into a Schedule by passing its value through
 * Gson into a JSONObject, collects the results in iplScheduleList, then getAllTeamMatches copies
 * those whose match details name the team into teamMatches. A new MatchScheduleAdapter renders
 * teamMatches directly, so the two lists are shared state rebuilt in a fixed order on each event:
 * full list first, filter second, adapter last. onDestroyView removes the listener added in
 * onCreateView.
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

public class MiMatches extends Fragment {

    private ProgressBar progressBar;
    private RecyclerView scheduleRV;

    /**
     * Every parsed schedule entry from the latest snapshot; cleared at the start of each data
     * event.
     */
    private List<Schedule> iplScheduleList = new ArrayList<>();
    /**
     * The subset the adapter reads by position; only getAllTeamMatches writes it.
     */
    private List<Schedule> teamMatches = new ArrayList<>();

    private DatabaseReference matchScheduleReference;
    private ValueEventListener scheduleListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_schedule_fragment, container, false);

        progressBar = view.findViewById(R.id.loading_in_schedules);

        scheduleRV = view.findViewById(R.id.ipl_schedule_rv);
        scheduleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        scheduleRV.setHasFixedSize(true);
        scheduleRV.setVisibility(View.GONE);
        // The spinner stays up until a snapshot with at least one parsable entry arrives.
        progressBar.setVisibility(View.VISIBLE);

        matchScheduleReference = FirebaseDatabase.getInstance().getReference("schedule");

        scheduleListener = matchScheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("MATCH SCHEDULE", "Main: "+dataSnapshot.toString());

                iplScheduleList.clear();

                for(DataSnapshot data : dataSnapshot.getChildren()){

                    JSONObject jsonObject=null;
                    try {
                        Gson gson = new Gson();

                        // getValue gives Firebase's plain Java form of the child, a Map for an
                        // object, which Gson turns into a JSON string so org.json can read fields
                        // by key.
                        String json = gson.toJson(data.getValue());
                        jsonObject = new JSONObject(json);

                        Log.e("MATCH SCHEDULE", "JSON OBJ: "+jsonObject.toString());
                        Schedule schedule = new Schedule();

                        // getString throws JSONException for a missing key, so a child lacking any
                        // of these five fields is skipped whole and never added half-filled.
                        schedule.setDate(jsonObject.getString("Date"));
                        schedule.setMatchDetails(jsonObject.getString("Match Details"));
                        schedule.setStadiumAndVenue(jsonObject.getString("Stadium and Venue"));
                        schedule.setTime(jsonObject.getString("Time"));
                        schedule.setResult(jsonObject.getString("result"));

                        iplScheduleList.add(schedule);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                // When no child parses, neither list nor adapter changes. When children parse but
                // none match the team, the adapter is still set with zero rows and the spinner is
                // hidden, leaving an empty list.
                if(iplScheduleList.size() > 0){
                    getAllTeamMatches();

                    scheduleRV.setAdapter(new MatchScheduleAdapter());
                    progressBar.setVisibility(View.GONE);
                    scheduleRV.setVisibility(View.VISIBLE);


                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(getActivity(), ""+databaseError.getMessage(), Toast.LENGTH_SHORT).show();

            }
        });



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the one listener added in onCreateView so later events no longer touch this
        // fragment's destroyed views.
        matchScheduleReference.removeEventListener(scheduleListener);
    }

    // Method to get all Mumbai indians matches
    private void getAllTeamMatches() {
        teamMatches.clear();
        for (int i = 0; i < iplScheduleList.size(); i++) {
            // A case-sensitive substring test on the match details: "Mumbai Indians vs Team B" and
            // "Team B vs Mumbai Indians" both match, while "mumbai indians vs Team B" does not.
            if (iplScheduleList.get(i).getMatchDetails().contains("Mumbai Indians")) {
                teamMatches.add(iplScheduleList.get(i));
            }
        }

        if (teamMatches.size() > 0) {
            for (int i = 0; i < teamMatches.size(); i++) {
                Log.e("MI match", " " + (i + 1) + " : " + teamMatches.get(i).getMatchDetails());
            }
        }

        Log.e("MI matches Total", " :" + teamMatches.size());

    }

    // Class to get match schedule views
    private class MatchScheduleHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView matchNumTV, dateTV, timeTV, matchBetweenTV, stadiumTV, resultTV;
        private RelativeLayout scheduleDateView;

        private MatchScheduleHolder(View itemView) {
            super(itemView);

            matchNumTV = itemView.findViewById(R.id.match_num_tv);
            dateTV = itemView.findViewById(R.id.match_date_tv);
            timeTV = itemView.findViewById(R.id.match_time_tv);
            matchBetweenTV = itemView.findViewById(R.id.match_between_tv);
            stadiumTV = itemView.findViewById(R.id.stadium_venue_tv);
            scheduleDateView = itemView.findViewById(R.id.date_time_schedule_view);
            resultTV = itemView.findViewById(R.id.match_result_tv);


            resultTV.setVisibility(View.GONE);//Setting visibility to gone of result text view

        }
    }


    // Class to manage match schedule list
    private class MatchScheduleAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.schedule_layout, parent, false);
            return new MatchScheduleHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            MatchScheduleHolder matchScheduleHolder = (MatchScheduleHolder) holder;
            // Rows are numbered by their position in the filtered list, not in the league, so the
            // team's third entry reads "Match 3" wherever it falls in the full schedule.
            matchScheduleHolder.matchNumTV.setText("Match " + (position + 1));
            matchScheduleHolder.dateTV.setText(teamMatches.get(position).getDate());
            matchScheduleHolder.timeTV.setText(teamMatches.get(position).getTime());
            matchScheduleHolder.matchBetweenTV.setText(teamMatches.get(position).getMatchDetails());
            matchScheduleHolder.stadiumTV.setText(teamMatches.get(position).getStadiumAndVenue());

            // Both branches set both views because holders are recycled. A row that showed a
            // result must get its date view back when it is rebound to a match whose result is
            // empty.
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
            // Counts the shared filtered list, so the count follows the latest filter.
            return teamMatches.size();
        }
    }
}

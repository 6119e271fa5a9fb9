/*
 * Shows one team's fixtures. A Firebase value listener on the "schedule" node rebuilds
 * iplScheduleList from every child on each update, and getAllTeamMatches copies the rows whose
 * match details contain the team name into teamMatches. A new MatchScheduleAdapter then renders
 * teamMatches. The progress bar stays up until an update yields at least one parsed row, and then
 * the list replaces it. Both lists are fields that outlive the view and are cleared before each
 * rebuild, and the listener added in onCreateView is removed in onDestroyView.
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

public class RrMatches extends Fragment {

    /**
     * Kept together with scheduleListener so that onDestroyView can detach the same listener that
     * onCreateView attached.
     */
    private DatabaseReference matchScheduleReference;
    private ValueEventListener scheduleListener;
    private ProgressBar progressBar;
    private RecyclerView scheduleRV;

    /**
     * These are fields rather than locals because the listener, the filter and the adapter all
     * read them. iplScheduleList holds every parsed fixture and teamMatches holds the subset the
     * adapter shows; both are cleared before refilling, so repeated updates never duplicate rows.
     */
    private List<Schedule> iplScheduleList = new ArrayList<>();
    private List<Schedule> teamMatches = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.match_schedule_fragment, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.loading_in_schedules);
        scheduleRV = (RecyclerView) view.findViewById(R.id.ipl_schedule_rv);
        scheduleRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring itself.
        scheduleRV.setHasFixedSize(true);
        // The list starts hidden and the progress bar visible; they swap only once a non-empty
        // schedule arrives.
        scheduleRV.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);

        matchScheduleReference = FirebaseDatabase.getInstance().getReference("schedule");
        // A value listener fires once with the current data and again after every change under
        // "schedule", each time with the whole node, which is why the list is rebuilt from
        // scratch.
        scheduleListener = matchScheduleReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("MATCH SCHEDULE", "Main: " + dataSnapshot.toString());

                // Cleared so that each snapshot replaces the previous fixtures rather than adding
                // to them.
                iplScheduleList.clear();

                for (DataSnapshot ds : dataSnapshot.getChildren()) {

                    try {
                        Gson gson = new Gson();
                        // Gson turns the child's value (a map for an object node) back into JSON
                        // text so JSONObject can read it; a child that is not an object makes the
                        // JSONObject constructor throw, and that child is skipped.
                        String json = gson.toJson(ds.getValue());
                        JSONObject jsonObject = new JSONObject(json);
                        Log.e("MATCH SCHEDULE", "JSON OBJ: " + jsonObject.toString());

                        // The Schedule is added only after all five getString calls succeed, so a
                        // child missing any of these keys is dropped whole rather than added
                        // half-filled.
                        Schedule schedule = new Schedule();
                        schedule.setDate(jsonObject.getString("Date"));
                        schedule.setMatchDetails(jsonObject.getString("Match Details"));
                        schedule.setStadiumAndVenue(jsonObject.getString("Stadium and Venue"));
                        schedule.setTime(jsonObject.getString("Time"));
                        schedule.setResult(jsonObject.getString("result"));

                        iplScheduleList.add(schedule);

                    } catch (JSONException e1) {
                        // A parse failure only skips that child; the loop carries on with the
                        // rest.
                        e1.printStackTrace();
                    }
                }

                // With no parsed rows, the list stays hidden and the progress bar keeps showing.
                if (iplScheduleList.size() > 0) {
                    // Runs before the adapter is created so teamMatches already holds the filtered
                    // rows when the list first lays out.
                    getAllTeamMatches();

                    // A new adapter is set on every update, so the list is rebound from the
                    // current teamMatches rather than notified of individual changes.
                    scheduleRV.setAdapter(new MatchScheduleAdapter());
                    progressBar.setVisibility(View.GONE);
                    scheduleRV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A failed or denied read only shows its message; the progress bar stays up and
                // the list stays hidden.
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener so later database updates do not touch views of the destroyed
        // layout; onCreateView registers a new one when the view is rebuilt.
        matchScheduleReference.removeEventListener(scheduleListener);
    }

    /**
     * Filters iplScheduleList into teamMatches, keeping snapshot order, and logs each kept row
     * with a 1-based count followed by the total.
     */
    private void getAllTeamMatches() {
        teamMatches.clear();
        for (int i = 0; i < iplScheduleList.size(); i++) {
            // This is a case-sensitive substring test on the match details text: a row reading "A
            // vs <team name>" is kept, while a differently cased spelling is not.
            if (iplScheduleList.get(i).getMatchDetails().contains("Rajasthan Royals")) {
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

    /**
     * Binds teamMatches, not iplScheduleList, so positions run from 0 to teamMatches.size() - 1.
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

            // The label counts within this team's list, so its third fixture reads "Match 3"
            // (position 2 + 1) whatever its place in the full schedule.
            matchScheduleHolder.matchNumTV.setText("Match " + (position + 1));
            matchScheduleHolder.dateTV.setText(teamMatches.get(position).getDate());
            matchScheduleHolder.timeTV.setText(teamMatches.get(position).getTime());
            matchScheduleHolder.matchBetweenTV.setText(teamMatches.get(position).getMatchDetails());
            matchScheduleHolder.stadiumTV.setText(teamMatches.get(position).getStadiumAndVenue());

            // A non-empty result replaces the date and time block; otherwise the block shows and
            // the result hides. Both branches set both views because holders are recycled between
            // rows.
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

    /**
     * Looks up the row's views once per inflated row, so binding does not search for them again.
     */
    private class MatchScheduleHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView matchNumTV;
        private AppCompatTextView dateTV;
        private AppCompatTextView timeTV;
        private AppCompatTextView matchBetweenTV;
        private AppCompatTextView stadiumTV;
        private AppCompatTextView resultTV;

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

            // Starts hidden; onBindViewHolder then sets the final visibility for each row.
            resultTV.setVisibility(View.GONE);
        }
    }
}

/*
 * Reads the "Dream 11 Players" node and turns each child into a BestBuyModel for BestBuyAdapter.
 * onCreateView inflates the layout and hands off to initView, which finds the list and progress
 * bar, sets the loading state and calls getBestBuys to attach a value listener. Each child is
 * serialised by Gson and reparsed as a JSONObject so its five string fields can be read by key.
 * The listener is added inline and is not kept in a field.
 */
package com.brinera.ipl2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.adapter.BestBuyAdapter;
import com.brinera.ipl2018.model.BestBuyModel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the Dream 11 best buys read from the "Dream 11 Players" node, with a progress bar until the
 * first non-empty result arrives.
 */
public class Dream11Fragment extends Fragment {
    private View dream11FragmentView;
    private RecyclerView playersRV;
    private ProgressBar progressBar;
    @Override public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // Uses the supplied inflater with attachToRoot false; the fragment manager attaches the
        // returned view.
        dream11FragmentView = inflater.inflate(R.layout.fragment_dream_eleven_players, container, false);
        initView();
        return dream11FragmentView;
    }

    private void initView() {
        playersRV = (RecyclerView) dream11FragmentView.findViewById(R.id.dream_11_players_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersRV.setHasFixedSize(true);

        progressBar = (ProgressBar) dream11FragmentView.findViewById(R.id.dream_11_fragment_p_bar);

        // The screen stays in this loading state until an update yields at least one parsed entry.
        playersRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getBestBuys();
    }

    private void getBestBuys() {
        // One list shared by every callback of this listener.
        final ArrayList<BestBuyModel> bestBuyList = new ArrayList<>();

        FirebaseDatabase.getInstance().getReference("Dream 11 Players").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // each update delivers the full list again
                bestBuyList.clear();
                for (DataSnapshot player : dataSnapshot.getChildren()) {
                    try {
                        // For an object child getValue returns a Map; Gson writes it out as JSON
                        // text, which JSONObject then parses so fields can be read by name.
                        JSONObject jsonObject = new JSONObject(new Gson().toJson(player.getValue()));
                        // getString throws JSONException for a missing key, so that child is
                        // skipped while the others still load; a numeric value such as 9 comes
                        // back as the text "9".
                        bestBuyList.add(new BestBuyModel(jsonObject.getString("playerName"),
                                jsonObject.getString("playerTeam"), jsonObject.getString("playerType"),
                                jsonObject.getString("playerPrice"), jsonObject.getString("playerPic")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // If every child fails to parse, the spinner keeps showing and no adapter is set.
                if (bestBuyList.size() > 0) {
                    playersRV.setAdapter(new BestBuyAdapter(bestBuyList, getActivity()));
                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // The failure is only logged; the progress bar stays visible.
                Log.e("DB EXC: ", " " + databaseError.toString());
            }
        });
    }
}

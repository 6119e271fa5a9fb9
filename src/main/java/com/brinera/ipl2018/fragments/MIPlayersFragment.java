/*
 * Shows a team's player names from the "MI Players" node of the Firebase Realtime Database in a
 * vertical list. onCreateView inflates the layout, hides the list behind a progress bar and calls
 * getAllPlayers, which attaches a value listener. Each data event rebuilds the name list and swaps
 * in a fresh PlayersAdapter tinted with the team color. onDestroyView detaches that listener, so
 * the two must stay paired: every view creation adds one listener and every view destruction
 * removes it.
 */
package com.brinera.ipl2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.adapter.PlayersAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class MIPlayersFragment extends Fragment{

    private View playersView;
    private RecyclerView playersRV;
    private ProgressBar progressBar;
    private DatabaseReference databaseRef;
    /**
     * Held so onDestroyView can detach the same listener object that getAllPlayers registered.
     */
    private ValueEventListener playersListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Not attached to container here; the fragment manager adds the returned view itself.
        playersView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_players_list, container, false);

        progressBar = playersView.findViewById(R.id.loading_in_players);


        playersRV = playersView.findViewById(R.id.players_list_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersRV.setHasFixedSize(true);
        playersRV.setVisibility(View.GONE);
        // The spinner shows and the list stays hidden until the first snapshot with at least one
        // child arrives.
        progressBar.setVisibility(View.VISIBLE);

        getAllPlayers();

        return playersView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every onCreateView adds a listener, so this removal keeps listeners from piling up when
        // the view is rebuilt and stops callbacks from reaching a destroyed layout.
        databaseRef.removeEventListener(playersListener);
    }

    // Method to get all players of Mumbai indians team..
    private void getAllPlayers() {

        databaseRef = FirebaseDatabase.getInstance().getReference("MI Players");

        final ArrayList<String> playerList = new ArrayList<>();


        // A value listener keeps firing on every change to the node, so the list is rebuilt each
        // time, until onDestroyView removes it.
        playersListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("CSK PLAYERS", " JSON: "+dataSnapshot.getValue());

                playerList.clear();

                for (DataSnapshot player : dataSnapshot.getChildren()){
                    Log.e("CSK PLAYERS", " INSIDE JSON: "+player.getValue());
                    // Each child's value, whatever its type, becomes one string through
                    // String.valueOf, in the order the snapshot yields its children.
                    playerList.add(String.valueOf(player.getValue()));
                }

                if(playerList.size() > 0){
                    playersRV.setAdapter(new PlayersAdapter(getActivity(), playerList, ContextCompat.getColor(getActivity(), R.color.mi_color)));
                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }

            }

            // A denied read shows its message and leaves the progress bar showing.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });



    }
}

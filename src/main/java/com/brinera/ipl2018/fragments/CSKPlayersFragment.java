/*
 * Lists the players stored under the "CSK Players" node of Firebase Realtime Database.
 * onCreateView sets up the list hidden behind a progress bar and calls getAllPlayers, which
 * registers a value listener. On every update the listener rebuilds a string list from the node's
 * children and passes it to PlayersAdapter along with the team colour. onDestroyView removes that
 * listener, so getAllPlayers must have run first to set csk and playersListener.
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

public class CSKPlayersFragment extends Fragment {

    private View playersView;

    private RecyclerView playersRV;

    private ProgressBar progressBar;
    private DatabaseReference csk;
    private ValueEventListener playersListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        playersView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_players_list, container, false);

        progressBar = (ProgressBar) playersView.findViewById(R.id.loading_in_players);
        playersRV = (RecyclerView) playersView.findViewById(R.id.players_list_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersRV.setHasFixedSize(true);

        playersRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        getAllPlayers();

        return playersView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the addValueEventListener call in getAllPlayers; both csk and
        // playersListener are set there.
        csk.removeEventListener(playersListener);
    }

    private void getAllPlayers() {

        csk = FirebaseDatabase.getInstance().getReference("CSK Players");

        // Captured by the listener and passed to each adapter it creates, so it lives on after
        // this method returns.
        final ArrayList<String> playerList = new ArrayList<>();

        // Firebase calls onDataChange with the current data, then again after each change to the
        // node.
        playersListener = csk.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("CSK PLAYERS", " JSON: " + dataSnapshot.getValue());

                // each update delivers the full list again
                playerList.clear();
                for (DataSnapshot player : dataSnapshot.getChildren()) {

                    Log.e("CSK PLAYERS", " INSIDE JSON: " + player.getValue());
                    // String.valueOf stores every child value as text, whatever its type.
                    playerList.add(String.valueOf(player.getValue()));

                }

                // An update with no children leaves the screen unchanged. A non-empty list gets a
                // new adapter, and the list replaces the progress bar.
                if (playerList.size() > 0) {
                    // The colour is resolved from resources against the current activity each time
                    // an adapter is built.
                    playersRV.setAdapter(new PlayersAdapter(getActivity(), playerList, ContextCompat.getColor(getActivity(), R.color.csk_color)));
                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }

            }

            // A failed read shows its message; the progress bar stays visible.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}

/*
 * Shows the player names stored under the "SRH Players" Firebase node. onCreateView prepares a
 * hidden list and a visible progress bar, then getAllPlayers attaches a value listener that
 * rebuilds a name list on every update and hands it to a new PlayersAdapter along with the team
 * colour. The listener is kept in a field so onDestroyView can remove it.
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

public class SRHPlayersFragment extends Fragment {

    private View playersView;
    private ProgressBar progressBar;
    private RecyclerView playersRV;
    /**
     * Set in getAllPlayers; onDestroyView relies on that having run, which onCreateView ensures by
     * calling it before returning.
     */
    private DatabaseReference databaseRef;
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
        // Removing the listener stops database updates from reaching views of the destroyed
        // layout.
        databaseRef.removeEventListener(playersListener);
    }

    private void getAllPlayers() {

        databaseRef = FirebaseDatabase.getInstance().getReference("SRH Players");
        // A final local captured by the listener, so the same list instance lives as long as the
        // listener and is refilled on each update.
        final ArrayList<String> playerList = new ArrayList<>();

        playersListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                Log.e("RR PLAYERS", " JSON: " + dataSnapshot.getValue());

                // each update delivers the full list again
                playerList.clear();
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    Log.e("RR PLAYERS", " INSIDE JSON: " + ds.getValue());
                    // String.valueOf turns any child value into text, so a non-string value is
                    // shown in its string form rather than rejected.
                    playerList.add(String.valueOf(ds.getValue()));
                }

                // With no children, the progress bar stays and the list stays hidden.
                if (playerList.size() > 0) {
                    // The colour is resolved from resources to an int before being handed to the
                    // adapter, and a new adapter is set on every update.
                    playersRV.setAdapter(new PlayersAdapter(getActivity(), playerList, ContextCompat.getColor(getActivity(), R.color.srh_color)));

                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }

            }

            // A failed read shows its message; the progress bar keeps spinning.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }
}

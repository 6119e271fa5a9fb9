/*
 * Displays the entries of the "KXIP Players" node as a list tinted with the Punjab colour,
 * replacing a progress bar once data arrives. onCreateView inflates the layout, hides the list and
 * starts getAllPlayers, which records the database reference and listener in fields. onDestroyView
 * uses those same fields to detach the listener, so it relies on onCreateView having run. Each
 * child is rendered as its string form by PlayersAdapter.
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

public class KXIPPlayersFragment extends Fragment {
    private View playersView;
    private RecyclerView playersRV;
    private ProgressBar progressBar;
    private DatabaseReference databaseRef;
    private ValueEventListener playersListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager attaches the returned view, hence attachToRoot false.
        playersView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_players_list, container, false);

        progressBar = (ProgressBar) playersView.findViewById(R.id.loading_in_players);
        playersRV = (RecyclerView) playersView.findViewById(R.id.players_list_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersRV.setHasFixedSize(true);

        // Loading state, left in place until an update brings at least one child.
        playersRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        getAllPlayers();

        return playersView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without removal, database changes after the view is gone would still reach onDataChange
        // and update stale views.
        databaseRef.removeEventListener(playersListener);
    }

    /**
     * Fetch Players from firebase Data
     */
    private void getAllPlayers() {
        databaseRef = FirebaseDatabase.getInstance().getReference("KXIP Players");
        // Shared by every callback of the listener and cleared at the start of each, so each
        // snapshot fully replaces the rows.
        final ArrayList<String> playerList = new ArrayList<>();
        // The value listener runs once for the current data and again on every change, until
        // onDestroyView removes it.
        playersListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("RR PLAYERS", " JSON: " + dataSnapshot.getValue());
                playerList.clear();
                for (DataSnapshot player : dataSnapshot.getChildren()) {
                    Log.e("RR PLAYERS", " INSIDE JSON: " + player.getValue());

                    // String.valueOf turns any value into text, so a null child shows as "null"
                    // rather than throwing.
                    playerList.add(String.valueOf(player.getValue()));

                }
                // For an empty or missing node nothing changes and the spinner remains.
                if (playerList.size() > 0) {
                    // Each non-empty update installs a new adapter rather than refreshing the
                    // existing one.
                    playersRV.setAdapter(new PlayersAdapter(getActivity(), playerList,
                            ContextCompat.getColor(getActivity(), R.color.pun_color)));
                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }

            }

            @Override public void onCancelled(DatabaseError databaseError) {
                // The "" prefix turns a null message into the text "null".
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

/*
 * Lists the entries of the "KKR Players" database node in the team's colour, after a loading
 * spinner. onCreateView builds the view in its loading state and calls getAllPlayers, which keeps
 * the reference and listener in fields. onDestroyView removes that listener through the same two
 * fields, so it depends on onCreateView having run. Every child value becomes a string row passed
 * to PlayersAdapter.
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

public class KKRPlayersFragment extends Fragment{
    private View playersView;
    private RecyclerView playersRV;
    private ProgressBar progressBar;
    private DatabaseReference databaseRef;
    private ValueEventListener playersListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the returned view is attached by the fragment manager.
        playersView = LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_players_list, container, false);

        progressBar = (ProgressBar) playersView.findViewById(R.id.loading_in_players);
        playersRV = (RecyclerView) playersView.findViewById(R.id.players_list_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersRV.setHasFixedSize(true);

        // Hidden list and visible spinner until a non-empty update arrives.
        playersRV.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        getAllPlayers();
        return playersView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops further updates from reaching views that belonged to the destroyed layout.
        databaseRef.removeEventListener(playersListener);
    }

    private void getAllPlayers() {
        databaseRef = FirebaseDatabase.getInstance().getReference("KKR Players");
        // Reused across callbacks and emptied first each time, so a change replaces rows rather
        // than appending duplicates.
        final ArrayList<String> playerList = new ArrayList<>();
        // This listener fires with the current value and on every later change, until
        // onDestroyView removes it.
        playersListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override public void onDataChange(DataSnapshot dataSnapshot) {
                Log.e("CSK PLAYERS", " JSON: " + dataSnapshot.getValue());
                playerList.clear();
                for (DataSnapshot player : dataSnapshot.getChildren()) {
                    Log.e("CSK PLAYERS", " INSIDE JSON: " + player.getValue());

                    // Any value type is accepted; for example a numeric child 7 becomes the row
                    // "7" and a null becomes "null".
                    playerList.add(String.valueOf(player.getValue()));

                }
                // No children means the spinner stays and no adapter is set.
                if (playerList.size() > 0) {
                    playersRV.setAdapter(new PlayersAdapter(getActivity(), playerList,
                            ContextCompat.getColor(getActivity(), R.color.kkr_color)));
                    progressBar.setVisibility(View.GONE);
                    playersRV.setVisibility(View.VISIBLE);
                }
            }

            @Override public void onCancelled(DatabaseError databaseError) {
                // A null error message shows as "null" because of the "" prefix.
                Toast.makeText(getActivity(), "" + databaseError.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}

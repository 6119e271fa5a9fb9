/*
 * Lists a team's players in a RecyclerView, with a name, an attribute text and a circular image
 * tinted in the team colour on each row. Every entry is a single string, and onBindViewHolder
 * splits it on colons into a name and an attribute.
 */
package com.brinera.ipl2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinera.ipl2018.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PlayersAdapter extends RecyclerView.Adapter {

    private Context context;
    private ArrayList<String> playersName;
    /**
     * A colour int applied to each row's circle background when its holder is created.
     */
    int teamColor;

    public PlayersAdapter(Context context, ArrayList<String> playersName, int teamColor) {
        this.context = context;
        this.playersName = playersName;
        this.teamColor = teamColor;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.player_list_item, parent, false);

        return new PlayersHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PlayersHolder playersHolder = (PlayersHolder) holder;

        String[] playerProfile;

        // Each entry must contain at least one colon. For example, "Name:Batsman" yields the name
        // "Name" and the attribute "Batsman"; any text after a second colon is dropped.
        playerProfile = playersName.get(position).split(":");

        playersHolder.playerNameTV.setText(playerProfile[0]);
        playersHolder.playersAttributeTV.setText(playerProfile[1]);

    }

    @Override
    public int getItemCount() {
        return playersName.size();
    }

    private class PlayersHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView playerNameTV, playersAttributeTV;
        private CircleImageView teamPlayerIV;

        private PlayersHolder(View itemView) {
            super(itemView);

            playersAttributeTV = (AppCompatTextView) itemView.findViewById(R.id.player_att_tv);
            playerNameTV = (AppCompatTextView) itemView.findViewById(R.id.player_name_tv);
            teamPlayerIV = (CircleImageView) itemView.findViewById(R.id.team_player_iv);
            // The colour does not depend on position, so setting it once per created holder covers
            // every recycled row.
            teamPlayerIV.setCircleBackgroundColor(teamColor);
        }
    }

}

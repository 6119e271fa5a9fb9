/*
 * Feeds a RecyclerView with one row per BestBuyModel entry, each showing a player picture, name,
 * team, type and price. onCreateViewHolder inflates the row layout and wraps it in a holder that
 * looks up its five views once. onBindViewHolder then fills those views from the entry at the
 * given position, loading the picture through Glide. The adapter stores the caller's list
 * reference, so later changes to that list show up only after the adapter is notified.
 */
package com.brinera.ipl2018.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.model.BestBuyModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BestBuyAdapter extends RecyclerView.Adapter {

    private ArrayList<BestBuyModel> bestBuyList;
    private Context context;

    public BestBuyAdapter(ArrayList<BestBuyModel> bestBuyList, Context context) {
        this.bestBuyList = bestBuyList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params without attaching the
        // row, because RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.top_buy_list_item, parent, false);
        return new BestBuyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BestBuyHolder instances.
        BestBuyHolder bestBuyHolder = (BestBuyHolder) holder;
        Glide.with(context)
                .load(bestBuyList.get(position).getPlayerPic())
                .into(bestBuyHolder.playerIV);
        bestBuyHolder.playerNameTV.setText(bestBuyList.get(position).getPlayerName());
        bestBuyHolder.teamTV.setText(bestBuyList.get(position).getPlayerTeam());
        bestBuyHolder.typeTV.setText(bestBuyList.get(position).getPlayerType());
        bestBuyHolder.priceTV.setText(bestBuyList.get(position).getPlayerPrice());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return bestBuyList.size();
    }

    private class BestBuyHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView playerIV;
        private AppCompatTextView playerNameTV, teamTV, typeTV, priceTV;

        private BestBuyHolder(View itemView) {
            super(itemView);

            playerIV = (AppCompatImageView) itemView.findViewById(R.id.player_iv_best_buy);
            playerNameTV = (AppCompatTextView) itemView.findViewById(R.id.player_name_tv_best_by);
            teamTV = (AppCompatTextView) itemView.findViewById(R.id.player_team_best_buy_tv);
            typeTV = (AppCompatTextView) itemView.findViewById(R.id.player_type_best_buy_tv);
            priceTV = (AppCompatTextView) itemView.findViewById(R.id.player_price_best_buy_tv);
        }
    }


}

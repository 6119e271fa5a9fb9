/*
 * Fills a records screen from an IplRecord passed in the fragment arguments under "RECORD_DATA".
 * Four stats go into text views, and four record holders, each stored as one underscore-separated
 * string, are split into a name shown as text and an image source loaded with Glide. Without
 * arguments, the inflated layout is returned showing only what the layout itself defines.
 */
package com.brinera.ipl2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.model.IplRecord;
import com.bumptech.glide.Glide;

public class WinnerFragment extends Fragment {

    /**
     * Holds the inflated layout that onCreateView fills and returns.
     */
    View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.ipl_records_fragment, container, false);

        if (getArguments() != null) {
            IplRecord iplRecord = (IplRecord) getArguments().getSerializable("RECORD_DATA");
            assert iplRecord != null;
            // Each split puts the text before the first "_" at index 0, which is shown as the
            // name, and the next piece at index 1, which is passed to Glide; for "A_B" that gives
            // ["A", "B"].
            String[] mostRunsBy = iplRecord.getOrangeCap().split("_");
            String[] mostWicketsBy = iplRecord.getPurpleCap().split("_");
            String[] mostSixesBy = iplRecord.getMostSixes().split("_");
            String[] hScoreBy = iplRecord.getHScoreBy().split("_");

            AppCompatImageView topScorerIV = (AppCompatImageView) view.findViewById(R.id.player_iv_most_runs);
            AppCompatImageView topWicketTakerIV = (AppCompatImageView) view.findViewById(R.id.player_iv_most_wickets);
            AppCompatImageView hScorerIV = (AppCompatImageView) view.findViewById(R.id.player_iv_hs);
            AppCompatImageView mostSixesByIV = (AppCompatImageView) view.findViewById(R.id.player_iv_most_sixes);

            AppCompatTextView topScoreTV = (AppCompatTextView) view.findViewById(R.id.runs_most_runs);
            AppCompatTextView wicketsTV = (AppCompatTextView) view.findViewById(R.id.wickets_most_wickets);
            AppCompatTextView hScoreTV = (AppCompatTextView) view.findViewById(R.id.hs_tv);
            AppCompatTextView mostSixesTV = (AppCompatTextView) view.findViewById(R.id.sixes_most_sixes);

            AppCompatTextView topScorePlayerTV = (AppCompatTextView) view.findViewById(R.id.player_name_most_runs);
            AppCompatTextView wicketsPlayerTV = (AppCompatTextView) view.findViewById(R.id.player_name_most_wickets);
            AppCompatTextView hScorePlayerTV = (AppCompatTextView) view.findViewById(R.id.player_name_hs);
            AppCompatTextView mostSixesPlayerTV = (AppCompatTextView) view.findViewById(R.id.player_name_most_sixes);

            // The runs, wickets and sixes counts get a unit word appended; the high score is shown
            // bare.
            topScoreTV.setText(iplRecord.getRuns() + " Runs");
            wicketsTV.setText(iplRecord.getWickets() + " Wickets");
            // Concatenating with "" turns the value into a String, so setText shows it as text
            // whatever its type.
            hScoreTV.setText(iplRecord.getTopScore() + "");
            mostSixesTV.setText(iplRecord.getSixes() + " Sixes");

            topScorePlayerTV.setText(mostRunsBy[0]);
            wicketsPlayerTV.setText(mostWicketsBy[0]);
            hScorePlayerTV.setText(hScoreBy[0]);
            mostSixesPlayerTV.setText(mostSixesBy[0]);

            // When a holder string has no "_", the split yields one element, reading index 1
            // throws ArrayIndexOutOfBoundsException, and the catch shows the placeholder drawable
            // instead. Each image has its own try, so one failure leaves the other three
            // unaffected.
            try {
                Glide.with(getActivity()).load(mostRunsBy[1]).into(topScorerIV);
            } catch (Exception e) {
                topScorerIV.setImageResource(R.drawable.player_pic);
            }

            try {
                Glide.with(getActivity()).load(mostWicketsBy[1]).into(topWicketTakerIV);
            } catch (Exception e) {
                topWicketTakerIV.setImageResource(R.drawable.player_pic);
            }

            try {
                Glide.with(getActivity()).load(hScoreBy[1]).into(hScorerIV);
            } catch (Exception e) {
                hScorerIV.setImageResource(R.drawable.player_pic);
            }

            try {
                Glide.with(getActivity()).load(mostSixesBy[1]).into(mostSixesByIV);
            } catch (Exception e) {
                mostSixesByIV.setImageResource(R.drawable.player_pic);
            }
        }

        return view;
    }
}

package com.brinera.ipl2018.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brinera.ipl2018.R;

/**
 * Inflates the Dream 11 player list layout and sets up its list, but no adapter or data is
 * attached here.
 */
public class Dream11Fragment extends Fragment {
    private View dream11FragmentView;
    private RecyclerView playersRV;
    private ProgressBar progressBar;
    @Override public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        dream11FragmentView = inflater.inflate(R.layout.fragment_dream_eleven_players, container, false);
        initView();
        return dream11FragmentView;
    }

    private void initView() {
        playersRV = (RecyclerView) dream11FragmentView.findViewById(R.id.dream_11_players_rv);
        playersRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size lets the RecyclerView skip relayout when items change, which holds while the
        // list size does not depend on its content.
        playersRV.setHasFixedSize(true);

        progressBar = (ProgressBar) dream11FragmentView.findViewById(R.id.dream_11_fragment_p_bar);
    }
}

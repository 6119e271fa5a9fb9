package com.brinera.ipl2018.flow_activities;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SeasonPollResultsActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.resetDatabase();
    }

    private static Map<String, Object> team(String team, String fullName, long votes) {
        Map<String, Object> poll = new HashMap<>();
        poll.put("team", team);
        poll.put("teamFullName", fullName);
        poll.put("votes", votes);
        return poll;
    }

    @Test
    public void listsTeamsMostVotesFirstWithWholePercentage() {
        Map<String, Object> poll = new HashMap<>();
        poll.put("CSK", team("CSK", "Chennai Super Kings", 1));
        poll.put("MI", team("MI", "Mumbai Indians", 2));
        poll.put("RR", team("RR", "Rajasthan Royals", 0));
        Screens.seed("Winning team Poll", poll);

        SeasonPollResultsActivity activity = Robolectric.setupActivity(SeasonPollResultsActivity.class);
        Screens.idle();

        RecyclerView list = activity.findViewById(R.id.poll_result_rv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("MI | 66 %", "CSK | 33 %", "RR | 0 %"), Screens.rows(list));
        ProgressBar bar = list.getAdapter().getView(0, null, list).findViewById(R.id.poll_result_p_bar);
        assertEquals(3, bar.getMax());
        assertEquals(2, bar.getProgress());
    }
}

/*
 * Checks SeasonPollResultsActivity against an empty in-memory database seeded with a poll map
 * keyed by team code: results list most votes first with a percentage and a bar scaled to the
 * total, a poll with no votes shows zero for all, and a destroyed screen ignores later writes.
 */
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
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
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

    /**
     * Seeds before starting the screen, with RR always on zero votes; the extra idle lets the read
     * land before the list is returned.
     */
    private static RecyclerView showPoll(long cskVotes, long miVotes) {
        Map<String, Object> poll = new HashMap<>();
        poll.put("CSK", team("CSK", "Chennai Super Kings", cskVotes));
        poll.put("MI", team("MI", "Mumbai Indians", miVotes));
        poll.put("RR", team("RR", "Rajasthan Royals", 0));
        Screens.seed("Winning team Poll", poll);

        SeasonPollResultsActivity activity = Robolectric.setupActivity(SeasonPollResultsActivity.class);
        Screens.idle();
        return activity.findViewById(R.id.poll_result_rv);
    }

    @Test
    public void listsTeamsMostVotesFirstWithTheirPercentage() {
        RecyclerView list = showPoll(201, 1799);

        assertEquals(View.VISIBLE, list.getVisibility());
        // Percentages are votes over the total of 2000: 1799 gives 89.95 % and 201 gives 10.05 %;
        // a team with none shows 0 %, without decimals.
        assertEquals(Arrays.asList("MI | 89.95 %", "CSK | 10.05 %", "RR | 0 %"), Screens.rows(list));
        ProgressBar bar = list.getAdapter().getView(0, null, list).findViewById(R.id.poll_result_p_bar);
        // Each bar's maximum is the vote total and its progress the team's votes.
        assertEquals(2000, bar.getMax());
        assertEquals(1799, bar.getProgress());
    }

    @Test
    public void aPollWithNoVotesShowsZeroForEveryTeam() {
        RecyclerView list = showPoll(0, 0);

        // A zero total yields 0 % for every team rather than an error; with all tied, this is the
        // order the screen returns.
        assertEquals(Arrays.asList("RR | 0 %", "MI | 0 %", "CSK | 0 %"), Screens.rows(list));
    }

    @Test
    public void aClosedScreenTakesNoMoreUpdates() {
        ActivityController<SeasonPollResultsActivity> screen = Robolectric.buildActivity(SeasonPollResultsActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.poll_result_rv);
        screen.destroy();
        Screens.seed("Winning team Poll", Collections.singletonMap("MI", team("MI", "Mumbai Indians", 2)));

        assertEquals(View.GONE, list.getVisibility());
    }
}

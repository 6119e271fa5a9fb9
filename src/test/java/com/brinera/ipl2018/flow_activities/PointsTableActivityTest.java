/*
 * Checks PointsTableActivity under Robolectric against an empty in-memory database: rows written
 * to the points node after the screen is up reach its list, a destroyed screen ignores later
 * writes, and the toolbar shows the title with an up arrow and toggles its scroll flags.
 */
package com.brinera.ipl2018.flow_activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brinera.ipl2018.R;
import com.brinera.ipl2018.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointsTableActivityTest {

    @Before
    public void setUp() throws Exception {
        Screens.resetDatabase();
    }

    /**
     * Matches played is derived as won plus lost, e.g. 9 and 5 give 14; the team text starts with
     * the table position.
     */
    private static Map<String, Object> row(String team, long won, long lost, long points, String nrr) {
        Map<String, Object> row = new HashMap<>();
        row.put("Team", team);
        row.put("M", won + lost);
        row.put("W", won);
        row.put("L", lost);
        row.put("T", 0L);
        row.put("NR", 0L);
        row.put("P", points);
        row.put("NRR", nrr);
        return row;
    }

    @Test
    public void showsTheSeededRowsSortedByTeam() {
        PointsTableActivity activity = Robolectric.setupActivity(PointsTableActivity.class);
        // Seeded after setup, so the rows arrive through the live listener rather than an initial
        // read.
        Screens.seed("Points_Table_data", Arrays.asList(
                row("3 Kings XI Punjab", 7, 7, 14, "-0.502"),
                row("1 Sunrisers Hyderabad", 9, 5, 18, "+0.284"),
                row("2 Chennai Super Kings", 9, 5, 18, "+0.253")));

        RecyclerView list = activity.findViewById(R.id.points_rv);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.points_table_p_bar).getVisibility());
        // Rows come out in order of the leading position number, not seeding order, showing only
        // the first word of the team name, then M, W, L, T, NR, P and NRR.
        assertEquals(Arrays.asList(
                "Sunrisers | 14 | 9 | 5 | 0 | 0 | 18 | +0.284",
                "Chennai | 14 | 9 | 5 | 0 | 0 | 18 | +0.253",
                "Kings | 14 | 7 | 7 | 0 | 0 | 14 | -0.502"), Screens.rows(list));
    }

    @Test
    public void aClosedScreenTakesNoMoreUpdates() {
        ActivityController<PointsTableActivity> screen = Robolectric.buildActivity(PointsTableActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.points_rv);
        // Destroying before the write means the list stays GONE only if the listener was detached.
        screen.destroy();
        Screens.seed("Points_Table_data", Arrays.asList(row("1 Sunrisers Hyderabad", 9, 5, 18, "+0.284")));

        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void toolbarShowsTheTitleWithoutLogoAndItsUpArrowGoesBack() {
        PointsTableActivity activity = Robolectric.setupActivity(PointsTableActivity.class);

        assertEquals(Arrays.asList("Points Table"), Screens.texts(activity.toolbar));
        assertEquals(View.GONE, activity.findViewById(R.id.tool_bar_iv).getVisibility());
        // No scroll flags at first, so the toolbar is pinned.
        assertEquals(0, ((AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams()).getScrollFlags());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);

        activity.setToolBarScrolling(true);
        // Turning scrolling on sets exactly these three flags.
        assertEquals(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED,
                ((AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams()).getScrollFlags());

        // The home item is consumed and closes the screen.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Exercises MainActivity under Robolectric against an in-memory database that each test empties
 * first, seeding nodes through Screens and reading back what the screen shows. Helpers launch the
 * activity, pick menu items and jump to pager pages, idling the main looper after each so database
 * callbacks and fragment changes are applied before asserting. Tests cover schedule rows and team
 * tabs, squads, season records, Dream 11 buys and the menu, and check that pages left behind stop
 * listening or taking updates.
 */
package com.brinera.ipl2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinera.ipl2018.adapter.SchedulesAdapter;
import com.brinera.ipl2018.flow_activities.PointsTableActivity;
import com.brinera.ipl2018.flow_activities.SeasonPollResultsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        // Each test starts on an empty database, so no node or listener from an earlier test leaks
        // in.
        Screens.resetDatabase();
    }

    private void launch() {
        // setupActivity runs create, start and resume; idling then runs anything posted to the
        // main looper, such as database callbacks, before the test reads the screen.
        activity = Robolectric.setupActivity(MainActivity.class);
        pager = activity.findViewById(R.id.main_view_pager);
        Screens.idle();
    }

    private void pick(int menuItemId) {
        // clickMenuItem goes through onOptionsItemSelected; idling lets a fragment commit or data
        // callback land before assertions.
        shadowOf(activity).clickMenuItem(menuItemId);
        Screens.idle();
    }

    private View page(int position) {
        // Passing false jumps without animation, so after idling the page sits exactly where
        // currentPage looks, its left edge at the pager's scroll.
        pager.setCurrentItem(position, false);
        Screens.idle();
        return Screens.currentPage(pager);
    }

    /**
     * Keys match the schedule payload, spaces included; an empty result marks an unplayed match.
     */
    private static Map<String, Object> match(String details, String result) {
        Map<String, Object> match = new HashMap<>();
        match.put("Date", "Sat, 7 April");
        match.put("Match Details", details);
        match.put("Stadium and Venue", "Wankhede Stadium");
        match.put("Time", "8:00 PM");
        match.put("result", result);
        return match;
    }

    @Test
    public void launchShowsTheTitleLogoAndAllMatches() {
        Screens.seed("schedule", Arrays.asList(match("Mumbai Indians vs Chennai Super Kings", "")));
        launch();

        assertEquals("IPL 2018 Lite", ((TextView) activity.findViewById(R.id.tool_bar_title_tv)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tool_bar_iv).getVisibility());
        assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals("All Matches", pager.getAdapter().getPageTitle(0));
        // An unplayed match row shows date and time after the venue.
        assertEquals(Arrays.asList("Match 1 | Mumbai Indians vs Chennai Super Kings | Wankhede Stadium | Sat, 7 April | 8:00 PM"),
                Screens.rows((RecyclerView) page(0).findViewById(R.id.ipl_schedule_rv)));
    }

    @Test
    public void allMatchesShowsResultsAndLeavesOutAMatchMissingAKey() {
        Map<String, Object> incomplete = match("Delhi Daredevils vs Kings XI Punjab", "");
        incomplete.remove("Time");
        Screens.seed("schedule", Arrays.asList(
                match("Mumbai Indians vs Chennai Super Kings", "Chennai Super Kings won by 1 wicket"),
                incomplete,
                match("Kolkata Knight Riders vs Royal Challengers Bangalore", "")));
        launch();

        // A played match shows its result in place of date and time; the match lacking Time is
        // dropped and the next one is numbered 2, not 3, so numbering counts shown rows.
        assertEquals(Arrays.asList(
                "Match 1 | Mumbai Indians vs Chennai Super Kings | Wankhede Stadium | Chennai Super Kings won by 1 wicket",
                "Match 2 | Kolkata Knight Riders vs Royal Challengers Bangalore | Wankhede Stadium | Sat, 7 April | 8:00 PM"),
                Screens.rows((RecyclerView) page(0).findViewById(R.id.ipl_schedule_rv)));
    }

    @Test
    public void aTeamTabListsOnlyItsOwnMatchesNumberedFromOne() {
        Screens.seed("schedule", Arrays.asList(
                match("Delhi Daredevils vs Kings XI Punjab", ""),
                match("Mumbai Indians vs Chennai Super Kings", ""),
                match("Chennai Super Kings vs Kolkata Knight Riders", "")));
        launch();

        // Tab 1 keeps only matches naming Chennai Super Kings, here the second and third seeded,
        // renumbered from 1.
        assertEquals("CSK Matches", pager.getAdapter().getPageTitle(1));
        assertEquals(Arrays.asList(
                "Match 1 | Mumbai Indians vs Chennai Super Kings | Wankhede Stadium | Sat, 7 April | 8:00 PM",
                "Match 2 | Chennai Super Kings vs Kolkata Knight Riders | Wankhede Stadium | Sat, 7 April | 8:00 PM"),
                Screens.rows((RecyclerView) page(1).findViewById(R.id.ipl_schedule_rv)));
    }

    @Test
    public void scheduleTabsLeftBehindStopListening() throws Exception {
        launch();
        // Visits all nine schedule tabs so each creates its page, and with it a listener, before
        // the pager is swapped away.
        for (int i = 0; i < 9; i++) {
            page(i);
        }
        pick(R.id.menu_teams);

        // Every one of those listeners on "schedule" must be gone once the teams adapter replaces
        // the schedule one.
        assertEquals(0, Screens.listeners("schedule"));
    }

    @Test
    public void teamsShowsEachPlayersNameAndAttribute() {
        // Each entry is "name:attribute", split at the colon into two texts.
        Screens.seed("CSK Players", Arrays.asList("MS Dhoni:Captain", "Suresh Raina:Batsman"));
        launch();
        pick(R.id.menu_teams);

        assertEquals("CSK", pager.getAdapter().getPageTitle(0));
        assertEquals(Arrays.asList("MS Dhoni | Captain", "Suresh Raina | Batsman"),
                Screens.rows((RecyclerView) page(0).findViewById(R.id.players_list_rv)));
    }

    @Test
    public void srhPlayersSetTwiceShowsEachPlayerOnce() {
        launch();
        pick(R.id.menu_teams);
        // Tab 7 is the SRH squad; the list is taken before any data arrives.
        RecyclerView list = page(7).findViewById(R.id.players_list_rv);

        Screens.seed("SRH Players", Arrays.asList("Kane Williamson:Captain", "Rashid Khan:Bowler"));
        // Writing the same list twice fires the listener twice; the list must be rebuilt, not
        // appended to, so two rows remain rather than four.
        Screens.seed("SRH Players", Arrays.asList("Kane Williamson:Captain", "Rashid Khan:Bowler"));

        assertEquals(Arrays.asList("Kane Williamson | Captain", "Rashid Khan | Bowler"), Screens.rows(list));
    }

    @Test
    public void squadsLeftBehindTakeNoMoreUpdates() {
        launch();
        pick(R.id.menu_teams);
        // Opens every team page so each squad has attached its listener.
        for (int i = 0; i < 8; i++) {
            page(i);
        }
        pick(R.id.menu_schedule);
        // Seeds all eight squads while the schedule pager is shown, so only the discarded team
        // pages could react.
        for (String team : Arrays.asList("CSK", "DD", "KKR", "KXIP", "MI", "RCB", "RR", "SRH")) {
            Screens.seed(team + " Players", Arrays.asList("Kane Williamson:Captain"));
        }

        pick(R.id.menu_teams);
        // Reopened, the CSK page must show the new squad exactly once.
        assertEquals(Arrays.asList("Kane Williamson | Captain"),
                Screens.rows((RecyclerView) page(0).findViewById(R.id.players_list_rv)));
    }

    /**
     * Numbers are Longs as the database delivers them; holder strings are "name_picture", and a
     * value without an underscore has no picture.
     */
    private static Map<String, Object> season(long year, String highScorer) {
        Map<String, Object> record = new HashMap<>();
        record.put("Year", year);
        record.put("OrangeCap", "Virat Kohli_kohli.png");
        record.put("Runs", 973L);
        record.put("PurpleCap", "Bhuvneshwar Kumar_kumar.png");
        record.put("Wickets", 23L);
        record.put("Most Sixes", "Chris Gayle_gayle.png");
        record.put("Sixes", 38L);
        record.put("H Score by", highScorer);
        record.put("Top score", "129*");
        return record;
    }

    @Test
    public void recordsShowOneTabPerSeasonWithItsHolders() {
        Screens.seed("IPL Records", Arrays.asList(
                season(2016, "AB de Villiers_villiers.png"), season(2017, "Hashim Amla")));
        launch();
        pick(R.id.menu_records);

        // One tab per season child, titled by its year.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2016", pager.getAdapter().getPageTitle(0));
        assertEquals("2017", pager.getAdapter().getPageTitle(1));
        View season2017 = page(1);
        // Holder texts show only the part before the underscore, and counts get their unit, e.g.
        // 973 becomes "973 Runs".
        assertEquals(Arrays.asList("Virat Kohli", "973 Runs", "Bhuvneshwar Kumar", "23 Wickets",
                "Hashim Amla", "129*", "Chris Gayle", "38 Sixes"), Screens.texts(season2017));
        ImageView highScorer = season2017.findViewById(R.id.player_iv_hs);
        // Hashim Amla carries no picture name, so the high-scorer image falls back to the bundled
        // player_pic.
        assertEquals(R.drawable.player_pic, shadowOf(highScorer.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void dream11ShowsEachBestBuy() {
        Map<String, Object> player = new HashMap<>();
        player.put("playerName", "Rashid Khan");
        player.put("playerTeam", "SRH");
        player.put("playerType", "Bowler");
        // Price is seeded as text and shown as given.
        player.put("playerPrice", "9.0");
        player.put("playerPic", "rashid.png");
        Screens.seed("Dream 11 Players", Arrays.asList(player));
        launch();
        pick(R.id.menu_dream_11);

        // The Dream 11 pick hides the pager so only the fragment frame shows.
        assertEquals(View.GONE, pager.getVisibility());
        assertEquals(Arrays.asList("Rashid Khan | SRH | Bowler | 9.0"),
                Screens.rows((RecyclerView) activity.findViewById(R.id.dream_11_players_rv)));
    }

    @Test
    public void menuHoldsEveryScreenAndOpensTheFlowActivities() {
        launch();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Schedule", "Teams", "Records", "Dream 11", "Points Table", "Poll Results"), titles);

        pick(R.id.menu_points_table);
        // getNextStartedActivity consumes the intent, so the next check sees only the poll results
        // start.
        assertEquals(PointsTableActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pick(R.id.menu_poll_results);
        assertEquals(SeasonPollResultsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        pick(R.id.menu_schedule);
        // After the flow screens, the schedule pick puts a SchedulesAdapter back on the pager.
        assertTrue(pager.getAdapter() instanceof SchedulesAdapter);
    }
}

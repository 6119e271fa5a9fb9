/*
 * Reads and writes the season-winner poll state in the app's private shared preference file: a
 * voted flag and the name of the chosen team. Each setter opens a fresh editor and saves with
 * apply, which writes in the background, and the getters fall back to false and null when nothing
 * has been stored.
 */
package com.brinera.ipl2018.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    private Context context;

    private static final String SEASON_WINNER_VOTE_KEY  = "IS_VOTED_FOR_SEASON_WINNER_POLL";
    private static final String TEAM_VOTED_FOR_SEASON_KEY  = "TEAM_VOTED_FOR_SEASON_WIN";


    public PrefUtil(Context context){

        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(AppUtil.APP_PREFERENCE_NAME,AppUtil.PREF_MODE);

    }


    /**
     * Stores true under the voted key; the team name is written separately by
     * setTeamWhichIamVotedForSeasonWinner.
     */
    public void setVotedForSeasonWinner(String votedForTeam) {
        editor = sharedPreferences.edit();
        editor.putBoolean(SEASON_WINNER_VOTE_KEY, true);
        editor.apply();
    }

    public void setTeamWhichIamVotedForSeasonWinner(String teamName) {
        editor = sharedPreferences.edit();
        editor.putString(TEAM_VOTED_FOR_SEASON_KEY,teamName);
        editor.apply();
    }

    public boolean getVotingStatusForSeasonWinnerPoll() {

        return sharedPreferences.getBoolean(SEASON_WINNER_VOTE_KEY, false);
    }

    public String getTeamWhichIamVotedForSeasonPoll() {

        return sharedPreferences.getString(TEAM_VOTED_FOR_SEASON_KEY,null);
    }

    /**
     * Removes every key in the preference file, not only the poll entries.
     */
    public void clearPreference(){
        editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}

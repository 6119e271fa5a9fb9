/*
 * Holds one team option of a season-winner poll read from JSON, plus a local flag marking whether
 * this option is currently selected.
 */
package com.brinera.ipl2018.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonWinnerPoll {

    private boolean isSelected;

    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("teamFullName")
    @Expose
    private String teamFullName;
    @SerializedName("votes")
    @Expose
    private Integer votes;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getTeamFullName() {
        return teamFullName;
    }

    public void setTeamFullName(String teamFullName) {
        this.teamFullName = teamFullName;
    }

    public Integer getVotes() {
        return votes;
    }

    public void setVotes(Integer votes) {
        this.votes = votes;
    }

}

/*
 * Describes a team by numeric id, name and image URL, with fields that are public and also
 * reachable through getters and setters.
 */
package com.brinera.ipl2018.model;

public class TeamModel {
    /**
     * The no-argument form leaves teamId at 0 and both strings null until they are set.
     */
    public TeamModel() {
    }


    public TeamModel(int teamId, String teamName, String teamImageUrl) {
        this.teamId = teamId;
        this.teamName = teamName;
        this.teamImageUrl = teamImageUrl;
    }
    public int teamId;

    public String teamName;

    public String teamImageUrl;

    public String getTeamImageUrl() {
        return teamImageUrl;
    }

    public void setTeamImageUrl(String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}

/*
 * Holds one banner entry read from JSON by Gson: two image strings, two team names with their
 * scores, a result line and an extra text field. Each field is filled from the JSON key named in
 * its @SerializedName, and the getters and setters only read and write those fields without any
 * checks.
 */
package com.brinera.ipl2018.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BannerDataPojo {

    @SerializedName("image1")
    @Expose
    private String image1;
    @SerializedName("image2")
    @Expose
    private String image2;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("team1")
    @Expose
    private String team1;
    @SerializedName("team2")
    @Expose
    private String team2;
    /**
     * Scores are kept as text, so whatever formatting the JSON value has reaches callers
     * unchanged.
     */
    @SerializedName("team1score")
    @Expose
    private String team1score;
    @SerializedName("team2score")
    @Expose
    private String team2score;
    @SerializedName("other")
    @Expose
    private String other;

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTeam1score() {
        return team1score;
    }

    public void setTeam1score(String team1score) {
        this.team1score = team1score;
    }

    public String getTeam2score() {
        return team2score;
    }

    public void setTeam2score(String team2score) {
        this.team2score = team2score;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}

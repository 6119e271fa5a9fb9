/*
 * Carries one season's summary row parsed by Gson, with year, cap holders, run and wicket totals,
 * sixes, top score and winners. Implementing Serializable lets an instance travel through Java
 * serialization, such as Android Intent extras, because every field is a String or an Integer. The
 * getters and setters only read and write the fields.
 */
package com.brinera.ipl2018.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IplRecord implements Serializable {

    /**
     * Numeric fields are boxed Integers, so a key missing from the JSON leaves them null, and
     * unboxing such a value into an int throws a NullPointerException.
     */
    @SerializedName("Year")
    @Expose
    private Integer year;
    @SerializedName("OrangeCap")
    @Expose
    private String orangeCap;
    @SerializedName("PurpleCap")
    @Expose
    private String purpleCap;
    @SerializedName("Runs")
    @Expose
    private Integer runs;
    @SerializedName("Wickets")
    @Expose
    private Integer wickets;
    @SerializedName("Most Sixes")
    @Expose
    private String mostSixes;
    @SerializedName("H Score by")
    @Expose
    private String hScoreBy;
    @SerializedName("Sixes")
    @Expose
    private Integer sixes;
    @SerializedName("Top score")
    @Expose
    private String topScore;
    @SerializedName("Winners")
    @Expose
    private String winners;

    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    public String getOrangeCap() {
        return orangeCap;
    }

    public void setOrangeCap(String orangeCap) {
        this.orangeCap = orangeCap;
    }

    public String getPurpleCap() {
        return purpleCap;
    }

    public void setPurpleCap(String purpleCap) {
        this.purpleCap = purpleCap;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getWickets() {
        return wickets;
    }

    public void setWickets(Integer wickets) {
        this.wickets = wickets;
    }

    public String getMostSixes() {
        return mostSixes;
    }

    public void setMostSixes(String mostSixes) {
        this.mostSixes = mostSixes;
    }

    public String getHScoreBy() {
        return hScoreBy;
    }

    public void setHScoreBy(String hScoreBy) {
        this.hScoreBy = hScoreBy;
    }

    public Integer getSixes() {
        return sixes;
    }

    public void setSixes(Integer sixes) {
        this.sixes = sixes;
    }

    public String getTopScore() {
        return topScore;
    }

    public void setTopScore(String topScore) {
        this.topScore = topScore;
    }

    public String getWinners() {
        return winners;
    }

    public void setWinners(String winners) {
        this.winners = winners;
    }
}

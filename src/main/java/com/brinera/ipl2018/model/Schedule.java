package com.brinera.ipl2018.model;

/**
 * One match of the "schedule" node. Every value is text as the payload sends it; an empty result
 * means the match has not been played.
 */
public class Schedule {

    /**
     * The payload keys are "Date", "Match Details", "Stadium and Venue", "Time" and "result". A
     * match lacking one is left out of the lists.
     */
    private String date;
    private String matchDetails;
    private String stadiumAndVenue;
    private String time;
    /**
     * When this is not empty, the row shows it in place of date and time.
     */
    private String result;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    public String getStadiumAndVenue() {
        return stadiumAndVenue;
    }

    public void setStadiumAndVenue(String stadiumAndVenue) {
        this.stadiumAndVenue = stadiumAndVenue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}

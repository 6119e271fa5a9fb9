/*
 * Represents one row of a points table parsed from JSON by Gson. The single-letter keys M, W, L,
 * T, NR and P map to Integer fields, NRR maps to a string, and Team holds the team name. The
 * accessors only copy values in and out.
 */
package com.brinera.ipl2018.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PointsTablePojo {

    @SerializedName("Team")
    @Expose
    private String team;
    /**
     * Count fields are boxed, so a row missing one of these keys yields null from its getter
     * rather than zero.
     */
    @SerializedName("M")
    @Expose
    private Integer m;
    @SerializedName("W")
    @Expose
    private Integer w;
    @SerializedName("L")
    @Expose
    private Integer l;
    @SerializedName("T")
    @Expose
    private Integer t;
    @SerializedName("NR")
    @Expose
    private Integer nR;
    @SerializedName("P")
    @Expose
    private Integer p;
    /**
     * NRR stays a string, so any sign or decimal text in the JSON is kept exactly as sent.
     */
    @SerializedName("NRR")
    @Expose
    private String nRR;

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public Integer getM() {
        return m;
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Integer getW() {
        return w;
    }

    public void setW(Integer w) {
        this.w = w;
    }

    public Integer getL() {
        return l;
    }

    public void setL(Integer l) {
        this.l = l;
    }

    public Integer getT() {
        return t;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public Integer getNR() {
        return nR;
    }

    public void setNR(Integer nR) {
        this.nR = nR;
    }

    public Integer getP() {
        return p;
    }

    public void setP(Integer p) {
        this.p = p;
    }

    public String getNRR() {
        return nRR;
    }

    public void setNRR(String nRR) {
        this.nRR = nRR;
    }

}

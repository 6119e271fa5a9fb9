package com.brinera.ipl2018.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The season of one records page, read from the same payload as its IplRecord; its year titles
 * the page's tab.
 */
public class WinnersModel implements Serializable {

    @SerializedName("Year")
    @Expose
    private Integer year;

    public Integer getYear() {
        return year;
    }
}

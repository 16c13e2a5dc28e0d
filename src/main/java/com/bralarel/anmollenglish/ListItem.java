/*
 * Mutable holder of one news row; HomeListAdapter reads the headline, reporter name and date
 * through the getters, and each field stays null until its setter is called.
 */
package com.bralarel.anmollenglish;

/**
 * One news row of HomeActivity.
 */
public class ListItem {

    private String url;
    private String headline;
    private String reporterName;
    private String date;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getReporterName() {
        return reporterName;
    }

    public void setReporterName(String reporterName) {
        this.reporterName = reporterName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}

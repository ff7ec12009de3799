/*
 * Mutable settings for one time segment type in a report scheme, read back through plain accessors
 * with no checks on the values.
 */
package kd.mmc.mrp.rpt.entity;

public class TimeTypeInfo {
    private String timetype;
    /**
     * Primitive fields keep their defaults until set, so a new instance has length 0 and both
     * issumlast and issumlatest false, while every String field starts as null.
     */
    private int length;
    private String displaydate;
    private boolean issumlast;
    private String lasttype;
    private boolean issumlatest;

    public String getTimetype() {
        return timetype;
    }

    public void setTimetype(String timetype) {
        this.timetype = timetype;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getDisplaydate() {
        return displaydate;
    }

    public void setDisplaydate(String displaydate) {
        this.displaydate = displaydate;
    }

    public boolean isIssumlast() {
        return issumlast;
    }

    public void setIssumlast(boolean issumlast) {
        this.issumlast = issumlast;
    }

    public String getLasttype() {
        return lasttype;
    }

    public void setLasttype(String lasttype) {
        this.lasttype = lasttype;
    }

    public boolean isIssumlatest() {
        return issumlatest;
    }

    public void setIssumlatest(boolean issumlatest) {
        this.issumlatest = issumlatest;
    }
}

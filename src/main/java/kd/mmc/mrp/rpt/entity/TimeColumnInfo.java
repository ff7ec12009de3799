/*
 * Describes one time column of a report by key, caption, sequence, and start and end dates, all
 * fixed by the constructor since no setters exist.
 */
package kd.mmc.mrp.rpt.entity;

import java.util.Date;

public class TimeColumnInfo {

    private String key;
    private String caption;
    private String sequence;
    private Date startTime;
    private Date endTime;

    /**
     * Dates are stored as passed, not copied, so later changes to those Date objects show through
     * the getters.
     */
    public TimeColumnInfo(String key, String caption, String sequence, Date startTime, Date endTime) {
        this.key = key;
        this.caption = caption;
        this.sequence = sequence;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getKey() {
        return key;
    }

    public String getCaption() {
        return caption;
    }

    public String getSequence() {
        return sequence;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}

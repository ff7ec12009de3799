/*
 * Holds one planned downtime interval. The constructor computes its length once, as end minus
 * start in milliseconds.
 */
package kd.mmc.mrp.pls.model;

import java.util.Date;

public class DowntimePlan {

    private final Date startDateTime;

    private final Date endDateTime;

    private final Long dValue;

    public DowntimePlan(Date startDateTime, Date endDateTime) {
        this.startDateTime = startDateTime;
        this.endDateTime = endDateTime;
        // Both dates must be non-null, and an end before the start gives a negative length. For
        // example, 08:00 to 10:00 on the same day gives 7,200,000.
        this.dValue = this.endDateTime.getTime() - this.startDateTime.getTime();
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public Long getdValue() {
        return dValue;
    }

    @Override
    public String toString() {
        return "DowntimePlan{" +
            "startDateTime=" + startDateTime +
            ", endDateTime=" + endDateTime +
            ", dValue=" + dValue +
            '}';
    }
}

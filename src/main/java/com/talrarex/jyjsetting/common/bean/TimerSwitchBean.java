/*
 * Mutable, Serializable holder for one scheduled power-on or power-off entry: its kind, an enabled
 * flag, the time of day and the repeat days, with a toString for logging.
 */
package com.talrarex.jyjsetting.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 定时开关机条目。Stored by PowerManager as [boot=1,h=10,m=20,weeks=0123456] (off= for a power-off
 * entry); weeks holds the days it repeats on, 0 = Sunday to 6 = Saturday.
 */
public class TimerSwitchBean implements Serializable {

    /**
     * Fixed explicitly, so a serialized entry still deserializes after compatible changes to the
     * class instead of failing on a computed UID mismatch.
     */
    private static final long serialVersionUID = 1L;

    private boolean powerOff;
    private boolean enable;
    private int hour;
    private int minute;
    /**
     * Starts empty rather than null. setWeeks keeps the caller's list itself and getWeeks returns
     * that same list, so a change made through either side shows in the bean.
     */
    private List<Integer> weeks = new ArrayList<>();

    public TimerSwitchBean() {
    }

    public boolean isPowerOff() {
        return powerOff;
    }

    public void setPowerOff(boolean powerOff) {
        this.powerOff = powerOff;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public List<Integer> getWeeks() {
        return weeks;
    }

    public void setWeeks(List<Integer> weeks) {
        this.weeks = weeks;
    }

    @Override
    public String toString() {
        return "TimerSwitchBean{" +
                "powerOff=" + powerOff +
                ", enable=" + enable +
                ", hour=" + hour +
                ", minute=" + minute +
                ", weeks=" + weeks +
                '}';
    }
}

/*
 * Declares setting the system date, time and hour system from plain int values.
 */
package com.talrarex.jyjsetting.systemsetting.model;

public interface DateTimeSetDataSource {
    void setSystemDate(int year, int month, int dayOfMonth);
    void setSystemTime(int hourOfDay, int minute);
    void setHourSystem(int hourOfDay, int minute, boolean is24Hour);
}

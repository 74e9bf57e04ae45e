/*
 * Holds one date string with its fest_e and fest_t festival strings, plus a static list_DateData,
 * which is null until assigned.
 */
package com.syrotec.telugucalendar;

import java.util.ArrayList;

public class DateData {
    public String date ="";
    public String fest_e ="";
    public String fest_t = "";
    public static ArrayList<DateData> list_DateData;

    public DateData(String date, String fest_e, String fest_t) {
        this.date = date;
        this.fest_e = fest_e;
        this.fest_t = fest_t;
    }
}

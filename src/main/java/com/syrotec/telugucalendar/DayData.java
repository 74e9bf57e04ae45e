/*
 * Plain holder for one day's panchangam values, with every field a public string that stays null
 * until set: rise and set times, signs, paksham, thidi, nakshatram, yogam, karanam, masam and
 * timed periods such as rahuv and yama.
 */
package com.syrotec.telugucalendar;

public class DayData {
    public String date;
    public String week;
    public String sunrise;
    public String sunset;
    public String monrise;
    public String moonset;
    public String sunsign;
    public String moonsign;
    public String paksham;
    public String thidi;
    public String nakshatram;
    public String yogam;
    public String karanam;
    public String abhijith;

    public String masam;

    public String rahuv;
    public String yama;
    public String gulika;
    public String varjyam;
    public String amruthkalam;
    public String dhurmuhurth;
    public String anandadiyoga;
    public String shubha;
}

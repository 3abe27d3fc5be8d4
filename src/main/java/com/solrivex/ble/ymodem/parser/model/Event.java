/*
 * Holds one event: its code, the raw six-byte timestamp, and the date and time fields decoded from
 * it. The constructor reads each byte as unsigned and adds 2000 to the year. When raw is null or
 * not exactly six bytes, every field is set to -1. compareTo orders events newest first, so
 * sorting puts the latest event at the front and undated events after all dated ones.
 */
package com.solrivex.ble.ymodem.parser.model;

import util.AssetReader;

import com.solrivex.parser.events.EventCode;

public class Event extends BaseModel implements Comparable {
    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;
    public final int second;
    public final EventCode code;
    public final byte[] raw;

    // Newer events sort first.
    public int compareTo(Object o) {
        // Throws ClassCastException if compared with anything other than an Event.
        Event other = (Event)o;
        if (this.year < other.year)
            return 1;
        else if (this.year > other.year)
            return -1;
        else if (this.month < other.month)
            return 1;
        else if (this.month > other.month)
            return -1;
        else if (this.day < other.day)
            return 1;
        else if (this.day > other.day)
            return -1;
        else if (this.hour < other.hour)
            return 1;
        else if (this.hour > other.hour)
            return -1;
        else if (this.minute < other.minute)
            return 1;
        else if (this.minute > other.minute)
            return -1;
        else if (this.second < other.second)
            return 1;
        else if (this.second > other.second)
            return -1;

        // Reached only when all six fields match; code and raw play no part in the ordering.
        return 0;
    }

    public Event(EventCode code, byte[] raw) {
        this.code = code;
        this.raw = raw;

        // Any other length leaves the fields at -1; for example, an undated event has year -1,
        // which is lower than any dated year, so it sorts last.
        if (raw != null && raw.length == 6) {
            // Masking with 0xff makes the byte unsigned; for example 0x17 gives 2023, and 0xFF
            // gives 2255 rather than a negative year.
            this.year = 2000 + Integer.valueOf(raw[0] & 0xff);
            this.month = Integer.valueOf(raw[1] & 0xff);
            this.day = Integer.valueOf(raw[2] & 0xff);
            this.hour = Integer.valueOf(raw[3] & 0xff);
            this.minute = Integer.valueOf(raw[4] & 0xff);
            this.second = Integer.valueOf(raw[5] & 0xff);
        }
        else {
            this.year = -1;
            this.month = -1;
            this.day = -1;
            this.hour = -1;
            this.minute = -1;
            this.second = -1;
        }
    }

    public String toRawString() {
        return AssetReader.bytesToString(raw);
    }
}

/*
 * Formats Unix timestamps as date strings in the default time zone with a SimpleDateFormat pattern
 * chosen by the caller, through one shared instance. On any exception, such as an invalid pattern,
 * it prints the trace and returns an empty string.
 */
package com.seltefen.cat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeUtils {

    private static DateTimeUtils ourInstance = new DateTimeUtils();

    public static DateTimeUtils getInstance() {
        return ourInstance;
    }

    private DateTimeUtils() {
    }

    public String longToDateString(long timeStamp, String pattern) {
        String result = "";
        try {
            Calendar cal = Calendar.getInstance();
            // The input is in seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms.
            cal.setTimeInMillis(timeStamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public String millisToDateString(long millisTimeStamp, String pattern) {
        String result = "";
        try {
            Calendar cal = Calendar.getInstance();
            // Same steps as longToDateString, but the value is already in milliseconds and is used
            // as it is.
            cal.setTimeInMillis(millisTimeStamp);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            result = sdf.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

}

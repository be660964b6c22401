/*
 * Formats a Unix timestamp given in seconds with a caller-supplied SimpleDateFormat pattern,
 * through one shared instance returned by getInstance.
 */
package com.seltefen.homefast.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * @description 时间工具
 */
public class DateTimeUtils {

    private DateTimeUtils() {
    }

    public static DateTimeUtils getInstance() {
        return ourInstance;
    }

    private static DateTimeUtils ourInstance = new DateTimeUtils();

    /**
     * 将秒级时间戳按指定格式转换为字符串，失败时返回空字符串
     */
    public String longToDateString(long dateLong, String format) {
        // An invalid pattern makes the formatter throw, and the caught exception leaves this empty
        // string as the result.
        String dateString = "";
        try {
            Calendar c = Calendar.getInstance();
            // Seconds become the milliseconds Calendar expects, so 60 turns into 60000.
            c.setTimeInMillis(dateLong * 1000);
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            dateString = formatter.format(c.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }
}

/*
 * Turns the current clock and Date values into display strings and numbers, with each method
 * standalone and stateless. Every call reads the current time through Calendar or
 * System.currentTimeMillis, so results follow the device clock and default time zone. A new
 * SimpleDateFormat is made on each call, which keeps the methods usable from any thread even
 * though that class is not thread-safe.
 */
package com.evnevia.apps.application.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for the screens: greetings, "x分钟前" style list times, ages from birth dates and the
 * date parts of the share card.
 */
public final class DateUtils {
    /**
     * Durations in milliseconds; DAY works out to 86,400,000.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /** A greeting for the current hour, e.g. "早上好". */
    public static String getGreeting() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours are on the 24-hour clock: 5–10 is morning, 11–12 is noon and 13–17 is afternoon.
        // Everything else, including 0–4, falls through to evening.
        if (hour >= 5 && hour < 11) {
            return "早上好";
        } else if (hour >= 11 && hour < 13) {
            return "中午好";
        } else if (hour >= 13 && hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }

    /**
     * A Date relative to now: "刚刚", "5分钟前", "3小时前", "2天前", then "yyyy-MM-dd" from 30 days on.
     * Anything that is not a Date gives "".
     */
    public static String toRelativeTime(Object time) {
        if (!(time instanceof Date)) {
            return "";
        }
        // A Date in the future gives a negative diff, which is below MINUTE and so shows as just
        // now.
        long diff = System.currentTimeMillis() - ((Date) time).getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            // Integer division floors, so a diff of 119 seconds gives 1 minute.
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        // From 30 days on, the absolute date is shown, formatted in the device's default time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format((Date) time);
    }

    /** A Date as "MM-dd HH:mm"; anything else gives "". */
    public static String formatTime(Object time) {
        return time instanceof Date ? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format((Date) time) : "";
    }

    /** Whole years from a birth date written "yyyy.M.d" (as the resume stores it) to today; 0 if unreadable. */
    public static int calculateAge(String birthDate) {
        if (birthDate == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range text such as month 13
            // rolls into the next year instead of failing.
            birth.setTime(new SimpleDateFormat("yyyy.M.d", Locale.CHINA).parse(birthDate));
        } catch (ParseException e) {
            return 0;
        }
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        // Subtracts a year when this year's birthday has not come yet. For a birthday on month 8,
        // day 15, checked on month 8, day 14, the year difference is cut by one.
        if (nowMonth < birthMonth || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        // A birth date in the future gives a negative age, which is clamped to 0.
        return Math.max(0, age);
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** "星期一" … "星期日". */
    public static String getChineseWeekday() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus one indexes the string starting from its
        // Sunday character.
        return "星期" + "日一二三四五六".charAt(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static int getCurrentMonth() {
        // Calendar.MONTH is zero-based, so one is added to give 1–12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}

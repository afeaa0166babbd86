/*
 * Builds two tables once, when the class is initialised, that turn a java.time DayOfWeek or Month
 * ordinal into a one-based case number. A lookup reads the table at the constant's ordinal, so
 * MONDAY (ordinal 0) gives 1 and DECEMBER (ordinal 11) gives 12.
 */
package app.util;

import java.time.DayOfWeek;
import java.time.Month;

public abstract class DayAndMonthSwitchMap {
    public static final int[] $SwitchMap$java$time$DayOfWeek;
    public static final int[] $SwitchMap$java$time$Month;

    static {
        // Sizing the table from DayOfWeek.values() gives every ordinal a slot, and a slot that is
        // never assigned stays 0, which matches no case.
        int[] dayOfWeekMap = new int[DayOfWeek.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // leaves only its slot at 0 while the later days are still filled.
        try {
            dayOfWeekMap[DayOfWeek.MONDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.TUESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.WEDNESDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.THURSDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.FRIDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.SATURDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            dayOfWeekMap[DayOfWeek.SUNDAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // The final field is set only after every day assignment has been attempted, so readers
        // see the whole table.
        $SwitchMap$java$time$DayOfWeek = dayOfWeekMap;
        // Months follow the same pattern with one slot per Month constant, so JANUARY to DECEMBER
        // map to 1 to 12.
        int[] monthMap = new int[Month.values().length];
        try {
            monthMap[Month.JANUARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.FEBRUARY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.MARCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.APRIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.MAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.JUNE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.JULY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.AUGUST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.SEPTEMBER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.OCTOBER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.NOVEMBER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            monthMap[Month.DECEMBER.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$time$Month = monthMap;
    }
}

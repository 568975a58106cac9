/*
 * Converts schedule data between the forms the object model keeps and the form it is saved in.
 * getUniversalIntervals turns week slices into a flat list of millisecond intervals.
 * intervalsToWeekSlices turns intervals back into slices, splitting weekly ones at midnight and
 * joining, through add, slices that share start, end and value. Times are in milliseconds, DAY is
 * one day, and day index 0 is the first of the seven day flags. The remaining helpers give the
 * first day of the week, day flags, the start of today and the start date of a schedule preview.
 */
package com.miremex.objectmodel.elements.util;

import com.miremex.objectmodel.elements.IUnitValue;
import com.miremex.objectmodel.elements.graphical.schedule.DefinesEnum;
import com.miremex.objectmodel.elements.graphical.schedule.FirstDayOfWeekEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Interval;
import com.miremex.objectmodel.elements.graphical.schedule.OMInterval;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.schedule.OMWeekSlice;
import com.miremex.objectmodel.elements.graphical.schedule.RepresentationTypeEnum;
import com.miremex.objectmodel.elements.graphical.schedule.SnapToEnum;
import com.miremex.objectmodel.elements.graphical.schedule.WeekSlice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;

/**
 * Schedule values in the form they are saved in.
 */
public final class ScheduleUtils {

    private static final int DAYS_IN_WEEK = 7;
    /**
     * Milliseconds in one day, 24 * 60 * 60 * 1000; interval times are offsets in these units.
     */
    private static final long DAY = 86_400_000L;

    private ScheduleUtils() {
    }

    /**
     * The first day of the week the saved day flags start from: a setting of the IDE, for which
     * this stands in outside it. The object model keeps its week starting on Monday.
     */
    public static FirstDayOfWeekEnum getFirstDayOfWeek() {
        return FirstDayOfWeekEnum.monday;
    }

    /**
     * The seven day flags of a schedule, Monday first; all false when the schedule has none. With
     * fromFirstDayOfWeek they start from getFirstDayOfWeek(), which is Monday as well.
     */
    public static boolean[] getApplyToDays(OMSchedule schedule, boolean fromFirstDayOfWeek) {
        // The result always has seven entries. A shorter stored array leaves the remaining days
        // false, and a longer one is cut to seven.
        boolean[] days = new boolean[DAYS_IN_WEEK];
        boolean[] own = schedule.getApplyToDays();
        if (own != null) {
            System.arraycopy(own, 0, days, 0, Math.min(own.length, DAYS_IN_WEEK));
        }
        return days;
    }

    /**
     * Day flags as a file holds them, starting from getFirstDayOfWeek(), in the order the object
     * model keeps them, which starts on Monday as well: the same flags.
     */
    public static boolean[] getDaysStartsFromEnvironmentFirstDay(boolean[] days) {
        // Returns the same array it was given, not a copy.
        return days;
    }

    /**
     * The intervals of a schedule as saved: those it keeps, or, for a schedule that is not custom
     * and keeps week slices, the intervals its slices give.
     */
    public static List<OMInterval> getUniversalIntervals(OMSchedule schedule) {
        // A custom schedule, or one without week slices, is saved with its kept intervals as they
        // are, and nothing below runs.
        if (schedule.getDefines() == DefinesEnum.CUSTOM_SCHEDULE || schedule.getWeekSlices().isEmpty()) {
            return schedule.getIntervals();
        }
        // A schedule that is not custom keeps week slices: a calendar one saves each part of the
        // day once (its days are the days it applies to), a weekly one each part on each day.
        List<OMInterval> result = new ArrayList<>();
        for (OMWeekSlice slice : schedule.getWeekSlices()) {
            if (schedule.getRepresentationType() == RepresentationTypeEnum.calendar) {
                // Calendar slices are matched by start and end alone. Slices 8h–12h "A" and 8h–12h
                // "B" give one interval, carrying "A".
                if (result.stream().noneMatch(i -> i.getStart() == slice.getStart() && i.getEnd() == slice.getEnd())) {
                    result.add(new Interval(slice.getStart(), slice.getEnd(), slice.getValueString()));
                }
                continue;
            }
            for (int day = 0; day < DAYS_IN_WEEK; day++) {
                if (slice.getDays()[day]) {
                    // A weekly slice becomes one interval per flagged day, shifted by whole days.
                    // Example: 8h–17h on day index 2 gives 2*DAY+8h to 2*DAY+17h.
                    result.add(new Interval(day * DAY + slice.getStart(), day * DAY + slice.getEnd(), slice.getValueString()));
                }
            }
        }
        // Weekly intervals come out slice by slice, so they are sorted by start to form one
        // timeline.
        result.sort(Comparator.comparingLong(OMInterval::getStart));
        return result;
    }

    /**
     * The intervals of a schedule as week slices. Intervals of a weekly schedule count from the
     * start of the week and are cut at midnight; those of a calendar schedule count from midnight
     * and apply to the days the schedule applies to (every day when it names none). Slices of the
     * same part of the day and value are joined.
     */
    public static List<OMWeekSlice> intervalsToWeekSlices(OMSchedule schedule, List<? extends OMInterval> intervals) {
        List<WeekSlice> slices = new ArrayList<>();
        boolean calendar = schedule.getRepresentationType() == RepresentationTypeEnum.calendar;
        // The schedule's own day flags are used only when at least one is set.
        boolean[] scheduleDays = getApplyToDays(schedule, true);
        boolean anyDay = false;
        for (boolean day : scheduleDays) {
            anyDay |= day;
        }
        for (OMInterval interval : intervals) {
            String value = String.valueOf(interval.getValue());
            if (calendar) {
                // Each slice gets an array of its own, because add may keep the array it is given
                // inside a new slice.
                boolean[] days = anyDay ? scheduleDays.clone() : allDays();
                // The start is taken modulo one day and the end is capped at DAY, so a calendar
                // slice never passes midnight. Example: 9h–17h stays 9h–17h.
                add(slices, days, interval.getStart() % DAY, Math.min(interval.getEnd(), DAY), value);
                continue;
            }
            // Splits at each midnight. Interval DAY+22h to 2*DAY+2h gives 22h–24h on day 1, then
            // 0h–2h on day 2. An interval whose end is not after its start adds nothing.
            for (long t = interval.getStart(); t < interval.getEnd(); ) {
                long dayStart = t / DAY * DAY;
                long end = Math.min(interval.getEnd(), dayStart + DAY);
                boolean[] days = new boolean[DAYS_IN_WEEK];
                // The day index wraps modulo seven, so a time in a later week lands on the same
                // weekday.
                days[(int) (t / DAY % DAYS_IN_WEEK)] = true;
                add(slices, days, t - dayStart, end - dayStart, value);
                t = end;
            }
        }
        // Copies into a list typed by the interface the caller expects.
        return new ArrayList<>(slices);
    }

    /**
     * Joins the new part into the first slice with the same start, end and value by ORing their
     * day flags, replacing that slice with a new one. Otherwise the given array is kept as the new
     * slice's days. Example: 8h–12h "1" on Monday, then on Tuesday, gives one slice flagged for
     * both days.
     */
    private static void add(List<WeekSlice> slices, boolean[] days, long start, long end, String value) {
        for (int i = 0; i < slices.size(); i++) {
            WeekSlice slice = slices.get(i);
            if (slice.getStart() == start && slice.getEnd() == end && slice.getValueString().equals(value)) {
                boolean[] joined = slice.getDays().clone();
                for (int day = 0; day < DAYS_IN_WEEK; day++) {
                    joined[day] |= days[day];
                }
                slices.set(i, new WeekSlice(joined, start, end, value));
                return;
            }
        }
        slices.add(new WeekSlice(days, start, end, value));
    }

    private static boolean[] allDays() {
        // A fresh array on each call, so no two slices share it.
        boolean[] days = new boolean[DAYS_IN_WEEK];
        Arrays.fill(days, true);
        return days;
    }

    /**
     * The start of the current day, in the default time zone.
     */
    public static long getCurrentDayAtStart() {
        // Clears the time-of-day fields of the current moment in the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The {@link Calendar} day constant of the day.
     */
    public static int getCalendarFirstDayOfWeek(FirstDayOfWeekEnum day) {
        // If ordinals count from Monday as 0, Monday gives (0+1)%7+1 = 2, Calendar.MONDAY, and
        // ordinal 6 gives 1, Calendar.SUNDAY.
        return (day.ordinal() + 1) % DAYS_IN_WEEK + 1;
    }

    /**
     * The date the preview of a schedule starts from: the reference date of a custom schedule
     * snapped to one, else the start date of its model.
     */
    public static long getPreviewStartDate(OMSchedule schedule, boolean custom, SnapToEnum snapTo, long snapToDate, IUnitValue snapToTime) {
        // Only a custom schedule snapped to a reference date starts from that date. Every other
        // case asks getModelStartDate, passing the start of today.
        if (custom && snapTo == SnapToEnum.REFERENCE_DATE) {
            return snapToDate;
        }
        return ModelUtilities.getModelStartDate(schedule, getCurrentDayAtStart());
    }
}

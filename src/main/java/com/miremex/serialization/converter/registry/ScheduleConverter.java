/*
 * Converts old schedule settings in two phases. preprocessElement runs per deserialized
 * OMSchedule: it reads legacy XML children into a ScheduleSettings record and queues it. process
 * later walks the queue and picks a conversion path from those flags and the schedule's
 * representation and value types. That path sets what the schedule defines, its snap-to mode and
 * date, its week slices and intervals. reset empties the queue, so one instance carries state from
 * preprocessing to processing and must be reset between models.
 */
package com.miremex.serialization.converter.registry;

import com.miremex.objectmodel.elements.OMAbstractModelElement;
import com.miremex.objectmodel.elements.OMModel;
import com.miremex.objectmodel.elements.UnitValue;
import com.miremex.objectmodel.elements.graphical.schedule.DefinesEnum;
import com.miremex.objectmodel.elements.graphical.schedule.FirstDayOfWeekEnum;
import com.miremex.objectmodel.elements.graphical.schedule.Interval;
import com.miremex.objectmodel.elements.graphical.schedule.OMInterval;
import com.miremex.objectmodel.elements.graphical.schedule.OMSchedule;
import com.miremex.objectmodel.elements.graphical.schedule.OMWeekSlice;
import com.miremex.objectmodel.elements.graphical.schedule.RepresentationTypeEnum;
import com.miremex.objectmodel.elements.graphical.schedule.SnapToEnum;
import com.miremex.objectmodel.elements.graphical.schedule.TimeUnitsIntervalEnum;
import com.miremex.objectmodel.elements.graphical.schedule.ValueTypeEnum;
import com.miremex.objectmodel.elements.units.TimeUnits;
import com.miremex.objectmodel.elements.units.UnitType;
import com.miremex.objectmodel.elements.util.ModelUtilities;
import com.miremex.objectmodel.elements.util.ScheduleUtils;
import com.miremex.serialization.converter.IOldModelConverter;
import com.miremex.serialization.converter.IOldXMLModelConverter;
import com.miremex.ui.ConversionLogEntry;
import com.miremex.ui.ConversionMessageType;
import com.miremex.ui.ConverterMessages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.jdom2.Element;

public class ScheduleConverter implements IOldModelConverter, IOldXMLModelConverter {
  /**
   * Holds the legacy values that the object model no longer stores, with the schedule they belong
   * to; absent XML children leave Java defaults (false, 0, null), and the conversion steps may
   * later set useTimeUnits.
   */
  private class ScheduleSettings {
    boolean useTimeUnits;
    boolean exactTimes;
    boolean listOfStartTimes;
    TimeUnitsIntervalEnum repeatInterval;
    boolean snapToEnabled;
    long snapToValue;
    TimeUnitsIntervalEnum snapToTimeUnits;
    FirstDayOfWeekEnum firstDayOfWeek;
    OMSchedule schedule;
  }

  /**
   * Target first day of week; shiftToFirstDayOfWeek always moves to this day, and
   * shiftIntervalsToWeekStart does nothing for schedules that already use it.
   */
  private static final FirstDayOfWeekEnum firstDayOfWeekSetting = FirstDayOfWeekEnum.monday;
  private static final String timeUnitsTag = "timeUnits";
  private static final String exactTimesTag = "exactTimes";
  private static final String startTimesTag = "listOfStartTimes";

  private List<ScheduleSettings> scheduleSettings = new ArrayList<>();

  @Override
  public void preprocessElement(OMAbstractModelElement element, Element element1) {
    if (element instanceof OMSchedule schedule) {
      ScheduleSettings settings = new ScheduleSettings();
      settings.schedule = schedule;
      // Starts every schedule as a custom schedule; later conversion steps override this.
      schedule.setDefines(DefinesEnum.CUSTOM_SCHEDULE);

      Element repType = element1.getChild("RepresentationType");
      if (repType != null && timeUnitsTag.equals(repType.getText())) {
        settings.useTimeUnits = true;
        element1.removeChild("RepresentationType");
      }

      settings.exactTimes = exactTimesTag.equals(element1.getChildText("RepresentationMode"));
      settings.listOfStartTimes = startTimesTag.equals(element1.getChildText("IntervalsDefinition"));

      String interval = element1.getChildText("RepeatTimeInterval");
      if (interval != null) {
        // valueOf throws IllegalArgumentException if the text is not an exact constant name; an
        // absent tag leaves the field null.
        settings.repeatInterval = TimeUnitsIntervalEnum.valueOf(interval);
      }

      String snapToSet = element1.getChildText("IsSnapTo");
      if (snapToSet != null) {
        settings.snapToEnabled = Boolean.parseBoolean(snapToSet);
      }

      String snapTo = element1.getChildText("SnapTo");
      if (snapTo != null) {
        // Long.parseLong throws NumberFormatException on non-numeric text; an absent tag leaves 0.
        settings.snapToValue = Long.parseLong(snapTo);
      }

      String snapToTimeUnits = element1.getChildText("SnapToTimeUnits");
      if (snapToTimeUnits != null) {
        settings.snapToTimeUnits = TimeUnitsIntervalEnum.valueOf(snapToTimeUnits);
      }

      String firstDayOfWeek = element1.getChildText("FirstDayOfWeek");
      if (firstDayOfWeek != null) {
        settings.firstDayOfWeek = FirstDayOfWeekEnum.valueOf(firstDayOfWeek);
      }
      scheduleSettings.add(settings);
    }
  }

  @Override
  public void process(OMModel model, Consumer<ConversionLogEntry> ml) {
    for (ScheduleConverter.ScheduleSettings s : scheduleSettings) {
      OMSchedule schedule = s.schedule;
      schedule.setSnapToDate(
          ModelUtilities.getModelStartDate(schedule, ScheduleUtils.getCurrentDayAtStart()));
      // A list of start times counts as exact times when time units are used or the view is
      // calendar; e.g. listOfStartTimes true, useTimeUnits false, calendar sets exactTimes and
      // routes to convertScheduleWithModel.
      s.exactTimes |=
          s.listOfStartTimes
              && (s.useTimeUnits || schedule.getRepresentationType() == RepresentationTypeEnum.calendar);
      if (s.exactTimes) {
        convertScheduleWithModel(s, model, ml);
      } else {
        convertSchedule(s);
      }
      // Computed last because the preview depends on the snap-to mode, date and time that the
      // conversion just set.
      schedule.setPreviewStartDate(
          ScheduleUtils.getPreviewStartDate(schedule, schedule.getDefines() == DefinesEnum.CUSTOM_SCHEDULE, schedule.getSnapTo(),
              schedule.getSnapToDate(), schedule.getSnapToTime()));
    }
  }

  /**
   * Time-unit schedules only get snap-to settings; others get week slices or daily repeat first,
   * then are classified as availability, capacity, rate or, failing all, custom with a reference
   * date, in that order.
   */
  private void convertSchedule(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    if (settings.useTimeUnits) {
      applySnapToTime(settings);
      return;
    }
    switch (schedule.getRepresentationType()) {
      case week -> {
        convertToWeekSlices(settings);
      }
      case calendar -> {
        configureDailyRepeat(settings);

        // configureDailyRepeat sets useTimeUnits when the repeat is not exactly one day, so this
        // reflects that call, not the value read from XML.
        if (settings.useTimeUnits) {
          applyReferenceDate(settings);
          return;
        }
      }
    }

    if (tryAvailabilitySchedule(settings)) return;
    if (schedule.getValueType() == ValueTypeEnum.integer) {
      schedule.setDefines(DefinesEnum.CAPACITY_SCHEDULE);
      return;
    }
    if (schedule.getUnitType() != UnitType.NONE) {
      schedule.setDefines(DefinesEnum.RATE_SCHEDULE);
      return;
    }
    // A week schedule whose slices all share the same days was switched to calendar by
    // convertToWeekSlices, so it takes the calendar branch here.
    switch (schedule.getRepresentationType()) {
      case week -> {
        applyWeeklyReference(settings);
      }
      case calendar -> {
        applyReferenceDate(settings);
      }
    }
  }

  /**
   * Anchors the schedule to the target first day of the week that holds the model start date, with
   * a day time unit and a one-week repeat.
   */
  private void applyWeeklyReference(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    settings.useTimeUnits = true;
    schedule.setDefines(DefinesEnum.CUSTOM_SCHEDULE);
    schedule.setSnapTo(SnapToEnum.REFERENCE_DATE);
    long dt = shiftToFirstDayOfWeek(
        ModelUtilities.getModelStartDate(schedule, ScheduleUtils.getCurrentDayAtStart()),
        false);
    schedule.setSnapToDate(dt);
    schedule.setTimeUnitsInterval(TimeUnitsIntervalEnum.days);
    schedule.setRepeatTime(TimeUnitsIntervalEnum.weeks.getMilliseconds());
  }

  private void applyReferenceDate(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    settings.useTimeUnits = true;
    schedule.setDefines(DefinesEnum.CUSTOM_SCHEDULE);
    schedule.setTimeUnitsInterval(TimeUnitsIntervalEnum.days);

    // Database-loaded schedules take priority, then weekly repeats, then an explicit snap-to
    // value; otherwise intervals snap to the start date.
    if (schedule.isLoadFromDatabase()) {
      schedule.setSnapTo(SnapToEnum.REFERENCE_DATE);
    } else if (settings.repeatInterval == TimeUnitsIntervalEnum.weeks) {
      schedule.setSnapTo(SnapToEnum.REFERENCE_DATE);
      schedule.setSnapToDate(computeSnapDate(settings));
      shiftIntervalsToWeekStart(settings);
    } else if (settings.snapToEnabled) {
      schedule.setSnapTo(SnapToEnum.REFERENCE_DATE);
      schedule.setSnapToDate(settings.snapToValue);
    } else {
      schedule.setSnapTo(SnapToEnum.START_DATE);
    }
  }

  /**
   * Rebuilds the interval list, reusing unchanged intervals and replacing shifted ones with new
   * Interval objects carrying the same value.
   */
  private void shiftIntervalsToWeekStart(ScheduleSettings settings) {
    if (settings.firstDayOfWeek == firstDayOfWeekSetting) return;
    List<OMInterval> newIntervals = new ArrayList<>();
    long repeatTime = settings.schedule.getRepeatTime();
    for (OMInterval interval : settings.schedule.getIntervals()) {
      long start = alignToWeekStart(interval.getStart(), repeatTime);
      long end = alignToWeekStart(interval.getEnd(), repeatTime);
      newIntervals.add(start == interval.getStart() && end == interval.getEnd() ? interval : new Interval(start,
              end, interval.getValue()));
    }
    settings.schedule.setIntervals(newIntervals);
  }

  private long alignToWeekStart(long time, long repeatTime) {
    // Day index 1..7 counted in whole days from epoch time 0; only index 7 moves back a week, e.g.
    // 13 days gives 13 % 7 + 1 = 7, so the time becomes 6 days.
    int day = (int) ((time / 86400000L % 7) + 1);
    if (day == 7) {
      time -= 7L * 86400000L;
      if (time < 0) {
        // A negative result wraps forward by the repeat time; with a one-week repeat, 6 days
        // becomes -1 day, then 6 days again.
        time += repeatTime;
      }
    }
    return time;
  }

  private long computeSnapDate(ScheduleSettings settings) {
    // An enabled snap value already on its first day of week is kept if that day is the target,
    // otherwise moved to the target day one week later.
    if (settings.snapToEnabled && isFirstDayOfWeek(settings.snapToValue, settings.firstDayOfWeek)) {
      return
          settings.firstDayOfWeek == firstDayOfWeekSetting
          ? settings.snapToValue
          : shiftToFirstDayOfWeek(settings.snapToValue, true);
    }

    //  otherwise shift the 'current date at start' to monday and set the reference date
    long dt =
        shiftToFirstDayOfWeek(
           ModelUtilities.getModelStartDate(settings.schedule, ScheduleUtils.getCurrentDayAtStart()), false);
    return dt;
  }

  private boolean isFirstDayOfWeek(long date, FirstDayOfWeekEnum fdowe) {
    // Uses the default time zone and locale of Calendar.getInstance to find the weekday.
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(date);
    if (c.get(Calendar.DAY_OF_WEEK) == ScheduleUtils.getCalendarFirstDayOfWeek(fdowe)) return true;
    return false;
  }

  /**
   * Exact-time schedules follow the same branches but, except for arrivals, end in
   * resolveIntervals, which turns start points into back-to-back intervals.
   */
  private void convertScheduleWithModel(ScheduleSettings settings, OMModel model, Consumer<ConversionLogEntry> ml) {
    OMSchedule schedule = settings.schedule;
    if (settings.useTimeUnits) {
      applySnapToTime(settings);
      resolveIntervals(schedule, model, ml);
      return;
    }
    switch (schedule.getRepresentationType()) {
      case week -> {
        if (schedule.getValueType() == ValueTypeEnum.integer) {
          //  arrivals schedule
          convertToWeekSlices(settings);
          // Returns before resolveIntervals, so the week slices keep the original start points.
          schedule.setDefines(DefinesEnum.ARRIVALS_SCHEDULE);
          return;
        }
        applyWeeklyReference(settings);
        resolveIntervals(schedule, model, ml);
      }
      case calendar -> {
        if (schedule.getValueType() == ValueTypeEnum.integer) {
          configureDailyRepeat(settings);
          // useTimeUnits is still false only when the repeat is exactly one day.
          if (!settings.useTimeUnits) {
            schedule.setDefines(DefinesEnum.ARRIVALS_SCHEDULE);
            return;
          }
        }
        applyReferenceDate(settings);
        resolveIntervals(schedule, model, ml);
      }
    }
  }

  private void convertToWeekSlices(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    List<OMWeekSlice> weekSlices = ScheduleUtils.intervalsToWeekSlices(schedule, schedule.getIntervals());
    schedule.setWeekSlices(weekSlices);
    // Collapses to a calendar view when every slice covers the same days; those shared days then
    // become the apply-to days.
    if (allSameDays(weekSlices)) {
      schedule.setRepresentationType(RepresentationTypeEnum.calendar);
      boolean[] days = weekSlices.get(0).getDays();
      schedule.setApplyToDays(days);
      schedule.setApplyToAllDays(allDaysSelected(days));
    }
  }

  private void configureDailyRepeat(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    long representationRepeat = schedule.getRepeatTime();
    // Only an exact match to one day's milliseconds counts as a daily repeat; any other repeat
    // length switches the schedule to time units.
    if (representationRepeat == TimeUnitsIntervalEnum.days.getMilliseconds()) {
      schedule.setApplyToAllDays(true);
      schedule.setWeekSlices(ScheduleUtils.intervalsToWeekSlices(schedule, schedule.getIntervals()));
    } else {
      settings.useTimeUnits = true;
    }
  }

  private void applySnapToTime(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    schedule.setDefines(DefinesEnum.CUSTOM_SCHEDULE);
    // REFERENCE_TIME when snap-to was enabled in the old settings, START_TIME otherwise; a snap
    // time is set only if the old units were given.
    schedule.setSnapTo(settings.snapToEnabled ? SnapToEnum.REFERENCE_TIME : SnapToEnum.START_TIME);
    if (settings.snapToTimeUnits != null) {
      schedule.setSnapToTime(
          new UnitValue(settings.snapToValue, toTimeUnits(settings.snapToTimeUnits)));
    }
  }

  /**
   * With the week starting on the target day, setting DAY_OF_WEEK moves the date back to that day
   * within its week, keeping the time of day; addWeek then adds seven days.
   */
  private long shiftToFirstDayOfWeek(long date, boolean addWeek) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(date);
    int mondayLocale = ScheduleUtils.getCalendarFirstDayOfWeek(firstDayOfWeekSetting);
    c.setFirstDayOfWeek(mondayLocale);
    c.set(Calendar.DAY_OF_WEEK, mondayLocale);
    if (addWeek) c.add(Calendar.WEEK_OF_YEAR, 1);

    return c.getTimeInMillis();
  }

  private TimeUnits toTimeUnits(TimeUnitsIntervalEnum tuie) {
    // Maps each interval constant to the matching time unit, one to one.
    return switch (tuie) {
      case milliseconds -> TimeUnits.MILLISECOND;
      case seconds -> TimeUnits.SECOND;
      case minutes -> TimeUnits.MINUTE;
      case hours -> TimeUnits.HOUR;
      case days -> TimeUnits.DAY;
      case weeks -> TimeUnits.WEEK;
      case months -> TimeUnits.MONTH;
      case years -> TimeUnits.YEAR;
    };
  }

  private boolean allDaysSelected(boolean[] days) {
    // An empty array counts as all selected.
    for (boolean day : days) if (!day) return false;
    return true;
  }

  private boolean allSameDays(List<OMWeekSlice> weekSlices) {
    // Null or empty lists return false, so convertToWeekSlices never reads element 0 of an empty
    // list.
    if (weekSlices == null || weekSlices.size() == 0) return false;
    boolean[] days = weekSlices.get(0).getDays();
    for (int i = 1; i < weekSlices.size(); i++) if (!Arrays.equals(days, weekSlices.get(i).getDays())) return false;

    return true;
  }

  private boolean tryAvailabilitySchedule(ScheduleSettings settings) {
    OMSchedule schedule = settings.schedule;
    // Only non-database on/off schedules whose default is not "true" qualify; a null default
    // parses as false and so qualifies.
    if (schedule.isLoadFromDatabase() || schedule.getValueType() != ValueTypeEnum.onOff || Boolean.parseBoolean(
            schedule.getDefaultValue())) return false;


    Set<String> values = schedule.getWeekSlices().stream().map(ws -> ws.getValueString())
            .collect(Collectors.toSet());
    // All slices must carry one value string; with zero slices the set is empty and the schedule
    // still becomes an availability schedule.
    if (values.size() > 1) return false;

    // Keeps only slices whose value parses as true, so an all-"false" schedule ends with no
    // slices.
    List<OMWeekSlice> wsOn = schedule.getWeekSlices().stream().filter(ws -> Boolean.parseBoolean(ws.getValueString()))
            .toList();

    schedule.setWeekSlices(wsOn);
    schedule.setDefines(DefinesEnum.AVAILABILITY_SCHEDULE);
    return true;
  }

  /**
   * Sorts the schedule's own list in place by start, then makes each interval end where the next
   * begins, the last wrapping to the first start; e.g. starts 0h, 8h, 17h give 0-8h, 8-17h,
   * 17h-0h.
   */
  private void resolveIntervals(OMSchedule schedule, OMModel model, Consumer<ConversionLogEntry> ml) {
    List<OMInterval> intervals = schedule.getIntervals();
    if (intervals == null || intervals.isEmpty()) return;
    ml.accept(new ConversionLogEntry(model, ConversionMessageType.WARNING, schedule,
            String.format(ConverterMessages.scheduleIntervalsConverted, schedule.getName())));
    intervals.sort(Comparator.comparingLong(OMInterval::getStart));
    List<OMInterval> newIntervals = new ArrayList<>();
    for (int i = 0; i < intervals.size() - 1; i++) {
      OMInterval interval = intervals.get(i);
      newIntervals.add(new Interval(interval.getStart(), intervals.get(i + 1).getStart(),
          interval.getValue()));
    }
    OMInterval interval = intervals.get(intervals.size() - 1);
    // With a single interval the result runs from its start to that same start.
    newIntervals.add(new Interval(interval.getStart(), intervals.get(0).getStart(), interval.getValue()));
    schedule.setIntervals(newIntervals);
  }

  @Override
  public void reset() {
    // Must run between models; otherwise settings queued for one model's schedules would be
    // converted again.
    scheduleSettings.clear();
  }

  @Override
  public String getUuidStr() {
    return "01593659-ae66-4c89-b2b6-9a95d1c1f509";
  }
}

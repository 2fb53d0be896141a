/*
 * Collects named TimeRecords in call order and reports the time between them. start() should be
 * called first and end() last, because the total and the per-tag offsets are measured from the
 * first record's start to the last record's start. Tags are matched without regard to case, and
 * repeat calls to record() extend the existing entry instead of adding another.
 */
package com.renlavel.lottedutyfree.common;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeRecorder {

    public static final String START = "시작";
    public static final String END = "종료";
    /**
     * Insertion order matters: index 0 and the last index define the total span.
     */
    public ArrayList<TimeRecord> records = new ArrayList<>();

    private long getTime() {
        return System.nanoTime();
    }

    public void start() {
        long time = getTime();
        // Start and end are equal, so this record's own span is 0.
        records.add(new TimeRecord(START, time, time));
    }

    public void end() {
        long time = getTime();
        // No end time is given, so this record's own elapsed value is meaningless, and report()
        // uses the overall span for it.
        records.add(new TimeRecord(END, time));
    }

    /**
     * The first call for a tag adds a zero-span record. Later calls move only its end time, so the
     * span covers the first call through the latest one.
     */
    public void record(String tag) {
        TimeRecord timeRecord = get(tag);
        if (timeRecord != null) {
            timeRecord.setEndTime(getTime());
        } else {
            long time = getTime();
            records.add(new TimeRecord(tag, time, time));
        }
    }

    /**
     * Returns the first match, so only the earliest record with a given tag is ever updated.
     */
    public TimeRecord get(String tag) {
        for (TimeRecord record : records) {
            if(record.getTag().equalsIgnoreCase(tag)){
                return record;
            }
        }
        return null;
    }

    public boolean contains(String tag) {
        for (TimeRecord record : records) {
            if (record.getTag().equalsIgnoreCase(tag)) {
                return true;
            }
        }
        return false;
    }

    public void clear() {
        records.clear();
    }

    /** 전체 소요 시간 (나노초) */
    public long getElapsedTime() {
        // Compares start times, not end times. For example, if the first record starts at 1,000 ns
        // and the last at 5,000,000 ns, the result is 4,999,000 ns. An empty list throws
        // IndexOutOfBoundsException.
        long start = records.get(0).getStartTime();
        long end = records.get(records.size() - 1).getStartTime();
        return end - start;
    }

    public float getElapsedSeconds() {
        // Truncates to whole milliseconds first, so 1,234,567,890 ns becomes 1234 ms and then
        // 1.234 seconds.
        return toMillis(getElapsedTime()) / 1000.0f;
    }

    /**
     * Returns the offset from the first record's start, or -1 when the tag is absent.
     */
    public long getElapsedStartTime(String tag) {
        long start = records.get(0).getStartTime();
        TimeRecord timeRecord = get(tag);
        if (timeRecord != null) {
            return timeRecord.getStartTime() - start;
        }
        return -1;
    }

    public String report() {

        StringBuilder sb = new StringBuilder();
        // 전체시간
        long start = records.get(0).getStartTime();
        long end = records.get(records.size() - 1).getStartTime();

        for (TimeRecord timeRecord : records) {
            // A custom tag whose text equals START or END is handled by those cases rather than as
            // a timed entry.
            switch (timeRecord.getTag()) {
                case START:
                    sb.append(START);
                    sb.append("\n");
                    break;
                case END:
                    sb.append(END);
                    sb.append(":");
                    sb.append(getSeconds(toMillis(end - start)));
                    break;
                default:
                    // A tag recorded only once has equal start and end times, so its span is 0.
                    sb.append(timeRecord.getTag() + ":" + getSeconds(toMillis(timeRecord.getElapsedTime())));
                    sb.append("\n");
            }
        }
        return sb.toString();
    }

    public String getSeconds(float millisec) {
        // Two decimals are kept, so 1234 ms becomes "1.23" followed by the seconds unit.
        return String.format(Locale.ENGLISH, "%.2f초", millisec / 1000.0f);
    }

    public long toMillis(long nanoTime) {
        return TimeUnit.NANOSECONDS.toMillis(nanoTime);
    }
}

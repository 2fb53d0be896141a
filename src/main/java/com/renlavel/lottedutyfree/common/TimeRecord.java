/*
 * Holds a tagged nanosecond start and end time and derives their difference on request.
 */
package com.renlavel.lottedutyfree.common;

public class TimeRecord {

    /**
     * -1 marks a time that has not been set.
     */
    private long startTime = -1;
    private long endTime = -1;
    private long elapsedTime = -1;
    private String tag;

    public TimeRecord(String tag) {
        this.tag = tag;
    }

    public TimeRecord(String tag, long startTime) {
        this.tag = tag;
        this.startTime = startTime;
    }

    public TimeRecord(String tag, long startTime, long endTime) {
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
        updateElapsedTime();
    }

    public String getTag() {
        return tag;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * With the end unset this gives a negative value, for example start 500 and end -1 yield -501.
     */
    public void updateElapsedTime(){
        elapsedTime = endTime - startTime;
    }

    /**
     * Recomputes first, so setter changes made after construction are reflected.
     */
    public long getElapsedTime(){
        updateElapsedTime();
        return elapsedTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}

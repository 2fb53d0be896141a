/*
 * Keeps one wall-clock millisecond timestamp per app phase (load, render, network, init, resume,
 * pause, app start) in static fields. Calls go through the INSTANCE singleton, and every caller
 * shares the one set of values. Each mark method overwrites its own field with
 * System.currentTimeMillis(). Only markNetworkEnd checks the app start time first, and it resets
 * that time when it is more than 2000 ms old.
 */
package com.renlavel.lottedutyfree.common.util;

/**
 * 단계별 시각(ms)을 기록하는 싱글톤
 */
public final class ActionTimer {
    /**
     * The constructor is private, so this is the only instance; because the fields are static,
     * state would be shared even without it.
     */
    public static final ActionTimer INSTANCE = new ActionTimer();
    private static long appStartTime;
    private static long networkEndTime, networkStartTime;
    private static long renderStartTime, renderEndTime;
    private static long initStartTime, initEndTime;
    private static long resumeStartTime, resumeEndTime;
    private static long loadStartTime, loadEndTime;
    private static long pauseTime;

    private ActionTimer() {

    }

    /**
     * appStartTime begins at 0, so a call before any markAppStart sees a gap of the whole epoch
     * time and sets the start. For example, a start at 10000 ms and a call at 12500 ms give d =
     * 2500, which moves the start to 12500; a call at 11500 ms gives d = 1000 and keeps it.
     */
    private void resetIfStale() {
        final long d = System.currentTimeMillis() - appStartTime;
        // when the latest start time is more than 2 seconds ago, mark a new start
        if (d > 2000) {
            markAppStart();
        }
    }

    public void markLoadStart() {
        loadStartTime = System.currentTimeMillis();
    }

    public void markLoadEnd() {
        loadEndTime = System.currentTimeMillis();
    }

    public void markRenderStart() {
        renderStartTime = System.currentTimeMillis();
    }

    public void markRenderEnd() {
        renderEndTime = System.currentTimeMillis();
    }

    public void markNetworkStart() {
        networkStartTime = System.currentTimeMillis();
    }

    public void markNetworkEnd() {
        // The staleness check runs before the end time is stored, so a reset app start can never
        // be later than this network end.
        resetIfStale();
        networkEndTime = System.currentTimeMillis();
    }

    public void markInitStart() {
        initStartTime = System.currentTimeMillis();
    }

    public void markInitEnd() {
        initEndTime = System.currentTimeMillis();
    }

    public void markResumeStart() {
        resumeStartTime = System.currentTimeMillis();
    }

    public void markResumeEnd() {
        resumeEndTime = System.currentTimeMillis();
    }

    public void markPause() {
        pauseTime = System.currentTimeMillis();
    }

    public void markAppStart() {
        appStartTime = System.currentTimeMillis();
    }
}

/*
 * Keeps one process-wide HomeInfo behind a lazily created singleton, which callers read through
 * getHomeInfo and replace through setHomeInfo.
 */
package com.renlavel.lottedutyfree.home;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class HomeInfoHolder {
    private HomeInfo homeInfo;

    /**
     * The JVM initializes this nested class only on first access, so the instance is built once,
     * lazily, without explicit locking.
     */
    private static class InstanceHolder {
        private static final HomeInfoHolder instance;

        static {
            instance = new HomeInfoHolder();
        }
    }

    public static HomeInfoHolder getInstance() {
        return InstanceHolder.instance;
    }


    private HomeInfoHolder() {
        homeInfo = new HomeInfo();
    }

    public HomeInfo getHomeInfo() {
        return homeInfo;
    }

    /** Back to the empty HomeInfo the holder starts with. */
    public void reset() {
        homeInfo = new HomeInfo();
    }

    /**
     * There is no null check, so passing null makes getHomeInfo return null until reset.
     */
    public void setHomeInfo(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
    }
}

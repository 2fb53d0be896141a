/*
 * Process-wide holder for a single HomeInfo. The instance is created on the first getInstance call
 * through the holder-class idiom, and set and get use no locking.
 */
package com.renlavel.lottedutyfree.home;

import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

public class HomeInfoManager {

    private static class InstanceHolder {
        private static final HomeInfoManager INSTANCE = new HomeInfoManager();
    }

    public static HomeInfoManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private HomeInfo homeInfo;

    public HomeInfo getHomeInfo() {
        return homeInfo;
    }

    public void setHomeInfo(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
    }

    private HomeInfoManager() {
    }
}

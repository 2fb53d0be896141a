/*
 * Holds one process-wide HomeInfo, built by a holder class on first use and starting as a
 * default-constructed HomeInfo. getHomeInfo returns whatever setHomeInfo stored last, including
 * null.
 */
package app.config;

import com.renlavel.lottedutyfree.common.data.dto.HomeInfo;

public class HomeInfoStore {

    private HomeInfo homeInfo;

    public static HomeInfoStore getInstance(){
        return HomeInfoStoreHolder.get();
    }

    private HomeInfoStore() {
        this.homeInfo = new HomeInfo();
    }

    public HomeInfo getHomeInfo() {
        return homeInfo;
    }

    public void setHomeInfo(HomeInfo homeInfo) {
        this.homeInfo = homeInfo;
    }

    private abstract static class HomeInfoStoreHolder {
        private static final HomeInfoStore INSTANCE = new HomeInfoStore();

        static HomeInfoStore get() {
            return INSTANCE;
        }
    }

}

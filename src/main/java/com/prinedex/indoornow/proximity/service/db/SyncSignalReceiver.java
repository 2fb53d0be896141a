/*
 * Handles two broadcasts. The custom sync-signal action triggers a DataService sync with false as
 * its first argument. On boot completion, a sync with true runs only if the service was marked as
 * running and an API key and user number are stored. startServiceWatcher starts ServiceWatcher at
 * the SYNC_CHECK_INTERVAL period with the stored service name.
 */
package com.prinedex.indoornow.proximity.service.db;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinedex.indoornow.common.log.LogUtil;
import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.service.ble.ServiceWatcher;

/**
 *
 * <h3>SyncSignalReceiver</h3>
 *
 *	Broadcast receiver for the sync signal and boot completion.
 *
 */
public class SyncSignalReceiver extends BroadcastReceiver {
    public static final String INTENT_ACTION_SYNC_SIGNAL = "indoornow.intent.action.SYNC_SIGNAL_RECEIVER";
    private DataService mDataService;

    public static final int SYNC_CHECK_INTERVAL = 10000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // DataService is looked up again on every broadcast, and LogUtil is initialised before any
        // logging in this method.
        mDataService = DataService.getInstance(context);
        LogUtil.init(context);
        String apiKey = PreferenceManager.getValue(context, "apikey");
        int userNo = PreferenceManager.getIntValue(context, "userno");

        if(intent.getAction().equals(INTENT_ACTION_SYNC_SIGNAL)) {
            LogUtil.d("IndoorNow_SyncSignal", "SyncSignalReceiver :: SYNC_SIGNAL_RECEIVER.");

            if(mDataService != null) {
                mDataService.syncWithServer(false,  new SyncSignalListener(this));
            }
            else {
                LogUtil.e("IndoorNow_SyncSignal", "DataService is null");
            }
        } else if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) { // Boot completed
            LogUtil.d("IndoorNow_SyncSignal", "SyncSignalReceiver :: BOOT_COMPLETED.");

            // The running flag is stored as the string "true"; any other stored value skips the
            // boot sync.
            boolean isServiceRunning = PreferenceManager.getValue(context, "isRunningService").equals("true");
            if (isServiceRunning) {
                // "no!da^ta" is treated as an absent API key, the same marker startServiceWatcher
                // turns into an empty name, and -1 as an absent user number.
                if (mDataService == null || apiKey.equals("no!da^ta") || userNo == -1) {
                    LogUtil.e("IndoorNow_SyncSignal", "DataService is null");
                    LogUtil.e("IndoorNow_SyncSignal", "apiKey, userNo preference data is empty / sync, heart alarm start fail");

                    return;
                }

                // The boot path passes true and a listener that also holds the Context, where the
                // sync-signal path passes false and a listener without it.
                mDataService.syncWithServer(true, new BootSyncListener(this, context));
            }
        }
    }

    /**
     * Starts the ServiceWatcher with the stored master app service name.
     */
    public void startServiceWatcher(Context context) {
        // A non-null result from ServiceWatcher.start counts as success.
        String serviceName = PreferenceManager.getValue(context, "masterAppServiceName");

        if(ServiceWatcher.start(context, SYNC_CHECK_INTERVAL, serviceName.equals("no!da^ta") ? "" : serviceName) != null)
            LogUtil.i("IndoorNow_SyncSignal", "ServiceWatcher: start success");
        else
            LogUtil.i("IndoorNow_SyncSignal", "ServiceWatcher: start fail");
    }
}

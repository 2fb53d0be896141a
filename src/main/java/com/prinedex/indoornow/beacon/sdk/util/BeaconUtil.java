/*
 * Starts a sensor read for one scanned beacon. Four requests addressed by the beacon's BSSID
 * (samples for ids 1, 2 and 3, then a poll) go to a SensorReader. A SensorDataHandler is given
 * that same list, the callback and the scan info. Callback declares the success result (light,
 * temperature, humidity, battery) and the failure result.
 */
package com.prinedex.indoornow.beacon.sdk.util;

import android.content.Context;

import com.prinedex.indoornow.internal.sensor.request.SensorPoll;
import com.prinedex.indoornow.internal.sensor.request.SensorSample;
import com.prinedex.indoornow.internal.sensor.SensorReader;
import com.prinedex.indoornow.beacon.sdk.data.BeaconScanInfo;
import com.prinedex.indoornow.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BeaconUtil {
	
    public interface Callback {
        void onComplete(BeaconScanInfo beaconScanInfo, short light, short temperature, short humidity, int battery);
        void onFail(BeaconScanInfo beaconScanInfo);
    }

    public static void getSensorData(Context context, BeaconScanInfo scanInfo, Callback callback) {
        // A null callback skips the read entirely, since nothing could receive its result.
        if (callback == null)
            return;

        String address = scanInfo.getBssid();
        List samples = new ArrayList();
        // sensor reads for ids 1 to 3, then a poll request
        samples.add(new SensorSample(address, (short) 1));
        samples.add(new SensorSample(address, (short) 2));
        samples.add(new SensorSample(address, (short) 3));
        samples.add(new SensorPoll(address));

        final SensorDataHandler opHandler = new SensorDataHandler(samples, callback, scanInfo);
        LogUtil.d("beacon_sdk", "before action");
        new SensorReader(context, opHandler).read(samples);
        LogUtil.d("beacon_sdk", "after action");
    }
}

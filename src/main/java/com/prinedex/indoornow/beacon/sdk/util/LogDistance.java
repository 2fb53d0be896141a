/*
 * Maps an RSSI to 10^((rssi+44)/-35); for example, -79 gives 10.
 */
package com.prinedex.indoornow.beacon.sdk.util;

public class LogDistance {
    public static float getLogDistance(float rssi) {
        return (float) Math.pow(10.0d, ((double) (rssi + 44.0f)) / -35.0d);
    }
}

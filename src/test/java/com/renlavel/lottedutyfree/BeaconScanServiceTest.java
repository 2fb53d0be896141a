package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;

import com.prinedex.indoornow.common.util.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Beacons: BeaconScanService, started as Android starts it, loads the app profile and the zone list
 * of the package the SDK was created for from the SDK's server and starts scanning; a store beacon
 * heard by the scan (an iBeacon advertisement, twice, through the LE scan callback the scanner
 * registered) is an entry into its zone, which the service reports to the server; a beacon of
 * another UUID is no entry.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconScanServiceTest {

    private static final String STORE_UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

    @Test
    public void storeBeaconReportsZoneEntry() throws Exception {
        Application app = StartSupport.prepareApp();
        // what IndoorNowServiceFactory.create(context, "com.renlavel.lottedutyfree", ...) keeps
        PreferenceManager.addData(app, PreferenceManager.KEY_PACKAGE_NAME, "com.renlavel.lottedutyfree");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        ServiceController<BeaconScanService> service =
                Robolectric.buildService(BeaconScanService.class, new Intent(app, BeaconScanService.class)).create().startCommand(0, 1);
        try {
            BluetoothAdapter.LeScanCallback scan = null;
            long end = System.currentTimeMillis() + 10_000;
            while (scan == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                List<BluetoothAdapter.LeScanCallback> callbacks = new ArrayList<>(shadowOf(adapter).getLeScanCallbacks());
                scan = callbacks.isEmpty() ? null : callbacks.get(0);
                Thread.sleep(20);
            }
            assertTrue("the service started no beacon scan", scan != null);

            // another owner's beacon with the numbers of zone 702's beacon: not a beacon of the profile
            BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:66");
            scan.onLeScan(other, -55, iBeacon("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", 200, 1));
            scan.onLeScan(other, -55, iBeacon("FDA50693-A4E2-4FB1-AFCF-C6EB07647825", 200, 1));
            BluetoothDevice beacon = adapter.getRemoteDevice("00:11:22:33:44:55");
            scan.onLeScan(beacon, -62, iBeacon(STORE_UUID, 100, 1));
            scan.onLeScan(beacon, -60, iBeacon(STORE_UUID, 100, 1));

            JSONArray log = new JSONArray();
            end = System.currentTimeMillis() + 10_000;
            while (log.length() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                log = new JSONObject(get("smartindoorapi.example/v2/logs/zone?zone_no=701")).getJSONArray("zone_log");
                Thread.sleep(20);
            }
            assertEquals("zone 701 entry reports", 1, log.length());
            JSONObject report = log.getJSONObject(0);
            assertEquals(1, report.getInt("event_type"));
            assertEquals(12, report.getInt("company_no"));
            assertEquals(3, report.getInt("branch_no"));
            assertEquals(31, report.getInt("appprofile_no"));
            assertEquals("com.renlavel.lottedutyfree", report.getString("package_name"));
            assertFalse("a beacon outside the profile's UUID was taken for zone 702",
                    new JSONObject(get("smartindoorapi.example/v2/logs/zone?zone_no=702")).getJSONArray("zone_log").length() > 0);
        } finally {
            service.destroy();
        }
    }

    /** An iBeacon advertisement: flags, then Apple's manufacturer data (UUID, major, minor, power at 1 m). */
    private static byte[] iBeacon(String uuid, int major, int minor) {
        ByteBuffer record = ByteBuffer.allocate(30);
        record.put(new byte[]{0x02, 0x01, 0x06, 0x1A, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15});
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 32; i += 2) {
            record.put((byte) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        record.putShort((short) major).putShort((short) minor).put((byte) -59);
        return record.array();
    }

    /** A GET to the stand-in server. */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(System.getProperty("lotte.server.url") + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}

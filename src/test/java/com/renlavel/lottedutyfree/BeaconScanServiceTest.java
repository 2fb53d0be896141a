package com.renlavel.lottedutyfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.prinedex.indoornow.common.util.PreferenceManager;
import com.prinedex.indoornow.proximity.IndoorNowProximityLibrary;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import org.altbeacon.beacon.service.BeaconService;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.link.LinkMover;
import beacon.BeaconMonitor;

/**
 * Beacons: BeaconScanService, started as Android starts it, loads the app profile and the zone list
 * of the package the SDK was created for from the SDK's server and starts scanning; a store beacon
 * heard by the scan (an iBeacon advertisement, twice, through the LE scan callback the scanner
 * registered) is an entry into its zone, which the service reports to the server; a beacon of
 * another UUID is no entry. The app's own beacon loop (beacon/BeaconMonitor, on the beacon library)
 * hears a pickup place's beacon and asks the server for the member's delivery ticket there.
 */
@RunWith(RobolectricTestRunner.class)
public class BeaconScanServiceTest {

    private static final String PICKUP_UUID = "A49E2F48-5396-4586-803F-E6C9140980F7";
    private static final String STORE_UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

    /** The beacon library's scanning service, as Android runs it for the app's beacon loop. */
    private ServiceController<BeaconService> scanning;

    /** The application LotteApplication kept before this test's own. */
    private LotteApplication earlierApp;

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

    /**
     * Started twice (startService called again while it runs), the service loads its zones twice;
     * once it is stopped, its beacon scan does not start again a scan period later.
     */
    @Test
    public void stoppedServiceScansNoMoreAfterASecondStart() throws Exception {
        Application app = StartSupport.prepareApp();
        PreferenceManager.addData(app, PreferenceManager.KEY_PACKAGE_NAME, "com.renlavel.lottedutyfree");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);

        ServiceController<BeaconScanService> service = Robolectric.buildService(BeaconScanService.class,
                new Intent(app, BeaconScanService.class)).create().startCommand(0, 1).startCommand(0, 2);
        long end = System.currentTimeMillis() + 10_000;
        while (shadowOf(adapter).getLeScanCallbacks().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse("the service started no beacon scan", shadowOf(adapter).getLeScanCallbacks().isEmpty());

        service.destroy();
        Thread.sleep(IndoorNowProximityLibrary.BEACON_SCAN_PERIOD + 1_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the stopped service's beacon scan started again", shadowOf(adapter).getLeScanCallbacks().isEmpty());
    }

    @After
    public void clearKey() throws ReflectiveOperationException {
        StartSupport.closeScreens();
        System.clearProperty(StartSupport.SIGNING_KEY_PROPERTY);
        LotteApplication.getInstance().setLoginSession(null);
        BeaconMonitor.Companion.getInstance().stopMonitoring();
        if (scanning != null) {
            scanning.destroy();
        }
        if (earlierApp != null) {
            keepApplication(earlierApp);
        }
    }

    /**
     * The app's own beacon loop: the pickup page's setBeacon call (useYn Y) keeps the member's
     * agreement, fetches the pickup places' beacons and, the permissions granted, starts the loop,
     * which starts ranging; a pickup place's beacon heard gives its zone and asks the server for the
     * member's delivery ticket there, whose answer the app keeps.
     */
    @Test
    public void pickupPlaceBeaconAsksForTheMembersTicket() throws Exception {
        // the app keeps the process's first application; in one test JVM that is an earlier test's
        earlierApp = keepApplication((LotteApplication) RuntimeEnvironment.getApplication());
        Activity home = StartSupport.openMainScreen();
        StartSupport.signInMember();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // a phone with Bluetooth LE, switched on
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // what Android hands the library when it binds its scanning service
        Intent bind = new Intent(home, BeaconService.class);
        scanning = Robolectric.buildService(BeaconService.class, bind).create();
        shadowOf(home.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(home, BeaconService.class),
                scanning.get().onBind(bind));
        LinkMover.openUrl(home, DefineUrl.getBaseUrlNoContext(true, true) + "mypage/member/dlvplcTcktInfo?rtnTab=02");
        Intent web = StartSupport.awaitNextActivity(home, 5_000);
        assertNotNull("the pickup page opened no screen", web);
        SubWebActivity screen = (SubWebActivity) StartSupport.launch(web);
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = screen.findViewById(R.id.webview_main);
        StartSupport.pageCalls(page, "lottedfs://call?class=ConfigManager&method=setBeacon&callbackId=beacon1&params="
                + Uri.encode("{\"useYn\":\"Y\"}"));

        ScanCallback scan = null;
        long end = System.currentTimeMillis() + 15_000;
        while (scan == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            List<ScanCallback> callbacks = scanner == null ? new ArrayList<>() : new ArrayList<>(shadowOf(scanner).getScanCallbacks());
            scan = callbacks.isEmpty() ? null : callbacks.get(0);
            Thread.sleep(50);
        }
        assertTrue("the beacon loop started no scan", scan != null);
        // on a device the service is created at the binding and reads the app's beacon layouts then
        scanning.get().reloadParsers();

        BluetoothDevice beacon = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        // the pickup place D0107's beacon (uuid, major 1000, minor 1356), heard twice
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(beacon,
                ScanRecord.parseFromBytes(iBeacon(PICKUP_UUID, 1000, 1356)), -60, SystemClock.elapsedRealtimeNanos()));
        scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(beacon,
                ScanRecord.parseFromBytes(iBeacon(PICKUP_UUID, 1000, 1356)), -58, SystemClock.elapsedRealtimeNanos()));
        String rcpYn = "";
        end = System.currentTimeMillis() + 15_000;
        while (rcpYn.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            rcpYn = StringUtils.getDeviceData(home, "beacon_res_rcpyn");
            Thread.sleep(50);
        }
        assertEquals("the member's ticket at D0107 is receivable", "Y", rcpYn);
        assertEquals("1", StringUtils.getDeviceData(home, "beacon_res_distrcd"));
        // the page asks for the zone it is in
        StartSupport.pageCalls(page, "lottedfs://call?class=ConfigManager&method=setDistrCd&callbackId=zone1");
        shadowOf(Looper.getMainLooper()).idle();
        String told = shadowOf(page).getLastLoadedUrl();
        assertTrue("the page was not told the zone: " + told, told != null && told.contains("D0107"));
    }

    /** Makes app the one LotteApplication.getInstance() gives; returns the one it gave before. */
    private static LotteApplication keepApplication(LotteApplication app) throws ReflectiveOperationException {
        Field instance = LotteApplication.class.getDeclaredField("instance");
        instance.setAccessible(true);
        LotteApplication kept = (LotteApplication) instance.get(null);
        instance.set(null, app);
        return kept;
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

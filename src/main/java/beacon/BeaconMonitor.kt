/*
 * Scans for beacons with the AltBeacon BeaconManager, matches each ranged beacon against a
 * uuid_major_minor lookup table kept on the application object, and for a logged-in member who
 * agreed to the beacon terms sends a ticket-status request to the server, at most once every five
 * minutes. updateBeaconInfo rebuilds the table and then calls initBeacon, which creates the
 * manager once, sets up the foreground-service notification and registers observers for region
 * state and ranged beacons. startMonitoring and stopMonitoring then turn scanning on and off.
 * Server answers (rcpYn, rtnCd) are kept in fields and in device storage along with a timestamp,
 * so for a day the stored answer decides whether to ask again. The companion holds the singleton,
 * the in-flight flag that blocks overlapping requests, and the last member number.
 */
package beacon

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.lifecycle.Observer

import app.activitystack.ActivityLifecycleTracker
import app.res.MoreResourceIds
import app.res.ResourceIds3

import org.altbeacon.beacon.BeaconManager

import com.google.gson.JsonObject
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.define.ServerEnv
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.external.beacon.data.BeaconInfo
import com.renlavel.lottedutyfree.external.beacon.data.BeaconsMinorInfo
import com.renlavel.lottedutyfree.external.beacon.data.ResGetDlvplcTcktInfoBc
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.HashMap

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region

class BeaconMonitor {
    companion object {
        /**
         * Volatile so the double-checked locking in getInstance sees a fully constructed instance
         * from any thread.
         */
        @Volatile
        private var instance: BeaconMonitor? = null

        /**
         * Set to true just before a request and back to false at the end of the success handler or
         * in FailureLogger; onBeaconsRanged skips beacons while it is true, so no new request
         * starts while one is pending.
         */
        private var requestInFlight: Boolean = false

        /**
         * Written by canMonitorBeacons on every call that gets past the login check;
         * requestDeliveryTicket sends nothing while it is null.
         */
        private var memberNo: String? = null

        // 기본 비콘 목록 JSON
        private var beaconListJson = """
            {
              "beaconList":
              [
                {
                  "whsCd": "D01",
                  "UUID": "A49E2F48-5396-4586-803F-E6C9140980F7",
                  "majorCd": "1000",
                  "distrCd": "D0107",
                  "minorList": [
                    {"minorCd":"1356", "desc":"인천공항 T1 동편 3층"},
                    {"minorCd":"2407", "desc":"인천공항 T1 동편 3층"},
                    {"minorCd":"2754", "desc":"인천공항 T1 동편 3층"},
                    {"minorCd":"3346", "desc":"인천공항 T1 동편 3층"},
                    {"minorCd":"3348", "desc":"인천공항 T1 동편 3층"},
                    {"minorCd":"2435", "desc":"인천공항 T1 동편 4층"},           
                    {"minorCd":"2438", "desc":"인천공항 T1 동편 4층"},
                    {"minorCd":"2439", "desc":"인천공항 T1 동편 4층"},
                    {"minorCd":"2440", "desc":"인천공항 T1 동편 4층"}      
                  ]
                },
                {
                  "whsCd": "D01",
                  "UUID": "A49E2F48-5396-4586-803F-E6C9140980F7",
                  "majorCd": "1000",
                  "distrCd": "D0129",
                  "minorList": [
                    {"minorCd":"1371", "desc":"인천공항 T1 서편 3층"},
                    {"minorCd":"2353", "desc":"인천공항 T1 서편 3층"},
                    {"minorCd":"2355", "desc":"인천공항 T1 서편 3층"},
                    {"minorCd":"3419", "desc":"인천공항 T1 서편 3층"},      
                    {"minorCd":"3423", "desc":"인천공항 T1 서편 3층"},      
                    {"minorCd":"3424", "desc":"인천공항 T1 서편 3층"},
                    {"minorCd":"2344", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"2347", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"2881", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"5319", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"5320", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"5321", "desc":"인천공항 T1 서편 4층"},
                    {"minorCd":"5322", "desc":"인천공항 T1 서편 4층"}
                  ]    
                },
                {
                  "whsCd": "D01",
                  "UUID": "A49E2F48-5396-4586-803F-E6C9140980F7",
                  "majorCd": "1000",
                  "distrCd": "D01T7",
                  "minorList": [
                    {"minorCd":"1189", "desc":"인천공항 탑승동A 3층"},
                    {"minorCd":"3005", "desc":"인천공항 탑승동A 3층"},
                    {"minorCd":"3006", "desc":"인천공항 탑승동A 3층"},
                    {"minorCd":"3191", "desc":"인천공항 탑승동A 3층"},
                    {"minorCd":"3436", "desc":"인천공항 탑승동A 3층"},
                    {"minorCd":"5087", "desc":"인천공항 탑승동A 3층"},  
                    {"minorCd":"1109", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"1110", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"1111", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"1112", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"1258", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"1262", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"3076", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"5534", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"5535", "desc":"인천공항 탑승동A 4층"},
                    {"minorCd":"5536", "desc":"인천공항 탑승동A 4층"}
                  ]
                },
                {
                  "whsCd": "D01",
                  "UUID": "49494143-424C-4549-6F54-626561636F6E",
                  "majorCd": "4",
                  "distrCd": "D01T2",
                  "minorList": [
                    {"minorCd":"41089", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"41090", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"41091", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"45064", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"45065", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"45066", "desc":"인천공항 T2 서편 2층"},
                    {"minorCd":"55070", "desc":"인천공항 T2 서편 2층"}
                  ]
                }
              ]
            }
            """

        /**
         * Checks once without the lock and again inside it, so the lock is taken only while the
         * instance is still null.
         */
        fun getInstance(): BeaconMonitor {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = BeaconMonitor()
                    }
                }
            }
            return instance!!
        }

        fun setRequestInFlight(inFlight: Boolean) {
            requestInFlight = inFlight
        }
    }

    /**
     * Set while a pass of startBeaconLoop is deciding whether to restart scanning, so overlapping
     * passes skip that work.
     */
    @Volatile
    var checking = false
    /**
     * Assigned only in initBeacon; every other method that touches it checks isInitialized first.
     */
    lateinit var beaconManager: BeaconManager
    /**
     * Built in initNotification, which must run before startForegroundNotification reads it.
     */
    lateinit var builder: Notification.Builder
    /**
     * Kept so cancelLoop can stop the coroutine that startBeaconLoop launched.
     */
    private var loopJob: Job? = null
    private val TAG: String = BeaconMonitor::class.java.simpleName
    /**
     * Overwritten by isUsableBeacon with the matched table entry's warehouse code, then sent by
     * requestDeliveryTicket.
     */
    private var whsCd = "D01"
    /**
     * Set by isUsableBeacon from the matched entry and cleared when the region state reports 0;
     * only this class can write it.
     */
    var distrCd = ""
        private set
    private var minor = ""
    /**
     * Comes from the server response, the stored answer, or the rtnCd rules in onBeaconsRanged;
     * onBeaconsRanged branches on "Y" or "N".
     */
    var rcpYn = "N"
    /**
     * Empty means no answer is known yet in this session, which sends onBeaconsRanged down the
     * stored-answer path; onRegionState empties it again on exit.
     */
    var rtnCd = ""
    /**
     * Compared with ServerEnv.RELEASE.ordinal so the completion toast shows only in non-release
     * builds.
     */
    val buildType = LotteApplication.getServerMode(LotteApplication.getInstance())

    /**
     * A null info is ignored, and the existing table and manager stay as they are.
     */
    fun updateBeaconInfo(info: BeaconInfo?) {
        if (info == null) return
        configBeaconInfoMap(info)
    }

    /**
     * Example key: uuid "ABC", majorCd "1000", minorCd "1356" gives "ABC_1000_1356", stored as
     * "abc_1000_1356". isUsableBeacon lowercases its key the same way, so letter case in the UUID
     * does not matter. A repeated key keeps the last entry.
     */
    private fun configBeaconInfoMap(beaconInfo: BeaconInfo) {
        if (LotteApplication.getInstance().beaconRegions == null) {
            LotteApplication.getInstance().beaconRegions = HashMap<Any?, Any?>()
        }
        // Clearing first means entries missing from the new info stop matching.
        LotteApplication.getInstance().beaconRegions.clear()
        for (item in beaconInfo.beaconList) {
            for (minor in item.minorList) {
                val key = item.uuid + "_" + item.majorCd + "_" + minor.minorCd
                val beaconsMinorInfo = BeaconsMinorInfo(
                    item.whsCd, item.uuid,
                    item.distrCd, item.majorCd, minor.minorCd, minor.desc
                )
                Logger.d(
                    "LDF_BEACON",
                    "configBeaconInfoMap() key : " + key,
                    false
                )
                LotteApplication.getInstance().beaconRegions.put(key.lowercase(), beaconsMinorInfo)
            }
        }
        // initBeacon returns early once the manager exists, so later calls only refresh the table.
        initBeacon()
    }

    /**
     * Runs up to five iterations on the Default dispatcher. The one-second delay sits inside the
     * branch, so an iteration that finds the service bound or checking set ends at once and the
     * next one starts immediately.
     */
    fun startBeaconLoop() {
        val scope = CoroutineScope(Dispatchers.Default)
        loopJob = scope.launch {
            repeat(5) {
                if (!isBeaconServiceRunning() && !checking) {
                    checking = true
                    val eligibleCheck = canMonitorBeacons()
                    // Restarts scanning only when monitoring is allowed and an activity is resumed
                    // while the app is not in the background.
                    if (eligibleCheck && ActivityLifecycleTracker.getInstance().resumedActivity != null && !ActivityLifecycleTracker.getInstance().isInBackground) {
                        // Stopping first means the start below begins from a stopped state rather
                        // than adding to a running one.
                        BeaconMonitor.getInstance().stopMonitoring()
                        // Posted to the main looper so startMonitoring runs on the main thread
                        // instead of the coroutine's worker thread.
                        Handler(Looper.getMainLooper()).post {
                            BeaconMonitor.getInstance().startMonitoring()
                        }
                    }
                    // Cleared before the delay so the next iteration can check again.
                    checking = false
                    delay(1000)
                }
            }
        }
    }

    /**
     * 비콘 서비스 실행중 여부 확인
     */
    fun isBeaconServiceRunning(): Boolean {
        // beaconManager is lateinit and set only in initBeacon; without this guard, access before
        // that would throw.
        if (this::beaconManager.isInitialized && beaconManager.isAnyConsumerBound()) {
            Logger.d(
                "LDF_BEACON",
                "비콘 서비스 실행 중",
                false
            )
            // A bound consumer means the scanning service is already up, so startBeaconLoop leaves
            // it alone.
            return true
        }
        Logger.d(
            "LDF_BEACON",
            "비콘 서비스 미실행",
            false
        )
        return false
    }

    // initialize beacon manager
    fun initBeacon() {
        Logger.d(
            "LDF_BEACON", "initBeacon()",
            true
        )

        // Everything below runs only once per process: parser registration, the foreground
        // notification and the observers.
        if (this::beaconManager.isInitialized) return
        beaconManager = BeaconManager.getInstanceForApplication(LotteApplication.getInstance())
        BeaconManager.setDebug(false)
        // iBeacon 레이아웃 파서 등록
        beaconManager.getBeaconParsers().add(
            BeaconParser().setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24")
        )

        // Setup Foreground Service
        initNotification()
        // The foreground-service notification has to be configured before ranging or monitoring
        // starts, which is why this comes ahead of any startMonitoring call.
        startForegroundNotification()

        // Scheduled scan jobs are off so scanning runs in the foreground service; a background
        // between-scan period of 0 leaves no pause between background scans.
        beaconManager.setEnableScheduledScanJobs(false)
        beaconManager.setBackgroundBetweenScanPeriod(0L)

        // 스캔 주기 설정
        beaconManager.setForegroundScanPeriod(1100L)

        // 모든 비콘 대상 Region
        LotteApplication.getInstance().beaconRegion = Region("all-beacons", null, null, null)
        // The region has no identifiers, so it matches every beacon; the actual filtering happens
        // in isUsableBeacon.
        val regionViewModel = beaconManager.getRegionViewModel(LotteApplication.getInstance().beaconRegion)
        // observeForever needs no lifecycle owner, so these observers receive updates while no
        // activity is active.
        regionViewModel.regionState.observeForever(regionObserver)
        regionViewModel.rangedBeacons.observeForever(rangingObserver)
    }

    /**
     * Sends the member number with the matched codes. The response arrives on the main thread,
     * where it updates fields, device storage and possibly the completion flag.
     */
    private fun requestDeliveryTicket(whsCd: String, distrCd: String, rtnCd: String) {
        val mbrNo = memberNo
        if (mbrNo != null) {
            // Set before subscribing so beacons ranged while the call is pending are skipped.
            setRequestInFlight(true)
            val json = JsonObject()
            json.addProperty("mbrNo", mbrNo)
            json.addProperty("whsCd", whsCd)
            json.addProperty("distrCd", distrCd)
            json.addProperty("rtnCd", rtnCd)
            Logger.d("LDF_BEACON", "req json : " + json, true)
            val resObservable = RetrofitClient.newInstance().getLDFService().getDlvplcTcktInfoBcYn(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            resObservable.subscribe({ res: ResGetDlvplcTcktInfoBc ->
                Logger.d(
                    "LDF_BEACON",
                    "Api success rcpYn : " + res.rcpYn + ", rtnCd : " + res.rtnCd +
                            ", msg : " + res.procRslt?.procRsltMsg + ", rcpCompleteYn : " + res.rcpCompleteYn,
                    true
                )

                this.rcpYn = res.rcpYn
                this.rtnCd = res.rtnCd
                // Completion sets isRcpComplete, which makes canMonitorBeacons return false from then
                // on, and stops scanning.
                if (res.rcpCompleteYn.equals("Y", ignoreCase = true)) {
                    Logger.d("LDF_BEACON", "발권 완료 됨", true)
                    if (buildType != ServerEnv.RELEASE.ordinal) Toast.makeText(LotteApplication.getInstance(), "발권 완료 됨(rcpCompleteYn = 'Y')", Toast.LENGTH_LONG).show()
                    LotteApplication.getInstance().isRcpComplete = true
                    stopMonitoring() //비콘 끄기
                }

                // This timestamp starts the one-day window that isDailyCheckExpired measures
                // against.
                StringUtils.putDeviceInfoLong(
                    LotteApplication.getInstance(),
                    "beacon_day_check_key",
                    System.currentTimeMillis()
                )
                // rtnCd is stored under the key beacon_res_distrcd, and onBeaconsRanged reads that
                // same key back into rtnCd.
                StringUtils.putDeviceInfoString(
                    LotteApplication.getInstance(),
                    "beacon_res_distrcd",
                    this.rtnCd
                )
                StringUtils.putDeviceInfoString(
                    LotteApplication.getInstance(),
                    "beacon_res_rcpyn",
                    this.rcpYn
                )
                // Cleared only after all the writes, so no new request can start before the stored
                // answer is in place.
                BeaconMonitor.setRequestInFlight(false)
            }, FailureLogger::invoke)
        }
    }

    /**
     * The state comes from the region view model. Resetting on exit means the next matched beacon
     * begins with an empty rtnCd and goes through the stored-answer path again.
     */
    private fun onRegionState(state: Int) {
        // 0: 비콘 범위 밖
        if (state == 0) {
            distrCd = ""
            minor = ""
            rcpYn = "N"
            rtnCd = ""
            Logger.d(
                "LDF_BEACON",
                "beacon region(비콘 범위에서 벗어남): " + LotteApplication.getInstance().beaconRegion,
                false
            )
        } else {
            Logger.d(
                "LDF_BEACON",
                "INSIDE beacon region(비콘 범위에 들어옴): " + LotteApplication.getInstance().beaconRegion,
                false
            )
        }
    }

    // 사용가능 비콘 필터
    private fun isUsableBeacon(beacon: Beacon): Boolean {
        // Builds the key the same way configBeaconInfoMap does, from the beacon's identifiers, for
        // example "abc_1000_1356" after lowercasing.
        val key = beacon.id1.toString() + "_" + beacon.id2.toString() + "_" + beacon.id3.toString()
        val beaconsMinorInfo: BeaconsMinorInfo? =
            LotteApplication.getInstance().beaconRegions[key.lowercase()] as BeaconsMinorInfo?
        Logger.d(
            "LDF_BEACON",
            "비콘 유효성 체크: key: " + key + "\n│ value: " + beaconsMinorInfo,
            false
        )
        // 얻은 비콘 uuid, major, minor 가 beaconListMap에 존재하면?
        if (beaconsMinorInfo != null) {
            // As a side effect, a match copies the warehouse and distribution codes that the next
            // requestDeliveryTicket call sends.
            whsCd = beaconsMinorInfo.whsCd
            distrCd = beaconsMinorInfo.distrCd
            minor = beacon.id3.toString()
            Logger.d(
                "LDF_BEACON",
                "isUsableBeaconNew() key : $key, value : $beaconsMinorInfo",
                false
            )
            return true
        }
        return false
    }

    // 비콘 노티피케이션 설정
    private fun initNotification() {
        // Builds the notification used by the foreground scanning service; tapping it opens the
        // main activity with a linkUrl extra.
        val notificationManager =
            LotteApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val intent: Intent = Intent(
            LotteApplication.getInstance(),
            MainViewPagerActivity::class.java
        )
        intent.putExtra(
            "linkUrl",
            DefineUrl.getBaseUrlNoContext(true, true) + "mypage/member/dlvplcTcktInfo?rtnTab=02"
        )
        // CLEAR_TOP with SINGLE_TOP reuses an existing main activity instead of stacking a new
        // one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The request code is the current time truncated to Int. FLAG_IMMUTABLE is required for
        // PendingIntents on recent Android versions, and UPDATE_CURRENT replaces extras on a
        // matching intent.
        val contentIntent = PendingIntent.getActivity(
            LotteApplication.getInstance(), System.currentTimeMillis()
                .toInt(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val strIconTitle = LotteApplication.getInstance().resources.getString(
            ResourceIds3.beaconNotificationTitle
        )
        // Notification channels exist only from Android O, so older versions use the builder
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = Notification.Builder(
                LotteApplication.getInstance(),
                "LDF_Beacon"
            )
            val mChannel: NotificationChannel =
                NotificationChannel("LDF_Beacon", strIconTitle, NotificationManager.IMPORTANCE_DEFAULT)
            // Configure the notification channel.
            mChannel.enableLights(false)
            mChannel.enableVibration(false)
            mChannel.setShowBadge(false)
            // A null sound together with the disabled lights and vibration keeps the channel
            // silent.
            mChannel.setSound(null, null)
            mChannel.setDescription(strIconTitle)
            notificationManager.createNotificationChannel(mChannel)
            builder.setChannelId(mChannel.getId())
        } else {
            builder = Notification.Builder(LotteApplication.getInstance())
        }
        builder.setSmallIcon(MoreResourceIds.smallIcon)
        builder.setColor(0xDA291C)
        builder.setContentTitle(strIconTitle)
        builder.setContentIntent(contentIntent)
    }

    private fun startForegroundNotification() {
        // Hands the built notification to BeaconManager so scanning runs as a foreground service.
        beaconManager.enableForegroundServiceScanning(builder.build(), 999)
    }

    // 비콘 서비스 백그라운드 구동
    fun startMonitoring() {
        // Ranging feeds rangingObserver and monitoring feeds regionObserver. Before initBeacon
        // this does nothing, and any exception is logged and swallowed.
        try {
            if (this::beaconManager.isInitialized) {
                beaconManager.startRangingBeacons(LotteApplication.getInstance().beaconRegion)
                beaconManager.startMonitoring(LotteApplication.getInstance().beaconRegion)
                Logger.d("LDF_BEACON", "비콘 모니터링 시작", true)
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    // 비콘 서비스 중지
    fun stopMonitoring() {
        // Undoes startMonitoring in reverse order; requestDeliveryTicket also calls it once the
        // ticket is marked complete.
        try {
            if (this::beaconManager.isInitialized) {
                beaconManager.stopMonitoring(LotteApplication.getInstance().beaconRegion)
                beaconManager.stopRangingBeacons(LotteApplication.getInstance().beaconRegion)
                Logger.d("LDF_BEACON", "비콘 모니터링 중지", true)
            }
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    fun cancelLoop() {
        // Does nothing if startBeaconLoop was never called.
        loopJob?.cancel()
    }

    private fun isOlderThanDay(timestamp: Long): Boolean {
        val days = 1
        // 1 × 24 × 60 × 60 × 1000 = 86,400,000 ms.
        val threshold =
            days.toLong() * 24 * 60 * 60 * 1000 // Milliseconds in specified days
        val difference = System.currentTimeMillis() - timestamp
        // A timestamp of 0 always counts as older; isDailyCheckExpired screens out 0 before
        // calling this.
        return difference >= threshold
    }

    private fun isFiveMinutesPassed(timestamp: Long): Boolean {
        // 5 × 60 × 1000 = 300,000 ms, which fits in an Int before being compared with the Long
        // difference.
        val fiveMinutesInMillis = 5 * 60 * 1000 // 5 minutes in milliseconds
        val difference = System.currentTimeMillis() - timestamp
        return difference >= fiveMinutesInMillis
    }

    /**
     * Checks in order: logged in, a non-empty member number, the stored terms agreement is exactly
     * "Y", and the ticket not yet complete. The member number is saved before the emptiness check,
     * so memberNo is updated even when a later check fails.
     */
    private fun canMonitorBeacons(): Boolean {
        if (!isLoggedIn()) return false

        val app = LotteApplication.getInstance()
        val session = app?.getLoginSession()
        val mbrNo = session?.mbrNo
        memberNo = mbrNo

        if (mbrNo == null || mbrNo.isEmpty()) return false

        val termAgree = StringUtils.getDeviceData(LotteApplication.getInstance(), "deviceinfo_beacon_term_agree")
        if ("Y" != termAgree) return false

        return !LotteApplication.getInstance().isRcpComplete
    }

    private fun isLoggedIn(): Boolean {
        val session = LotteApplication.getInstance().getLoginSession()
        return session != null && session.isLogin
    }

    /**
     * Returns false when no response time was ever saved (0), so onBeaconsRanged reads the stored
     * answer instead of treating it as expired.
     */
    private fun isDailyCheckExpired(): Boolean {
        val longCheck =
            StringUtils.getDeviceInfoLong(LotteApplication.getInstance(), "beacon_day_check_key", 0)
        if (longCheck == 0L) {
            return false
        }
        if (isOlderThanDay(
                StringUtils.getDeviceInfoLong(
                    LotteApplication.getInstance(),
                    "beacon_day_check_key",
                    0
                )
            )
        ) {
            return true
        }
        return false
    }

    /**
     * Tests and records in a single step, so all three request sites in onBeaconsRanged share one
     * five-minute throttle. If the last stored time is T, a call at T+299,999 returns false and a
     * call at T+300,000 returns true and stores the new time. With nothing stored, the default of
     * 0 passes at once.
     */
    private fun tryFiveMinuteCheck(): Boolean {
        val lastCheck =
            StringUtils.getDeviceInfoLong(LotteApplication.getInstance(), "beacon_5min_check_key", 0)
        if (isFiveMinutesPassed(lastCheck)) {
            StringUtils.putDeviceInfoLong(
                LotteApplication.getInstance(),
                "beacon_5min_check_key",
                System.currentTimeMillis()
            )
            return true
        }
        return false
    }

    /**
     * Routes region-state updates from the view model to onRegionState.
     */
    private val regionObserver = Observer { state: Int ->
        onRegionState(
            state
        )
    }

    /**
     * Routes each ranged batch from the view model to onBeaconsRanged.
     */
    private val rangingObserver = Observer<Collection<Beacon>> { beacons -> onBeaconsRanged(beacons) }

    /**
     * Makes at most one decision per beacon, since every branch ends in continue. Once a request
     * starts, requestInFlight makes the rest of the batch skip.
     */
    private fun onBeaconsRanged(beacons: Collection<Beacon>) {
        // Only if user is logged in and agreed to beacon terms
        if (!canMonitorBeacons()) return

        for (beacon in beacons) {
            if (!isUsableBeacon(beacon)) continue
            if (requestInFlight) continue

            // Empty rtnCd means nothing is known this session, so a stored answer younger than a
            // day is loaded in place of asking the server.
            if (rtnCd.isEmpty()) {
                // 얻은값 없냐 ?
                if (!isDailyCheckExpired()) {
                    // day check 현재만 체크 안함(패스)
                    rtnCd = StringUtils.getDeviceData(
                        LotteApplication.getInstance(),
                        "beacon_res_distrcd"
                    )
                    rcpYn =
                        StringUtils.getDeviceData(
                            LotteApplication.getInstance(),
                            "beacon_res_rcpyn"
                        )
                    // Stored rtnCd "1", "2" or "001" is treated as rcpYn "Y" with no request. On
                    // the next batch rtnCd is no longer empty, so the "Y" branch below asks again
                    // every five minutes.
                    if (rtnCd == "1" || rtnCd == "2" || rtnCd == "001") {
                        rcpYn = "Y"
                        Logger.d(
                            "LDF_BEACON",
                            "distrCd : $distrCd, rtnCd : $rtnCd",
                            true
                        )
                        continue
                    }
                    // Stored rtnCd "-1" becomes rcpYn "N". On the next batch the "N" branch asks
                    // again every five minutes because rtnCd is "-1".
                    if (rtnCd == "-1") {
                        rcpYn = "N"
                        Logger.d(
                            "LDF_BEACON",
                            "distrCd : $distrCd, rtnCd : $rtnCd",
                            true
                        )
                        continue
                    }
                }

                // day check가 지나거나 응답값이 없음 => 진행
                if (tryFiveMinuteCheck()) {
                    requestDeliveryTicket(whsCd, distrCd, rtnCd)
                }
                continue
            }

            // 얻은 값이 Y이면 => 확인값이 필요하기 때문에 체크
            if ("Y".equals(rcpYn, ignoreCase = true)) {
                // After a completed pickup (isRcpComplete), no further requests are made.
                if (LotteApplication.getInstance().isRcpComplete) {
                    Logger.d(
                        "LDF_BEACON",
                        "인도 가능(distrCd : $distrCd, rtnCd : $rtnCd)",
                        true
                    )
                    continue
                }
                // A "Y" answer is rechecked with the server at most once every five minutes until
                // completion is reported.
                if (tryFiveMinuteCheck()) {
                    Logger.d(
                        "LDF_BEACON",
                        "인도 가능 - 5분 경과(distrCd : $distrCd, rtnCd : $rtnCd)",
                        true
                    )
                    requestDeliveryTicket(whsCd, distrCd, rtnCd)
                }
                continue
            }

            // 얻은 값이 N이면 5분마다 체크만 ?
            if ("N".equals(rcpYn, ignoreCase = true)) {
                // With "N", only rtnCd "-1" is rechecked; any other rtnCd leads to no further
                // requests. An rcpYn that is neither "Y" nor "N" matches no branch at all.
                if ("-1" != rtnCd) continue
                if (tryFiveMinuteCheck()) {
                    Logger.d(
                        "LDF_BEACON",
                        "인도 불가능 - 5분 경과(distrCd : $distrCd, rtnCd : $rtnCd)",
                        true
                    )
                    requestDeliveryTicket(whsCd, distrCd, rtnCd)
                }
            }
        }
    }

    /**
     * Used as the Rx error consumer. Clearing the flag lets a later beacon start a request once
     * the five-minute throttle allows it.
     */
    private object FailureLogger {
        operator fun invoke(throwable: Throwable?) {
            Logger.d(
                "LDF_BEACON",
                "res fail",
                true
            )
            Logger.e(
                throwable?.toString()
            )
            setRequestInFlight(false)
        }
    }
}

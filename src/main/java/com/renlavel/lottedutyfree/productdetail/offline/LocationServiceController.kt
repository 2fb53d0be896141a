/*
 * Checks that the user is physically near a chosen store branch before an action goes ahead.
 * setBranch starts a chain of steps: a server check of the location-terms agreement (saving it if
 * needed), location permission, device location settings, one high-accuracy location fix, a 1,000
 * m distance test against branchMap, and a server GPS-usage registration. Each step starts the
 * next from its own asynchronous callback, so they run strictly in that order. The caller hears
 * the outcome only through resultCallback: 0 for success, 1 for the failures that report. init
 * must run first, because it builds the permission helper and the settings-resolution launcher.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.activitystack.ActivityLifecycleTracker
import app.ui.dialog.ConfirmDialog
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.setting.popup.LocationDialog
import cartmodel.CartBuyInfo
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.common.data.network.callback.RetryWithDelay
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.productdetail.offline.data.dto.GpsUseItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Wraps a ComponentActivity, but most steps do nothing unless that activity is also a
 * BaseActivity, because they need its disposables, loading dialogs and alerts.
 */
class LocationServiceController(context: ComponentActivity) {

    companion object {
        private val TAG = LocationServiceController::class.java.simpleName
    }

    private val activity: ComponentActivity = context

    // 필요한 멤버변수
    var cartBuyEvent: CartBuyInfo? = null         // 장바구니&바로구매 처리 데이터
        /**
         * Only updateCartBuyEvent changes this from outside, so callers can read the value but
         * never assign it directly.
         */
        private set
    /**
     * Set by setBranch and called once at the end of the chain. A null listener means results are
     * silently dropped.
     */
    private var resultCallback: LocationResultListener? = null
    /**
     * Set only in the last branch of checkPermissionState. After a denial, handlePermissionRefused
     * shows the go-to-settings dialog only while this is true, then clears it so the dialog
     * appears once per request.
     */
    private var settingsDialogPending = false

    /**
     * Assigned in init. Using it before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var resolutionResultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Also assigned in init. requestPermissions uses it, so calling setBranch before init fails on
     * the first permission step.
     */
    private lateinit var permissionHelper: PermissionHelper

    // 지점 정보 데이터 클래스
    data class LocationInfo(
        val latitude: Double,
        val longitude: Double,
        val brchNm: String,
    )

    // 지점 매핑
    private var branchMap: Map<String, LocationInfo> = mapOf(
        "901" to LocationInfo(37.564749, 126.981727, "명동"),
        "902" to LocationInfo(37.512710, 127.102850, "월드타워"),
        "908" to LocationInfo(35.156737, 129.056584, "부산"),
        "90G" to LocationInfo(33.4906718, 126.4865299, "제주"),
    )

    /**
     * Receives 0 when GPS usage was registered and the branch is available, and 1 on the reported
     * failure paths.
     */
    fun interface LocationResultListener {
        fun onResult(result: Int) // resultCode
    }

    /**
     * Both fine and coarse location are requested together. hasPermissions needs every entry
     * granted, while isShouldShowPermission needs a rationale for every entry.
     */
    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * Key into branchMap. A value that is not a key makes isWithinRange return false, so the chain
     * ends with the out-of-range message.
     */
    private var selectedBranchNo: String = ""

    /**
     * 위치정보 서비스 이용약관 동의 여부 확인
     */
    private fun checkJoinAgreement() {
        val activity = activity
        if (activity is BaseActivity) {
            // Shows the loading dialog before the network call. Most failure paths later in the
            // chain close it again via dismissLoading.
            if (activity is ProductDetailOffActivity) setBottomBarHidden()

            // 데이터 통신시작
            val checkObj = RetrofitClient.newInstance().ldfService.checkJoinAgreeApp("62")
                .retryWhen(RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            (activity as BaseActivity).disposables.add(checkObj.subscribe(
                { itemData ->
                    Logger.info(TAG, "위치정보서비스 이용약관동의 여부 > resultCd : ${itemData.resultCd}")
                    // Result "0" skips straight to permissions, and "1" first asks the user to
                    // agree to the terms. Any other code, like a network error, ends the chain
                    // with result 1 and a snackbar.
                    when (itemData.resultCd) {
                        "0" -> checkPermissionState()
                        "1" -> showLocationTermsPopup()
                        else -> {
                            dismissLoading()
                            resultCallback?.onResult(1)
                            showDefaultErrorToast()
                        }
                    }
                }
            ) { err ->
                AppLog.logError(TAG, "", err)
                dismissLoading()
                resultCallback?.onResult(1)
                showDefaultErrorToast()
            })
        }
    }

    /**
     * 위치정보 서비스 이용약관 저장
     */
    private fun requestJoinAgreement() {
        val activity = activity
        if (activity is BaseActivity) {
            // 데이터 통신시작
            setBottomBarHidden()

            // Saves the agreement after the user accepted the terms dialog. On result "0" the
            // chain resumes at the same permission step that checkJoinAgreement would have
            // reached.
            val observable = RetrofitClient.newInstance().ldfService.setJoinAgreeApp("62")
                .retryWhen(RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            (activity as BaseActivity).disposables.add(observable.subscribe(
                { itemData ->
                    dismissLoading()
                    Logger.info(TAG, "위치정보서비스 이용약관동의 저장 > resultCd : ${itemData.resultCd}")
                    // The loading dialog is dismissed before this branch, so the permission step
                    // that follows runs without it.
                    when (itemData.resultCd) {
                        "0" -> checkPermissionState()
                        else -> {
                            resultCallback?.onResult(1)
                            showDefaultErrorToast()
                        }
                    }
                }
            ) { err ->
                AppLog.logError(TAG, "", err)
                dismissLoading()
                resultCallback?.onResult(1)
                showDefaultErrorToast()
            })
        }
    }

    /**
     * 퍼미션 확인
     */
    private fun checkPermissionState() {
        Logger.info(
            TAG,
            "isShouldShowPermission() : ${isShouldShowPermission(locationPermissions)}, Util.FIRST_LOCATION_REQUEST() : ${
                AppUtils.getDeviceInfoString(activity, "first_location_request")
            }"
        )
        if (hasPermissions(locationPermissions)) {
            Logger.info(TAG, "권한 허용 상태 > 작업 수행")
            // Even when permission is already held, the request still goes through
            // permissionHelper, whose granted callback is what continues to
            // requestLocationSettings.
            requestPermissions(locationPermissions)
        } else if (isShouldShowPermission(locationPermissions)) {
            Logger.info(TAG, "권한 미허용 상태 > 퍼미션 사용설명 필요, 권한팝업 실행")
            // The system reports that a rationale is appropriate, meaning the user denied before
            // but can still be asked in the system popup.
            requestPermissions(locationPermissions)
        } else if ("true" == AppUtils.getDeviceInfoString(activity, "first_location_request")) {
            Logger.info(TAG, "권한 미허용 상태 > 최초 권한팝업 실행")
            // Runs once after the first init on this device, which stored "true". The flag is then
            // set to "false", so a later denial falls through to the settings branch.
            requestPermissions(locationPermissions)
            AppUtils.putDeviceInfoString(activity, "first_location_request", "false")
        } else {
            Logger.info(TAG, "권한 미허용 상태 > 시스템 설정 이동")
            requestPermissions(locationPermissions)
            // Here the system popup may no longer appear, so a denial should lead the user to app
            // settings. handlePermissionRefused reads this flag.
            settingsDialogPending = true
        }
    }

    /**
     * 퍼미션 후처리
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        // Public hook for the activity to forward results to. It returns true only when every
        // permission in the result is fine or coarse location; any other permission gives false.
        Logger.info(
            TAG,
            "onRequestPermissionsResult : $requestCode, ${formatPermissionResults(permissions, grantResults)}"
        )

        var isAccessPermission = true
        for (permission in permissions) {
            when (permission) {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                -> {}

                else -> {
                    isAccessPermission = false
                    break
                }
            }
        }
        if (isAccessPermission) {
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    break
                }
            }
        }
        // The return value says only whether the result concerned location permissions, not
        // whether they were granted.
        return isAccessPermission
    }

    /**
     * GPS 서비스 활성화 확인
     */
    private fun requestLocationSettings() {
        // Uses high accuracy with a 200 ms interval. The request is only used to ask the settings
        // client whether current device settings can satisfy it.
        val locationRequest = LocationRequest.create()?.apply {
            interval = 200
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val client: SettingsClient = LocationServices.getSettingsClient(activity)
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
        // Settings already satisfy the request, so the chain moves straight to fetching the
        // location.
        task.addOnSuccessListener {
            Logger.info(TAG, "위치서비스 ON")
            requestCurrentLocation()
        }
        task.addOnFailureListener { exception ->
            Logger.info(TAG, "위치서비스 OFF > 설정 팝업")
            // A resolvable failure opens the system dialog for turning location on. Its answer
            // comes back through resolutionResultLauncher, which is registered in init.
            if (exception is ResolvableApiException) {
                try {
                    val intentSenderRequest: IntentSenderRequest = IntentSenderRequest.Builder(exception.resolution).build()
                    resolutionResultLauncher.launch(intentSenderRequest)
                } catch (sendEx: IntentSender.SendIntentException) {
                    dismissLoading()
                    resultCallback?.onResult(1)
                }
            } else {
                // A failure that cannot be resolved in a dialog ends the chain with result 1.
                dismissLoading()
                resultCallback?.onResult(1)
            }
        }
    }

    /**
     * 현재 위치 조회
     */
    @SuppressLint("MissingPermission")
    private fun requestCurrentLocation() {
        // Without permission nothing happens here, not even a callback. This path is reached only
        // after a grant or a positive settings dialog.
        if (hasPermissions(locationPermissions)) {
            val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)

            // Asks for one fresh fix rather than a cached last location. The null argument means
            // no cancellation token.
            val currentLocationTask: Task<Location> = fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY, null,
            )
            currentLocationTask.addOnSuccessListener(OnSuccessListener { location: Location? ->
                Logger.info(TAG, "getLocation() location : $location")
                // A null location counts as out of range, so the user sees the same location error
                // as for a distant fix.
                if (location != null && isWithinRange(location)) {
                    Logger.info(TAG, "선택 지점거리 1km 이내")
                    // GPS 사용내역 등록
                    requestGpsUsage()
                } else {
                    Logger.info(TAG, "선택 지점거리 1km 초과")
                    dismissLoading()
                    showMessage(activity.getString(R.string.popup_error_location))
                    resultCallback?.onResult(1)
                }
            })
            // Any failure to get a fix shows the same location error message and returns result 1.
            currentLocationTask.addOnFailureListener(
                OnFailureListener { ex: Exception? ->
                    Logger.info(TAG, "GPS 위치값 획득 실패")
                    dismissLoading()
                    showMessage(activity.getString(R.string.popup_error_location))
                    resultCallback?.onResult(1)
                }
            )
        }
    }

    /**
     * Builds a log string pairing each permission with its grant code by index. It assumes
     * grantResults is at least as long as permissions.
     */
    private fun formatPermissionResults(permissions: Array<String>?, grantResults: IntArray?): String {
        var result = ""
        if (permissions != null && grantResults != null) {
            for (i in permissions.indices) {
                result += "\n ${permissions[i]} > ${grantResults[i]}"
            }
        }
        return result
    }

    /**
     * 선택 지점 내 위치 확인
     */
    private fun isWithinRange(location: Location): Boolean {
        // For example, with branch "901" at 37.564749, 126.981727, a device at 37.574749,
        // 126.981727 is 0.01° of latitude north, about 1,110 m away, so the result is false.
        val branchLocation = branchMap[selectedBranchNo]
        if (branchLocation != null) {
            val selectedBranchLocation = Location("")
            selectedBranchLocation.latitude = branchLocation.latitude
            selectedBranchLocation.longitude = branchLocation.longitude

            // 거리 계산 (단위: 미터)
            val distance = selectedBranchLocation.distanceTo(location)
            // 1km(1,000m) 범위 내인지 확인
            return distance <= 1000
        }
        // An unknown branch number gives false instead of an exception.
        return false
    }

    /**
     * GPS 사용내역 등록
     */
    private fun requestGpsUsage() {
        val activity = activity
        if (activity is BaseActivity) {
            // Registers the GPS use for the selected branch. The response also says whether the
            // branch is currently within its available hours.
            val gpsUseObservable = RetrofitClient.newInstance().ldfService
                .setMbrGpsUseDtl(selectedBranchNo)
                .retryWhen(RetryWithDelay(3, 100))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            // ### 데이터 통신 완료
            activity.disposables.add(gpsUseObservable.subscribe({ itemData: GpsUseItem ->
                Logger.info(TAG, "지점 영업시간 조회 응답 > resultGpsUseDtlCd : ${itemData.resultGpsUseDtlCd}, resultBrchCd : ${itemData.resultBrchCd}")

                // Both conditions must hold: branch code "0" and avaTimeYn equal to "Y" in any
                // letter case. Only then does the chain report success.
                if ("0" == itemData.resultBrchCd && "Y".equals(itemData.avaTimeYn, ignoreCase = true)) {
                    resultCallback?.onResult(0)
                    Logger.info(TAG, "지점 영업시간 > " + itemData.avaTime)
                } else {
                    // Otherwise the user sees the product_detail_06 message and the chain reports
                    // 1.
                    dismissLoading()
                    showMessage(activity.getString(R.string.product_detail_06))
                    resultCallback?.onResult(1)
                }
            }
            ) { err ->
                AppLog.logError(TAG, "", err)
                dismissLoading()
                resultCallback?.onResult(1)
            })
        }
    }

    /**
     * 권한 허용 여부 확인
     */
    private fun hasPermissions(permissions: Array<String>): Boolean {
        // Stops at the first permission that is not granted, so one missing location permission
        // makes the result false.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * 퍼미션 사용설명 노출 여부 확인
     */
    private fun isShouldShowPermission(permissions: Array<String>): Boolean {
        // Needs a rationale for every permission. An empty array would give true.
        for (permission in permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * 위치권한 설정화면 실행
     */
    private fun openAppSettings() {
        try {
            // 애플리케이션 설정 화면으로 이동
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI opens this app's own details page, where location permission can be
            // granted by hand.
            val uri: Uri = Uri.parse("package:" + activity.packageName)
            intent.setData(uri)
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // 대안으로 애플리케이션 목록 화면으로 이동
            val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            // Fallback for devices without a per-app details screen: opens the general list of
            // installed apps.
            activity.startActivity(intent)
        }
    }

    fun init() {
        Logger.info("init()")

        val activity = activity
        // Without a BaseActivity, init returns before the lateinit fields are set, and any later
        // permission or settings step would throw.
        if (activity !is BaseActivity) {
            return
        }
        // Defaults to true, so the very first init on a device sets up the one-time
        // first_location_request flag that checkPermissionState reads.
        if (AppUtils.getDeviceInfoBoolean(activity, "first_location_run", true)) {
            AppUtils.putDeviceInfoBoolean(activity, "first_location_run", false)
            AppUtils.putDeviceInfoString(activity, "first_location_request", "true")
        }

        // The helper asks for the location permissions and routes the outcome. A grant continues
        // to the settings check, and a denial ends the chain.
        permissionHelper = PermissionHelper.PermissionHelperBuilder()
            .setActivity(activity as AppCompatActivity)
            .setPermissions(locationPermissions)
            .enableAutoRequest()
            .setListener(object : PermissionCallback {
                override fun onPermissionsGranted(granted: ArrayList<String>) {
                    requestLocationSettings()
                }

                override fun onPermissionsDenied(denied: ArrayList<String>) {
                    handlePermissionRefused()
                }
            })
            .build()

        // registerForActivityResult must be called before the activity reaches STARTED. For this
        // reason init has to run early, and before setBranch, since both lateinit fields are set
        // here.
        resolutionResultLauncher = activity.registerForActivityResult<IntentSenderRequest, ActivityResult>(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult? ->
            if (result!!.resultCode == Activity.RESULT_OK) {
                // The user turned location on in the system dialog, so the chain resumes with the
                // location fix.
                Logger.info(TAG, "설정 팝업 > 위치서비스 ON")
                requestCurrentLocation()
            } else {
                // A cancelled or refused dialog ends the chain with result 1.
                dismissLoading()
                resultCallback?.onResult(1)
            }
        }
    }

    /**
     * 권한 거부 알림
     */
    private fun handlePermissionRefused() {
        AppLog.logDebug(TAG, "permissionResultLauncher : 작업 불가 알림")
        // The result is reported before the optional settings dialog opens, so the listener sees
        // failure even if the user later grants permission in settings.
        dismissLoading()
        resultCallback?.onResult(1)
        // 세팅 팝업 실행 요청
        if (settingsDialogPending) {
            // 권한 사용설명 팝업
            showPermissionDialog()
            // 설정 팝업 실행 초기화
            settingsDialogPending = false
        }
    }

    /**
     * 권한팝업 노출 요청
     */
    private fun requestPermissions(permissions: Array<String>) {
        // The permissions argument is not used. What gets requested is the group configured in
        // init.
        permissionHelper.launchFirstGroup()
    }

    /**
     * 위치정보 서비스 이용약관 팝업
     */
    private fun showLocationTermsPopup() {
        Logger.info(TAG, "위치정보서비스 이용약관동의 팝업")

        // Refreshes the product detail before the terms dialog opens, and onPrdDetailReady is
        // called after the user answers either way.
        if (activity is ProductDetailOffActivity) {
            activity.reloadPrdDetail()
        }

        val fragment = LocationDialog.create(object : LocationDialog.Callback {
            override fun onResult(ok: Boolean) {
                // Declining the terms only closes the dialog. No result reaches resultCallback in
                // that case.
                if (ok) {
                    requestJoinAgreement()
                }
                if (activity is ProductDetailOffActivity) {
                    activity.onPrdDetailReady()
                }
            }
        })

        if (fragment != null) {
            // The dialog is shown on whichever activity is resumed now, which may differ from the
            // wrapped activity. Nothing is shown if none is resumed.
            val activity: Activity? = ActivityLifecycleTracker.getInstance().resumedActivity
            if (activity != null) {
                fragment.show((activity as AppCompatActivity?)!!.supportFragmentManager, "showLocationTermsPopup()")
            }
        }
    }

    /**
     * 위치권한 설정 이동 알럿
     */
    private fun showPermissionDialog() {

        // 버튼 클릭 시 앱 설정화면 실행
        val permDialog = ConfirmDialog(this.activity, 2)
        // All texts come from string resources. The dialog offers a positive button that opens app
        // settings and a negative button that just closes.
        permDialog.setTitle(activity.getString(R.string.guide_location_alert_title_setting))
        permDialog.setMessage(activity.getString(R.string.guide_location_alert_useapp))
        permDialog.setPositiveText(activity.getString(R.string.guide_location_btn_gosetting))
        // Opens settings before dismissing. Permission granted in settings does not restart the
        // chain by itself.
        permDialog.setPositiveClickListener {
            openAppSettings()
            permDialog.dismiss()
        }
        permDialog.setNegativeClickListener {
            permDialog.dismiss()
        }
        permDialog.show()
    }

    private fun setBottomBarHidden() {
        // Logged-in users on the offline product detail screen and other BaseActivity screens get
        // the base activity's loading dialog.
        if (activity is ProductDetailOffActivity && LotteApplication.getInstance().isLoggedInFlag) {
            activity.showLoading(false)
        } else if (activity is BaseActivity) {
            activity.showLoading(false)
        }
    }

    /**
     * Used on failure paths. Only a BaseActivity has loading dialogs to dismiss.
     */
    private fun dismissLoading() {
        val activity = activity
        if (activity is BaseActivity) {
            activity.dismissLoadingDialogs()
        }
    }

    /**
     * This is the entry point and needs init to have run first. Nothing happens unless the
     * activity is a BaseActivity. The branch number must be a key of branchMap, or the range check
     * fails.
     */
    fun setBranch(selBrchNo: String, listener: LocationResultListener?) {
        val activity = activity
        if (activity !is BaseActivity) {
            return
        }
        // The branch number and listener are stored before the chain starts, because later
        // asynchronous steps read them.
        selectedBranchNo = selBrchNo
        // A new setBranch call replaces the listener, so results from an earlier chain still
        // running would go to the new one.
        resultCallback = listener

        Logger.info(TAG, "선택지점 코드 :: $selBrchNo")

        // 선택한 브랜치에 따라 체크 여부 결과 변경
        checkJoinAgreement()
    }

    /**
     * Stores the latest cart or buy-now data on this controller. Nothing else in the location
     * chain reads it.
     */
    fun updateCartBuyEvent(cartBuyEvent: CartBuyInfo) {
        this.cartBuyEvent = cartBuyEvent
    }

    /**
     * Alerts are shown only when the activity is a BaseActivity. Otherwise the message is dropped.
     */
    private fun showMessage(message: String) {
        val activity = activity
        if (activity is BaseActivity) activity.showAlert(message)
    }

    private fun showDefaultErrorToast() {
        // Unlike showMessage, this snackbar works on any activity, not just a BaseActivity.
        AppUtils.showSnackbar(activity, activity.getString(R.string.exception_378))
    }
}

/*
 * Requests Android runtime permissions with the Activity Result API and reports the outcome to a
 * PermissionCallback, next to static helpers for one-off checks. The builder collects an activity,
 * a required list and an optional list, which the constructor turns into up to two permission
 * groups. Only with auto request enabled does it register one launcher per group, and the library
 * requires that registration before the activity is started. A caller then starts a group by
 * index, and that launcher's answer flows into handleResult, which calls either the granted or the
 * denied callback.
 */
package app.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.activitystack.ActivityLifecycleTracker
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger

class PermissionHelper(
    activity: AppCompatActivity?,
    requestCode: Int?,
    permissions: List<String>?,
    optionalPermissions: List<String>?,
    listener: PermissionCallback?,
    autoRequest: Boolean
) {

    private val activity: AppCompatActivity?
    private val requestCode: Int?
    private val permissionGroups: ArrayList<List<String>?>?
    private val listener: PermissionCallback?
    private var launchers: ArrayList<ActivityResultLauncher<Array<String>>>? = null

    init {
        // Without an explicit activity, falls back to the tracker's resumed activity, and the cast
        // requires that activity to be an AppCompatActivity.
        this.activity = activity ?: ActivityLifecycleTracker.getInstance().resumedActivity as AppCompatActivity

        // 사용자 요청 코드가 있을 경우 사용, 없을 경우 기본 코드 사용함
        this.requestCode = requestCode ?: 10101

        // Empty lists are dropped, so the required list, when given, is index 0 and the optional
        // list follows it; with only optional permissions those become index 0, e.g. optional
        // [CAMERA] alone gives [[CAMERA]].
        permissionGroups = when {
            !permissions.isNullOrEmpty() && !optionalPermissions.isNullOrEmpty() -> arrayListOf(permissions, optionalPermissions)
            !permissions.isNullOrEmpty() -> arrayListOf(permissions)
            !optionalPermissions.isNullOrEmpty() -> arrayListOf(optionalPermissions)
            else -> arrayListOf()
        }
        this.listener = listener

        // Registration happens only here, for a live activity with auto request set; otherwise
        // launchers stays null.
        if (this.activity != null && !this.activity.isFinishing) {
            if (autoRequest) {
                registerLaunchers()
            }
        }
    }

    private fun registerLaunchers() {
        launchers = arrayListOf()
        // The empty-group check skips nothing because init stores no empty group, which keeps
        // launcher indexes aligned with permissionGroups indexes.
        permissionGroups?.forEach {
            if (!it.isNullOrEmpty()) {
                activity?.let { currentActivity ->
                    currentActivity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { requestPermResult ->
                        handleResult(currentActivity, requestPermResult)
                    }.let { launcher ->
                        launchers?.add(launcher)
                    }
                }
            }
        }
    }

    fun launchFirstGroup() {
        launchGroup(0)
    }

    /**
     * An index at or past the number of registered launchers throws from ArrayList.get; before
     * registration the call does nothing.
     */
    fun launchGroup(index: Int) {
        launchers?.get(index)?.let { launcher ->
            permissionGroups?.get(index)?.let { launcher.launch(it.toTypedArray()) }
        }
    }

    fun handleResult(activity: Activity, requestPermResult: Map<String, Boolean>) {

        // The contract returns an empty map when the request gets no answer, and that case is
        // reported as a denial with an empty list.
        if (requestPermResult.isEmpty()) {
            Logger.log("PermissionHelperNew", "onRequestPermissionsResult requestPermResult.isEmpty")
            listener?.onPermissionsDenied(arrayListOf())
            return
        }

        // Stores true under each requested permission name through AppUtils, whether or not that
        // permission was granted.
        requestPermResult.keys.toList()
            .forEach {
                AppUtils.putDeviceInfoBoolean(activity, it, true)
            }


        // For example {CAMERA=true, RECORD_AUDIO=false} gives onPermissionsDenied([RECORD_AUDIO]);
        // only when every value is true does the listener get onPermissionsGranted with all keys.
        val deniedPermissions = requestPermResult.filter {
            !it.value
        }.keys.toList()

        if (deniedPermissions.isNotEmpty()) {
            listener?.onPermissionsDenied(arrayListOf(*deniedPermissions.toTypedArray()))
        } else {
            listener?.onPermissionsGranted(requestPermResult.keys.toCollection(ArrayList()))
        }
    }

    /**
     * builder 객체를 사용하여 권한 목록 set, 단일 string 설정
     */
    class PermissionHelperBuilder {

        private var activity: AppCompatActivity? = null
        private var requestCode: Int? = null
        private var listener: PermissionCallback? = null
        private var permissions: List<String>? = null
        private var optionalPermissions: List<String>? = null
        private var autoRequest: Boolean = false

        /**
         * Unset fields pass through as null and get their fallbacks in the constructor, and auto
         * request stays off unless enableAutoRequest was called.
         */
        fun build(): PermissionHelper {
            return PermissionHelper(activity, requestCode, permissions, optionalPermissions, listener, autoRequest)
        }

        fun enableAutoRequest(): PermissionHelperBuilder {
            autoRequest = true
            return this
        }

        fun setActivity(activity: AppCompatActivity): PermissionHelperBuilder {
            this.activity = activity
            return this
        }

        fun setListener(listener: PermissionCallback): PermissionHelperBuilder {
            this.listener = listener
            return this
        }

        /**
         * Replaces any list set earlier by setPermissions, and the reverse also holds, so the last
         * call wins.
         */
        fun setPermission(permission: String): PermissionHelperBuilder {
            this.permissions = listOf(permission)
            return this
        }

        fun setPermissions(permissions: Array<String>): PermissionHelperBuilder {
            this.permissions = permissions.toCollection(ArrayList())
            return this
        }

        fun setOptionalPermissions(permissions: Array<String>): PermissionHelperBuilder {
            this.optionalPermissions = permissions.toCollection(ArrayList())
            return this
        }
    }

    companion object {
        /**
         * Checks membership by equals, so an empty compareSet returns true and duplicates in it
         * change nothing.
         */
        private fun containsAllPermissions(
            baseSet: ArrayList<Any>,
            compareSet: ArrayList<out Any>
        ): Boolean {
            Logger.log("PermissionHelperNew","isContainPermission base : $baseSet")
            Logger.log("PermissionHelperNew","isContainPermission comparisonTarget : $compareSet")
            compareSet.forEach {
                if (!baseSet.contains(it)) {
                    Logger.log("PermissionHelperNew","isContainPermission return false")
                    return false
                }
            }
            Logger.log("PermissionHelperNew","isContainPermission return true")
            return true
        }

        // check if permission needed
        fun checkPermission(
            context: Context,
            permission: String
        ): ExternalStoragePermCheckResult {
            // Classifies one permission in order: rationale first, then granted, else denied, so
            // each result fills at most one list.
            val deniedPermissions: ArrayList<String> = arrayListOf<String>()
            val grantedPermissions: ArrayList<String> = arrayListOf<String>()
            val shouldShowRationale: ArrayList<String> = arrayListOf<String>()

            // not needed to check READ_EXTERNAL_STORAGE & WRITE_EXTERNAL_STORAGE on 13 system
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                (
                    permission == Manifest.permission.READ_EXTERNAL_STORAGE ||
                    permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                // On API 33 and above the storage permissions yield all-empty lists, so status is
                // 0.
                return ExternalStoragePermCheckResult(
                    shouldShowRationale,
                    deniedPermissions,
                    grantedPermissions
                )
            }

            // If the user had denied this permission once, you can display a message and explain to the user the reason why you need this permission.
            if (shouldShowRationale(context, permission)) {
                shouldShowRationale.add(permission)
                return ExternalStoragePermCheckResult(shouldShowRationale = shouldShowRationale)
            } else if (
                // check if permission granted
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                grantedPermissions.add(permission)
                return ExternalStoragePermCheckResult(granted = grantedPermissions)
            } else {
                deniedPermissions.add(permission)
                return ExternalStoragePermCheckResult(denied = deniedPermissions)
            }
        }

        /**
         * comparisonTarget 의 모든 항목이 base 에 포함되어 있는지 체크
         */
        fun containsAllOf(
            base: Array<out Any>,
            comparisonTarget: ArrayList<out Any>
        ): Boolean {
            // Copies base into an ArrayList first; e.g. base [A, B] with target [B] is true, while
            // target [C] is false.
            return containsAllPermissions(base.toCollection(ArrayList<Any>()), comparisonTarget)
        }

        /**
         * Only an Activity can answer the rationale question, and any other Context counts as
         * needing no rationale.
         */
        fun shouldShowRationale(context: Context, permission: String): Boolean {
            return if (context is Activity) {
                context.shouldShowRequestPermissionRationale(permission)
            } else {
                false
            }
        }

        fun allGranted(grantList: IntArray): Boolean {
            return grantList.run {
                when {
                    // An empty array counts as not granted; otherwise [GRANTED, DENIED] returns
                    // false because every entry must equal PERMISSION_GRANTED.
                    isEmpty() -> {
                        false
                    }
                    else -> {
                        grantList.toList().all {
                            it == PackageManager.PERMISSION_GRANTED
                        }
                    }
                }
            }
        }
    }
}

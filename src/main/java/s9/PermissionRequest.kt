package s9

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import permission.PermissionListener

/**
 * A runtime permission request built step by step. request() tells the listener at once when every
 * permission is already granted; otherwise it asks the system (the context must be an Activity).
 */
class PermissionRequest private constructor(
    private val context: Context?,
    private val permissions: Array<out String>,
    private val rationale: Boolean,
    private val listener: PermissionListener?,
) {

    fun request() {
        val ctx = context ?: return
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            listener?.onPermissionGranted()
            return
        }
        val activity = ctx as? Activity ?: return
        // With rationale enabled the request still goes out; the system shows its own explanation
        // when the user has refused before.
        if (!rationale && missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            listener?.onPermissionDenied(missing)
            return
        }
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
    }

    class Builder {
        private var context: Context? = null
        private var permissions: Array<out String> = emptyArray()
        private var rationale = false
        private var listener: PermissionListener? = null

        fun context(context: Context) = apply { this.context = context }
        fun permissions(vararg permissions: String) = apply { this.permissions = permissions }
        fun enableRationale() = apply { this.rationale = true }
        fun listener(listener: PermissionListener) = apply { this.listener = listener }
        fun build() = PermissionRequest(context, permissions, rationale, listener)
    }

    companion object {
        const val REQUEST_CODE = 3301
    }
}

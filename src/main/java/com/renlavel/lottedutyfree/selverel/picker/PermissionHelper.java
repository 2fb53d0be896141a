/*
 * Wraps runtime permission requests and reports each outcome to a PermissionListener as granted,
 * denied or refused for good. requestPermissions checks each permission through
 * getPermissionStatus, which combines a stored per-permission "asked before" flag from AppUtils
 * with the system's grant and rationale answers. onRequestPermissionsResult sets that flag for
 * every returned permission and sorts the results into granted and denied lists. The host must
 * forward its permission results, and only a result whose code matches the latest request made
 * here is handled.
 */
package com.renlavel.lottedutyfree.selverel.picker;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionHelper {
    public static final int REQUEST_CODE = 10101;
    public static final int GRANTED = 0;
    public static final int DENIED = 1;
    public static final int NEVER_ASKED_AGAIN = 2;

    private PermissionListener listener;
    /**
     * Stays -1 until a request is actually sent, so results arriving before that don't match.
     */
    private int pendingRequestCode = -1;

    public PermissionHelper() {
    }

    public PermissionHelper(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 11002 for camera and 11004 for external storage, both case-insensitively, and 0 for
     * any other permission.
     */
    public static int getPermissionRequestCode(String permission) {
        int requestCode = 0;

        if (android.Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
            return 11002;
        } else if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
            return 11004;
        }

        return requestCode;
    }

    /** The message shown for a permission the user refused for good: camera, else storage. */
    public static int getPermissionMessage(String permission) {
        return android.Manifest.permission.CAMERA.equalsIgnoreCase(permission)
                ? com.renlavel.lottedutyfree.R.string.permission_camera : com.renlavel.lottedutyfree.R.string.permissionStorage;
    }

    /**
     * The rationale answer is false both before the first request and after the user picks "don't
     * ask again", so the stored flag tells the two apart. On the first ever call the flag is false
     * and DENIED is returned, which lets a request go out.
     */
    public static int getPermissionStatus(Activity activity, String permission) {
        boolean isPermissionRequested = AppUtils.getDeviceDataBoolean(activity, permission, false);
        boolean permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);

        if (permissionGranted) {
            return GRANTED;
        } else {
            if (!shouldShowRequestPermissionRationale && isPermissionRequested) {
                return NEVER_ASKED_AGAIN;
            } else {
                return DENIED;
            }
        }
    }

    public void setPermissionListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> grantedArr = new ArrayList<>();
        ArrayList<String> deniedArr = new ArrayList<>();

        // Results with any other request code are ignored.
        if (requestCode == pendingRequestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // Marks each returned permission as asked, which lets a later refusal be classed
                // as NEVER_ASKED_AGAIN.
                AppUtils.setDeviceDataBoolean(activity, permissions[i], true);

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    grantedArr.add(permissions[i]);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedArr.add(permissions[i]);
                }
            }

            // A mixed result fires both callbacks, granted first and then denied.
            if (listener != null && grantedArr.size() > 0) {
                listener.onPermissionGranted(grantedArr);
            }
            if (listener != null && deniedArr.size() > 0) {
                listener.onPermissionDenied(deniedArr);
            }
        }
    }

    public void requestPermissions(Fragment fragment, String... permissions) {
        requestPermissions(fragment, REQUEST_CODE, permissions);
    }

    /**
     * If the fragment has no activity, nothing is requested and the listener hears nothing.
     */
    public void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {
            requestPermissions(activity, requestCode, permissions);
        }
    }

    public void requestPermissions(Activity activity, String... permissions) {
        requestPermissions(activity, REQUEST_CODE, permissions);
    }

    /**
     * Stops at the first permission that isn't granted, in array order. NEVER_ASKED_AGAIN reports
     * that one permission and requests nothing, while DENIED requests the whole array,
     * already-granted permissions included. The listener gets the full list as granted only if
     * every permission is already granted; an empty array also gives onPermissionGranted, with an
     * empty list.
     */
    public void requestPermissions(Activity activity, int requestCode, String... permissions) {
        for (String p : permissions) {
            int permissionStatus = getPermissionStatus(activity, p);
            if (permissionStatus == NEVER_ASKED_AGAIN) {
                if (listener != null) {
                    listener.onPermissionNeverAskedAgain(p);
                }
                return;
            } else if (permissionStatus == DENIED) {
                pendingRequestCode = requestCode;
                androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }

        if (listener != null) {
            ArrayList<String> arr = new ArrayList<>(Arrays.asList(permissions));

            listener.onPermissionGranted(arr);
        }
    }

    public interface PermissionListener {
        void onPermissionGranted(ArrayList<String> grantedArr);
        void onPermissionDenied(ArrayList<String> deniedArr);
        void onPermissionNeverAskedAgain(String permission);
    }
}

/*
 * Runs runtime permission requests and sorts each permission into granted, askable again, or
 * permanently denied, reporting through a PermissionListener. requestPermissions walks the
 * permissions in order. It either reports a permanent denial, starts one system request and
 * remembers its code, or reports everything as granted right away. The host activity must forward
 * its onRequestPermissionsResult so that answers carrying the remembered code are split into
 * granted and denied lists. A per-permission boolean is read and saved through AppUtils so that a
 * first request can be told apart from "do not ask again".
 */
package com.renlavel.lottedutyfree.selverel.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PermissionHelper {
    /**
     * Holds -1 until a request starts, so results arriving before then are ignored.
     */
    private int requestCode;
    private PermissionListener listener;

    public PermissionHelper() {
        this.requestCode = -1;
    }

    /**
     * CAMERA and WRITE_EXTERNAL_STORAGE get fixed codes; any other permission gives 0.
     */
    public static int getPermissionRequestCode(@NonNull String permission) {
        if (Manifest.permission.CAMERA.equalsIgnoreCase(permission))
            return 11002;
        else if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission))
            return 11004;
        else
            return 0;
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after "do
     * not ask again", so the stored flag decides. If it was never requested, the result is 1; if
     * it was requested and no rationale is shown, the result is 2. For example, ungranted camera
     * with the flag false gives 1.
     */
    public static int checkPermissionState(@NonNull Activity context, @NonNull String permission) {

        boolean requested = AppUtils.getDeviceInfoBoolean(context,permission,false);
        boolean permissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;// ==0 is PERMISSION_GRANTED
        boolean ratinaleOrDenied = ActivityCompat.shouldShowRequestPermissionRationale(context, permission);

        // 0: granted
        // 1: denied
        // 2: denied, do not ask again
        if (permissionGranted) return 0;
        if (ratinaleOrDenied || !requested) return 1;
        else return 2;
    }

    public void onRequestPermissionsResult(@NonNull Activity context, int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> permissionsGranted = new ArrayList<>();
        ArrayList<String> permissionsDenied = new ArrayList<>();

        if (requestCode == this.requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                // Marks each answered permission as asked, keyed by its name.
                AppUtils.saveBoolean(context,permissions[i], true);

                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionsGranted.add(permissions[i]);
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    permissionsDenied.add(permissions[i]);
                }
            }

            // One result can fire both callbacks, granted first, when some permissions are allowed
            // and others refused.
            if (this.listener != null && permissionsGranted.size() > 0) {
                this.listener.onPermissionsGranted(permissionsGranted);
            }

            if (this.listener != null && permissionsDenied.size() > 0) {
                this.listener.onPermissionsDenied(permissionsDenied);
            }
        }
    }

    /**
     * Stops at the first permission that needs action. Status 2 reports only that permission and
     * asks for nothing. Status 1 requests the whole array, including permissions already granted.
     * For example, granted CAMERA with storage at 1 requests both. onPermissionsGranted is called
     * at once only when every permission is already granted.
     */
    public void requestPermissions(@NonNull Activity context, @NonNull int requestCode, @NonNull String... permissions) {
        for (String permission : permissions) {
            int status = checkPermissionState(context, permission);

            if (status == 2) {
                if (this.listener != null) {
                    this.listener.onPermissionPermanentlyDenied(permission);
                }
                return;
            }

            if (status == 1) {
                this.requestCode = requestCode;
                ActivityCompat.requestPermissions(context, permissions, requestCode);
                return;
            }
        }

        if (this.listener != null) {
            this.listener.onPermissionsGranted(new ArrayList<>(Arrays.asList(permissions)));
        }
    }

    /**
     * Uses 10101 as the request code, so results must arrive with that code.
     */
    public void requestPermissionsWithDefaultCode(@NonNull Activity context, @NonNull String... permissions) {
        this.requestPermissions(context, 10101, permissions);
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public interface PermissionListener {
        void onPermissionsGranted(ArrayList<String> permissionsGranted);
        void onPermissionsDenied(ArrayList<String> permissionsDenied);
        void onPermissionPermanentlyDenied(String permissionDeniedDoNotAsk);
    }
}

// Stand-in for the MCore permission library's activity (com.mcore.permission, not on Maven Central; the library's
// request builder and listener are in the tree under permission/): asks Android for the permissions named in the
// intent ("permissions") that are not granted yet, then tells the listener granted or the denied list, and closes.
// The library's rationale and deny dialogs are not shown.
package com.mcore.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;
import permission.PermissionListener;

public class MCorePermissionActivity extends Activity {
    private static final int REQUEST = 30;
    private static PermissionListener pendingListener;

    public static void start(Context context, Intent intent, PermissionListener listener) {
        pendingListener = listener;
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> missing = notGranted(getIntent().getStringArrayExtra("permissions"));
        if (missing.isEmpty()) {
            deliver(missing);
        } else {
            requestPermissions(missing.toArray(new String[0]), REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST) {
            deliver(notGranted(getIntent().getStringArrayExtra("permissions")));
        }
    }

    private List<String> notGranted(String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        return missing;
    }

    private void deliver(List<String> denied) {
        PermissionListener listener = pendingListener;
        pendingListener = null;
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
    }
}

/*
 * Relays the storage-permission result for a MakeupResultView. A grant saves the owner's bitmap, a
 * plain denial does nothing, and a permanent denial asks a BaseActivity host to show its
 * permission dialog.
 */
package com.renlavel.lottedutyfree.selverel;

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.selverel.camera.PermissionHelper;

import java.util.ArrayList;

class SaveCallback implements PermissionHelper.PermissionListener {
    final MakeupResultView owner;

    SaveCallback(MakeupResultView ownr) {
        owner = ownr;
    }

    @Override
    public void onPermissionsGranted(ArrayList<String> arrayList) {
        if (owner.bitmap != null) {
            owner.saveBitmap(owner.bitmap);
        }
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> arrayList) {

    }

    @Override
    public void onPermissionPermanentlyDenied(String permission) {
        // Hosts that are not a BaseActivity get no feedback.
        if (owner.activity instanceof BaseActivity) {
            ((BaseActivity) owner.activity).showPermissionDeniedDialog(PermissionHelper.getPermissionRequestCode(permission));
        }
    }
}

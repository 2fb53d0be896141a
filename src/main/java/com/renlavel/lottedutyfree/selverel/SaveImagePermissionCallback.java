/*
 * Handles the result of a permission request for a MakeupResultView. A grant saves the view's
 * current bitmap, a denial does nothing, and a block shows the host activity's denied dialog.
 */
package com.renlavel.lottedutyfree.selverel;

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.selverel.permission.MakeupPermissionHelper;

import java.util.ArrayList;

class SaveImagePermissionCallback implements MakeupPermissionHelper.PermissionCallback {
    final MakeupResultView resultView;

    SaveImagePermissionCallback(MakeupResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void onGranted(ArrayList<String> permissionList) {
        // The bitmap is read when the grant arrives, so nothing is saved if the view holds none by
        // then.
        if (resultView.bitmap != null) resultView.saveBitmap(resultView.bitmap);
    }

    @Override
    public void onDenied(ArrayList<String> permissionList) {

    }

    @Override
    public void onBlocked(String permission) {
        if (resultView.activity instanceof BaseActivity) {
            ((BaseActivity) resultView.activity).showPermissionDeniedDialog(MakeupPermissionHelper.getPermissionName(permission));
        }
    }
}

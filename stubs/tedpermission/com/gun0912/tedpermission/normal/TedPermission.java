// Stand-in for io.github.ParkSangGwon:tedpermission-normal (not served here): the builder checks the permissions
// against the application context TedPermissionProvider keeps and tells the listener; it shows no prompt, so
// permissions not yet granted are reported as denied.
package com.gun0912.tedpermission.normal;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private String[] permissions = new String[0];
        /**
         * The rationale title, denied message and settings button text are only stored and check
         * never reads them, while the library shows them in the dialogs of its permission request.
         */
        private CharSequence rationaleTitle;
        private CharSequence deniedMessage;
        private CharSequence gotoSettingButtonText;

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setRationaleTitle(CharSequence title) {
            this.rationaleTitle = title;
            return this;
        }

        public Builder setDeniedMessage(CharSequence message) {
            this.deniedMessage = message;
            return this;
        }

        public Builder setGotoSettingButtonText(CharSequence text) {
            this.gotoSettingButtonText = text;
            return this;
        }

        public void check() {
            if (listener == null) {
                return;
            }
            Context context = TedPermissionProvider.context;
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}

/*
 * Collects permissions, a listener and dialog texts through chained setters. launch either reports
 * an existing notification grant or packs everything into an Intent for MCorePermissionActivity
 * and then records the permissions with LayoutIds. The context comes from
 * MCorePermissionProvider.appContext when an instance is built, and two field initializers already
 * read string resources through it, so that context must be set before any request is created.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.push.ResourceIds;

import util.StringUtils;

import com.mcore.permission.MCorePermissionActivity;
import com.mcore.permission.provider.MCorePermissionProvider;

public abstract class PermissionRequest2 {
    private CharSequence denyMessage;
    private CharSequence denyTitle;
    private PermissionListener listener;
    private String[] permissions;
    /**
     * Defaults to true and is sent as the setting_button extra.
     */
    private boolean settingButton = true;
    private CharSequence rationaleMessage = null;
    private CharSequence rationaleTitle = null;
    private CharSequence settingButtonText = null;
    private final Context context = MCorePermissionProvider.appContext;
    /**
     * These two texts default to string resources read at construction; the rationale texts, deny
     * texts and button text stay null unless they are set.
     */
    private CharSequence deniedDialogCloseText = this.context.getString(ResourceIds.deniedDialogCloseText);
    private CharSequence rationaleConfirmText = this.context.getString(ResourceIds.rationaleConfirmText);
    /**
     * Defaults to -1 and is passed through unchanged as screen_orientation.
     */
    private int screenOrientation = -1;

    /**
     * Requires a listener first and then non-empty permissions; either one missing fails with
     * IllegalArgumentException before anything starts.
     */
    protected void launch() {
        if (this.listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on MCorePermission");
        }
        if (StringUtils.isEmpty(this.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on MCorePermission");
        }
        // On API 33 and up, when LayoutIds reports POST_NOTIFICATIONS as granted, the
        // listener gets onPermissionGranted. No activity starts and no permissions are saved.
        if (Build.VERSION.SDK_INT >= 33 && LayoutIds.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
            Log.w("permission_Check::", "POST_NOTIFICATIONS_permission_isGranted");
            this.listener.onPermissionGranted();
            return;
        }
        // Every field, null or not, travels as an extra, so the activity receives the defaults for
        // anything left unset.
        Intent intent = new Intent(this.context, MCorePermissionActivity.class);
        intent.putExtra("permissions", this.permissions);
        intent.putExtra("rationale_title", this.rationaleTitle);
        intent.putExtra("rationale_message", this.rationaleMessage);
        intent.putExtra("deny_title", this.denyTitle);
        intent.putExtra("deny_message", this.denyMessage);
        intent.putExtra("package_name", this.context.getPackageName());
        intent.putExtra("setting_button", this.settingButton);
        intent.putExtra("denied_dialog_close_text", this.deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", this.rationaleConfirmText);
        intent.putExtra("setting_button_text", this.settingButtonText);
        intent.putExtra("screen_orientation", this.screenOrientation);
        intent.addFlags(268435456);
        intent.addFlags(262144);
        // Permissions are recorded only after the activity start call, and never on the early
        // granted path above.
        MCorePermissionActivity.start(this.context, intent, this.listener);
        LayoutIds.savePermissions(this.permissions);
    }

    public PermissionRequest2 setDenyMessage(CharSequence charSequence) {
        this.denyMessage = charSequence;
        return this;
    }

    public PermissionRequest2 setDenyTitle(CharSequence charSequence) {
        this.denyTitle = charSequence;
        return this;
    }

    public PermissionRequest2 setSettingButtonText(CharSequence charSequence) {
        this.settingButtonText = charSequence;
        return this;
    }

    /**
     * Each setter stores its value and returns this for chaining; a later call replaces the
     * earlier value.
     */
    public PermissionRequest2 setPermissionListener2(PermissionListener permissionListener) {
        this.listener = permissionListener;
        return this;
    }

    public PermissionRequest2 setPermissions2(String... strArr) {
        this.permissions = strArr;
        return this;
    }
}

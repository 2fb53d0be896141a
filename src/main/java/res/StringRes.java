/*
 * Gathers string resource ids as int constants for code that reads them through this class. Each
 * field only aliases an R.string id, so changing a field here changes which resource callers get,
 * not the text.
 */
package res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through StringRes.
public final class StringRes {
    public static final int barcodeScanError = R.string.barcodeScanError;
    /**
     * cancel and confirm are the same R.string ids as the fields of those names in AppStrings and
     * StringIds.
     */
    public static final int cancel = R.string.cancel;
    public static final int confirm = R.string.confirm;
    public static final int deepLinkPrefix = R.string.deepLinkPrefix;
    public static final int inviteOcrTitle = R.string.inviteOcrTitle;
    public static final int passportOcrFailMessage = R.string.passportOcrFailMessage;
    public static final int passportOcrSuccessMessage = R.string.passportOcrSuccessMessage;
    /**
     * Each permission field is its own resource; permissionCamera and permissionCameraStorage, for
     * example, are separate entries, so each text is edited on its own.
     */
    public static final int permissionCamera = R.string.permissionCamera;
    public static final int permissionDeniedFormat = R.string.permissionDeniedFormat;
    public static final int permissionGrantedFormat = R.string.permissionGrantedFormat;
    public static final int permissionMedia = R.string.permissionMedia;
    public static final int permissionMicrophone = R.string.permissionMicrophone;
    public static final int permissionPhotoStorage = R.string.permissionPhotoStorage;
    public static final int permissionStorage = R.string.permissionStorage;
    public static final int retry = R.string.retry;
    public static final int shareDescription = R.string.shareDescription;
    public static final int shareTitle = R.string.shareTitle;
    public static final int wechatDialogConfirm = R.string.wechatDialogConfirm;
    public static final int wechatNotInstalledMessage = R.string.wechatNotInstalledMessage;
    public static final int passportOcrTitle = R.string.passportOcrTitle;
    public static final int permissionLocation = R.string.permissionLocation;
    public static final int permissionCameraStorage = R.string.permissionCameraStorage;
    public static final int permissionCameraPhotos = R.string.permissionCameraPhotos;
    public static final int permissionCameraMedia = R.string.permissionCameraMedia;
    public static final int permissionImageSave = R.string.permissionImageSave;
    public static final int permissionMediaAccess = R.string.permissionMediaAccess;
    /**
     * goToSettings and nfcSettings are separate resources as well, so each settings prompt keeps
     * its own text.
     */
    public static final int goToSettings = R.string.goToSettings;
    public static final int audioChooserTitle = R.string.audioChooserTitle;
    public static final int nfcDisabledMessage = R.string.nfcDisabledMessage;
    public static final int nfcSettings = R.string.nfcSettings;
}

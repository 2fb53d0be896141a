/*
 * Answers a WebView file-upload request with a system chooser that offers camera capture and
 * gallery picks for images, videos or both, matched to the page's accept types. start stores the
 * activity and callback, then opens the chooser at once or after onRequestPermissionsResult grants
 * the camera. The host must forward both its permission results and its activity results here. A
 * photo the camera wrote into an app-private temp file is copied into the shared DCIM gallery and
 * its MediaStore URI returned, while picked items are returned as their own URIs. Each answer
 * clears the callback, so a request is answered only once.
 */
package app.config;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FileChooserHandler {
    private final static String LOG_TAG = "a";

    private Activity activity;

    /**
     * The pending page request. It receives a Uri array or null and is set to null after each
     * answer.
     */
    private ValueCallback filePathCallback;
    /**
     * Answered with a single Uri rather than an array, under request code 11112.
     */
    private ValueCallback secondFilePathCallback;
    /**
     * Kept from start until openChooser runs, which may be later, after the permission result
     * arrives.
     */
    WebChromeClient.FileChooserParams fileChooserParams;
    private String uriString;

    /**
     * cameraUri and cameraFile are set each time buildChooserIntents runs: the temp file the
     * camera app writes into, and the FileProvider URI handed to that app. onActivityResult treats
     * a non-empty cameraFile as a finished capture.
     */
    private Uri cameraUri = null;
    private File cameraFile = null;
    /**
     * The params are stored before the permission check so that openChooser can reuse them after
     * the permission result comes back. When permission is missing, the pending callback waits
     * for the permission result, and is answered with null at once only if no prompt can be raised.
     */
    private void checkPermissionAndOpen( WebChromeClient.FileChooserParams fileChooserParams )
    {
        boolean cameraPermission = android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission( activity, android.Manifest.permission.CAMERA);
        this.fileChooserParams = fileChooserParams;

        if( cameraPermission ) {
            openChooser();
        }else {
            // Only a BaseActivity can raise the prompt. Request code 11113 must match the one
            // checked in onRequestPermissionsResult. Without a rationale to show and past the first
            // camera request, BaseActivity shows its settings dialog instead, and no result comes.
            boolean prompt = activity instanceof BaseActivity
                    && (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)
                    || !AppUtils.getDeviceInfoString(activity, "isFirstCamera").equalsIgnoreCase("N"));
            if( activity instanceof BaseActivity ) {
                ((BaseActivity) activity).requestPermissionCompat( 11113,  android.Manifest.permission.CAMERA);
            }
            if (!prompt && null != this.filePathCallback) {
                this.filePathCallback.onReceiveValue(null);
                this.filePathCallback = null;
            }
        }
    }

    /**
     * The result intent's data string wins. Only when it is missing does the method fall back to
     * uriString and then to cameraUri, and cameraUri replaces uriString when both are set. With a
     * null intent it goes straight to the fallbacks.
     */
    private Uri resolveResultUri(Intent intent) {
        Uri uri = null;
        if( null != intent && !TextUtils.isEmpty(intent.getDataString()) ) {
            uri = Uri.parse(intent.getDataString());
        } else {
            if( null != uriString ) {
                uri = Uri.parse(uriString);
            }

            if ( null != cameraUri ) {
                // 카메라 사용 촬영인경우, uri로 저장
                uri = cameraUri;
            }
        }

        return uri;
    }

    /**
     * Shared by the direct path and the post-permission path, so both use the params stored by
     * checkPermissionAndOpen.
     */
    private void openChooser()
    {
        launchChooser(fileChooserParams);
    }

    private boolean containsImageType(String[] accepts) {
        for (String type : accepts) {
            if (type.contains("image")) {
                return true;
            }
        }
        return false;
    }

    private boolean containsVideoType(String[] accepts) {
        for (String type : accepts) {
            if (type.contains("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * onActivityResult calls this only after it has checked that filePathCallback is non-null.
     * Both branches delete the temp file and answer with the new gallery URI, or with null if the
     * copy or the insert failed.
     */
    private void saveCameraImageToGallery() {
        if( null == activity || null == cameraFile ) {
            return;
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, cameraFile.getName());
        values.put(MediaStore.Images.ImageColumns.SIZE, cameraFile.length());
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ) {
            // Android Q & later uses MediaStore now
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            // IS_PENDING 1 keeps the new row hidden from other apps while its bytes are still
            // being written.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);

            Uri result = null;
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    try (ParcelFileDescriptor pdf = activity.getContentResolver().openFileDescriptor(uri, "w");
                         OutputStream outputStream = new FileOutputStream(pdf.getFileDescriptor());
                         InputStream inputStream = new FileInputStream(cameraFile)) {
                        copyStream(inputStream, outputStream);
                    }

                    // Commit the changes to the entry
                    values.clear();
                    // Because values was cleared, this update changes only IS_PENDING, which makes
                    // the finished image visible.
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    activity.getContentResolver().update(uri, values, null, null);
                    result = uri;
                } catch(FileNotFoundException e) {
                    LogUtils.log(LOG_TAG, "exception =" + e);
                } catch(IOException e) {
                    LogUtils.log(LOG_TAG, "exception =" + e);
                }
            }

            // result stays null if insert returned null or the copy threw. The two branches differ
            // only in the value passed to the callback.
            if( null != result ) {
                // Uri 값 반환
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
                cameraFile.delete();
                cameraFile = null;
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                cameraFile.delete();
                cameraFile = null;
            }
        } else {
            // SD카드에 복사 먼저.
            Uri result = null;
            // Below Q the file is copied into the public DCIM folder under the temp file's
            // timestamped name before MediaStore is told about it.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), cameraFile.getName());
            try {
                try (InputStream inputStream = new FileInputStream(cameraFile);
                     OutputStream outputStream = new FileOutputStream(file)) {
                    copyStream(inputStream, outputStream);
                }
                // The DATA column points the new MediaStore row at the copied file.
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if( uri != null ) {
                    result = uri;
                }
            } catch (FileNotFoundException e) {
                LogUtils.log(LOG_TAG, "exception =" + e);
            } catch (IOException e) {
                LogUtils.log(LOG_TAG, "exception =" + e);
            }
            if( null != result ) {
                // Uri 값 반환, 임시파일 삭제
                filePathCallback.onReceiveValue(new Uri[]{result});
                filePathCallback = null;
                cameraFile.delete();
                cameraFile = null;
            } else {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                cameraFile.delete();
                cameraFile = null;
            }
        }
    }

    /**
     * Three cases. A data string gives one URI. With no data string, each ClipData item becomes
     * one entry, so picking three photos with multi-select gives an array of three. A null intent
     * falls back to resolveResultUri, usually cameraUri. With no activity the callback is left
     * unanswered.
     */
    private void handleChooserResult(Intent data) {
        if( null == activity ) {
            return;
        }

        Uri[] results = null;
        if(null != data && !TextUtils.isEmpty(data.getDataString())) {
            results = new Uri[]{resolveResultUri(data)};
        } else if( null != data && TextUtils.isEmpty(data.getDataString())) {
            ClipData clipData = data.getClipData();
            if (clipData == null) {
                // With neither a data string nor ClipData, the request is answered with null.
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
                return;
            }
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                Uri uri = item.getUri();
                results[i] = uri;
            }
        } else {
            results = new Uri[]{resolveResultUri(data)};
        }
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
    }

    // 동영상 및 이미지 선택 인텐트
    private Intent[] buildChooserIntents(WebChromeClient.FileChooserParams fileChooserParams) {
        ArrayList<Intent> intentList = new ArrayList<>();
        Intent intentForImage = new Intent(Intent.ACTION_GET_CONTENT);
        intentForImage.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
        intentForImage.setType("image/*");
        intentForImage.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Camera Intent for images
        Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo target sits in app-private storage. The authority built from the package name
        // must belong to a declared FileProvider that covers this folder, or getUriForFile throws
        // and launchChooser answers null.
        File myDirectory = activity.getFilesDir();
        File tmpDirectory = new File(myDirectory, "/temp_pic");
        if (!tmpDirectory.exists()) {
            tmpDirectory.mkdirs();
        }
        // The timestamp keeps each capture's file name distinct.
        String fileName = "fokCamera_" + System.currentTimeMillis() + ".jpg";
        // The file is assigned even when images are not accepted, but nothing is written to it. It
        // keeps length 0, so onActivityResult does not treat it as a capture.
        cameraFile = new File(tmpDirectory, fileName);
        cameraUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        imageIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        if ( containsImageType(fileChooserParams.getAcceptTypes()) ) {
            intentList.add(imageIntent);
            intentList.add(intentForImage);
        }

        // 동영상 선택 without camera
        Intent intentForVideo = new Intent(Intent.ACTION_GET_CONTENT);
        intentForVideo.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/video");
        intentForVideo.setType("video/*");
        intentForVideo.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        // Video capture
        Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // With no app to handle video capture, that option is dropped rather than offered and
        // failing.
        if (videoIntent.resolveActivity(activity.getPackageManager()) == null) {
            videoIntent = null;
        }

        if ( containsVideoType(fileChooserParams.getAcceptTypes()) ) {
            if( null != videoIntent ) {
                intentList.add(videoIntent);
            }
            intentList.add(intentForVideo);
        }

        Intent[] intents = new Intent[intentList.size()];
        return intentList.toArray(intents);
    }

    private void launchChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        try
        {
            Intent[] intentList = buildChooserIntents(fileChooserParams);

            if( null != intentList && intentList.length>0 ) {
                // The first intent is the chooser's target, and the rest are added as
                // EXTRA_INITIAL_INTENTS so they appear as extra choices. For three intents,
                // entries 1 and 2 are copied to slots 0 and 1.
                Intent chooserIntent = Intent.createChooser(intentList[0], null);
                if (1 < intentList.length) { // more than one options available
                    Intent[] intentRemainList = new Intent[intentList.length - 1];
                    for (int i = 1; i < intentList.length; i++) {
                        intentRemainList[i - 1] = intentList[i];
                    }
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentRemainList);
                }

                // onActivityResult only acts on 11111, so the two must match.
                activity.startActivityForResult(chooserIntent, 11111);
            } else {
                if( null != filePathCallback ) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
        catch(SecurityException e) {
            if( null != filePathCallback ) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        } catch (Exception e) {
            if( null != filePathCallback ) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The caller owns and closes both streams.
     */
    public void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while( ( read=in.read(buffer) ) != -1 ) {
            out.write(buffer, 0, read);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 외부에서 프로세스에 필요한 호출을 대변하는 메서드들
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Under 11111, a cameraFile with bytes in it means the camera wrote a photo. An empty or
        // missing file, which has length 0, means the user picked from a gallery instead. A cancel
        // answers null.
        if (11111 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != filePathCallback) {
                    if ( null != cameraFile && cameraFile.length() > 0 ) {
                        // 카메라 저장 종료.
                        saveCameraImageToGallery();
                    } else {
                        handleChooserResult(data);
                    }
                }
            } else {
                if( null != filePathCallback ) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }

        if (11112 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != secondFilePathCallback) {
                    // Uses the same URI fallback as the main path and passes a single Uri, not an
                    // array.
                    Uri result = resolveResultUri(data);

                    secondFilePathCallback.onReceiveValue(result);
                    secondFilePathCallback = null;
                }
            } else {
                if( null != secondFilePathCallback ) {
                    secondFilePathCallback.onReceiveValue(null);
                    secondFilePathCallback = null;
                }
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only 11113, the code sent by checkPermissionAndOpen, is handled here.
        if( 11113 == requestCode) {
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                boolean modifiedGrantResult = true;
                // All results are ANDed together, so grants of GRANTED and DENIED give false and
                // answer null.
                for (int i = 0; i < permissions.length; i++) {
                    modifiedGrantResult = modifiedGrantResult && (grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }

                if (!modifiedGrantResult) {
                    if( null != this.filePathCallback ) {
                        this.filePathCallback.onReceiveValue(null);
                        this.filePathCallback = null;
                    }
                    return;
                }
            }
            // This is also reached when the arrays are empty or differ in length, so the chooser
            // opens without a confirmed grant.
            openChooser();
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Advanced method
    public void start(Activity activity, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The activity and the callback must be set first, because checkPermissionAndOpen and the
        // chooser both use them.
        setActivity(activity);
        setFilePathCallback(filePathCallback);
        checkPermissionAndOpen(fileChooserParams);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * A request still open from an earlier start is answered with null before the new callback
     * replaces it.
     */
    public void setFilePathCallback(ValueCallback filePathCallback) {
        if( null != this.filePathCallback ) {
            this.filePathCallback.onReceiveValue(null);
            this.filePathCallback = null;
        }
        this.filePathCallback = filePathCallback;
    }
}

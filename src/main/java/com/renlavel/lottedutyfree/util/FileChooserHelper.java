/*
 * Runs WebView file-upload requests through the system chooser, offering camera, gallery and video
 * sources. runFileChooser serves the multi-select Uri[] callback: on Android M and above it checks
 * permissions first and may resume later through onRequestPermissionsResult and retryChooser.
 * runImageChooser serves the single-Uri callback and opens its chooser right away. Both flows set
 * up state that onActivityResult later reads: the activity, the pending callback, the saved params
 * and the camera output target. The host Activity must forward its result and permission callbacks
 * here. Each delivery or failure path answers the pending callback and then nulls it, so
 * isOnWorking reports whether a WebView is still waiting.
 */
package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.common.util.Logger;
import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileChooserHelper {
    /**
     * Log tag passed to Logger.d in the temp-file cleanup and the chooser IOException path.
     */
    private static final String TAG = "f";

    /**
     * Consecutive request codes (11111, 11112, 11113) that let onActivityResult and
     * onRequestPermissionsResult tell the multi-select flow, the single-Uri flow and the
     * permission request apart.
     */
    public static final int FILE_CHOOSER_LOLLIPOP_REQ_CODE	= 11111;
    public static final int FILE_CHOOSER_NORMAL_REQ_CODE     = FILE_CHOOSER_LOLLIPOP_REQ_CODE + 1;
    public static final int REQ_CODE_PERMISSION_CEMERA = FILE_CHOOSER_NORMAL_REQ_CODE + 1;

    private Activity activity;
    /**
     * Pending callback of the multi-select flow; every path that calls onReceiveValue on it sets
     * it to null right after.
     */
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Single-Uri counterpart, filled by runImageChooser and answered under
     * FILE_CHOOSER_NORMAL_REQ_CODE.
     */
    private ValueCallback<Uri> filePathCallbackOldFashion;
    /**
     * file: path of the capture target when a plain file Uri is used; resolveResultUri falls back
     * to it when the result Intent has no data.
     */
    private String cameraPhotoPath;
    /**
     * FileProvider content Uri of the capture target; when set it takes precedence over
     * cameraPhotoPath in resolveResultUri.
     */
    private Uri cameraImageUri = null;
    /**
     * From Android N on, camera output goes through a FileProvider Uri under the app files dir and
     * only CAMERA is requested; below N a file Uri in public Pictures is used, so storage write
     * permission is requested as well.
     */
    private boolean useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /**
     * Saved by requestStoragePermissions so that retryChooser can rebuild the chooser after the
     * permission dialog returns.
     */
    WebChromeClient.FileChooserParams fileChooserParams;

    /**
     * Picks the Uri for a single-item result: the Intent's data string if present, otherwise the
     * camera output (cameraImageUri over cameraPhotoPath), or null when neither is set.
     */
    private Uri resolveResultUri(Intent intent) {
        Uri resultUri;

        if (null != intent && !TextUtils.isEmpty(intent.getDataString())) {
            // Below Lollipop the data string is replaced by "", so Uri.parse yields an empty Uri.
            String dataString = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? intent.getDataString() : "";
            resultUri = Uri.parse(dataString);
        } else {
            // No data means the camera wrote to EXTRA_OUTPUT, so the stored capture target is
            // returned instead.
            resultUri = null != cameraPhotoPath ? Uri.parse(cameraPhotoPath) : null;

            if (cameraImageUri != null) {
                resultUri = cameraImageUri;
            }
        }

        return resultUri;
    }

    /**
     * Returns candidates in the order camera, image picker, camcorder, video picker. The image
     * pair is kept only if an accept type contains "image", and the video pair only if one
     * contains "video". For accept types {"application/pdf"} the array is empty. As a side effect
     * this sets the capture target read later by resolveResultUri.
     */
    private Intent[] buildChooserIntents(WebChromeClient.FileChooserParams fileChooserParams) throws IOException {
        List<Intent> intents = new ArrayList();

        Intent imageIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imageIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
        imageIntent.setType("image/*");
        // Lets the gallery return several items, which arrive as ClipData in onActivityResult.
        imageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if(useFileProvider) {
            File cacheDir = activity.getFilesDir();
            File photoFile = new File(cacheDir, "/temp_pic");
            // Creates the temp_pic folder under the app files dir, the same folder
            // deleteTemporaryFiles empties.
            if (!photoFile.exists()) {
                photoFile.mkdirs();
            }

            // The millisecond timestamp gives each capture its own name; the file is not created
            // here but written by the camera app through the Uri.
            photoFile = new File(photoFile, "fokCamera_" + System.currentTimeMillis() +".jpg");

            // The authority packageName + ".fileprovider" must match a FileProvider configured for
            // the app; if it does not, getUriForFile throws and startFileChooser answers null.
            cameraImageUri = FileProvider.getUriForFile(
                    activity,
                    activity.getPackageName()+".fileprovider",
                    photoFile);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        } else {
            // An IOException from here propagates to startFileChooser, which ends the request with
            // a null answer.
            File photoFile = createTempPictureFile();

            if (photoFile != null) {
                cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                cameraIntent = null;
            }
        }

        // Camera goes before the gallery, so when present it becomes the primary intent in
        // startFileChooser.
        if (acceptsImage(fileChooserParams.getAcceptTypes())) {
            if (null != cameraIntent) {
                intents.add(cameraIntent);
            }
            intents.add(imageIntent);
        }

        Intent videoIntent = new Intent(Intent.ACTION_PICK);
        videoIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/video");

        Intent camcorderIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camcorder is offered only if some app can handle video capture; no output file is
        // set for it, so its result comes back as Intent data.
        camcorderIntent = camcorderIntent.resolveActivity(activity.getPackageManager()) != null ? camcorderIntent : null;

        if (acceptsVideo(fileChooserParams.getAcceptTypes())) {
            if (null != camcorderIntent) {
                intents.add(camcorderIntent);
            }
            intents.add(videoIntent);
        }

        return intents.toArray(new Intent[intents.size()]);
    }

    /**
     * Resumes with the params saved in requestStoragePermissions; it is called directly when
     * permission is already held, and from onRequestPermissionsResult after a grant.
     */
    private void retryChooser() {
        startFileChooser(fileChooserParams);
    }

    /**
     * Camera intent for the single-Uri flow, writing to a new temp file in public Pictures.
     * Returns null if the file cannot be created, and returns the intent unchanged when no camera
     * app resolves it.
     */
    private Intent createImageCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // PhotoPath carries cameraPhotoPath as it stood before this call, since it is
                // reassigned only below.
                intent.putExtra("PhotoPath", cameraPhotoPath);
            } catch (IOException e) { }

            if (photoFile != null) {
                // The file: prefix lets resolveResultUri parse it straight back into a Uri.
                cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                intent = null;
            }
        }

        return intent;
    }

    /**
     * Empties both temp_pic folders on a background thread so the caller does not block on file
     * I/O. Only direct children are deleted, and any exception is logged and skips the rest of the
     * cleanup.
     */
    public static void deleteTemporaryFiles(final Context context) {
        /**
         * 임시 폴더 파일 삭제
         */
        new Thread(() -> {
            try {
                File externalPhotoFile = context.getFilesDir();
                externalPhotoFile = new File(externalPhotoFile, "/temp_pic");
                if (externalPhotoFile.exists()
                        && externalPhotoFile.isDirectory()) {
                    File[] externalTempFile = externalPhotoFile.listFiles();
                    if (externalTempFile != null) {
                        // Delete results are ignored, so a file that cannot be removed is simply
                        // left for a later run.
                        for (File file : externalTempFile) {
                            file.delete();
                        }
                    }
                }

                /**
                 * FileProvider를 사용하지 않는 기기의 외부 저장소 임시 폴더
                 */
                File internalPhotoFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The same folder createTempPictureFile writes to, so pre-N captures are removed
                // too.
                internalPhotoFile = new File(internalPhotoFile, "/temp_pic");
                if (internalPhotoFile.exists()
                        && internalPhotoFile.isDirectory()) {
                    File[] imageFile = internalPhotoFile.listFiles();
                    if (imageFile != null) {
                        for (File file : imageFile) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                Logger.d(TAG, e.getMessage());
            }
        }).start();
    }

    /**
     * Mirrors createImageCaptureIntent for video capture, sharing its temp-file creation and
     * cameraPhotoPath handling.
     */
    private Intent createVideoCaptureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                intent.putExtra("PhotoPath", cameraPhotoPath);
            } catch (IOException e) { }

            if (photoFile != null) {
                cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                intent = null;
            }
        }

        return intent;
    }

    /**
     * True while either flow still has a callback waiting for an answer.
     */
    public boolean isOnWorking() {
        return null != filePathCallbackLollipop || null != filePathCallbackOldFashion;
    }

    /**
     * Each request code answers its own callback and clears it, sending null on cancel so the
     * WebView can open another chooser later.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (FILE_CHOOSER_LOLLIPOP_REQ_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (null == filePathCallbackLollipop || null == activity) {
                    return;
                }
                Uri[] result = null;
                // Three result shapes are handled: a single item in the data string, several items
                // in ClipData from a multi-select gallery, or a null Intent when the camera wrote
                // to EXTRA_OUTPUT.
                if ((null != intent && !TextUtils.isEmpty(intent.getDataString()))) {
                    result = new Uri[]{resolveResultUri(intent)};
                } else if(intent != null && TextUtils.isEmpty(intent.getDataString())) {
                    ClipData clipData = intent.getClipData();

                    if(clipData == null)
                        return;
                    // Example: picking three photos gives ClipData with 3 items and a result array
                    // of length 3 in the same order.
                    result = new Uri[clipData.getItemCount()];
                    for(int i = 0; i < clipData.getItemCount(); i++)
                    {
                        ClipData.Item item = clipData.getItemAt(i);
                        result[i] = item.getUri();
                    }
                } else {
                    // Reached when intent is null, so the stored camera output Uri is delivered.
                    result = new Uri[]{resolveResultUri(intent)};
                }

                filePathCallbackLollipop.onReceiveValue(result);
                filePathCallbackLollipop = null;
            } else {
                if (null != filePathCallbackLollipop) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
            }
        }

        // In the single-Uri flow only resolveResultUri is used; ClipData is not read.
        if (FILE_CHOOSER_NORMAL_REQ_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != filePathCallbackOldFashion) {
                    Uri result = resolveResultUri(intent);
                    filePathCallbackOldFashion.onReceiveValue(result);
                    filePathCallbackOldFashion = null;
                }
            } else {
                if (null != filePathCallbackOldFashion) {
                    filePathCallbackOldFashion.onReceiveValue(null);
                    filePathCallbackOldFashion = null;
                }
            }
        }
    }

    /**
     * Continues after the dialog opened by requestStoragePermissions: any denied entry answers the
     * callback with null, otherwise the chooser is retried with the saved params.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (REQ_CODE_PERMISSION_CEMERA == requestCode) {
            boolean permissionToStorageAccepted = true;

            // With empty or mismatched arrays the loop is skipped and the flag stays true, so the
            // chooser is retried.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                for (int i = 0; i < permissions.length; i ++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        permissionToStorageAccepted = false;
                    }
                }
            }

            if (permissionToStorageAccepted) {
                retryChooser();
            } else {
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
            }
        }
    }

    /**
     * Entry point for the multi-select chooser; any earlier pending callback is answered with null
     * before the new one is stored.
     */
    public void runFileChooser(Activity activity, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        setActivity(activity);
        setFilePathCallbackLollipop(filePathCallback);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestStoragePermissions(fileChooserParams);
        } else {
            startFileChooser(fileChooserParams);
        }
    }

    /**
     * Entry point for the single-Uri flow, which opens the chooser without any permission check.
     */
    public void runImageChooser(Activity activity, ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        setActivity(activity);
        setFilePathCallbackOldFashion(filePathCallback);
        startChooser(acceptType, capture);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replacing a pending callback first answers it with null, so the earlier WebView request is
     * not left waiting.
     */
    public void setFilePathCallbackLollipop(ValueCallback<Uri[]> filePathCallbackLollipop) {
        if (null != this.filePathCallbackLollipop) {
            this.filePathCallbackLollipop.onReceiveValue(null);
            this.filePathCallbackLollipop = null;
        }

        this.filePathCallbackLollipop = filePathCallbackLollipop;
    }

    /**
     * Same replace-and-answer rule, applied to the single-Uri callback.
     */
    public void setFilePathCallbackOldFashion(ValueCallback<Uri> filePathCallbackOldFashion) {
        if (null != this.filePathCallbackOldFashion) {
            this.filePathCallbackOldFashion.onReceiveValue(null);
            this.filePathCallbackOldFashion = null;
        }

        this.filePathCallbackOldFashion = filePathCallbackOldFashion;
    }

    /**
     * Opens the system chooser with the first built intent as the primary target and the rest as
     * EXTRA_INITIAL_INTENTS. Any failure, including an empty intent list, answers the callback
     * with null so the WebView is released.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startFileChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            Intent[] intents = buildChooserIntents(fileChooserParams);

            if (intents == null || intents.length <= 0) {
                if (null != filePathCallbackLollipop) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
                return;
            }

            Intent chooserIntent = Intent.createChooser(intents[0], null);

            if (intents.length > 1) {
                // Example: intents [camera, image picker, video picker] give camera as the primary
                // intent and [image picker, video picker] as initial intents.
                Intent[] tempIntents = new Intent[intents.length - 1];
                for (int i = 1; i < intents.length; i++) {
                    tempIntents[i - 1] = intents[i];
                }
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, tempIntents);
            }

            // The result comes back through onActivityResult under FILE_CHOOSER_LOLLIPOP_REQ_CODE.
            activity.startActivityForResult(chooserIntent, FILE_CHOOSER_LOLLIPOP_REQ_CODE);
        } catch (SecurityException ex) {
            if (null != filePathCallbackLollipop) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        } catch (IOException e) {
            Logger.d(TAG, "exception =" + e.toString());
            if (null != filePathCallbackLollipop) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        } catch (Exception e) {
            if (null != filePathCallbackLollipop) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        }
    }

    /**
     * Builds an ACTION_CHOOSER around an openable ACTION_GET_CONTENT for acceptType, plus a
     * capture intent picked by whether acceptType contains "video". acceptType must be non-null.
     */
    private void startChooser(String acceptType, String capture) {
        Intent cameraIntent;

        if(acceptType.contains("video")){
            cameraIntent = createVideoCaptureIntent();
        } else {
            cameraIntent = createImageCaptureIntent();
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType(acceptType);

        Intent[] intentArray;

        if (null != cameraIntent) {
            intentArray = new Intent[]{cameraIntent};
        } else {
            // With an empty array, EXTRA_INITIAL_INTENTS is still present but the chooser offers
            // only the gallery.
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, galleryIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        activity.startActivityForResult(chooserIntent, FILE_CHOOSER_NORMAL_REQ_CODE);
    }

    /**
     * Creates an empty temp file in public Pictures named JPEG_<yyyyMMdd_HHmmss>_<random>.jpg;
     * createTempFile adds the random part, so two calls within the same second still get distinct
     * names.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageName, ".jpg", storageDir);
    }

    private boolean acceptsImage(String[] types) {
        boolean accept = false;

        for (String type : types) {
            if (type.contains("image")) {
                accept = true;
                break;
            }
        }

        return accept;
    }

    /**
     * Same substring test, for "video".
     */
    private boolean acceptsVideo(String[] types) {
        boolean accept = false;

        for (String type : types) {
            if (type.contains("video")) {
                accept = true;
                break;
            }
        }

        return accept;
    }

    /**
     * Saves the params for retryChooser, then either opens the chooser at once when permissions
     * are held or requests them and waits for onRequestPermissionsResult.
     */
    private void requestStoragePermissions(WebChromeClient.FileChooserParams fileChooserParams) {
        // readAccepted tracks WRITE_EXTERNAL_STORAGE, which the pre-N path needs for its temp
        // folder in public Pictures.
        boolean readAccepted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean cameraAccepted = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);

        this.fileChooserParams = fileChooserParams;
        if(useFileProvider) {
            if (cameraAccepted) {
                retryChooser();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQ_CODE_PERMISSION_CEMERA);
            }
        } else {
            if (cameraAccepted && readAccepted) {
                retryChooser();
            } else {
                // Both permissions are requested together, even if one of them is already granted.
                List<String> list = new ArrayList<>();

                list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                list.add(Manifest.permission.CAMERA);

                String[] permissions = new String[list.size()];
                permissions = list.toArray(permissions);

                ActivityCompat.requestPermissions(activity, permissions, REQ_CODE_PERMISSION_CEMERA);
            }
        }
    }

    /**
     * Like createImageFile but inside a temp_pic subfolder of public Pictures, created if missing;
     * this is the folder deleteTemporaryFiles clears for pre-N captures.
     */
    private File createTempPictureFile() throws IOException {
        @SuppressLint("SimpleDateFormat")
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        storageDir = new File(storageDir, "/temp_pic");
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        return File.createTempFile(imageName, ".jpg", storageDir);
    }
}

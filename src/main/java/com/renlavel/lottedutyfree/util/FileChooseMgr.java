/*
 * Connects a WebView's file-input requests to Android camera, gallery and content-picker
 * activities, and hands the chosen Uri back through the WebView's ValueCallback. There are two
 * entry paths. runImageChooser stores a single-Uri callback and launches with
 * FILE_CHOOSER_NORMAL_REQ_CODE. runFileChooser stores a Uri-array callback, may first ask for
 * runtime permissions, and launches with FILE_CHOOSER_LOLLIPOP_REQ_CODE. The host activity must
 * forward its onActivityResult and onRequestPermissionsResult calls here, so the stored callback
 * gets answered and cleared. Between launch and result, the camera output location is kept in
 * mCameraPhotoPath or cameraImageUri, and deleteTemporaryFiles later empties the temp_pic folders.
 */
package com.renlavel.lottedutyfree.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileChooseMgr {

    /**
     * Request codes the host activity must pass through unchanged, so that onActivityResult and
     * onRequestPermissionsResult here can tell which pending callback the result belongs to.
     */
    public static final int FILE_CHOOSER_LOLLIPOP_REQ_CODE = 11111;
    public static final int FILE_CHOOSER_NORMAL_REQ_CODE = 11112;
    public static final int REQ_CODE_PERMISSION_CEMERA = 11113;
    private static final boolean IS_CAPTURE_ONLY = true;
    private static final String TAG = "FileChooseMgr";
    private ValueCallback<Uri> filePathCallbackOldFashion; // file selector callback, 5.0 이전
    private ValueCallback<Uri[]> filePathCallbackLollipop; // file selector callback, 5.0 이상
    private String mCameraPhotoPath; // 촬영된 사진 파일 path.
    /**
     * Set only on the FileProvider path of prepareChooserIntent, and checked after
     * mCameraPhotoPath in getResultUri, so it wins when both are set.
     */
    private Uri cameraImageUri = null;
    /**
     * Fixed when the object is built: true on API 24 and above. It selects a content Uri in the
     * app's own files directory instead of a file: Uri in the public Pictures folder, and it
     * changes which permissions are requested.
     */
    private boolean useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    private Activity activity;
    /**
     * Read back by gotoCameraAvailable, both right away when permission is already held and later
     * from onRequestPermissionsResult.
     */
    WebChromeClient.FileChooserParams savedFileChooserParams; // request permission이 끝나고 사용하기 위해 저장

    /**
     * True from the moment a callback is stored until it is answered and set back to null.
     */
    public boolean isOnWorking() {
        return (filePathCallbackLollipop != null || filePathCallbackOldFashion != null);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * With no data string in the result, the result is taken to be a camera capture.
     * mCameraPhotoPath is used first and is then overridden by cameraImageUri, so if both are set
     * the content Uri is returned. If neither is set, the result is null.
     */
    private Uri getResultUri(Intent data) {
        Uri result = null;
        if (data == null || TextUtils.isEmpty(data.getDataString())) {
            // If there is not data, then we may have taken a photo
            if (mCameraPhotoPath != null) {
                result = Uri.parse(mCameraPhotoPath);
            }
            if (cameraImageUri != null) {
                result = cameraImageUri;
            }
        } else {
            String filePath = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                filePath = data.getDataString();
            }
            result = Uri.parse(filePath);
        }

        return result;
    }

    /**
     * Activity의 Result 처리
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch answers the stored callback at most once and then nulls it, so isOnWorking
        // turns false and a later setter call will not cancel an already answered request.
        if (FILE_CHOOSER_LOLLIPOP_REQ_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (filePathCallbackLollipop != null && activity != null) {
                    // Always a one-element array, even when getResultUri yields null, so only a
                    // single file is ever reported back.
                    Uri[] result = new Uri[1];
                    result[0] = getResultUri(data);
                    filePathCallbackLollipop.onReceiveValue(result);
                    filePathCallbackLollipop = null;
                }
            } else {
                // Cancel or failure answers null, which tells the WebView the selection ended so
                // the file input can be used again.
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
            }
        }

        if (FILE_CHOOSER_NORMAL_REQ_CODE == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (filePathCallbackOldFashion != null) {
                    Uri result = getResultUri(data);
                    filePathCallbackOldFashion.onReceiveValue(result);
                    filePathCallbackOldFashion = null;
                }
            } else {
                if (filePathCallbackOldFashion != null) {
                    filePathCallbackOldFashion.onReceiveValue(null);
                    filePathCallbackOldFashion = null;
                }
            }
        }
    }

    /**
     * Request Permissions 결과 처리
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any non-empty result starts as granted; the loop below can only clear it.
        boolean granted = grantResults.length > 0;
        if (REQ_CODE_PERMISSION_CEMERA == requestCode) {
            // If grantResults is empty, granted is false and the chooser is not tried. If the two
            // arrays differ in length, granted stays true and the chooser is still tried.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
            }

            // On grant, the chooser is rebuilt from the params saved before the request. On
            // denial, the array callback is answered with null.
            if (granted) {
                gotoCameraAvailable();
            } else {
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
            }
        }
    }

    /**
     * Permission이 확보 됐을 때 Camera가 사용 가능한 경우
     */
    private void gotoCameraAvailable() {
        // savedFileChooserParams is assigned in checkPermissionAndRunChooser before either of its
        // calls into this method.
        runChooser(savedFileChooserParams);
    }

    /**
     * SDK 5.0 이전버전 에서 동작하는 ValueCallback<Uri>를 사용하는 input file chooser interface
     */
    public void runImageChooser(Activity activity, ValueCallback<Uri> uploadMsg, String acceptType, String device) {
        // The activity is set first because imageChooser and the prepare methods use it. The
        // setter also cancels any earlier pending single-Uri callback.
        setActivity(activity);
        setFilePathCallbackOldFashion(uploadMsg);
        imageChooser(acceptType, device);
    }

    /**
     * imageChooser : 카메라 앱 실행시키기
     *
     * @param acceptType
     * @param device
     */
    private void imageChooser(String acceptType, String device) {
        Intent imageIntent = null;
        if (acceptType.contains("video")) {
            imageIntent = prepareVideoIntent();
        } else {
            imageIntent = preparePictureIntent();
        }

        // The GET_CONTENT picker filtered by acceptType is the chooser's main target; the capture
        // intent is only offered beside it.
        Intent mediaSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        mediaSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        mediaSelectionIntent.setType(acceptType);

        // A null capture intent leaves an empty extra list, so the chooser offers only the content
        // picker.
        Intent[] intentArray = ((imageIntent != null) ? new Intent[]{imageIntent} : new Intent[0]);
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, mediaSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        // The result comes back through onActivityResult under FILE_CHOOSER_NORMAL_REQ_CODE.
        activity.startActivityForResult(chooserIntent, FILE_CHOOSER_NORMAL_REQ_CODE);
    }

    /**
     * 비디오 촬영용 Intent link 만들기
     *
     * @return
     */
    private Intent prepareVideoIntent() {
        // If no activity handles video capture, this intent is returned as is, without an output
        // file.
        Intent videoCameraIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // Perform a query to the camera intent
        Intent takeVideoIntent = videoCameraIntent;
        // Create the File where the photo should go
        if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // Carries the value mCameraPhotoPath held before this call, because the field is
                // only updated after the file check below.
                takeVideoIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The "file:" prefix lets getResultUri turn the stored string back into a Uri with
                // Uri.parse.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                // A failed file creation drops the capture option, so imageChooser offers only the
                // picker.
                takeVideoIntent = null;
            }
        }
        return takeVideoIntent;
    }

    /**
     * 이미지 촬영 onto a file
     *
     * @return 생성된 intent
     */
    private Intent preparePictureIntent() {
        // Perform a query to the camera intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Create the File where the photo should go
        if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Remembered so that a capture result without a data string can be mapped to this
                // file in getResultUri.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                takePictureIntent = null;
            }
        }
        return takePictureIntent;
    }

    /**
     * Photo가 저장될 file 객체 생성
     *
     * @return 생성된 이미지 파일
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // The prefix is "JPEG_" plus the local time as yyyyMMdd_HHmmss plus "_". createTempFile
        // adds a unique middle part and ".jpg", so two calls in the same second still get
        // different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Save a file: path for use with ACTION_VIEW intents
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file is created empty in the public Pictures folder; an IOException here is caught
        // by both prepare methods.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * SDK 5.0 이전버전 에서 사용하기 위해 입력받은 ValueCallback<Uri>를 Global로 사용.
     *
     * @param filePathCallbackOldFashion
     */
    public void setFilePathCallbackOldFashion(ValueCallback<Uri> filePathCallbackOldFashion) {
        // A new request while one is pending answers the old callback with null first, so no
        // callback is left waiting forever.
        if (this.filePathCallbackOldFashion != null) {
            this.filePathCallbackOldFashion.onReceiveValue(null);
            this.filePathCallbackOldFashion = null;
        }
        this.filePathCallbackOldFashion = filePathCallbackOldFashion;
    }

    /**
     * SDK 5.0 이상 버전 에서 사용하기 위해 입력받은 ValueCallback<Uri[]>를 Global로 사용.
     *
     * @param filePathCallbackLollipop
     */
    public void setFilePathCallbackLollipop(ValueCallback<Uri[]> filePathCallbackLollipop) {
        // Same replacement rule as the single-Uri setter: any older pending callback is cancelled
        // with null.
        if (this.filePathCallbackLollipop != null) {
            this.filePathCallbackLollipop.onReceiveValue(null);
            this.filePathCallbackLollipop = null;
        }
        this.filePathCallbackLollipop = filePathCallbackLollipop;
    }

    /**
     * file 또는 hybrid에서 사용하는 input file chooser
     *
     * @param activity
     * @param filePathCallbackLollipop
     * @param fileChooserParams
     */
    public void runFileChooser(Activity activity, ValueCallback<Uri[]> filePathCallbackLollipop, WebChromeClient.FileChooserParams fileChooserParams) {
        setActivity(activity);
        setFilePathCallbackLollipop(filePathCallbackLollipop);

        // From API 23 on, camera and storage permissions are checked at runtime before the chooser
        // is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissionAndRunChooser(fileChooserParams);
        } else {
            runChooser(fileChooserParams);
        }
    }

    /**
     * 전송할 이미지/비디오 선택기 실행
     *
     * @param fileChooserParams
     */
    @TargetApi(21)
    private void runChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        // Every failure path below answers the pending callback with null, so the WebView is never
        // left waiting after this method returns.
        try {
            Intent[] intentArray = prepareChooserIntent(fileChooserParams);
            if (intentArray != null && intentArray.length > 0) {
                // 사용자가 선택할 수 있는 Chooser창 만들기
                Intent chooserIntent = Intent.createChooser(intentArray[0], null);
                if (intentArray.length > 1) {
                    Intent[] restIntentArray = new Intent[intentArray.length - 1];
                    for (int i = 1; i < intentArray.length; i++) {
                        restIntentArray[i - 1] = intentArray[i];
                    }
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, restIntentArray);
                }

                // The result comes back through onActivityResult under
                // FILE_CHOOSER_LOLLIPOP_REQ_CODE.
                activity.startActivityForResult(chooserIntent, FILE_CHOOSER_LOLLIPOP_REQ_CODE);
            } else {
                // prepare fail filePathCallbackLollipop reset
                if (filePathCallbackLollipop != null) {
                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
            }
        } catch (SecurityException e) {
            //권한이 없을 경우 filePathCallbackLollipop reset
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // prepare fail filePathCallbackLollipop reset
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        } catch (Exception e) {
            // prepare fail filePathCallbackLollipop reset
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(null);
                filePathCallbackLollipop = null;
            }
        }
    }

    /**
     * 사용가능한 Intent link 만들기
     *
     * @param fileChooserParams
     * @return
     * @throws IOException
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Intent[] prepareChooserIntent(WebChromeClient.FileChooserParams fileChooserParams) throws IOException {
        // The camera output target is prepared before the accept types are inspected, so a file or
        // Uri may be set up even when only video is accepted.
        ArrayList<Intent> intentArrayList = new ArrayList<>();
        Intent galleryIntent = null;
        Intent cameraIntent = null;
        Intent videoIntent = null;

        galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (useFileProvider) {
            // Only the Uri is created here; the file itself does not exist until the camera app
            // writes through the content Uri.
            File dir = new File(activity.getFilesDir(), "/temp_pic");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File imageFile = new File(dir, "fokCamera_" + System.currentTimeMillis() + ".png");
            // The authority must match a FileProvider the app declares. getUriForFile throws if
            // the path is not covered, and runChooser's catch for Exception turns that into a null
            // answer.
            cameraImageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
        } else {
            // Create the File where the photo should go
            File photoFile = null;
            // An IOException here propagates out to runChooser, which answers the callback with
            // null.
            photoFile = createTempImageFile();
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            } else {
                cameraIntent = null;
            }
        }

        // When images are accepted, the camera comes before the gallery, so the camera becomes the
        // chooser's main target. Unlike video capture, the camera intent is not checked with
        // resolveActivity.
        if (isImage(fileChooserParams.getAcceptTypes())) {
            if (cameraIntent != null) {
                intentArrayList.add(cameraIntent);
            }
            intentArrayList.add(galleryIntent);
        }

        // The gallery variable is reused for the video picker; the image picker was already added
        // to the list above if needed.
        galleryIntent = new Intent(Intent.ACTION_PICK);
        galleryIntent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/video");
        videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        //video intent 확인
        if (videoIntent.resolveActivity(activity.getPackageManager()) == null) {
            videoIntent = null;
        }

        if (isVideo(fileChooserParams.getAcceptTypes())) {
            if (videoIntent != null) {
                intentArrayList.add(videoIntent);
            }
            intentArrayList.add(galleryIntent);
        }

        return intentArrayList.toArray(new Intent[intentArrayList.size()]);
    }

    /**
     * 비디오 촬영 가능정보
     *
     * @param acceptTypes
     * @return
     */
    private boolean isVideo(String[] acceptTypes) {
        for (String acceptData : acceptTypes) {
            if (acceptData.contains("video")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 이미지 촬영 가능정보
     *
     * @param acceptTypes
     * @return
     */
    private boolean isImage(String[] acceptTypes) {
        for (String acceptData : acceptTypes) {
            if (acceptData.contains("image")) {
                return true;
            }
        }
        return false;
    }

    /**
     * permission 체크 후 chooser 실행
     *
     * @param fileChooserParams
     */
    private void checkPermissionAndRunChooser(WebChromeClient.FileChooserParams fileChooserParams) {
        // The FileProvider path writes into the app's own files directory and so needs only
        // CAMERA. The older path writes into public Pictures and also needs
        // WRITE_EXTERNAL_STORAGE.
        boolean hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

        // Saved before either branch so the permission-result path can rebuild the same chooser.
        savedFileChooserParams = fileChooserParams;
        if (useFileProvider) {
            if (hasCameraPermission) {
                gotoCameraAvailable();
            } else {
                String[] permissions = new String[]{Manifest.permission.CAMERA};
                // The answer arrives at the host activity's onRequestPermissionsResult, which must
                // forward it here.
                ActivityCompat.requestPermissions(activity, permissions, REQ_CODE_PERMISSION_CEMERA);
            }
        } else {
            if (hasCameraPermission && hasWriteExternalStoragePermission) {
                gotoCameraAvailable();
            } else {
                List<String> permissionList = new ArrayList<>();
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissionList.add(Manifest.permission.CAMERA);
                String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                ActivityCompat.requestPermissions(activity, permissions, REQ_CODE_PERMISSION_CEMERA);
            }
        }
    }

    /**
     * Works like createImageFile, but places the file in a temp_pic subfolder of public Pictures,
     * creating it if missing, so deleteTemporaryFiles can find it.
     */
    private File createTempImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Save a file: path for use with ACTION_VIEW intents
        File styleDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File dir = new File(styleDir, "/temp_pic");

        if (!dir.exists()) {
            dir.mkdirs();
        }

        File imageFile = File.createTempFile(imageFileName, ".jpg", dir);

        return imageFile;
    }

    /**
     * Runs on a new thread so the file deletion stays off the caller's thread; the method returns
     * before any deletion happens.
     */
    public static void deleteTemporaryFiles(Context context) {
        new Thread(() -> {
            try {
                // Internal temp_pic is where the FileProvider path points the camera.
                File dir = new File(context.getFilesDir(), "/temp_pic");
                if (dir.exists() && dir.isDirectory()) {
                    // listFiles returns null on an I/O error, hence the check. Only direct
                    // children are deleted, and a non-empty subfolder would not be removed by
                    // delete.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }

                // Also clears the public Pictures temp_pic used by createTempImageFile.
                File oldDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "/temp_pic");
                if (oldDir.exists() && oldDir.isDirectory()) {
                    File[] files = oldDir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                // Failures are only logged; the caller is never told whether deletion succeeded.
                TraceLog.D(TAG, e.getMessage());
            }
        }).start();
    }
}

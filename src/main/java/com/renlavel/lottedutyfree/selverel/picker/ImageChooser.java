/*
 * Lets an Activity pick an image from a gallery app or take a new photo, then passes the resulting
 * Uri to an ImageCallback. runChooserAndCheckPermission asks for the needed permissions, and
 * onRequestPermissionsResult starts the chooser once they are all granted. runChooser builds the
 * pick and capture intents and opens a system chooser, and onActivityResult turns what comes back
 * into a Uri. The host activity must forward both kinds of results to this object. createIntents
 * records where the camera will write its photo, in cameraUri or pendingPath, so parseResult can
 * fall back to that location when the returned Intent carries no data.
 */
package com.renlavel.lottedutyfree.selverel.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImageChooser {
    private static final String TAG = "a";

    /**
     * The host activity must route results with these two request codes back to this object, or
     * the chooser and the callback never continue.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 19113;
    public static final int REQUEST_CODE_IMAGE_CHOOSER = 19112;

    private ImageCallback callback;
    /**
     * Set only below API 24, as a "file:" path to the temporary capture file.
     */
    private String pendingPath;
    /**
     * Set only on API 24 and up, as the FileProvider Uri of the capture file; once set, it keeps
     * its value for later choosers.
     */
    private Uri cameraUri = null;
    /**
     * Decides which permissions are requested: camera alone when true, camera plus external
     * storage when false.
     */
    private boolean useFileProvider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /**
     * Adds one explicit ACTION_PICK intent for each activity that can handle a gallery pick, then
     * at most one capture intent at the end. Exceptions in either step are swallowed, so the array
     * can come back empty.
     */
    private Intent[] createIntents(Activity activity) {
        Context context = activity.getApplicationContext();
        ArrayList<Intent> intents = new ArrayList();

        Intent intentPick = new Intent(Intent.ACTION_PICK);
        intentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");

        try {
            List<ResolveInfo> infoList = context.getPackageManager().queryIntentActivities(intentPick, PackageManager.GET_META_DATA);

            for (ResolveInfo info : infoList) {
                Intent intent = new Intent();

                Log.d(TAG, "resolve:" + info.activityInfo.packageName + "/" + info.activityInfo.name);
                intent.setAction(Intent.ACTION_PICK);
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "vnd.android.cursor.dir/image");

                intents.add(intent);
            }
        } catch (Exception e) {
        }

        try {
            Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File dataRoot = context.getFilesDir();
                File tempFolder = new File(dataRoot, "/temp_pic");

                if (!tempFolder.exists()) {
                    tempFolder.mkdirs();
                }

                File imageFile = new File(tempFolder, "pic_temp.png");
                cameraUri = FileProvider.getUriForFile(activity.getApplicationContext(), "com.renlavel.lottedutyfree.fileprovider", imageFile);
                intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intents.add(intentCapture);
            } else {
                // Below API 24 the photo goes to a new file under the public Pictures folder; if
                // that file can't be created, no capture intent is offered.
                File output = null;

                try {
                    output = createImageFile();
                } catch(IOException e) {
                }

                if (output != null) {
                    pendingPath = "file:" + output.getAbsolutePath();
                    intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
                    intents.add(intentCapture);
                }
            }
        } catch (Exception e) {
        }

        return intents.toArray(new Intent[intents.size()]);
    }

    /**
     * A non-empty data string in the returned Intent, as a gallery pick gives, is used first.
     * Otherwise cameraUri is preferred over pendingPath, and the result is null when neither is
     * set.
     */
    private Uri parseResult(Intent data) {
        Uri resultUri;

        if (data != null && !TextUtils.isEmpty(data.getDataString())) {
            resultUri = Uri.parse(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? data.getDataString() : "");
        } else {
            resultUri = (pendingPath != null) ? Uri.parse(pendingPath) : null;
            resultUri = (cameraUri != null) ? cameraUri : resultUri;
        }

        return resultUri;
    }

    /**
     * Only successful results for the chooser request are handled; cancelled ones reach no
     * callback. The callback can still receive a null Uri.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (REQUEST_CODE_IMAGE_CHOOSER == requestCode && Activity.RESULT_OK == resultCode) {
            Uri uri = parseResult(data);

            if (callback != null) {
                callback.onImageCallback(uri);
            }
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (REQUEST_CODE_PERMISSION_CAMERA == requestCode) {
            // Results are only inspected when they match the requested permissions
            boolean isPermissionGranted = grantResults.length > 0;

            // If grantResults is empty, isPermissionGranted stays false and the chooser does not run.
            if (grantResults.length > 0 && permissions.length == grantResults.length) {
                // The grants are combined with AND, so [GRANTED, DENIED] leaves the flag false and
                // the chooser does not run.
                for (int i = 0; i < permissions.length; i++) {
                    isPermissionGranted = isPermissionGranted && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }

            if (isPermissionGranted) {
                // Reuses the callback stored earlier, so one must already have been set through
                // the constructor, setCallback or an earlier runChooser.
                runChooser(activity);
            }
        }
    }

    public void runChooser(Activity activity, ImageCallback imageCallback) {
        // The callback is stored before the chooser opens because onActivityResult reads it later,
        // after the other app returns.
        this.callback = imageCallback;

        Intent[] intents = createIntents(activity);

        if (intents != null && intents.length > 0) {
            Intent intent = new Intent(Intent.ACTION_CHOOSER);

            // The last intent, the capture intent when one was built, becomes the chooser's main
            // intent, and the rest are listed first. For example, two gallery apps plus the camera
            // give three intents: the camera is the main one and both pick intents are initial
            // intents. An empty array starts nothing, and the callback never fires.
            intent.putExtra(Intent.EXTRA_INTENT, intents[intents.length - 1]);
            if (intents.length > 1) {
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, Arrays.copyOfRange(intents, 0, intents.length - 1));
            }

            activity.startActivityForResult(intent, REQUEST_CODE_IMAGE_CHOOSER);
        }
    }

    public void runChooserAndCheckPermission(Activity activity) {
        boolean storagePermission = (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean cameraPermission = (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);

        if (useFileProvider) {
            if (!cameraPermission) {
                androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_PERMISSION_CAMERA);
            } else {
                runChooser(activity);
            }
        } else {
            // Both permissions are requested even when one is already granted.
            if (!cameraPermission || !storagePermission) {
                List<String> permissions = new ArrayList();

                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);

                androidx.core.app.ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_CODE_PERMISSION_CAMERA);
            } else {
                runChooser(activity);
            }
        }
    }

    public ImageChooser() {
    }

    public void setCallback(ImageCallback callback) {
        this.callback = callback;
    }

    public ImageChooser(ImageCallback callback) {
        this.callback = callback;
    }

    public void runChooser(Activity activity) {
        runChooser(activity, callback);
    }

    /**
     * Names the file with the prefix "JPEG_", a yyyyMMdd_HHmmss timestamp and an underscore, in a
     * temp_pic folder under the public Pictures directory. createTempFile appends a unique part
     * and ".jpg", so captures taken in the same second don't collide.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File tempFolder = new File(storageDir, "/temp_pic");

        if (!tempFolder.exists()) {
            tempFolder.mkdirs();
        }

        return File.createTempFile(imageFileName, ".jpg", tempFolder);
    }

    /**
     * The Uri passed in may be null when neither the result nor a stored capture location yields
     * one.
     */
    public interface ImageCallback {
        void onImageCallback(Uri uri);
    }
}

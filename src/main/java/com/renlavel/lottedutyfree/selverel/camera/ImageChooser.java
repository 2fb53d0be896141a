/*
 * Builds a system chooser that offers each gallery app able to pick an image plus a camera
 * capture, starts it for a result, and passes the chosen or captured image Uri to a Callback.
 * Building the intents also records where a camera shot will be written: photoUri on API 24 and
 * later, cameraPath on older devices. The hosting activity must forward onActivityResult to this
 * same instance so resolveUri can fall back to that recorded location when the result carries no
 * data. onRequestPermissionsResult reopens the chooser once the requested permissions come back
 * granted.
 */
package com.renlavel.lottedutyfree.selverel.camera;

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
    /**
     * Set by the second constructor or by startChooser; while null, results are resolved but
     * delivered nowhere.
     */
    private Callback callback;
    /**
     * Content Uri for camera output on API 24 and later; it stays set across launches and wins
     * over cameraPath in resolveUri.
     */
    private Uri photoUri = null;

    public ImageChooser() {
        int Sdk = Build.VERSION.SDK_INT;

    }

    public ImageChooser(Callback callback) {
        int Sdk = Build.VERSION.SDK_INT;
        this.callback = callback;
    }

    private static final String TAG = "a";

    /**
     * A file: Uri string for the camera output on devices below API 24.
     */
    private String cameraPath;


    /**
     * createTempFile adds random digits to the timestamped prefix, giving names like
     * JPEG_<yyyyMMdd_HHmmss>_<digits>.jpg, and it throws if the temp_pic folder could not be made.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        /*Save directory setting*/
        File storageDir = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File savedir = new File(storageDir, "/temp_pic");
        if (!savedir.exists()) {
            savedir.mkdirs();
        }
        return File.createTempFile(
                imageFileName,      /* prefix */
                ".jpg",             /* suffix */
                savedir      /* directory */
        );
    }


    public interface Callback {
        void onImageSelected(Uri uri);
    }

    /**
     * A gallery pick returns the item in the intent data, while a camera capture may return none;
     * then the Uri falls back to the output location chosen beforehand. photoUri is checked last,
     * so it wins when both are set, and the result is null when neither is.
     */
    private Uri resolveUri(final Intent intent) {

        Uri uri = null;

        if (intent != null && !TextUtils.isEmpty(intent.getDataString())) {
            uri = Uri.parse(intent.getDataString());
        } else {
            if (cameraPath != null) {
                uri = Uri.parse(cameraPath);
            }
            if (photoUri != null) {
                uri = photoUri;
            }
        }
        return uri;
    }

    /**
     * Other request codes and cancelled or failed results are ignored; the callback may still
     * receive a null Uri.
     */
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode != 19112 || Activity.RESULT_OK != resultCode) {
            return;
        }
        final Uri uri = resolveUri(data);
        if (null != callback) {
            callback.onImageSelected(uri);
        }
    }

    /**
     * Gallery intents are added first and the camera intent last, because startChooser makes the
     * final element the chooser's main intent. Any failure while querying gallery apps just leaves
     * them out.
     */
    private Intent[] createCaptureIntents(Activity activity) {
        Context context = activity.getApplicationContext();
        final List<Intent> allIntents = new ArrayList<>();
        final Intent captureIntent = new Intent("android.intent.action.PICK");
        captureIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                , "vnd.android.cursor.dir/image");

        // gallery
        try {
            final PackageManager packageManager = context.getPackageManager();
            final List<ResolveInfo> listActivities = packageManager.queryIntentActivities(captureIntent,
                    PackageManager.GET_META_DATA);
            for (final ResolveInfo res : listActivities) {
                // One explicit PICK intent per resolved activity, so each gallery app shows as its
                // own entry.
                final Intent intent = new Intent();
                Log.d(TAG,  "resolve:" + res.activityInfo.packageName + "/" + res.activityInfo.name);
                intent.setAction("android.intent.action.PICK");
                intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);
                intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        , "vnd.android.cursor.dir/image");
                allIntents.add(intent);
            }
        } catch (final Exception e) {
        }

        //camera
        try{
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // SDK >= 24
                File storageDir = context.getFilesDir();
                File savedir = new File(storageDir, "/temp_pic");
                if (!savedir.exists()){
                    savedir.mkdirs();
                }
                // A fixed name, so each capture on API 24 and later replaces the previous one; the
                // camera app writes the file through photoUri.
                File file = new File(savedir,"pic_temp.png");

                // The authority must match a provider declared for the app whose paths cover the
                // files directory; otherwise getUriForFile throws, the catch below logs it, and no
                // camera entry is offered.
                photoUri = FileProvider.getUriForFile(context,
                        "com.renlavel.lottedutyfree.fileprovider",
                        file);

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                allIntents.add(cameraIntent);


            } else {
                // SDK < 24
                File file = createImageFile();
                if (file != null) {
                    // Kept for resolveUri, since the camera result usually has no data to read the
                    // Uri from.
                    cameraPath = "file:" + file.getAbsolutePath();
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    allIntents.add(cameraIntent);
                }
            }


        } catch (final Exception e) {
            Log.w(TAG, "camera intent unavailable", e);
        }

        return allIntents.toArray(new Intent[allIntents.size()]);
    }


    public void onRequestPermissionsResult(
            final Activity context,
            final int requestCode,
            final String[] permissions,
            final int[] grantResults) {
        if (19113 != requestCode) {
            return;
        }

        // results are only checked when they match the requested permissions
        boolean permissionGranted = grantResults.length > 0;
        // When the arrays line up, a single denied entry blocks the launch. An empty result never
        // launches. A non-empty result whose lengths differ counts as granted.
        if (grantResults.length > 0 && permissions.length == grantResults.length) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }
            }
        }

        if (permissionGranted) {
            launchChooser(context);
        }
    }

    public void launchChooser(final Activity context) {
        startChooser(context, callback);
    }

    /**
     * The last intent becomes EXTRA_INTENT and the rest go to EXTRA_INITIAL_INTENTS. For example,
     * two gallery apps plus camera give three intents: the camera is main and the two galleries
     * are initial.
     */
    public void startChooser(final Activity activity, final Callback callback) {
        this.callback = callback;

        final Intent[] allIntents = createCaptureIntents(activity);
        // When no intent could be built, nothing is launched and the callback is never called.
        if (allIntents == null || allIntents.length <= 0) {
            return;
        }

        final Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, allIntents[allIntents.length - 1]);
        if (allIntents.length > 1) {
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, Arrays.copyOfRange(allIntents, 0, allIntents.length - 1));
        }
        activity.startActivityForResult(chooserIntent,
                19112);
    }
}

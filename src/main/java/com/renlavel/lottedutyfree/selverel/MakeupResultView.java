/*
 * Shows a captured makeup result bitmap in an overlay inflated into a caller's container, and can
 * save it as a JPEG. The calls must run in order: inflate stores the container and builds the
 * view, show adds it and keeps the close listener, and close removes it and notifies. The save
 * button hands a SaveCallback to the shared PermissionHelper and requests write storage. Once
 * access is granted, saveBitmap writes the file and shows a dialog whose confirm closes the
 * overlay.
 */
package com.renlavel.lottedutyfree.selverel;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.selverel.camera.PermissionHelper;
import com.renlavel.lottedutyfree.util.FileLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MakeupResultView {
    /**
     * Package-visible, along with bitmap, so SaveCallback can read them.
     */
    Activity activity;
    Bitmap bitmap;
    private PermissionHelper permissionHelper;
    private View rootView;
    private ViewGroup container;
    private OnCloseListener closeListener;

    public MakeupResultView(Activity activity, Bitmap bitmap, PermissionHelper permissionHelper) {
        this.activity = activity;
        this.bitmap = bitmap;
        this.permissionHelper = permissionHelper;
    }

    public static MakeupResultView create(Activity activity, Bitmap resultBitmap, PermissionHelper permissionHelper) {
        return new MakeupResultView(activity, resultBitmap, permissionHelper);
    }

    private void showSaveDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(R.string.selverel_save_file_message);

        // Confirming closes the whole result overlay, not just the dialog.
        dialog.setPositiveButton(R.string.confirm, (dialog1, which) -> close());

        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    public void close() {
        container.removeView(rootView);
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Inflates with attachToRoot false, so nothing appears until show adds rootView. A null bitmap
     * leaves the ImageView as the layout defines it.
     */
    public MakeupResultView inflate(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        this.container = container;
        View root = inflater.inflate(R.layout.fragment_makeup_result, container, false);
        rootView = root;
        root.findViewById(R.id.result_fragment_close).setOnClickListener(v -> close());
        root.findViewById(R.id.save_image).setOnClickListener(v -> {
            // The listener is set again on every tap, so at request time the helper reports to
            // this view.
            permissionHelper.setListener(new SaveCallback(this));
            permissionHelper.requestPermissionsWithDefaultCode(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });

        ImageView resultImage = root.findViewById(R.id.result_image);
        if (bitmap != null) {
            resultImage.setImageBitmap(bitmap);
        }

        return this;
    }

    public void saveBitmap(Bitmap resultBitmap) {
        try {
            // Files go into a SHOP folder under the public DCIM directory, each named with the
            // current millisecond time so repeated saves do not collide.
            File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/SHOP/");
            File file = new File(directory, "SHOP_CAPTURE_" + System.currentTimeMillis() + ".jpg");
            // The directory is created before the stream opens. mkdirs returns false when the
            // directory already exists, and that result is ignored.
            directory.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 90. Try-with-resources closes the stream before the media scan
                // runs.
                resultBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Scanning makes the new file visible to gallery apps.
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
            showSaveDialog();
        } catch (FileNotFoundException e) {
            FileLogger.logError("", "", e);
        } catch (Exception e) {
            FileLogger.logError("", "", e);
        }
    }

    public void show(OnCloseListener closeListener) {
        container.addView(rootView);
        this.closeListener = closeListener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}

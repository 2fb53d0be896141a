/*
 * Opens the device camera through the legacy Camera API and passes each preview frame to a ZBar
 * ImageScanner. It returns the first decoded symbol's text and type to the calling activity with
 * RESULT_OK, then finishes. setzBarCamera opens the camera and builds the preview; it runs from
 * onCreate and again from onResume. stopCamera tears them down and runs from onPause and finish.
 * The callbacks share zBarCamera, zBarPreview and zBarPreviewing with these methods. A delayed
 * message posted at creation shows a closing dialog after TIMEOUT seconds, and the toggle switches
 * the torch.
 */
package com.renlavel.lottedutyfree.zbar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.util.TraceLog;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class SearchQRBarcodeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    private Context context;
    /**
     * Extra keys the caller reads from the result intent: the decoded text and the ZBar symbol
     * type.
     */
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    public static final String EXTRA_SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";
    public static final String EXTRA_SCAN_RESULT_USER_INPUT_CODE = "user_input_code";
    public static final String INTENT_START_ISAPP = "INTENT_START_ISAPP";
    public static final int ACTIVITY_REQUEST_BARCODE = 9001;

    private CameraManager cameraManager;
    private ViewGroup searchScanProduct;
    private ViewGroup searchScanPopup;
    private ViewGroup searchScanCamera;
    private ViewGroup searchScanBasketLayout;
    private ImageButton searchScanProductBasket;
    private ToggleButton flashBtn;
    private View closeBtn;
    private ImageView searchScanMessage;
    private ImageView searchScanProductImage;
    private TextView searchScanProductName;
    private TextView searchScanProductPrice;
    private TextView searchScanBasketCount;
    private TextView searchScanBasketTotal;


    // ZBAR
    private Camera zBarCamera;
    private ZbarCameraPreview zBarPreview;
    private Handler zBarAutoFocusHandler;

    private ImageScanner zBarScanner;
    /**
     * Set true once a symbol has been handed to checkScanResult.
     */
    private boolean zBarBarcodeScanned = false;
    /**
     * Gates the doAutoFocus loop; it is cleared on detection and on release, so a queued runnable
     * does not call autoFocus.
     */
    private boolean zBarPreviewing = true;

    private LDFService ldfService;
    /**
     * Symbol type of the last scan, stored by checkScanResult; 0 until a symbol is found.
     */
    private int format = 0;
    private boolean isApp = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 타이틀바 없애기
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_search_scan);

        this.context = this;

        searchScanCamera = findViewById(R.id.preview_view);

        // Schedules the timeout dialog for TIMEOUT * 1000 = 60 * 1000 = 60000 ms from creation.
        // handleMessage ignores the message code, and onDestroy removes the message if it is still
        // pending.
        mEndHandler.sendEmptyMessageDelayed(111, TIMEOUT * 1000);
        flashBtn = findViewById(R.id.flash_check);
        flashBtn.setOnCheckedChangeListener(this);
        closeBtn = findViewById(R.id.close);
        closeBtn.setOnClickListener(this);

        // The toggle is also disabled later in setzBarCamera if the opened camera reports no flash
        // mode.
        if(!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashBtn.setEnabled(false);
        }

        isApp = getIntent().getBooleanExtra(INTENT_START_ISAPP, false);

        // On the first launch onResume runs right after this call with the camera still open, so
        // that second call takes the else branch and only restarts the preview.
        setzBarCamera();
    }

    @Override
    protected void onPause() {

        // Releasing before super.onPause frees the camera while the activity is hidden; zBarCamera
        // is then null, so onResume opens it again and rebuilds the preview.
        stopCamera();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        setzBarCamera();

    }

    private void stopCamera() {

        TraceLog.D("stopCamera", "stopCamera");

        // The view must come off the container before releaseCamera nulls zBarPreview, so that the
        // next setzBarCamera can add a fresh preview view.
        searchScanCamera.removeView(zBarPreview);

        releaseCamera();
    }

    private void setzBarCamera() {
        TraceLog.D("setzBarCamera", "setzBarCamera");
        try {
            if (zBarCamera == null) {
                zBarScanner = new ImageScanner();
                // 바코드 검색할 대상 지정
                zBarScanner.setConfig(0, Config.X_DENSITY, 3);
                zBarScanner.setConfig(0, Config.Y_DENSITY, 3);
                // 카메라 생성

                zBarCamera = getCameraInstance();
                // If the camera is busy or absent, this returns early and skips the flash check
                // and wakeLock.
                if (zBarCamera == null) {
                    return;
                }

                // The callback is registered before startPreview so that the first frames already
                // reach the scanner.
                zBarCamera.setPreviewCallback(previewCb);
                zBarCamera.startPreview();
                zBarPreviewing = true;

                // A new Handler comes with each camera open; autoFocusCB posts doAutoFocus on it.
                zBarAutoFocusHandler = new Handler();

                if (zBarPreview == null) {
                    TraceLog.D("setzBarCamera", "setzBarCamera1");
                    zBarPreview = new ZbarCameraPreview(this, zBarCamera, previewCb, autoFocusCB);
                    zBarPreview.setAutoFocusCallback(autoFocusCB);
                }

                if (zBarPreview != null) {
                    zBarPreview.setVisibility(View.VISIBLE);
                }

                // The preview is added only in this branch, because only here is the camera newly
                // opened and a new view created.
                searchScanCamera.addView(zBarPreview);

            } else {
                zBarCamera.setPreviewCallback(previewCb);
                zBarCamera.startPreview();
                zBarPreviewing = true;
                TraceLog.D("setzBarCamera", "setzBarCamera2");
            }

            if (zBarCamera.getParameters().getFlashMode() == null) {
                flashBtn.setEnabled(false);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        wakeLock(true);
    }

    protected void wakeLock(boolean acquire) {
        if (acquire) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Returns null rather than throwing when the camera cannot be opened, so callers must check
     * the result.
     */
    public static Camera getCameraInstance() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
        }
        return c;
    }

    // 카메라 해제
    private void releaseCamera() {
        if (zBarCamera != null) {
            TraceLog.D("releaseCamera", "releaseCamera");
            // These steps run in order: stop the autofocus loop, stop frame delivery, unregister
            // the preview as a SurfaceHolder callback, then release the camera. No callback should
            // touch the camera after release.
            zBarPreviewing = false;
            zBarCamera.setPreviewCallback(null);
            zBarPreview.getHolder().removeCallback(zBarPreview);
            zBarCamera.release();
            // Nulling both fields makes repeated calls do nothing, as when finish and then onPause
            // each call stopCamera.
            zBarCamera = null;
            zBarPreview = null;
        }
    }

    /**
     * AutoFocus 객체 관리
     */
    private Runnable doAutoFocus = new Runnable() {
        // Runs on zBarAutoFocusHandler; an exception from autoFocus is printed, not rethrown.
        public void run() {
            try {
                if (zBarPreviewing)
                    zBarCamera.autoFocus(autoFocusCB);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Builds a Y800 (8-bit grey) ZBar image at the current preview size, for example 640x480, from
     * the raw frame bytes. scanImage returns the number of symbols found.
     */
    Camera.PreviewCallback previewCb = new Camera.PreviewCallback() {
        public void onPreviewFrame(byte[] data, Camera camera) {
            // 바코드 검색할 대상에 들어올 때까지 기다린 후
            // 바코드를 읽어 들임
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size size = parameters.getPreviewSize();
            Image barcode = new Image(size.width, size.height, "Y800");
            barcode.setData(data);
            // 바코드를 읽어 들임
            int result = zBarScanner.scanImage(barcode);
            if (result != 0) {
                // Preview and callback are stopped before dispatching, so no later frame can
                // report a second result.
                zBarPreviewing = false;
                zBarCamera.setPreviewCallback(null);
                zBarCamera.stopPreview();

                SymbolSet syms = zBarScanner.getResults();
                for (Symbol sym : syms) {
                    TraceLog.D("barcode result", "barcode result : " + sym.getData() + ", " + sym.getType());
                    checkScanResult(sym.getData(), sym.getType());
                    zBarBarcodeScanned = true;

                    // Only the first symbol in the set is used; dispatchScanResult has already
                    // called finish.
                    break;
                }

            }
        }// onPreviewFrame
    };

    Camera.AutoFocusCallback autoFocusCB = new Camera.AutoFocusCallback() {
        public void onAutoFocus(boolean success, Camera camera) {
            // Reposts autofocus 1000 ms later whether or not focus succeeded. This gives about one
            // focus attempt per second until zBarPreviewing is cleared.
            zBarAutoFocusHandler.postDelayed(doAutoFocus, 1000);
        }
    };

    private void checkScanResult(String result, int format) {
        TraceLog.D("checkScanResult", "Barcode checkScanResult " + result + ", " + format);

        this.format = format;

        dispatchScanResult(result, format);
    }

    protected void dispatchScanResult(String result, int format) {
        TraceLog.D("dispatchScanResult", "Barcode dispatchScanResult " + result + ", " + format);
        // A non-empty string is kept as is, and an empty one stays empty.
        result = result.isEmpty() ? "" : result;

        Intent intent = new Intent();
        intent.putExtra(EXTRA_SCAN_RESULT, result);
        intent.putExtra(EXTRA_SCAN_RESULT_FORMAT, format);
        setResult(Activity.RESULT_OK, intent);
        // The overridden finish releases the camera before the activity closes.
        finish();
    }

    private static final int TIMEOUT = 60;

    /**
     * Created during field initialization on the main thread, so handleMessage and the dialog run
     * on the UI thread.
     */
    private Handler mEndHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            CAlertDialog dialog = new CAlertDialog(SearchQRBarcodeActivity.this, getResources().getString(R.string.qr_alert),
                    getResources().getString(R.string.confirm), new OnDialogClickListener() {

                @Override
                public void onClickConfirm() {
                    // Closes without calling setResult, so the caller receives the default
                    // RESULT_CANCELED.
                    finish();
                    overridePendingTransition(0, R.anim.bottom_down);
                }

                @Override
                public void onClickCancel() {
                }
            });
            // The dialog is single-button and not cancelable, so confirming is the only way to
            // dismiss it.
            dialog.setSingleBtn(true);
            dialog.setCancelable(false);
            dialog.show();
        }
    };

    @Override
    protected void onDestroy() {
        // Removes the pending timeout message so the dialog is never shown for a destroyed
        // activity.
        mEndHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Does nothing while no camera is held, for example when getCameraInstance returned null.
        if (zBarCamera != null && zBarCamera.getParameters() != null) {
            Camera.Parameters parameters = zBarCamera.getParameters();
            if (parameters.getFlashMode() == null) {
                new AlertDialog.Builder(this)
                        .setTitle("플래시")
                        .setMessage("현재 단말기에서 지원하지 않는 기능입니다.").
                        setPositiveButton("확인", null)
                        .create().show();
                if (flashBtn.isChecked()) {
                    // Unchecking fires this listener again with isChecked false.
                    flashBtn.setChecked(false);
                }

            } else {
                if (isChecked) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                // Parameter changes take effect only once they are written back to the camera.
                zBarCamera.setParameters(parameters);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes with the slide-down animation and sets no result.
            case R.id.eventView:
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
                break;

            case R.id.input_barcode:
                break;

            case R.id.close:
                // Sets RESULT_CANCELED explicitly, then finishes with the same animation as the
                // other exits.
                setResult(Activity.RESULT_CANCELED);
                finish();
                overridePendingTransition(0, R.anim.bottom_down);
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit path runs through here, whether it is a scan result, the close button or the
        // timeout dialog, so the camera is released before the activity ends.
        stopCamera();
        super.finish();
    }
}

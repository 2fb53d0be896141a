/*
 * Camera capture screen that checks camera permission, builds its layout, and returns one
 * autofocused photo to the caller. A shutter tap starts autofocus. On success, the autofocus
 * callback takes the picture, and the picture callback passes the JPEG bytes to SaveImageTask.
 * That task writes a time-stamped file and finishes with the path and stage timings.
 * focusStartTime is shared across these steps: each stage measures its duration from it and then
 * resets it for the next stage. A camera error closes the screen unless leftApp shows the user has
 * left.
 */
package com.torveto.lottepass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class recogInviteActivity extends Activity implements RecogCameraSurface.ErrorListener {
    /**
     * Assigned in initCamera. The shutter handler checks it and its camera field for null before
     * focusing.
     */
    RecogCameraSurface cameraSurface;

    private ImageView shutterButton;
    private TextView titleView;
    private ImageView helpImage;
    private Button closeButton;
    /**
     * Acquired in onCreate and released in onStop, then set to null so it is released at most
     * once.
     */
    private PowerManager.WakeLock wakeLock;
    private Vibrator vibrator;

    /**
     * Screen size in pixels, oriented to the configuration at creation time.
     */
    private int surfaceWidth;
    private int surfaceHeight;
    private int timeoutSeconds;
    private String title;
    private String focusMessage;
    private File cropFile;
    private File originalFile;

    /**
     * Matched in onRequestPermissionsResult to pick out the reply to this activity's camera
     * request.
     */
    private final int cameraRequestCode = 192;

    /**
     * Set by onUserLeaveHint and cleared in onResume and deliverResult. While it is true, onError
     * does not finish.
     */
    private boolean leftApp = false;
    /**
     * Shared clock for the stage timings. For example, a tap at 1000 and focus success at 1300
     * give focusTimeMs 300, and data arriving at 1500 gives pictureTimeMs 200.
     */
    private long focusStartTime;
    private int focusTimeMs;
    private int pictureTimeMs;
    private int saveTimeMs;
    private int fileSizeBytes;

    /**
     * 퍼미션을 허용했는지 여부를 판단해주는 메서드
     *
     * @param context     호출된 액티비티
     * @param permissions 퍼미션
     * @return 퍼미션을 모두 허용했다면 true, 아니면 false 리턴
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // A null context, a null array, or an empty list all skip the check and return true.
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void initCamera() {
        // The layout is set only once permission is granted, so every view lookup below depends on
        // this call.
        setContentView(LayoutIds.layoutRecogInvite);

        ActivityInsets.enableFullscreen(this);

        // Each field gets the view under the ViewIds constant on its line. The view types in the
        // layout must match the field types, or the assignment throws ClassCastException.
        cameraSurface = findViewById(ViewIds.footerView);
        titleView = findViewById(ViewIds.closeView);
        titleView.setText(title);
        shutterButton = findViewById(ViewIds.statusView);
        helpImage = findViewById(ViewIds.helpView);
        closeButton = findViewById(ViewIds.frameView);
        closeButton.setBackgroundResource(DrawableIds.bgPrimary);

        // 닫기 버튼 초기화
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 셔터 클릭 이벤트 정의
        shutterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 카메라가 정상적으로 구동된 상태인지 확인
                if (cameraSurface != null && cameraSurface.camera != null) {
                    if (autoFocusCallback != null) {
                        vibrator.vibrate(10);
                        try {
                            if (cameraSurface != null && cameraSurface.camera != null) {
                                focusStartTime = System.currentTimeMillis();
                                // The shutter stays disabled until the autofocus callback runs, so
                                // repeated taps cannot start overlapping capture runs.
                                shutterButton.setClickable(false);
                                cameraSurface.camera.autoFocus(autoFocusCallback);
                            }

                        } catch (Exception e) {
                            // If autoFocus throws, the shutter is re-enabled so the user can tap
                            // again.
                            shutterButton.setClickable(true);
                        }
                    }
                }
            }
        });


        // Deletes leftovers from an earlier run under these fixed names. SaveImageTask later
        // replaces originalFile with its time-stamped file.
        originalFile = new File(getFilesDir(), "idorg.jpg");
        cropFile = new File(getFilesDir(), "idcrop.jpg");

        if (originalFile.exists()) {
            originalFile.delete();
        }

        if (cropFile.exists()) {
            cropFile.delete();
        }
    }

    // Closes the screen on a camera error unless the user has left the app.
    @Override
    public void onError() {
        if (leftApp)
            return;

        finish();
    }

    /**
     * Writes the image off the main thread. The result is "ok" on success or null on any I/O
     * failure, and deliverResult maps these to RESULT_OK or RESULT_CANCELED.
     */
    private class SaveImageTask extends AsyncTask<byte[], String, String> {
        // Writes the captured JPEG data to a time-stamped file.
        @Override
        protected String doInBackground(byte[]... datas) {
            // Reassigns the shared originalFile so deliverResult reports this path. Names have
            // one-second resolution, so two saves within the same second target the same file.
            originalFile = new File(AppDirs.getCaptureDir(getApplicationContext()),
                    new SimpleDateFormat("yyyy-MM-dd HH.mm.ss").format(new Date()) + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(originalFile);
                fos.write(datas[0]);
                fos.flush();
                // Syncing pushes the bytes to storage before the size and path are reported.
                fos.getFD().sync();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            // Measured from the reset in the picture callback, so this covers saving only, not the
            // whole capture.
            saveTimeMs = (int) (System.currentTimeMillis() - focusStartTime);
            fileSizeBytes = (int) originalFile.length();
            Log.d("CaptureTiming", "Save Time:" + saveTimeMs);
            return "ok";

        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread, where setResult and finish are called.
            deliverResult(result);
        }

        // Returns the image path and the measured timings to the caller.
        protected void deliverResult(String result) {
            leftApp = false;
            if (result == null) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("orgImagePath", originalFile.getAbsolutePath());
            intent.putExtra("focusTime", focusTimeMs);
            intent.putExtra("getImageTime", pictureTimeMs);
            intent.putExtra("fileSaveTime", saveTimeMs);
            intent.putExtra("fileSize", fileSizeBytes);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
            vibrator.vibrate(50);
        }
    };

    Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        synchronized public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
                try {
                    {
                        // Measures focus time from the tap, then resets the clock so that
                        // pictureTimeMs covers only the capture.
                        focusTimeMs = (int) (System.currentTimeMillis() - focusStartTime);
                        Log.d("CaptureTiming", "Focus Time:" + focusTimeMs);
                        focusStartTime = System.currentTimeMillis();

                        // Only the JPEG callback is supplied; the shutter and raw callbacks are
                        // null.
                        cameraSurface.camera.takePicture(null, null, pictureCallback);
                    }
                } catch (Exception e) {
                }
            } else {
                // 초점이 맞지 않을 경우 토스트 메시지
                Toast.makeText(getApplicationContext(), focusMessage, Toast.LENGTH_SHORT).show();
            }
            // Re-enabled after both success and failure, so the user can retry a missed focus.
            shutterButton.setClickable(true);
        }
    };

    Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        public void onPictureTaken(byte[] data, Camera camera) {
            pictureTimeMs = (int) (System.currentTimeMillis() - focusStartTime);
            Log.d("CaptureTiming", "get data Time:" + pictureTimeMs);
            focusStartTime = System.currentTimeMillis();

            // Saving runs as a background task because writing and syncing the file would block
            // the main thread.
            new SaveImageTask().execute(data);
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // The menu key is swallowed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the menu key's down event is swallowed. Its up event and all other keys go through
        // normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_MENU: {
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bl = getIntent().getExtras();
        // Without extras, title and focusMessage stay null and timeoutSeconds stays 0.
        if (bl != null) {
            this.timeoutSeconds = bl.getInt("TimeOut", 60);
            this.title = bl.getString("Title", getString(StringIds.defaultTitle));
            this.focusMessage = bl.getString("FocusMessage", "촛점이 맞지 않았습니다. 다시 촬영해주세요.");
        }

        // This must come before setContentView, which runs later in initCamera.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Uses the longer side as width in landscape and the shorter side in portrait. For
        // example, a 1080x2340 display gives 1080 wide and 2340 high in portrait, and the reverse
        // in landscape.
        surfaceWidth = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(dm.widthPixels, dm.heightPixels) : Math.min(dm.widthPixels, dm.heightPixels));
        surfaceHeight = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(dm.widthPixels, dm.heightPixels) : Math.max(dm.widthPixels, dm.heightPixels));

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        this.wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "d2r:" + "My Tag");
        // Acquired only here, with no timeout. After a stop and restart, the screen therefore runs
        // without a wake lock.
        this.wakeLock.acquire();

        vibrator = (Vibrator) getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);

        String[] permissions = new String[]{Manifest.permission.CAMERA};
        // Without permission, setup waits for onRequestPermissionsResult, which calls initCamera
        // only after a grant.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, cameraRequestCode);
        } else {
            initCamera();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 이 함수는 ActivityCompat.requestPermissions를 통해 요청한 퍼미션들에 대한 사용자의 응답으로 시스템에 의해 호출되는 함수<br>
     * requestCode란 하나의 액티비티내에서 request했던 퍼미션이 여러개일 경우 어떤 request에 대한 응답인지 알려주기 위해 존재하는 것<br>
     *
     * @param requestCode  요청 시 전달한 코드
     * @param permissions  요청한 퍼미션
     * @param grantResults 퍼미션별 허용 결과
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == cameraRequestCode) {
            // An empty result means the request was interrupted, and the screen closes.
            if (grantResults.length == 0) {
                finish();
                return;
            }
            // Any single denial closes the screen before initCamera is reached.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getApplicationContext(), "Not onRequestPermissionsResult!", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            }
            initCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared when the screen is visible again, so camera errors close it once more.
        leftApp = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();

        // The null check covers a later onStop after the wake lock was already released and
        // cleared.
        if (wakeLock != null) {
            wakeLock.release();
        }

        this.wakeLock = null;
    }

    // All touch events are consumed.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    protected void onUserLeaveHint() {
        // Marks that the user is leaving, so a camera error raised while away does not finish the
        // screen.
        leftApp = true;
        super.onUserLeaveHint();
    }
}

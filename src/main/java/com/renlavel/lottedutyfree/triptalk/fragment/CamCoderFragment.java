/*
 * Runs a square capture screen that takes a photo, or a video of up to 60 seconds, from a camera
 * preview, shows the result, and passes it on as a one-item MediaFile list to
 * TriptalkPlaceActivity. openCamera builds a CameraHelper over a fresh CameraPreview, and the
 * helper's callbacks drive the record controls through updateRecordState, while a Handler ticks
 * once a second to update the timer and stop at 60 s. A photo is grabbed from the preview with
 * PixelCopy on API 24 and up, or by reading the GL framebuffer below that, then written to
 * outputFile and shown in imagePhoto2. outputFile is the shared result slot: it is set when a
 * capture starts, deleted and cleared on discard, and read by the Next button. The camera is torn
 * down in onPause, onStop and onDestroyView and rebuilt in onResume.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaActionSound;
import android.opengl.GLException;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.camera.CameraEventListener;
import com.renlavel.lottedutyfree.triptalk.camera.CameraController;
import com.renlavel.lottedutyfree.selverel.MakeupActivity.CameraFacing;
import com.renlavel.lottedutyfree.triptalk.camera.CameraHelper;
import com.renlavel.lottedutyfree.triptalk.camera.preview.CameraPreview;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.ui.place.TriptalkPlaceActivity;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;
import com.renlavel.lottedutyfree.common.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public class CamCoderFragment extends Fragment {

    /**
     * Package-private so PixelCopyCallback can log under the same tag.
     */
    static final String TAG = CamCoderFragment.class.getSimpleName();
    @BindView(R.id.btn_switch_camera)
    ImageView btnSwitchCamera;
    @BindView(R.id.imgCameraBtnIcon)
    ImageView imgCameraBtnIcon;
    @BindView(R.id.img_red_recoding_icon)
    ImageView imgRedRecodingIcon;
    @BindView(R.id.text_backBtn)
    TextView textBackBtn;
    @BindView(R.id.text_next_btn)
    TextView textNextBtn;
    @BindView(R.id.constraintRecode)
    ConstraintLayout constraintRecode;
    @BindView(R.id.circle_progress_bar)
    ProgressBar circleProgressBar;
    @BindView(R.id.textTitle)
    TextView textTitle;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.container)
    FrameLayout wrapView;
    @BindView(R.id.progressBar)
    ImageView progressBar;
    @BindView(R.id.textDirectory)
    TextView textDirectory;
    @BindView(R.id.imagePhoto2)
    ImageView imagePhoto2;
    @BindView(R.id.imagePhoto)
    ImageView imagePhoto;
    @BindView(R.id.imageViewBack)
    ImageView imageViewBack;
    @BindView(R.id.textTimer)
    TextView textTimer;
    @BindView(R.id.videoPlayerView)
    PlayerView simpleExoPlayerView;
    @BindView(R.id.imageMute)
    ImageView imageMute;
    @BindView(R.id.image_videoState)
    ImageView imageVideoStatusIcon;
    /**
     * Released in onDestroyView, after which none of the bound views may be touched.
     */
    Unbinder unbinder;
    private CountDownTimer countDownTimer;
    private ExoPlayerView videoPlayer;
    // Camera
    protected CameraFacing cameraFacing = CameraFacing.BACK;
    /**
     * Passed to CameraController in openCamera; the video size is square, and the Next button
     * reports videoWidth as the video's size.
     */
    protected int photoWidth = 1280;
    protected int photoHeight = 720;
    protected int videoWidth = 720;
    protected int videoHeight = 720;
    /**
     * Null whenever the camera is released; code paths that may run in that state check for null
     * before use.
     */
    protected CameraHelper cameraHelper;
    private CameraPreview cameraPreview;
    private String videoPath;
    private MediaActionSound shutterSound;
    /**
     * Set by the switch button after releaseCamera, so that onCameraThreadFinish reopens the
     * camera with the new facing.
     */
    private boolean restartCamera = false;
    /**
     * True from the start of a recording until stateStopped is applied; onRecordComplete shows the
     * preview only once this is false.
     */
    private boolean isRecording = false;

    private boolean isPhotoMode = true;
    private Handler uiHandler = new Handler();
    /**
     * Seconds elapsed in the current recording, reset to 0 on each start and advanced by
     * timerHandler.
     */
    private int recordSeconds = 0;
    private Handler timerHandler;
    /**
     * These three values select the branch in updateRecordState; any value other than idle or
     * recording is handled as stopped.
     */
    private int stateIdle = 0;
    private int stateRecording = 1;
    private int stateStopped = 2;
    /**
     * Holds the delayed video-preview post; each mode reset removes its callbacks and replaces it,
     * so a pending preview cannot appear after a mode change.
     */
    private Handler mainHandler = new Handler();

    /**
     * Set when Next opens the next screen, so that onResume resets the photo UI on return.
     */
    private boolean returnFromPreview = false;
    private boolean isSwitchingCamera = false;    // Toggling 을 방지하기 위한 flag

    /**
     * Safe to call repeatedly from onPause, onStop and onDestroyView, because each resource is
     * nulled or checked before use. Timer ticks are removed first so no tick runs against a
     * released helper, and the preview is paused before the helper is stopped and released.
     */
    private void releaseCamera() {
        if(timerHandler != null){timerHandler.removeCallbacksAndMessages(null);}
        if (cameraPreview != null) {
            cameraPreview.onPause();
        }

        if (cameraHelper != null) {
            cameraHelper.stopRecording();
            cameraHelper.release();
            cameraHelper = null;
        }

        if (cameraPreview != null) {
            wrapView.removeView(cameraPreview);
            cameraPreview = null;
        }
        if (shutterSound != null) {
            shutterSound.release();
        }
    }

    /**
     * Puts the photo layout back: the live preview is shown, the shutter is re-enabled, video
     * controls are hidden and Next is disabled until a new capture. Replacing mainHandler after
     * clearing it drops any video preview still waiting to be shown.
     */
    private void resetToPhotoUi() {
        imgCameraBtnIcon.setEnabled(true);
        wrapView.setVisibility(View.VISIBLE);
        simpleExoPlayerView.setVisibility(View.GONE);
        imageMute.setVisibility(View.GONE);
        textNextBtn.setEnabled(false);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(getString(R.string.triptalk_photo));
        btnSwitchCamera.setVisibility(View.VISIBLE);
        imgCameraBtnIcon.setVisibility(View.VISIBLE);
        circleProgressBar.setVisibility(View.GONE);
        textTimer.setVisibility(View.GONE);
        imgRedRecodingIcon.setVisibility(View.GONE);
        imageVideoStatusIcon.setVisibility(View.GONE);
        constraintRecode.setVisibility(View.GONE);
        constraintRecode.setEnabled(false);
        if (timerHandler != null) { timerHandler.removeCallbacksAndMessages(null); }
        if (mainHandler != null) { mainHandler.removeCallbacksAndMessages(null); }
        mainHandler = new Handler();
        imagePhoto2.setVisibility(View.GONE);
        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
    }

    /**
     * createPreview is called first because CameraController needs cameraPreview. When openCamera
     * runs on the UI thread (onResume, or the restart posted by onCameraThreadFinish),
     * runOnUiThread executes the block inline, so the field is set before the next line.
     */
    private void openCamera() {
        createPreview();

        CameraController cameraController = new CameraController(getActivity(), cameraPreview);
        cameraController.setCallback(new CameraEventListener() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onGetFlashSupport(boolean flashsupported) {
            }

            // After a camera switch the old camera thread ends here; the camera is reopened only
            // if a restart was asked for and the activity is still alive. The flag is cleared
            // either way.
            @Override
            public void onCameraThreadFinish() {
                if (restartCamera && !getActivity().isFinishing()) {
                    getActivity().runOnUiThread(() -> openCamera());
                }
                restartCamera = false;
                Logger.debug(TAG, "onCameraThreadFinish : ");
            }

            @Override
            public void onCameraFocusChangeComplete() {
                Logger.debug(TAG, "onCameraFocusChangeComplete : ");
                // The switch button stays disabled from the click until this callback, so that
                // repeated taps cannot overlap releases and reopenings.
                isSwitchingCamera = false;   // 카메라 토글링 flag 해제
                btnSwitchCamera.setEnabled(true);
            }

            @Override
            public void onRecordComplete() {
                // Reached after stateStopped has cleared isRecording, so the saved file at
                // outputFile is previewed. A completion in photo mode, or one during an active
                // recording, shows nothing.
                if (!isPhotoMode && !isRecording) {
                    showVideoPreview(outputFile.getPath());
                }
            }

            @Override
            public void onRecordStart() {
                Logger.debug(TAG, "onRecordStart : ");
                // Relies on startRecordTimer having created timerHandler before startRecording,
                // because the recording branch sends to it without a null check.
                updateRecordState(stateRecording);
            }
        });
        cameraController.setVideoSize(videoWidth, videoHeight);
        cameraController.setPhotoSize(photoWidth, photoHeight);
        cameraController.setCameraFacing(cameraFacing);
        cameraController.setMuted(false);
        cameraHelper = cameraController.build();
    }

    private void createPreview() {
        // Any old preview is removed before a new CameraPreview is added, so the container holds
        // one preview at a time. The preview's touch events become focus points once a helper
        // exists.
        getActivity().runOnUiThread(() -> {
            wrapView.removeAllViews();
            cameraPreview = null;
            cameraPreview = new CameraPreview(getActivity().getApplicationContext());
            cameraPreview.setTouchListener((event, width, height) -> {
                if (cameraHelper == null) { return; }
                cameraHelper.setFocusPoint(event.getX(), event.getY(), width, height);
            });
            wrapView.addView(cameraPreview);
            // Keeps the live preview hidden behind a video that is still being played back.
            if(simpleExoPlayerView.getVisibility() == View.VISIBLE){
                wrapView.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * The player is created 1000 ms later on mainHandler, so a mode switch or discard in that time
     * cancels it. Any previous player is released first, so only one plays at a time.
     */
    private void showVideoPreview(String videoPath) {
        textNextBtn.setEnabled(true);
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                simpleExoPlayerView.setVisibility(View.VISIBLE);
                if (videoPlayer != null) {
                    videoPlayer.releasePlayer();
                }
                videoPlayer = new ExoPlayerView();
                videoPlayer.startPlayer(simpleExoPlayerView, simpleExoPlayerView, imageMute, videoPath, true);
                textNextBtn.setEnabled(true);
            }
        }, 1000);
        imageViewBack.setVisibility(View.VISIBLE);
        textBackBtn.setVisibility(View.GONE);
    }

    /**
     * Idle shows the record button at full progress and clears pending ticks. Recording swaps to
     * the stop icon, hides the switch button, starts the first tick one second later, and disables
     * the record button (updateRecordTimer re-enables it at 3 s). Stopped clears isRecording
     * before stopRecording, so that onRecordComplete can show the preview.
     */
    private void updateRecordState(int state) {
        if (stateIdle == state) {
            btnSwitchCamera.setVisibility(View.VISIBLE);
            imgCameraBtnIcon.setVisibility(View.GONE);
            circleProgressBar.setVisibility(View.VISIBLE);
            circleProgressBar.setProgress(100);
            textTimer.setVisibility(View.GONE);
            imgRedRecodingIcon.setVisibility(View.GONE);
            imageVideoStatusIcon.setVisibility(View.VISIBLE);
            constraintRecode.setVisibility(View.VISIBLE);
            imageVideoStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.video_record));
            constraintRecode.setEnabled(true);
            if(timerHandler != null){ timerHandler.removeCallbacksAndMessages(null); }
        } else if (stateRecording == state) {
            imageVideoStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.video_stop_d));
            imgRedRecodingIcon.setVisibility(View.VISIBLE);
            btnSwitchCamera.setVisibility(View.GONE);
            timerHandler.sendEmptyMessageDelayed(0, 1000);
            constraintRecode.setEnabled(false);
        } else {
            isRecording = false;
            if(cameraHelper != null) {
                cameraHelper.stopRecording();
            }
            imageVideoStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.video_stop_d));
            imgRedRecodingIcon.setVisibility(View.GONE);
            btnSwitchCamera.setVisibility(View.VISIBLE);
            if(timerHandler != null){ timerHandler.removeCallbacksAndMessages(null); }
            circleProgressBar.setProgress(0);
            constraintRecode.setEnabled(false);
        }
    }

    /**
     * Prepares video mode: the live preview is shown, any pending preview post is dropped, the
     * player is released and the record controls are set to idle.
     */
    private void showVideoMode() {
        wrapView.setVisibility(View.VISIBLE);
        simpleExoPlayerView.setVisibility(View.GONE);
        imageMute.setVisibility(View.GONE);
        textNextBtn.setEnabled(false);

        imagePhoto2.setVisibility(View.GONE);
        textTitle.setVisibility(View.VISIBLE);
        textTitle.setText(getString(R.string.triptalk_video));

        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = new Handler();
        updateRecordState(stateIdle);

        if (videoPlayer != null) {
            videoPlayer.releasePlayer();
        }
    }

    /**
     * Creates the tick handler but sends nothing yet. The first message comes from
     * updateRecordState(stateRecording). Each message adds one second and reschedules itself 1000
     * ms later. The first message is itself sent 1000 ms after recording starts, so 0:01 shows at
     * one second.
     */
    private void startRecordTimer() {
        // Created on the thread that calls this method, which is the UI thread when the record
        // button calls it.
        timerHandler = new Handler() {
            public void handleMessage(Message msg) {
                recordSeconds += 1;
                timerHandler.sendEmptyMessageDelayed(0, 1000);
                updateRecordTimer();
            }
        };
    }

    /**
     * The confirm button undoes whichever result is on screen, the video player or the captured
     * photo, and deletes its file. outputFile is cleared in every case, so hasCapturedMedia then
     * returns false.
     */
    private void showDiscardDialog(String description) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(description);
        builder.setNegativeButton(R.string.cancel, null);
        builder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (simpleExoPlayerView.getVisibility()  == View.VISIBLE) {
                    simpleExoPlayerView.setVisibility(View.GONE);
                    imageMute.setVisibility(View.GONE);
                    constraintRecode.setEnabled(true);
                    textTimer.setVisibility(View.GONE);
                    wrapView.setVisibility(View.VISIBLE);
                    textNextBtn.setEnabled(false);
                    imageViewBack.setVisibility(View.GONE);
                    textBackBtn.setVisibility(View.VISIBLE);
                    // Returns the record button to idle so that a new recording can start.
                    updateRecordState(stateIdle);
                    if (videoPlayer != null) {
                        videoPlayer.releasePlayer();
                    }
                    if (outputFile != null) { deleteFile(outputFile.getPath()); }
                } else if (imagePhoto2.getVisibility() == View.VISIBLE) {
                    // Re-enables the shutter, which the shutter click disabled until the photo is
                    // discarded or the UI is reset.
                    imgCameraBtnIcon.setEnabled(true);
                    wrapView.setVisibility(View.VISIBLE);
                    textBackBtn.setVisibility(View.VISIBLE);
                    textNextBtn.setEnabled(false);
                    imagePhoto2.setImageBitmap(null);
                    imagePhoto2.destroyDrawingCache();
                    imagePhoto2.setVisibility(View.GONE);
                    imageViewBack.setVisibility(View.GONE);
                    imgCameraBtnIcon.setVisibility(View.VISIBLE);
                    imgCameraBtnIcon.setSelected(false);
                    if (outputFile != null) { deleteFile(outputFile.getPath()); }
                }
                outputFile = null;
            }
        });
        builder.create().show();
    }

    private interface CaptureCallback {
        void onBitmap(Bitmap bitmap);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_camcoder_square, container, false);
        ButterKnife.bind(getActivity());
        unbinder = ButterKnife.bind(this, view);
        textDirectory.setVisibility(View.GONE);
        textNextBtn.setEnabled(false);
        imageViewBack.setVisibility(View.GONE);
        textBackBtn.setVisibility(View.VISIBLE);

        //Photo Click Button
        imgCameraBtnIcon.setOnClickListener(v -> {
            // Disabled at once, so a second tap cannot start another capture while this one runs.
            imgCameraBtnIcon.setEnabled(false);
            if (shutterSound != null) {
                shutterSound.release();
            }
            shutterSound = new MediaActionSound();
            shutterSound.play(MediaActionSound.SHUTTER_CLICK);
            imgCameraBtnIcon.setSelected(true);

            // PixelCopy needs API 24; older devices read the frame from the GL thread and save it
            // on the UI thread in the callback.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                capturePhotoWithPixelCopy();
            } else {
                captureGlFrame(bitmap -> {
                    imagePhoto.setVisibility(View.GONE);
                    imgCameraBtnIcon.setVisibility(View.VISIBLE);
                    // Photos use media type 1, which createOutputFile names IMG_<timestamp>.jpg.
                    outputFile = createOutputFile(1);
                    saveBitmap(bitmap, outputFile.getPath());
                    showCapturedPhoto(bitmap);
                });
            }
        });

        //Video Click Button
        constraintRecode.setOnClickListener(v -> {
            // On start, the tick handler must exist before startRecording, because onRecordStart
            // sends the first tick. newVideoPath also sets outputFile, which onRecordComplete and
            // Next read.
            if (!isRecording) {
                textTimer.setVisibility(View.VISIBLE);
                textTimer.setText("0:00");
                recordSeconds = 0;
                startRecordTimer();
                videoPath = newVideoPath();
                cameraHelper.startRecording(videoPath);
                isRecording = true;
            } else {
                // A second press stops the recording, but the record button is disabled during the
                // first 3 seconds, so a press only arrives after that.
                updateRecordState(stateStopped);
            }
        });

        //Camera View Convert ( Front <-> back)
        btnSwitchCamera.setOnClickListener(v -> {
            // Ignores taps until onCameraFocusChangeComplete clears the flag. The camera is only
            // released here; it is reopened in onCameraThreadFinish, which sees restartCamera.
            if (!isSwitchingCamera) {
                isSwitchingCamera = true;
                btnSwitchCamera.setEnabled(false);  // 카메라 토글링을 방지하기 위해 버튼 클릭 비활성화 처리
                releaseCamera();
                if (cameraFacing == CameraFacing.BACK) {
                    cameraFacing = CameraFacing.FRONT;
                } else {
                    cameraFacing = CameraFacing.BACK;
                }
                restartCamera = true;
            }
        });

        return view;
    }

    /**
     * The file of the current capture, shared with PixelCopyCallback and SavePhotoRunnable; null
     * means nothing is captured.
     */
    File outputFile;

    /**
     * Type 1 gives Pictures/TripTalk/IMG_<yyyyMMdd_HHmmss>.jpg and type 3 gives VID_<same>.mp4 in
     * that folder. Any other type, storage that is not mounted, or a folder that cannot be created
     * returns null. Two captures within the same second get the same name.
     */
    public static File createOutputFile(int mediaType) {
        String storageState = Environment.getExternalStorageState();
        File parentFile;
        String timeStamp;
        if (storageState.equalsIgnoreCase("mounted")) {
            parentFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "TripTalk");
            if (!parentFile.exists() && !parentFile.mkdirs()) {
                return null;
            }
            timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            if (mediaType == 1) {
                parentFile = new File(parentFile.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            } else if (mediaType != 3) {
                return null;
            } else {
                parentFile = new File(parentFile.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
            }
            return parentFile;
        }
        return null;
    }



    /**
     * Runs on the UI thread. imagePhoto is shown for 100 ms and then hidden, while imagePhoto2
     * keeps the bitmap; the visibility of imagePhoto2 is what back handling and the discard dialog
     * test to know a photo is pending.
     */
    final void showCapturedPhoto(Bitmap data) {
        cameraPreview.setFocusable(false);
        textNextBtn.setEnabled(true);
        imagePhoto2.setOnClickListener(null);
        imagePhoto2.setImageBitmap(data);
        imagePhoto.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                imagePhoto.setVisibility(View.GONE);
            }
        }, 100);
        imagePhoto2.setVisibility(View.VISIBLE);
        textBackBtn.setVisibility(View.INVISIBLE);
        imageViewBack.setVisibility(View.VISIBLE);
    }

    @TargetApi(24)
    private void capturePhotoWithPixelCopy() {
        // The target file is chosen before the copy, because PixelCopyCallback writes to
        // outputFile from the copier thread.
        outputFile = createOutputFile(1);

        Bitmap bitmap = Bitmap.createBitmap(cameraPreview.getWidth(), cameraPreview.getHeight(), Bitmap.Config.ARGB_8888);
        // The copy result arrives on this dedicated thread, which PixelCopyCallback quits when it
        // is done.
        HandlerThread handlerThread = new HandlerThread("PixelCopier");
        handlerThread.start();
        PixelCopy.request(cameraPreview, bitmap, new PixelCopyCallback(this, bitmap, handlerThread), new Handler(handlerThread.getLooper()));
    }

    private void updateRecordTimer() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                String s = "0:00";
                // The pattern becomes "0:%02d", so 7 seconds shows "0:07" and 59 shows "0:59";
                // from 60 on, the fixed text "01:00" is used.
                String timerText = String.format(s.substring(0, s.length() - 2) + "%02d", new Object[]{Integer.valueOf(CamCoderFragment.this.recordSeconds)});
                if (CamCoderFragment.this.recordSeconds >= 60) {
                    textTimer.setText("01:00");
                } else {
                    textTimer.setText(timerText);
                }
                circleProgressBar.setProgress(recordSeconds);
                // The stop button unlocks at 3 seconds, so a recording cannot be stopped before
                // then.
                if (recordSeconds == 3) {
                    constraintRecode.setEnabled(true);
                    imageVideoStatusIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.video_stop_s));
                }
                // Toggles each tick, so the red dot blinks with a one-second period.
                if (imgRedRecodingIcon.getVisibility() == View.VISIBLE) {
                    imgRedRecodingIcon.setVisibility(View.GONE);
                } else {
                    imgRedRecodingIcon.setVisibility(View.VISIBLE);
                }
                // At 60 s the ticks are cancelled and the handler dropped before stopping, so no
                // tick can fire against a stopped recording.
                if (recordSeconds >= 60) {
                    if (timerHandler != null) {
                        timerHandler.removeCallbacksAndMessages(null);
                    }
                    timerHandler = null;
                    updateRecordState(stateStopped);
                }
            }
        });
    }

    private void captureGlFrame(final CaptureCallback callback) {
        // Pixels must be read on the preview's GL thread, where the EGL context is current; the
        // finished bitmap is handed back on the UI thread.
        this.cameraPreview.queueEvent(new Runnable() {
            public void run() {
                final Bitmap bitmap = CamCoderFragment.this.readGlPixels(CamCoderFragment.this.cameraPreview.getMeasuredWidth(), CamCoderFragment.this.cameraPreview.getMeasuredHeight(), (GL10) ((EGL10) EGLContext.getEGL()).eglGetCurrentContext().getGL());
                CamCoderFragment.this.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onBitmap(bitmap);
                    }
                });
            }
        });
    }

    /**
     * Returns null if glReadPixels throws a GLException; the callback receives that null.
     */
    private Bitmap readGlPixels(int width, int height, GL10 gl) {
        Bitmap bitmap = null;
        int[] glPixels = new int[(width * height)];
        int[] bitmapPixels = new int[(width * height)];
        IntBuffer buffer = IntBuffer.wrap(glPixels);
        buffer.position(0);
        try {
            gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
            int i;
            for (i = 0; i < height; i++) {
                int k = i * width;
                // GL rows start at the bottom, so source row i goes to destination row height-1-i;
                // with height 3, row 0 lands at row 2.
                int l = ((height - i) - 1) * width;
                for (int j = 0; j < width; j++) {
                    int u = glPixels[k + j];
                    // Flip rows vertically and swap the red and blue channels
                    int v = (u & ~0xff00ff) | ((u << 16) & 0xff0000) | ((u >> 16) & 0xff);
                    bitmapPixels[l + j] = v;
                }
            }
            bitmap = Bitmap.createBitmap(bitmapPixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (GLException e) {
            Logger.error(TAG, "exception =" + e.toString());
        }
        return bitmap;
    }

    /**
     * Returns true whenever the file existed before the call, whatever delete() returned. Any
     * exception is logged and gives false.
     */
    public static boolean deleteFile(String path) {
        boolean success = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
                success = true;
            }
        } catch (Exception e) {
            Logger.error(TAG, "exception =" + e.toString());
        }
        return success;
    }

    /**
     * Also stores the file in outputFile, which onRecordComplete and the Next button read.
     */
    public String newVideoPath() {
        File outputFile = createOutputFile(3);
        this.outputFile = outputFile;
        return outputFile.getPath();
    }

    public boolean hasCapturedMedia() {
        return this.outputFile != null;
    }

    /**
     * Asks before discarding a captured photo or a recorded video on screen; with no result on
     * screen it closes the activity.
     */
    public void handleBackPress() {
        if (isPhotoMode) {
            if (imagePhoto2.getVisibility() == View.VISIBLE) {
                showDiscardDialog(getString(R.string.triptalk_photos_taken_are_deleted));
            } else {
                getActivity().finish();
            }
        } else if (simpleExoPlayerView.getVisibility() == View.VISIBLE) {
            showDiscardDialog(getString(R.string.triptalk_do_you_want_to_shoot_again));
        } else {
            getActivity().finish();
        }
    }

    /**
     * Writes a JPEG at quality 80, overwriting the path; a failure to open or write is only
     * logged.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(new File(path));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            Logger.error(TAG, "exception =" + e.toString());
        } catch (IOException e2) {
            Logger.error(TAG, "exception =" + e2.toString());
        }
    }

    /**
     * Each switch clears back-button and shutter state and marks recording as stopped. Photo mode
     * stops any recording the helper still has before resetting the UI.
     */
    public void setCaptureMode(boolean isPhotoMode) {
        imgCameraBtnIcon.setSelected(false);
        imageViewBack.setVisibility(View.GONE);
        textBackBtn.setVisibility(View.VISIBLE);
        this.isPhotoMode = isPhotoMode;
        isRecording = false;
        if (isPhotoMode) {
            if (cameraHelper != null) {
                cameraHelper.stopRecording();
            }
            resetToPhotoUi();
        } else {
            showVideoMode();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseCamera();
        uiHandler.removeCallbacksAndMessages(null);
        // Cancels a delayed video preview, which would otherwise touch views unbound by the next
        // line.
        mainHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        if(countDownTimer != null){countDownTimer.cancel();}
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read before openCamera, so a return to the screen while a recorded video was on show is
        // detected and sent back to video idle.
        boolean isShowingVideoPreview = simpleExoPlayerView.getVisibility() == View.VISIBLE;
        openCamera();

        if (isShowingVideoPreview) {
            imageViewBack.setVisibility(View.GONE);
            textBackBtn.setVisibility(View.VISIBLE);
            showVideoMode();
        } else if (returnFromPreview) {
            imgCameraBtnIcon.setSelected(false);
            imageViewBack.setVisibility(View.GONE);
            textBackBtn.setVisibility(View.VISIBLE);
            returnFromPreview = false;
            resetToPhotoUi();
        }

        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }

        // A recording interrupted by leaving the screen is discarded
        if (!isPhotoMode && isRecording) {
            File file = outputFile;
            if (file != null) {
                deleteFile(file.getPath());
                videoPath = null;
                outputFile = null;
            }
            isRecording = false;
            // Reapplying the current mode resets its UI to the state before recording.
            setCaptureMode(isPhotoMode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releaseCamera();
    }

    @OnClick({R.id.text_back, R.id.text_next_btn, R.id.text_back_btn})
    @SuppressLint("WrongConstant")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This back view always asks first; text_back_btn closes the activity at once.
            case R.id.text_back:
                String description = getString(R.string.triptalk_photos_taken_are_deleted);
                if (!isPhotoMode) {
                    description = getString(R.string.triptalk_do_you_want_to_shoot_again);
                }
                showDiscardDialog(description);
                break;
            case R.id.text_back_btn:
                getActivity().finish();
                break;
            case R.id.text_next_btn:
                simpleExoPlayerView.getVisibility();
                // Makes onResume reset the photo UI when the user comes back from the next screen.
                returnFromPreview = true;

                MediaFile pickerImage = new MediaFile();
                // Reads outputFile without a check, so Next must only be enabled after a capture
                // has set it.
                pickerImage.setName(outputFile.getName());
                pickerImage.setPath(outputFile.getPath());
                // The media type carries the same 1 and 3 codes that createOutputFile uses for photo
                // and video.
                if (isPhotoMode) {
                    pickerImage.setMediaType(1);
                } else {
                    pickerImage.setWidth(videoWidth);
                    pickerImage.setHeight(videoWidth);
                    pickerImage.setVertical(true);
                    pickerImage.setMediaType(3);
                }

                ArrayList<MediaFile> localMedia = new ArrayList<>();
                localMedia.add(pickerImage);

                Intent intent = new Intent(getActivity(), TriptalkPlaceActivity.class);
                intent.putExtra("mediaData", localMedia);
                startActivity(intent);
                break;
        }
    }
}

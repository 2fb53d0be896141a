/*
 * An Android activity that shows a camera preview, watches the accelerometer, and saves frames
 * while the phone is held still. A background loop wakes every 512 ms (1000 ms in scan mode 9) and
 * posts messages to a UI handler, which either asks the camera to autofocus or to deliver one
 * preview frame. A successful focus captures either a compressed preview frame or a full picture,
 * and SaveImageTask writes the bytes to a timestamped ".llc" file. The shared focusLocked flag
 * stops the loop from posting more requests: focus sets it, and a finished save or a returning
 * activity clears it. Setup runs only once the camera permission is granted, so the handler, loop
 * and sensor exist only after initViews.
 */
package com.torveto.lottepass;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import d2r.ocr.pmw.lib.cD2ROCRpmw;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BarcodeCamera extends Activity implements SensorEventListener {
	public boolean capturing = false;
	/**
	 * Picks the focus frame shape in updateControls: true gives a square, false a thin horizontal
	 * line.
	 */
	private boolean highResolution = false;
	private boolean portrait = false;
	private boolean saving = false;
	private boolean active = true;
	private boolean previewPaused = false;
	private boolean pictureTaken = false;
	private boolean uiReady = false;
	BarcodeCameraSurface cameraSurface;
	ImageView focusFrame;
	ImageView overlayImage;
	ImageView captureIcon;
	ImageView previewImage;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Both sides are set in onCreate and used only by updateControls to size the frame.
	 */
	private int longerScreenSide;
	private int shorterScreenSide;
	private Matrix transformMatrix = new Matrix();
	private SensorManager	sensorManager;
	private Sensor			accelerometer;
	private float	accelX, accelY, accelZ;
	/**
	 * The previous reading, starting at zero, so the first event's delta is just the sum of the
	 * absolute readings.
	 */
	private float	lastAccelX, lastAccelY, lastAccelZ;
	private float	motionDelta;
	private Handler uiHandler;
	private Vibrator vibrator;
	private AutoFocusThread autoFocusThread;
	/**
	 * Token returned by registerBackCallback; onDestroy passes it back to unregister the same
	 * callback.
	 */
	private Object lifecycleToken;
	private Button resolutionButton;
	private Button scanModeButton;
	/**
	 * A final field with a constant initializer is a compile-time constant, which lets
	 * onRequestPermissionsResult use it as a case label.
	 */
	private final int permissionRequestCode = 193;



	/**
	 * Returns false at the first permission not granted. A null context, a null array or an empty
	 * array all give true.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Must run after the camera permission is granted. cameraSurface is looked up first because
	 * the AutoFocusThread constructor reads its scan mode, and every view is found before
	 * updateControls, which sets their layout and text.
	 */
	private void initViews() {
		setContentView(LayoutIds.layoutButtons);
		ActivityInsets.enableFullscreen(this);

		cameraSurface = findViewById(ViewIds.footerView);

		// The static calls b() here and a() in onDestroy are both limited to scan mode 0.
		if (cameraSurface.miScanMode == 0) {
			cD2ROCRpmw.b();
		}
		// handler for messages from autofocus thread
		uiHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Runs on the UI thread. Message 100 starts an autofocus and message 99 asks for
				// one preview frame. Both reset the frame image first, and both do nothing while
				// the camera is null.
				focusFrame.setImageResource(DrawableIds.bgTitleBar);
				if(msg.what == 100 && cameraSurface.mcCamera != null) {
					cameraSurface.mcCamera.autoFocus(autoFocusCallback);
				}
				if(msg.what == 99 && cameraSurface.mcCamera != null) {
					cameraSurface.mcCamera.setOneShotPreviewCallback(previewCallback);
				}
			}
		};

		// start separate thread for auto focus
		autoFocusThread = new AutoFocusThread(uiHandler);
		// The loop does not read the accelerometer directly: it only sees the motion level that
		// onSensorChanged pushes into it.
		autoFocusThread.startThread();

		// prepare motion detection
		sensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

		// Mode 2 starts with the square frame and frame capture. Mode 9 turns frame capture off
		// and below swaps the frame views for previewImage.
		if (cameraSurface.miScanMode == 2) {
			highResolution = true;
			cameraSurface.mbCustomRatio = true;
		}

		if (cameraSurface.miScanMode == 9) {
			cameraSurface.mbCustomRatio = false;
		}

		resolutionButton = findViewById(ViewIds.guideView);
		scanModeButton = findViewById(ViewIds.flashView);
		focusFrame = findViewById(ViewIds.cameraPreviewView);
		captureIcon = findViewById(ViewIds.progressView);
		overlayImage = findViewById(ViewIds.headerView);
		previewImage = findViewById(ViewIds.cancelView);

		captureIcon.setScaleType(ImageView.ScaleType.MATRIX);

		updateControls();

		if (cameraSurface.miScanMode == 9) {
			focusFrame.setVisibility(View.GONE);
			overlayImage.setVisibility(View.GONE);
			previewImage.setVisibility(View.VISIBLE);
		}

		// The two toggle buttons are shown only in mode 1, so every other mode keeps the settings
		// chosen here.
		if (cameraSurface.miScanMode != 1) {
			resolutionButton.setVisibility(View.GONE);
			scanModeButton.setVisibility(View.GONE);
		}

		uiReady = true;

		resolutionButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				highResolution = !highResolution;
				updateControls();
			}
		});

		scanModeButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				cameraSurface.mbCustomRatio = !cameraSurface.mbCustomRatio;
				updateControls();
			}
		});

		previewImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Starts an autofocus straight away, without the motion check or the focus lock
				// the background loop applies.
				cameraSurface.mcCamera.autoFocus(autoFocusCallback);
			}
		});
	}

	private void stopAutoFocus() {
		if (autoFocusThread != null) {
			autoFocusThread.stopFocusing();
		}
	}

	/**
	 * Resizes focusFrame and overlayImage to the same params and relabels both toggle buttons to
	 * match the current flags.
	 */
	private void updateControls() {
		if (!highResolution) {
			resolutionButton.setText("1차원");
		} else {
			resolutionButton.setText("2차원");
		}

		RelativeLayout.LayoutParams lp =
			(RelativeLayout.LayoutParams)focusFrame.getLayoutParams();

		// For example, with shorterScreenSide 1080 the square frame is 405 x 405. With
		// longerScreenSide 1920 the line frame is 960 wide and 2 tall.
		if (highResolution) {
			lp.width = Math.min(longerScreenSide, shorterScreenSide) / 2;
			lp.width = (int)(shorterScreenSide * 0.375F);
			lp.height = (int)(shorterScreenSide * 0.375F);
		} else {
			lp.width = longerScreenSide  / 2;
			lp.height = 2;
		}

		overlayImage.setLayoutParams(lp);
		focusFrame.setLayoutParams(lp);
		focusFrame.bringToFront();

		if (!cameraSurface.mbCustomRatio) {
			scanModeButton.setText("촬영");
		} else {
			scanModeButton.setText("캡쳐");
		}
	}

	/**
	 * Extends Thread but runs itself on the inner thread, which startThread starts. That inner
	 * thread is also the one setFocusState interrupts.
	 */
	public class AutoFocusThread extends Thread {
		Thread thread;
		private Handler uiHandler;
		private int focusState = 1;
		private int lastFocusState = -1;
		private boolean focusLocked = false;
		/**
		 * Starts far above the 0.35 threshold, so no autofocus is requested until the first
		 * accelerometer event arrives.
		 */
		private float motionLevel = 1000;
		private int pollIntervalMs = 512;

		public boolean isFocusLocked() {
			return focusLocked;
		}

		public void setMotionLevel(float motionLevel) {
			this.motionLevel = motionLevel;
		}

		public void startThread() {
			thread.start();
		}

		public AutoFocusThread(Handler h) {
			uiHandler = h;
			thread = new Thread(this, "AutoFocusThread");
			if (cameraSurface.miScanMode == 9) {
				pollIntervalMs = 1000;
			}
		}

		/**
		 * A state of 0 wakes threads waiting on this monitor, which needs the synchronized lock.
		 * Any other state interrupts the inner thread so its sleep ends early.
		 */
		public synchronized void setFocusState(int state) {
			focusState = state;
			if(state == 0)
				this.notify();
			else
				thread.interrupt();
		}

		public void stopFocusing() {
			setFocusState(2);
		}

		public void setFocusLocked(boolean locked) {
			focusLocked = locked;
		}

		/**
		 * Each pass sleeps, posts requests, and only then checks for state 2. So after
		 * stopFocusing the interrupted sleep returns early, one last pass runs, and the loop ends.
		 */
		public void run() {
			while(true) {
				try {
					Thread.sleep(pollIntervalMs);
				}
				catch(InterruptedException e) {
					e.printStackTrace();
				}

				// With frame capture on, a frame request goes out on every unlocked pass, even
				// while the phone is moving.
				if (cameraSurface != null && cameraSurface.mcCamera != null && !focusLocked) {
					if (cameraSurface.mbCustomRatio) {
						Message msg = new Message();
						msg.what = 99;
						uiHandler.sendMessage(msg);
					}
				}

				// Example: readings (0.1, 9.8, 0.2) followed by (0.2, 9.7, 0.2) give 0.1 + 0.1 + 0
				// = 0.2, which is stable enough. Both messages can go out in the same pass.
				if(cameraSurface != null && cameraSurface.mcCamera != null && !focusLocked &&
					motionLevel <= 0.35F) {
					// ok phone is stable enough
					try {
						Message msg = new Message();
						msg.what = 100;
						uiHandler.sendMessage(msg);
					} catch(Exception e) {
					}
				}
				if(focusState == 2)
					break;
			}
		}
	}

	/**
	 * Code 7777 restores the frame image, clears the capture flags and unlocks focus. Code 8888
	 * only unlocks focus. Both restart the preview and drop any exception, so the flags reset
	 * before it still hold.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 7777:
				focusFrame.setImageResource(DrawableIds.bgDialog);
				saving = false;
				pictureTaken = false;
				autoFocusThread.setFocusLocked(false);
				try {
					cameraSurface.mcCamera.startPreview();
				} catch (Exception e) {
				}
				capturing = false;
				break;
			case 8888:
				autoFocusThread.setFocusLocked(false);

				try {
					cameraSurface.mcCamera.startPreview();
				} catch (Exception e) {
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		stopAutoFocus();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// portrait starts false and is not changed here, so landscape is requested.
		if (portrait)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		else
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// In landscape, longer is the larger display side and shorter the smaller. Otherwise the
		// roles swap: a 1080 x 1920 portrait display gives longer 1080 and shorter 1920.
		longerScreenSide = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
		shorterScreenSide = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);

		// get wakelock to stay on during camera use
		PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
		// A full wake lock keeps the screen and CPU on while the camera runs. onStop releases it
		// and onStart takes a new one if needed.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "app:mp3i");
		wakeLock.acquire();

		vibrator = (Vibrator)getBaseContext().getSystemService(Context.VIBRATOR_SERVICE);

		// The back callback stops the focus loop before finishing, the same way onBackPressed
		// does.
		lifecycleToken = ActivityInsets.registerBackCallback(this, new Runnable() {
			public void run() {
				stopAutoFocus();
				finish();
			}
		});


		String[] permissions = new String[]{
				Manifest.permission.CAMERA
		};
		// Without the permission, setup waits for onRequestPermissionsResult, and cameraSurface
		// and the loop stay null until then.
		if (hasPermissions(this, permissions)) {


			initViews();


		} else {
			ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
			return;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true shows the options menu, which happens only in scan mode 9.
		if (cameraSurface.miScanMode == 9) {
			return true;
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		ActivityInsets.unregisterBackCallback(this, lifecycleToken);
		stopAutoFocus();
		// The static cleanup runs only when the activity is really finishing, not when it is
		// recreated, and only in mode 0, matching the mode-0 call in initViews.
		if (isFinishing()) {
			if (cameraSurface != null && cameraSurface.miScanMode == 0) {
				cD2ROCRpmw.a();
			}
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case permissionRequestCode: {
				// An empty result means the request was cancelled, so the activity closes. A
				// single denied entry also closes it after a toast.
				if (grantResults.length == 0) {
					finish();
				} else {
					for (int i = 0; i < grantResults.length; i++) {
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
							continue;
						} else {
							Toast.makeText(
									getApplicationContext(),
									"Not onRequestPermissionsResult!",
									Toast.LENGTH_LONG)
									.show();
							finish();
							return;
						}
					}

					initViews();
				}
				return;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			accelX = event.values[0];
			accelY = event.values[1];
			accelZ = event.values[2];
			// Sums the change on all three axes since the last event. The loop compares this sum
			// with 0.35 to decide whether the phone is still.
			motionDelta = Math.abs(accelX - lastAccelX) + Math.abs(accelY - lastAccelY) +
				Math.abs(accelZ - lastAccelZ);
			autoFocusThread.setMotionLevel(motionDelta);
			lastAccelX = accelX;
			lastAccelY = accelY;
			lastAccelZ = accelZ;
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onStart() {
		super.onStart();

		// Takes a new wake lock after an onStop released and cleared the old one. On first start
		// onCreate has already taken one.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "app:mp3i");
			wakeLock.acquire();
		}

		// register for accelerometer events
		if (accelerometer != null) {
			// The accelerometer is looked up in initViews. If the permission is still pending, it
			// is null here and no listener is registered until a later onStart.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
		}
	}

	@Override
	public void onStop() {
		super.onStop();

		active = false;

		// unregister motion listener
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}

		// This release pairs with the acquire in onCreate or onStart. The field is nulled afterwards so that
		// a later stop does not release twice.
		if (wakeLock != null) {
			wakeLock.release();
		}
		wakeLock = null;
	}


	@Override
	public boolean onTouchEvent(MotionEvent me) {
		int action = me.getAction();
		// Returns true for every action, so all touches on the activity are consumed.
		switch(action) {
			case 0:

				break;
		}
		return true;
	}

	private class SaveImageTask extends AsyncTask<byte[], Void, String> {
		@Override
		protected String doInBackground(byte[]... data) {
			FileOutputStream outStream = null;
			try {
				// The name uses dots in the time part, following the pattern yyyy-MM-dd
				// HH.mm.ss.SSS with a ".llc" suffix added.
				outStream = new FileOutputStream(AppDirs.getMaruBotDir(getApplicationContext()) + "/" +
					new SimpleDateFormat("yyyy-MM-dd HH.mm.ss.SSS").format(new Date()) + ".llc");
				outStream.write(data[0]);
				outStream.close();
				// The short vibration runs only after a successful write, because any exception
				// jumps past it.
				vibrator.vibrate(1);
			} catch(FileNotFoundException e) {
				e.printStackTrace();
			} catch(IOException e) {
				e.printStackTrace();
			} finally {
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// These flags are cleared on the background thread. The result is null on every path,
			// which handleResult treats as a finished save.
			saving = false;
			pictureTaken = false;

			return null;
		}

		/**
		 * Runs on the UI thread through onPostExecute. In modes other than 9 a null or "NONE"
		 * result restores the frame image and unlocks focus. Mode 9 only unlocks.
		 */
		protected void handleResult(String result)
		{
			if (cameraSurface.miScanMode != 9) {
				if (result == null) {
					focusFrame.setImageResource(DrawableIds.bgDialog);
					autoFocusThread.setFocusLocked(false);
				} else {
					if (result.equals("NONE")) {
						focusFrame.setImageResource(DrawableIds.bgDialog);
						autoFocusThread.setFocusLocked(false);
					} else {
						autoFocusThread.setFocusLocked(true);
						if (!capturing) {
						}
					}
				}
			} else {
				autoFocusThread.setFocusLocked(false);
			}
		}

		@Override
		protected void onPostExecute(String result) {
			handleResult(result);
		}
	}


	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
		public synchronized void onAutoFocus(boolean success, Camera camera) {
			// Locks first, so the loop posts nothing new while a capture is in progress. The save
			// or the failure path unlocks again.
			autoFocusThread.setFocusLocked(true);

			if (success) {
				focusFrame.setImageResource(DrawableIds.bgTitleBar);

				try {
					// With frame capture on, the next preview frame is saved. Otherwise a full
					// picture is taken. If either call throws, focus is unlocked right away.
					if (cameraSurface.mbCustomRatio) {
						cameraSurface.mcCamera.setOneShotPreviewCallback(previewCallback);
					} else {
						cameraSurface.mcCamera.takePicture(null, null, pictureCallback);
					}
				} catch (Exception e) {
					autoFocusThread.setFocusLocked(false);
				}
			} else {
				try {
					// After a failed focus this waits 300 ms before unlocking, so the loop's next
					// request is held back at least that long.
					Thread.sleep(300L);
					autoFocusThread.setFocusLocked(false);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	};

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		public void onShutter() {
		}
	};

	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera camera) {
			// A frame that arrives without a camera is dropped, and the lock is cleared. A frame asked
			// for after a focus is saved with the lock held; the save unlocks it.
			if (cameraSurface == null || cameraSurface.mcCamera == null) {
				autoFocusThread.setFocusLocked(false);
				return;
			}

			// The frame is read using the camera's current preview size and format. YuvImage
			// accepts only NV21 or YUY2 and throws for any other format.
			Camera.Parameters parameters = cameraSurface.mcCamera.getParameters();
			int width = parameters.getPreviewSize().width;
			int height = parameters.getPreviewSize().height;
			int imageFormat = parameters.getPreviewFormat();

			YuvImage yuv = new YuvImage(data, imageFormat, width, height, null);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// Compresses the whole frame at quality 100 before handing the bytes to a background
			// save.
			yuv.compressToJpeg(new Rect(0, 0, width, height), 100, out);
			byte[] compressed = out.toByteArray();

			new SaveImageTask().execute(compressed);
			cameraSurface.mcCamera.startPreview();
		}
	};

	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera camera) {
			new SaveImageTask().execute(data);
			// takePicture stops the preview, so it must be restarted here before later focus or
			// frame requests can work.
			cameraSurface.mcCamera.startPreview();
		}
	};
}

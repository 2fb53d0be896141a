/*
 * Runs a camera loop that feeds preview frames to a passport OCR routine and returns the
 * recognized text and two image paths to the caller. onCreate reads the launch extras, holds a
 * wake lock, sets music volume to half, then calls setUp directly or after the camera permission
 * is granted. setUp loads the layout, copies the mrp.rec asset into app storage, initializes the
 * native library, starts FocusThread and schedules periodic autofocus. Every 100 ms FocusThread
 * posts a decode or timeout message through a weakly held handler; on the UI thread a decode
 * message asks the camera for one preview frame, which is JPEG-compressed and recognized in an
 * OcrTask. The busy and active flags on FocusThread and the shared mResult array keep one frame in
 * flight and decide when the activity returns its result.
 */
package com.torveto.lottepass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.d2r.ocr.passporta.lib.cD2RPassportA;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered as the camera surface's error listener; the sensor callbacks are registered but do no
 * work.
 */
public class recogPassActivity extends Activity
    implements
    			SensorEventListener,
    			OcrHelper.OcrListener,
    			RecogCameraSurface.ErrorListener
{

	/**
	 * Static, so it holds the OcrHelper from the latest setUp beyond this instance; recognition
	 * below calls the static OcrHelper.recognize instead.
	 */
	public static OcrHelper ocrEngine;
	private AudioManager audioManager;
	
	private String title;
	private Button closeButton;
	private TextView titleView;

	private static final int MSG_TIME_OUT = 73;
	private static final int MSG_DECODER = 72;

    /**
     * One-element array passed into OcrHelper.recognize so the background call can hand a status
     * back; previewCallback and onResult both compare element 0 with 100.
     */
    private long[] mResult = new long[1];
    private boolean userLeft = false;
    private boolean showVersion = false;
    private File originalFile;
    private File cropFile;
    /**
     * Seconds before FocusThread starts posting MSG_TIME_OUT; set from the TimeOut extra, so 10
     * gives 10 * 1000 = 10000 ms.
     */
    private int timeOut = 10;
    
	private boolean mReady = true;
	private int mDisplayWidth;
	private int mDisplayHeight;
	private Matrix mMatrix = new Matrix();
	private PowerManager.WakeLock wakeLock;
	private Object backCallbackToken;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor orientationSensor;
    private Sensor gyroscope;

	RecogCameraSurface cameraSurface;
	ImageView imageView;
	
	private Vibrator vibe;

	private Handler handler;
	private Timer timer;
	private FocusThread focusThread;
	/**
	 * -99 marks a value not yet read; onDestroy restores the volume only once prevVol holds a real
	 * reading.
	 */
	private int prevMode = -99;
	private int prevVol = -99;
	private int appStatus = 0;
	
	private String focusMessage;
	
	
	private int showStatus = 1;
	private boolean viewAreaLoaded = false;
	private final int CAMERA_REQ_CODE = 192;
	private boolean reverseMode = false;
	/**
	 * setUp points both paths at the app's files directory before they are used.
	 */
	private String dataPath = Environment.getExternalStorageDirectory().getPath() + "/data/";
	private String dataPather = dataPath + "mrp.rec";

	public recogPassActivity() {
	}

    /**
     * Runs on the UI thread because the handler is built there in setUp. On timeout it sets result
     * code 9800 and hides the camera surface while a camera is open, finishing only when there is
     * none. A decode message asks for exactly one preview frame.
     */
    private void dispatchMessage(Message msg) {
        if (msg.what == MSG_TIME_OUT) {
            setResult(9800);
        	if (cameraSurface != null && cameraSurface.camera != null) {
        		cameraSurface.setVisibility(View.GONE);
        	} else {
        		finish();
        	}
        } else if (msg.what == MSG_DECODER) {
        	if (cameraSurface != null && cameraSurface.camera != null) {
                cameraSurface.camera.setOneShotPreviewCallback(previewCallback);
        	}
        }
    }
    
    /**
     * Holds the activity weakly so queued messages do not keep a destroyed activity in memory;
     * messages arriving after collection are dropped.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference activityRef;

        MessageHandler(recogPassActivity activity) {
            this.activityRef = new WeakReference(activity);
        }

        public void handleMessage(Message msg) {
            recogPassActivity activity = (recogPassActivity)this.activityRef.get();
            if (activity != null) {
                activity.dispatchMessage(msg);
            }

        }
    }

    /**
     * Returns true when context or permissions is null or the list is empty; otherwise false at
     * the first permission not granted (0 means granted).
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * frame picks the layout and hides the help image. The handler must exist before FocusThread,
     * which posts through it, and old images are deleted so the existence check in OcrTask
     * reflects only this session.
     */
    private void setUp(boolean frame) {

    	dataPath = this.getFilesDir() + "/data/";
    	dataPather = dataPath + "mrp.rec";


        this.setContentView(frame ? LayoutIds.layoutFrameGuide : LayoutIds.layoutCaptureBar);
        ActivityInsets.enableFullscreen(this);

        this.cameraSurface = this.findViewById(ViewIds.footerView);

        this.titleView = this.findViewById(ViewIds.closeView);
        this.titleView.setText(title);
        
        this.closeButton = this.findViewById(ViewIds.frameView);
        this.closeButton.setBackgroundResource(DrawableIds.bgPrimary);
        
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	if (focusThread != null) focusThread.halt();
				finish();
            }});	
		
		
		this.handler = new MessageHandler(this);
		this.focusThread = new FocusThread(handler);
		this.focusThread.launch();
		
		ocrEngine = new OcrHelper(this);
		this.imageView = this.findViewById(ViewIds.helpView);
		if (frame) {
			this.imageView.setVisibility(View.INVISIBLE);
		}
		
		this.viewAreaLoaded = true;
		this.originalFile = new File(this.getFilesDir(), "idorg.jpg");
		this.cropFile = new File(this.getFilesDir(), "idcrop.jpg");
		if (this.originalFile.exists()) {
			this.originalFile.delete();
		}
		if (this.cropFile.exists()) {
			this.cropFile.delete();
		}
		
		if(!(new File(dataPath)).exists()) {
			(new File(dataPath)).mkdir();
		}
		// finish() only schedules closing, so the steps below still run after a failed copy.
		if(!FileUtils.copyAssetToFile(getApplicationContext(), "mrp.rec", dataPather)) {
			Toast.makeText(getApplicationContext(),"Data file Error",Toast.LENGTH_LONG).show();
			finish();
		}
		
		try {
			// A return value of 1 counts as success; any other value or any throw closes the
			// activity.
			int nErrorCode = cD2RPassportA.b(dataPather);
			cD2RPassportA.d();

			if (nErrorCode != 1) {
    			Toast.makeText(getApplicationContext(),"OCR Initialization Error!",Toast.LENGTH_LONG).show();
    			finish();
    		}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
		catch (Throwable e) {
			e.printStackTrace();
			finish();
		}
		
		this.timer = new Timer();
		// First autofocus 2 s after setup, then every 3 s on the Timer's own thread.
		timer.schedule(autoFocusTask, 2000, 3000);
		
		if (showVersion) {
			Toast.makeText(getApplicationContext(),"Version : 1.2.8",Toast.LENGTH_LONG).show();
		}
    }
	
	/**
	 * Catching here keeps the Timer thread alive, since an exception escaping run would end all
	 * later runs.
	 */
	TimerTask autoFocusTask = new TimerTask() {
		@Override
		public void run() {

			try {
				if (cameraSurface != null && cameraSurface.camera != null) {
					cameraSurface.camera.autoFocus(autoFocusCallback);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * A second way to request a frame: after each successful focus, while FocusThread is active,
	 * one preview frame is queued.
	 */
	Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {		
		@Override
        public synchronized void onAutoFocus(boolean success, Camera camera) {
			if (success) {
				if (focusThread.isActive()) {
					if (cameraSurface != null && cameraSurface.camera != null) {
                        cameraSurface.camera.setOneShotPreviewCallback(previewCallback);
					}
				}
			}
        }
    };

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
		}
	};
	
	/**
	 * Both MSG_DECODER and autofocus can deliver frames, so busy is set before any work;
	 * FocusThread stops posting while it is set, and onResult clears it after recognition.
	 */
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			
			if (focusThread.isPending()) 
				return;
			
			if (focusThread.isBusy()) 
				return;
			
			focusThread.setBusy(true);
            
            if(data==null)Log.d("QR","data:null"); 
            
			if (cameraSurface != null && cameraSurface.camera != null) {
				
				Camera.Parameters param = cameraSurface.camera.getParameters();

	            int w = param.getPreviewSize().width;
	            int h = param.getPreviewSize().height;
	            int format = param.getPreviewFormat();
	            
	            // Re-encodes the whole w by h frame as a JPEG at quality 100 using the camera's
	            // current preview format.
	            YuvImage img = new YuvImage(data, format, w, h, null);
	            ByteArrayOutputStream out = new ByteArrayOutputStream();
	            img.compressToJpeg(new Rect(0, 0, w, h), 100, out);
	        	
            	// Once mResult[0] already holds 100 the frame is dropped and busy cleared, so no
            	// second recognition starts.
            	if ((int) mResult[0] != 100) {
	        		new OcrTask().execute(new byte[][]{out.toByteArray()});
	        	} else {
	        		focusThread.setBusy(false);
	        	}
	        } else {
	        	focusThread.setBusy(false);
	        }
		}
	};
	
	Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			 new OcrTask().execute(new byte[][]{data});
			 cameraSurface.camera.startPreview();
		}
	};
	
	
    /**
     * doInBackground runs on a background thread; onPostExecute delivers the result on the UI
     * thread, where touching the flags and finishing happen.
     */
    private class OcrTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            return recognize((byte[][]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onResult((String) result);
        }

        /**
         * Passes both output paths, the JPEG bytes and mResult; the text is kept only if both
         * image files exist afterwards, otherwise null is returned.
         */
        protected String recognize(byte[]... datas) {
        	String ret = OcrHelper.recognize(originalFile.getAbsolutePath(), cropFile.getAbsolutePath(), datas[0], mResult);

			if (originalFile.exists() && cropFile.exists()) {
				return ret;
			} else {
				return null;
			}
		}

        /**
         * Three cases: mResult[0] of 100 with text returns to the caller; 100 with null resets
         * mResult[0] to 0 and resumes scanning; any other value just resumes scanning.
         */
        protected void onResult(String result) {
            focusThread.setBusy(false);
            focusThread.setResult(result);
        	if ((int) mResult[0] == 100) {
        		if (result != null) {
        			returnResult();
        		} else {
        			mResult[0] = 0;
        			focusThread.setActive(true);
        		}	
        	} else {
        		focusThread.setActive(true);
        	}
        }
    }
	
	/**
	 * Deactivates FocusThread first so no further frames are requested while the activity closes;
	 * the caller reads OcrResult and the two image paths from the extras.
	 */
	private void returnResult() {
		
		focusThread.setActive(false);
		userLeft = false;
		Intent resultIntent = new Intent();
		resultIntent.putExtra("isLocal", true);
		resultIntent.putExtra("OcrResult", this.focusThread.getResult());
		resultIntent.putExtra("orgImagePath", originalFile.getAbsolutePath());
		resultIntent.putExtra("cropImagePath", cropFile.getAbsolutePath());
		setResult(Activity.RESULT_OK, resultIntent);
		finish();

	}
	
	/**
	 * Never started as itself: launch starts an inner Thread built with this as its Runnable, so
	 * run executes on "AutoFocusThread" and setState interrupts that inner thread.
	 */
	public class FocusThread extends Thread
			{
		public FocusThread(Handler h) {
			super();
			this.handler = h ;
			
			thread = new Thread(this, "AutoFocusThread");
		}	
		private Handler handler;
		/**
		 * run loops until state is 2; halt sets 2.
		 */
		private int state = 1;
		private int slept = 100;
		private boolean busy = false;
		private boolean pending = false;
		private boolean active = true;
        /**
         * Taken at construction, so the timeout counts from setUp, not from the first frame.
         */
        private long start_t = System.currentTimeMillis();
		private String result;
		Thread thread;
		
		public String getResult() {
			return this.result;
		}

		public boolean isActive() {
			return active;
		}

		public boolean isBusy() {
			return busy;
		}
		
		public boolean isPending() {
			return pending;
		}

		public void setActive(boolean active) {
			this.active = active;
		}

		public void setBusy(boolean busy) {
			this.busy = busy;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public void launch() {
			thread.start();
		}

		/**
		 * State 0 calls notify; any other state interrupts the inner thread so a sleeping run
		 * wakes at once and sees state 2.
		 */
		public synchronized void setState(int state) {
			this.state = state;

			if (this.state == 0) {
				notify();
			} else {
				thread.interrupt();
			}
		}

		public void halt() {
			setState(2);
		}

		/**
		 * Each 100 ms tick builds one message: MSG_DECODER before the deadline, MSG_TIME_OUT after
		 * it, e.g. with timeOut 10 a tick at 10500 ms posts a timeout. Nothing is sent without an
		 * open camera, while busy, or while inactive.
		 */
		public void run() {
			while (this.state != 2) {
				try {
					Thread.sleep(slept);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				Message msg = new Message();
	            if (System.currentTimeMillis() - start_t >= (timeOut*1000)) {
	                msg.what = MSG_TIME_OUT;
	            } else{
	            	msg.what = MSG_DECODER;
	            }
                
                if((cameraSurface!=null) && (cameraSurface.camera!=null)){
                    if ((busy == false) &&(this.active == true)) {                       
                        handler.sendMessage(msg);
                    }
	            }
			}
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Halts the polling thread before the default back handling closes the activity.
	 */
	public void onBackPressed() {
		stopFocus();
		super.onBackPressed();
	}

    /**
     * Menu key presses are consumed and never reach the default handling.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        Intent intent = this.getIntent();
        Bundle args = intent.getExtras();

        // Without extras the field defaults stay in place, such as timeOut 10 and a null title.
        if (args != null) {
            this.timeOut = args.getInt("TimeOut", 10);
            this.showVersion = args.getBoolean("ShowVersion", false);
            this.title = args.getString("Title", this.getString(StringIds.unusedMessage));
            this.focusMessage = args.getString("FocusMessage", "촛점이 맞지 않았습니다. 다시 촬영해주세요.");
            this.reverseMode = args.getBoolean("MRP_REVERSE", false);
        }

		this.requestWindowFeature(1);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.backCallbackToken = ActivityInsets.registerBackCallback(this, new Runnable() {
            public void run() {
                recogPassActivity.this.stopFocus();
                recogPassActivity.this.finish();
            }
        });

		DisplayMetrics dm = this.getResources().getDisplayMetrics();

		// Width is the long side in landscape and the short side otherwise; a 1080 by 2340 screen
		// gives 2340 by 1080 in landscape and 1080 by 2340 in portrait.
		this.mDisplayWidth = (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				? Math.max(dm.widthPixels, dm.heightPixels)
				: Math.min(dm.widthPixels, dm.heightPixels);
				
		this.mDisplayHeight = (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				? Math.min(dm.widthPixels, dm.heightPixels)
				: Math.max(dm.widthPixels, dm.heightPixels);       
        
		PowerManager pm = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on while scanning; onStop releases it and clears the field.
        this.wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MP3i:My Tag");
		this.wakeLock.acquire();
		
		vibe = (Vibrator) getBaseContext().getSystemService(
				Context.VIBRATOR_SERVICE);
		audioManager = (AudioManager) getApplicationContext()
				.getSystemService(Context.AUDIO_SERVICE);
		prevMode = audioManager.getMode();
		prevVol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Half of the maximum with integer division, e.g. 15 gives 7; the earlier level in prevVol
		// is restored in onDestroy.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
				AudioManager.FLAG_PLAY_SOUND);
		
		this.sensorManager = (SensorManager)this.getSystemService(Context.SENSOR_SERVICE);
        this.accelerometer = this.sensorManager.getDefaultSensor(1);
        this.orientationSensor = this.sensorManager.getDefaultSensor(3);
        this.gyroscope = this.sensorManager.getDefaultSensor(4);

		String[] permissions = new String[]{ android.Manifest.permission.CAMERA };
		// setUp runs here when permission is already held, otherwise from
		// onRequestPermissionsResult once granted.
		if(!hasPermissions(this, permissions)) {
			ActivityCompat.requestPermissions(this, permissions, CAMERA_REQ_CODE);
		} else {
			this.setUp(this.reverseMode);
		}
		

	}

	/**
	 * Stops the polling thread and the autofocus timer before the native call so neither touches
	 * the camera during teardown; catching Throwable lets super.onDestroy still run.
	 */
	protected void onDestroy() {
        ActivityInsets.unregisterBackCallback(this, this.backCallbackToken);
		if (this.focusThread != null) {
			this.focusThread.halt();
		}
		if (this.timer != null) {
			this.timer.cancel();
		}
		if (this.audioManager != null && this.prevVol != -99) {
			this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.prevVol, 0);
		}

		try {
			cD2RPassportA.a();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

		super.onDestroy();
		
	}
	
	/**
	 * Camera errors are ignored after onUserLeaveHint; otherwise the activity closes.
	 */
	public void onError() {
		if (this.userLeft)
			return;

		finish();
	}

	/**
	 * Sensors registered in onResume are released here and again in onStop.
	 */
	public void onPause() {
		super.onPause();
        if(this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }
	}
	
	/**
	 * An empty grant array, as when the request is cancelled, closes the activity; any denial
	 * shows a toast and closes; only full grant runs setUp.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if(requestCode == CAMERA_REQ_CODE) {
	        if (grantResults.length == 0) {
	            finish();
	        } else {
		        for(int result : grantResults) {
		        	if(result != 0) {
		    			Toast.makeText(getApplicationContext(),"Not onRequestPermissionsResult!",Toast.LENGTH_LONG).show();
		        		finish();
	        			return;
		        	}
		        }
	        	this.setUp(this.reverseMode);
	        }
		}
	}

	public void onResume() {
		super.onResume();

        if(this.sensorManager != null) {
            this.sensorManager.registerListener(this, this.accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
            this.sensorManager.registerListener(this, this.orientationSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
            this.sensorManager.registerListener(this, this.gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
        
        this.userLeft = false;
	}

	/**
	 * Every sensor type falls to the default branch, so readings are discarded.
	 */
	public void onSensorChanged(SensorEvent event) {
		synchronized (this) {
			switch (event.sensor.getType()) {
			default:
				break;
			}
		}
	}

	public void onStart() {
		super.onStart();
	}

	public void onStop() {
		super.onStop();

        if(this.sensorManager != null) {
            this.sensorManager.unregisterListener(this);
        }

        if(this.wakeLock != null) {
            this.wakeLock.release();
        }

        this.wakeLock = null;
	}

	/**
	 * Returns true for every touch, so all touch events are consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();

		switch (action) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}

		return true;
	}

	/**
	 * Marks that the user navigated away so onError does not finish; onResume and returnResult
	 * clear it.
	 */
	protected void onUserLeaveHint() {
		this.userLeft = true;
		super.onUserLeaveHint();
	}
	
	private void stopFocus() {
		if (this.focusThread != null) {
			this.focusThread.halt();
		}
	}

}

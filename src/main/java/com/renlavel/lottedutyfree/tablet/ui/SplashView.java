/*
 * Shows a full-screen splash while the main screen loads, and decides when to dismiss it.
 * checkSplashDate compares a server value with the one stored after the last download. It then
 * either refreshes up to three images in internal storage or shows one of the stored images picked
 * at random, and loadDefaultImage falls back to a bundled drawable chosen by screen size. Each
 * display path ends by posting FIRST_SPLASH_CHECK to mHandler, which finishes at once when
 * setMainLoaded(true) was called and otherwise waits MAX_DELAY_MILLIS more, then finishes
 * regardless. finishSplashView runs once, picks an exit animation from isDefault, and the
 * animation's end calls onDestroy, which reports back through mCallback.
 */
package com.renlavel.lottedutyfree.tablet.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.crashlytics.android.Crashlytics;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.tablet.ui.dialog.CAlertDialog;
import com.renlavel.lottedutyfree.tablet.ui.dialog.OnDialogClickListener;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.Util;

import cvolley.http.Response;
import cvolley.http.error.HttpError;
import cvolley.http.request.InputStreamRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Expects mContext to be an Activity: getDisplaySize and loadDefaultImage cast it directly, so any
 * other Context throws ClassCastException there.
 */
public class SplashView extends BaseView {

	/**
	 * Number of images fetched per refresh; it must not exceed the three names in
	 * downloadSplashImage's fileName array, which the response callbacks index with the loop
	 * counter.
	 */
	public final static int INTRO_IMAGE_COUNT = 3;

	/**
	 * Delay between showing any splash variant and the first readiness check.
	 */
	private static final int MIN_DELAY_MILLIS = 1200;
    /**
     * Extra wait after a first check that finds the main screen not loaded; the second message
     * finishes anyway, so the splash lasts about 1200 + 3000 = 4200 ms at most after display.
     */
    private static final int MAX_DELAY_MILLIS = 3000;

    /**
     * Message codes for mHandler; only FIRST_SPLASH_CHECK looks at isMainLoaded, and any other
     * code finishes the splash.
     */
    private final int FIRST_SPLASH_CHECK = 679;
    private final int RECHECK_SPLASH = 680;

	private final String TAG = getClass().getSimpleName();
	/**
	 * Internal-storage names for downloaded images; iteration i of the download loop writes to the
	 * i-th name.
	 */
	private final String SPLASH_FILE_NAME = "splash_image.jpg";
	private final String SPLASH_FILE_NAME2 = "splash_image2.jpg";
	private final String SPLASH_FILE_NAME3 = "splash_image3.jpg";

	/**
	 * PNG names are read by loadDownloadedImage only when no JPEG is present, and are removed by
	 * deleteSplashImagePng.
	 */
	private final String SPLASH_FILE_NAME_PNG = "splash_image.png";
	private final String SPLASH_FILE_NAME_PNG2 = "splash_image2.png";
	private final String SPLASH_FILE_NAME_PNG3 = "splash_image3.png";

	/**
	 * Set only by initializeLogo; onDestroy stops it, and recycles bitmap, only when it is
	 * non-null.
	 */
	private AnimationDrawable frameAnimation;
	/**
	 * Holds splash_img after construction and imageViewLogo once loadDefaultImage runs;
	 * finishSplashView fades whichever it holds when isDefault is true.
	 */
	private ImageView splashImg;

	private RequestManager glideRequestManager;

	/**
	 * True while a bundled image is shown and false after a downloaded bitmap is displayed; it
	 * selects the 200 ms fade of splashImg over the 1000 ms zoom-out of the whole view.
	 */
	boolean isDefault = true;

	/**
	 * Filled by getDisplaySize before each size lookup; while still zero, a lookup falls through
	 * to the 1440x2560 bucket.
	 */
	private int screenWidth;
	private int screenHeight;

	/**
	 * Resource name pattern; formatted with Locale.US, 1440 and 2560 give splash_1440x2560.
	 */
	private String DEFUALT_IMAGE_NAME = "splash_%dx%d";

	/**
	 * Decoded downloaded image, kept in a field so onDestroy can recycle it.
	 */
	private Bitmap bitmap;

    /**
     * Written by setMainLoaded and read each time FIRST_SPLASH_CHECK arrives.
     */
    private boolean isMainLoaded = false;

    /**
     * Set by the first finishSplashView call so later readiness checks do not finish again.
     */
    private boolean isSplashFinished = false;

    public SplashView(Context context, OnReturnCallbackListener callback, int from) {
        super(context, callback);

        glideRequestManager = Glide.with(context);
        initialize(R.layout.splash);

        TraceLog.WW(TAG, "SplashView Start !!!!!");

        PackageInfo i = null;
        String appVer = "";
        try {
            i = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            appVer = i.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Crashlytics.logException(e);
        }

        // The label reads DEV v, the versionName and (1); if the package lookup failed the name
        // part stays empty.
        String strVersoin = "DEV v "+appVer+"(1)";

        if(Define.ISDEBUG || Define.IS_SERVER_CHANGE_ENABLE){
            TextView tempVersion = findViewById(R.id.temp_version);
            tempVersion.setText(strVersoin);
            tempVersion.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // On a rooted device outside debug builds only the dialog is shown; the early return
        // leaves splashImg null and skips initLayout, and confirming sends 10005 through
        // mCallback.
        if (!Define.ISDEBUG && Util.checkRootingDevice(mContext)) {
            CAlertDialog dialog = new CAlertDialog(mContext, getResources().getString(R.string.rooting_warningMassage),
                    getResources().getString(R.string.finish),
                    new OnDialogClickListener() {

                        @Override
                        public void onClickConfirm() {
                            mCallback.onReturnEmptyData(10005);
                        }

                        @Override
                        public void onClickCancel() {
                        }

                    });
            dialog.setSingleBtn(true);
            dialog.show();
            return;
        }

        // Looked up here so finishSplashView can fade this view if loadDefaultImage never replaces
        // it.
        splashImg = findViewById(R.id.splash_img);

        initLayout();
    }

    /**
     * If this arrives after a first check has already read false, the finish still waits for the
     * RECHECK_SPLASH message.
     */
    public void setMainLoaded(boolean isMainLoaded){
        this.isMainLoaded = isMainLoaded;
    }

    /**
     * Starting state: only the image layout is visible and no picture is chosen yet; the load
     * methods fill it later.
     */
    private void initLayout(){

        //초기화
        findViewById(R.id.splash_logo_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_image_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.splash_simple_layout).setVisibility(View.GONE);
        findViewById(R.id.imageViewGif).setVisibility(View.GONE);
    }

    /**
     * 심플한 로고 스플래시 뷰
     */
    private void initializeSimpleLogo(){
        // Shows only the simple layout and plays two view animations; the check is posted 500 ms
        // after the alpha animation ends, so that animation's duration sets the timing.
        findViewById(R.id.splash_logo_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_image_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_simple_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.imageViewGif).setVisibility(View.GONE);

        ImageView mImgSimple1 = findViewById(R.id.splash_simple_img1);
        ImageView mImgSimple2 = findViewById(R.id.splash_simple_img2);

        Animation alphaAnimation = AnimationUtils.loadAnimation(mContext, R.anim.alpha_ani);
        Animation rightAnimation = AnimationUtils.loadAnimation(mContext, R.anim.left_ani);

        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, 500);
            }
        });

        mImgSimple1.startAnimation(alphaAnimation);
        mImgSimple2.startAnimation(rightAnimation);
    }

    /**
     * The cast assumes splash_ani is an animation-list drawable; any other drawable type throws
     * ClassCastException here.
     */
    private void initializeLogo() {
        findViewById(R.id.splash_logo_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.splash_image_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_simple_layout).setVisibility(View.GONE);
        findViewById(R.id.imageViewGif).setVisibility(View.GONE);

        ImageView logoImg = findViewById(R.id.splash_logo);
        logoImg.setVisibility(View.VISIBLE);
        logoImg.setImageResource(R.drawable.splash_ani);
        frameAnimation = (AnimationDrawable) logoImg.getDrawable();

        // Start the frame animation on a later pass of the message loop
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                frameAnimation.start();
                // The first check is timed from when the frame animation starts, not from when
                // this method was called.
                mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, MIN_DELAY_MILLIS);
            }
        });
    }

	/**
	 * Slides the image layout in and posts the check MIN_DELAY_MILLIS later, whatever the
	 * animation's length.
	 */
	private void initializeImage() {
        findViewById(R.id.splash_logo_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_image_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.splash_simple_layout).setVisibility(View.GONE);
        findViewById(R.id.imageViewGif).setVisibility(View.GONE);

    	ImageView logoImg = findViewById(R.id.splash_img);
		Animation rightAnimation = AnimationUtils.loadAnimation(mContext, R.anim.right_ani);

        logoImg.startAnimation(rightAnimation);

        mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, MIN_DELAY_MILLIS);
    }

	/**
	 * Glide decodes the raw GIF asynchronously and starts it when it is ready, while the check
	 * below is posted at once, so the timer does not wait for the decode.
	 */
	private void initializeGif(){
        findViewById(R.id.splash_logo_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_image_layout).setVisibility(View.GONE);
        findViewById(R.id.splash_simple_layout).setVisibility(View.GONE);

        final ImageView imageView = findViewById(R.id.imageViewGif);
        imageView.setVisibility(View.VISIBLE);

        glideRequestManager.asGif()
                .load(R.raw.splash_crop)
                .into(new SimpleTarget<GifDrawable>() {
                    @Override
                    public void onResourceReady(@NonNull GifDrawable resource,
                                                @Nullable Transition<? super GifDrawable> transition) {
                        imageView.setImageDrawable(resource);
                        resource.start();
                    }
                });

        mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, MIN_DELAY_MILLIS);
    }


	/**
	 * Returns true when the file was last modified before 04:00 today, local time.
	 */
	private boolean deleteLocalSplashImage(File file) {

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar nowCal = Calendar.getInstance();
		// Today's 04:00 moved back four hours is today's midnight, and the file time moves back by
		// the same amount. A file saved today at 03:30 becomes 23:30 yesterday, before midnight,
		// so it counts as stale; one saved at 05:00 becomes 01:00 and is kept.
		nowCal.set(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DAY_OF_MONTH), 4, 0, 0);
        nowCal.add(Calendar.HOUR, -4); //오늘 04시 기준 -4시간

		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(file.lastModified()));
        cal.add(Calendar.HOUR, -4); //파일 수정 시간 -4시간

		TraceLog.WW(TAG, "Calendar time : "+dateFormat.format(nowCal.getTime())
				+" , File calendar time : "+dateFormat.format(cal.getTime()));

		boolean deleteFile = false;
        if (cal.getTimeInMillis() < nowCal.getTimeInMillis()) {
			deleteFile = true;
		}

		TraceLog.WW(TAG, "deleteFile : "+deleteFile);

		return deleteFile;
	}

	/**
	 * Queues one request per image, picking a resolution folder from the screen size; date is
	 * stored as the last-download marker after each file that is written.
	 */
	private void downloadSplashImage(final String date) {

		String fileName[] = {SPLASH_FILE_NAME, SPLASH_FILE_NAME2, SPLASH_FILE_NAME3};

		String server = "";
		if(Define.IS_SPLASH_DEBUG) {
			server = "http://" + DefineUrl.getDebugHostPrefix() + "static.shop.example/app/splash/aos/";
		}else{
			server = "http://static.shop.example/app/splash/aos/";
		}

		final String[] filename = fileName;

		long startTime = System.currentTimeMillis();

		String url = "";

		for (int i = 0; i < INTRO_IMAGE_COUNT; i++) {

			// The size buckets are exact portrait pixel sizes, the same ones loadDefaultImage
			// uses. For example 1080x2340 maps to 1440X3120, while a landscape 2340x1080 matches
			// none and gets 1440X2560.
			if(screenWidth == 480 && screenHeight == 800 || screenWidth == 720 && screenHeight == 1440 || screenWidth == 1080 && screenHeight == 2160 || screenWidth == 1080 && screenHeight == 2220 || screenWidth == 1080 && screenHeight == 2244 || screenWidth == 1080 && screenHeight == 2246 || screenWidth == 1080 && screenHeight == 2248){
				url = server+"1080X2248/brand"+(i+1)+".jpg";
			}else if(screenWidth == 720 && screenHeight == 1280 || screenWidth == 800 && screenHeight == 1280 || screenWidth == 1200 && screenHeight == 1920 || screenWidth == 1280 && screenHeight == 1920){
				url = server+"1200X1920/brand"+(i+1)+".jpg";
			}else if(screenWidth == 1080 && screenHeight == 1920 || screenWidth == 1080 && screenHeight == 2280 || screenWidth == 1440 && screenHeight == 2560 || screenWidth == 1440 && screenHeight == 3040){
				url = server+"1440X2560/brand"+(i+1)+".jpg";
			}else if(screenWidth == 720 && screenHeight == 1520 || screenWidth == 720 && screenHeight == 1560 || screenWidth == 1080 && screenHeight == 2312 || screenWidth == 1080 && screenHeight == 2340 || screenWidth == 1440 && screenHeight == 3120){
				url = server+"1440X3120/brand"+(i+1)+".jpg";
			}else if(screenWidth == 1536 && screenHeight == 2048){
				url = server+"2048X2732/brand" + (i+1) + ".jpg"; //이 해상도는 2732 사이즈
			}else{
				url = server+"1440X2560/brand"+(i+1)+".jpg";
			}

			// Copy of the loop index for the callback, which runs later and must write to the
			// matching file name.
			final int finalI = i;
			TraceLog.WW("downloadSplash",url);
			InputStreamRequest request = new InputStreamRequest(mContext, 0,
					url, new Response.Listener<byte[]>() {
				@Override
				public void onResponse(byte[] response) {

					File filesDir = mContext.getFilesDir();
					File imageFile = new File(filesDir, filename[finalI]);

					FileOutputStream fos = null;

					try {
						// Overwrites any existing file of that name; if write fails, the finally
						// block closes the stream, and closing an already closed FileOutputStream
						// does nothing.
						fos = new FileOutputStream(imageFile.getPath());
						fos.write(response);
						fos.close();
						showToast("Download complete !!!");
						// The marker is saved per file, so checkSplashDate treats the set as
						// current even when only some of the three downloads succeeded.
						Util.setDeviceData(mContext, "deviceinfo_splash", date);
						TraceLog.WW(TAG, "Splash image download complete name : " + imageFile.getName() +
								", create time : " + imageFile.lastModified());
					} catch (IOException e) {
						// A failed write switches to the bundled image; each fallback posts a new
						// check, and isSplashFinished keeps the finish to one.
						Crashlytics.logException(e);
						loadDefaultImage();
					} finally {
						if (fos != null) {
							try {
								fos.close();
							} catch (IOException ignored) {
							}
						}
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(HttpError error) {
					TraceLog.WW(TAG, "onErrorResponse : "+error.toString());
					// Each failing request takes the same fallback, so up to three fallbacks can
					// run for one refresh.
					loadDefaultImage();
				}
			},null);

			LotteApplication.sHttpReqeustQueue.addRequestQueue(request);
		}

		// The elapsed time covers only the loop above that builds and queues the three requests.
		// Under 200 ms the stored files are shown, otherwise the bundled image.
		long endTime = System.currentTimeMillis();

		long responseTime = (endTime - startTime);

		if (responseTime < 200) {
			loadDownloadedImage();
		} else {
			loadDefaultImage();
		}
	}

	/**
	 * 종료 애니메이션 후 onDestroy 를 호출한다.
	 */
	public void finishSplashView() {

		// Several display paths and both handler messages can reach here; the flag lets the exit
		// animation and onDestroy run once.
		if (isSplashFinished) {
			return;
		}
		isSplashFinished = true;

		// Shared end-of-splash timestamp, recorded before the exit animation starts.
		LotteApplication.splashEndMillis = System.currentTimeMillis();

		// With a bundled image only splashImg fades, and both the fade and its onDestroy call
		// depend on splashImg being set.
		if(isDefault) {
            if (splashImg != null) {
                // A ViewPropertyAnimator starts on the next frame without an explicit start(); the
                // listener calls onDestroy when the fade ends.
                splashImg.animate().setDuration(200).alpha(0f).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        onDestroy();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // onAnimationEnd follows a cancel and runs onDestroy once
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        } else {
            // A downloaded image exits by scaling the whole view to 130 percent while fading it
            // out over one second.
            SplashView.this.animate().setDuration(1000)
                    .scaleX(1.3f)
                    .scaleY(1.3f)
                    .alpha(0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            onDestroy();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // onAnimationEnd follows a cancel and runs onDestroy once
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
	}

	/**
	 * finishSplashView 에서 넘어옴.
	 */
	public void onDestroy() {
		// Reports completion first, then frees the frame animation; bitmap is recycled only when
		// frameAnimation is set.
		mCallback.onReturnData(10001, "SplashView");

		if (frameAnimation != null) {
			frameAnimation.stop();
			// Rewinding to frame 0 and clearing the callback detaches the drawable before the
			// collector is asked to run.
			frameAnimation.selectDrawable(0);
			frameAnimation.setCallback(null);

			if (bitmap != null) {
				bitmap.recycle();
			}
			System.gc();
		}
    }

	/**
	 * Counts files as a run from the first name: a later file counts only if each earlier one
	 * exists. With splash_image.jpg and splash_image3.jpg present but splash_image2.jpg missing,
	 * count is 1 and only the first is ever shown.
	 */
	public void loadDownloadedImage() {

		File file = new File(mContext.getFilesDir(), SPLASH_FILE_NAME);
		File file2 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME2);
		File file3 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME3);
		int count = 0;
		boolean isjpg = false;
		if(file.exists()) {
			count++;
			if(file2.exists()){
				count++;
				if(file3.exists()) {
					count++;
				}
			}
		}
		if(count > 0){
			isjpg = true;
		}

		File file4 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG);
		File file5 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG2);
		File file6 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG3);
        // PNG names are counted only when no JPEG run exists, so JPEG and PNG files are never
        // mixed in one pick.
        if(count == 0 && !isjpg) {
            if (file4.exists()) {
                count++;
                if (file5.exists()) {
                    count++;
                    if (file6.exists()) {
                        count++;
                    }
                }
            }
        }

        if(count > 0) {

            Random random = new Random();

            // nextInt(count) returns 0 to count-1, so the switch picks only from the counted run;
            // with count 2, rand is 0 or 1.
            int rand = random.nextInt(count);

            TraceLog.WW("splashImage",count+"splashImage"+rand);

            if (isjpg) {
                switch (rand) {
                    case 0:
                        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        break;
                    case 1:
                        bitmap = BitmapFactory.decodeFile(file2.getAbsolutePath());
                        break;
                    case 2:
                        bitmap = BitmapFactory.decodeFile(file3.getAbsolutePath());
                        break;
                }
            } else {
                switch (rand) {
                    case 0:
                        bitmap = BitmapFactory.decodeFile(file4.getAbsolutePath());
                        break;
                    case 1:
                        bitmap = BitmapFactory.decodeFile(file5.getAbsolutePath());
                        break;
                    case 2:
                        bitmap = BitmapFactory.decodeFile(file6.getAbsolutePath());
                        break;
                }
            }

            // A null decode, such as an unreadable file, or an exception while setting the bitmap
            // falls back to the bundled image.
            if (bitmap != null) {
                try{
                    splashImg.setImageBitmap(bitmap);
                    // Marking the image as downloaded selects the zoom-out exit in
                    // finishSplashView.
                    isDefault = false;
                    mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, MIN_DELAY_MILLIS);
                } catch (Exception e) {
                    loadDefaultImage();
                }
            } else {
                loadDefaultImage();
            }

        } else {
            loadDefaultImage();
        }
	}

	/**
	 * Created with the constructing thread's Looper, so all splash timing messages are handled on
	 * that thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if(msg.what == FIRST_SPLASH_CHECK) {

                TraceLog.D(TAG, "First Splash Check isMainLoaded = " + isMainLoaded);

                // Main screen not ready: wait MAX_DELAY_MILLIS, then finish through the else
                // branch regardless.
                if(isMainLoaded){
                    finishSplashView();
                }else {
                    mHandler.sendEmptyMessageDelayed(RECHECK_SPLASH, MAX_DELAY_MILLIS);
                }

            }else{
                TraceLog.D(TAG, "what:"+msg.what+" Splash Check isMainLoaded = " + isMainLoaded);
                // RECHECK_SPLASH, or any other code, finishes without looking at isMainLoaded.
                finishSplashView();
            }

		};
	};

	/**
	 * Measures the screen, maps the size to a bundled drawable name and shows that drawable in
	 * imageViewLogo.
	 */
	public void loadDefaultImage() {

		getDisplaySize();

		TraceLog.WW(TAG, "loadDefaultImage screen size : "+ screenWidth+" / "+ screenHeight);
		String loadDefaultImageName = "";

		// Same buckets as downloadSplashImage: 720x1440 gives splash_1080x2248, 1536x2048 gives
		// splash_2048x2732, and any unlisted size gives splash_1440x2560.
		if(screenWidth == 480 && screenHeight == 800 || screenWidth == 720 && screenHeight == 1440 || screenWidth == 1080 && screenHeight == 2160 || screenWidth == 1080 && screenHeight == 2220 || screenWidth == 1080 && screenHeight == 2244 || screenWidth == 1080 && screenHeight == 2246 || screenWidth == 1080 && screenHeight == 2248){
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 1080, 2248);
		}else if(screenWidth == 720 && screenHeight == 1280 || screenWidth == 800 && screenHeight == 1280 || screenWidth == 1200 && screenHeight == 1920 || screenWidth == 1280 && screenHeight == 1920){
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 1200, 1920);
		}else if(screenWidth == 1080 && screenHeight == 1920 || screenWidth == 1080 && screenHeight == 2280 || screenWidth == 1440 && screenHeight == 2560 || screenWidth == 1440 && screenHeight == 3040){
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 1440, 2560);
		}else if(screenWidth == 720 && screenHeight == 1520 || screenWidth == 720 && screenHeight == 1560 || screenWidth == 1080 && screenHeight == 2312 || screenWidth == 1080 && screenHeight == 2340 || screenWidth == 1440 && screenHeight == 3120){
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 1440, 3120);
		}else if(screenWidth == 1536 && screenHeight == 2048){
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 2048, 2732);
		}else{
			loadDefaultImageName = String.format(Locale.US, DEFUALT_IMAGE_NAME, 1440, 2560);
		}

		TraceLog.WW(TAG, "loadDefaultImage : "+ loadDefaultImageName);

		// getIdentifier returns 0 when no drawable has that name.
		int imageResource = getResources().getIdentifier(loadDefaultImageName, "drawable", getContext().getPackageName());

		isDefault = true;

		// Only these three layouts are hidden; imageViewGif keeps whatever visibility it had.
		findViewById(R.id.splash_logo_layout).setVisibility(View.GONE);
		findViewById(R.id.splash_image_layout).setVisibility(View.GONE);
		findViewById(R.id.splash_simple_layout).setVisibility(View.GONE);

		// Redirects splashImg so the default-image fade in finishSplashView targets the view now
		// showing.
		splashImg = null;
		splashImg = findViewById(R.id.imageViewLogo);

		Activity act = (Activity)mContext;
		// Skips setting the image while the activity is finishing and swallows any exception from
		// setting it; the check below is posted either way.
		if(!act.isFinishing()){

            try {
                splashImg.setVisibility(View.VISIBLE);
                splashImg.setImageResource(imageResource);
            }catch(Exception e){}
        }

        mHandler.sendEmptyMessageDelayed(FIRST_SPLASH_CHECK, MIN_DELAY_MILLIS);
	}

	/**
	 * Both values are parsed as decimal longs, so a non-numeric value throws
	 * NumberFormatException. An empty stored value means no download yet; a stored 3 against a new
	 * 5 triggers a refresh, while equal values reuse the stored files.
	 */
	public void checkSplashDate(final String splashChkTime) {

		String LastDownDate = Util.getDeviceData(mContext, "deviceinfo_splash");

		if(LastDownDate.equals("") || Long.parseLong(splashChkTime) > Long.parseLong(LastDownDate)) {
			TraceLog.WW(TAG, "splashchk time : "+splashChkTime+" , LastDownDate : "+LastDownDate);

			// Old files are removed before sizing and downloading, so later counts can see only
			// the new set.
			deleteSplashImage();
			getDisplaySize();
			TraceLog.WW(TAG, "mWidth : "+screenWidth+" ,mHeight : "+screenHeight);

			downloadSplashImage(splashChkTime);
		} else {
            TraceLog.WW(TAG, "loadDownloadedImage");
			loadDownloadedImage();
		}
	}

	
	/**
	 * Removes the three JPEG names, then the three PNG names through deleteSplashImagePng; results
	 * of delete are not checked.
	 */
	public void deleteSplashImage() {

		File file = new File(mContext.getFilesDir(), SPLASH_FILE_NAME);
		if(file.exists()) {
			file.delete();
		}

		File file2 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME2);
		if(file2.exists()) {
			file2.delete();
		}

		File file3 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME3);
		if(file3.exists()) {
			file3.delete();
		}
        deleteSplashImagePng();
	}

    private void deleteSplashImagePng() {

        File file = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG);
        if(file.exists()) {
            file.delete();
        }

        File file2 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG2);
        if(file2.exists()) {
            file2.delete();
        }

        File file3 = new File(mContext.getFilesDir(), SPLASH_FILE_NAME_PNG3);
        if(file3.exists()) {
            file3.delete();
        }
    }

    /**
     * From API 17 the full physical size is reported, including system bar areas; older versions
     * report the usable area, which can be smaller and so miss every bucket.
     */
    private void getDisplaySize(){
	    WindowManager w = ((Activity) mContext).getWindowManager();
		Display d = w.getDefaultDisplay();
	    Point p = new Point();

	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
	        d.getRealSize(p);
	    else
	        d.getSize(p);

	    screenWidth = p.x;
	    screenHeight = p.y;
    }

}

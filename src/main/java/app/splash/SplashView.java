/*
 * A splash screen that fades in, waits, then fades out and tears itself down. The host starts it
 * with showSplashImage or setImageBitmap; each sets the image and starts a 50 ms timer. On each
 * tick, the view begins its fade-out once three conditions hold: the main-loaded, app-integrity
 * and update-and-notice flags are all set true through their setters, and the minimum display time
 * has passed since the fade-in. When the fade-out animation ends, onDestroy notifies the listener,
 * stops the timer and releases the shared SplashBO data.
 */
package app.splash;

import app.webview.UrlEventListener;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res.LayoutResIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.ServerEnv;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.splash.data.SplashImageData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import splash.SplashBO;

public class SplashView extends BaseLayoutView
{
    private final String tag2 = getClass().getSimpleName();
    /**
     * startTimer replaces this subscription, and the fade-out and onDestroy dispose of it, so
     * later ticks cannot start a second fade-out.
     */
    private Disposable subscription = null;
    /**
     * This is reset at the start, end and cancel of the fade-in, so the minimum display time
     * counts from when the image is fully shown.
     */
    private long startTime = 0;
    private long minDisplayTime = 0;
    private ImageView splashImage = null;
    /**
     * True for a resource image from showSplashImage and false for a bitmap from setImageBitmap.
     * It decides whether the fade-out also zooms to 1.3.
     */
    private boolean scaleOnExit = true;
    private boolean mainLoaded = false;
    private boolean appIntegrity = false;
    private boolean appUpdateAndNotice = false;
    private boolean hiddenReady = false;

    public SplashView(Context context, UrlEventListener listener) {
        super(context, listener);

        this.setContentLayout(LayoutResIds.splashView);
        this.setAlpha(0);

        // 최소 노출 시간 설정
        minDisplayTime = 1200;

        // 운영/개발 버전 정보 노출을 위한 설정
        if(AppConstants.isCacheEnabled || AppConstants.isDebugBuild) {
            PackageInfo info;
            String version = "";
            try {
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                CrashReporter.reportException(e);
            }

            String mode = "";
            try{
                // The server mode indexes ServerEnv, and the prefix with dots removed and
                // upper-cased becomes the label, so a prefix of "dev." shows DEV. An out-of-range
                // index is caught and leaves the label empty.
                mode = ServerEnv.values()[LotteApplication.getServerMode(context)].getPrefix().replace(".", "").toUpperCase();

                if(mode.isEmpty())
                    mode = "RELEASE";
            } catch(Exception e) {
                Logger.debug(tag2, e.getMessage());
            }

            ((RelativeLayout) findViewById(ResourceIds.versionInfoLayout)).setVisibility(View.VISIBLE);
            ((TextView)findViewById(ResourceIds.versionInfoText)).setText(mode + " - v" + version+ "(" + 1 + ")");
        }

        splashImage = this.findViewById(ResourceIds.splashImage);
    }

    /**
     * 페이드아웃 후 스플래시를 종료한다.
     */
    private void startFadeOut () {

        // Stopping the timer first keeps later ticks from calling startFadeOut again while this
        // animation runs.
        if (subscription != null) {
            subscription.dispose();
        }

        ViewPropertyAnimator viewPropertyAnimator = animate();
        viewPropertyAnimator.setDuration(300);
        viewPropertyAnimator.alpha(0);

        if (scaleOnExit) {
            viewPropertyAnimator.scaleX(1.3f);
            viewPropertyAnimator.scaleY(1.3f);
        }

        // animate() returns the view's single animator, so this listener replaces the fade-in
        // listener for the fade-out.
        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd follows a cancel too, so cleanup happens once even if the
                // fade-out is interrupted.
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
        viewPropertyAnimator.start();

        // The listener receives 14000 as soon as the fade-out begins, before onDestroy sends 10001
        // at its end.
        listener.onRequest(14000, "SplashView");
    }

    // 밀리초 시각을 문자열로 포맷한다
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date(time)).toString();
    }

    private boolean isMinDisplayTimeElapsed() {
        long timeElapsed = 0;

        // A nonzero application-wide value overrides this view's minimum. Example: with a minimum
        // of 1200 ms and a fade-in ending at 1000 ms, a time of 2201 gives 1201 > 1200, so the
        // wait is over; at 2200 it is not.
        long t0 = LotteApplication.splashMinDisplayTime;
        timeElapsed = minDisplayTime;
        if (t0 != 0L) {
            timeElapsed = t0;
        }
        return System.currentTimeMillis() - startTime > timeElapsed;
    }

    private void onTick(Long i) {
        // The three readiness flags start false and change only through the public setters, so the
        // splash keeps ticking until each one is set true.
        if (mainLoaded && appIntegrity && appUpdateAndNotice & isMinDisplayTimeElapsed()) {
            Logger.debug("timeSubscription",  formatTime(System.currentTimeMillis()) + " : System.currentTimeMillis()");
            startFadeOut();
        }
    }

    private static void onTimerError(Throwable throwable) {
        // An error ends the interval stream, so no further ticks arrive and the timer no longer
        // triggers the fade-out.
        Logger.error(throwable.toString());
    }


    private void startTimer(long delay) {
        // A nonzero device setting replaces the 1200 ms default. isMinDisplayTimeElapsed still
        // prefers a nonzero LotteApplication.splashMinDisplayTime over both.
        long t0 = AppUtils.getDeviceInfoLong(LotteApplication.getInstance().getApplicationContext(), "minSplashDispTime", 0);
        if (t0 != 0L) {
            minDisplayTime = t0;
        }

        Logger.info(tag2, "스플래시 노출시간 : " + minDisplayTime);

        startFadeIn();

        if(subscription != null) {
            subscription.dispose();
        }

        // Ticks are produced off the main thread but delivered on it, so onTick can touch the view
        // and start animations. The first tick waits delay milliseconds.
        subscription = Observable.interval(delay, 50, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> { onTick(i); }, throwable -> { onTimerError(throwable); });

    }

    public void startFadeIn() {
        ViewPropertyAnimator viewPropertyAnimator = animate();
        viewPropertyAnimator.alpha(1);
        viewPropertyAnimator.setDuration(300);

        viewPropertyAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                startTime = System.currentTimeMillis();
                Logger.debug("splashTimeCheck", formatTime(startTime) + " : startTime onAnimationStart()");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startTime = System.currentTimeMillis();
                Logger.debug("splashTimeCheck",  formatTime(startTime) + " : startTime onAnimationEnd()");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                startTime = System.currentTimeMillis();
                Logger.debug("splashTimeCheck", formatTime(startTime) + " : startTime onAnimationCancel()");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        viewPropertyAnimator.start();
    }

    public void onDestroy() {
        Logger.debug("splashTimeCheck", "onDestroy() SPLASH_CLOSE -----" );

        // After this cleanup the image setters must not be called, because splashImage is then
        // null.
        listener.onRequest(10001, "SplashView");
        if(splashImage != null) {
            splashImage = null;
        }

        if(subscription != null) {
            subscription.dispose();
        }

        SplashBO.Companion.getInstance().recycle();
    }

    public void setAppIntegrity(boolean value) {
        this.appIntegrity = value;
    }

    public void setAppUpdateAndNotice(boolean value) {
        this.appUpdateAndNotice = value;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.scaleOnExit = false;
        // This starts the timer with a 300 ms first-tick delay, compared with 0 in
        // showSplashImage.
        splashImage.setImageBitmap(bitmap);
        startTimer(300);
    }

    public void setMainLoaded(boolean value) {
        this.mainLoaded = value;
    }

    public void showSplashImage() {
        this.scaleOnExit = true;

        // The context must be an Activity. The real display size, which includes the system bars,
        // selects the matching image data from SplashBO.
        Activity activity = (Activity) this.context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);

        SplashImageData data = SplashBO.Companion.findImageData(size.x, size.y);

        splashImage.setImageResource(data.getImageResourceId());
        startTimer(0);
    }

    /** The hidden web view has loaded its page. */
    public void setHiddenReady(boolean value) {
        this.hiddenReady = value;
    }
}

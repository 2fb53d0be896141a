/*
 * Shows a filtered logcat dump for this process. onCreate binds the text view and calls
 * loadLogcat, which posts a job that runs logcat once. The job keeps this process's
 * shouldOverrideUrlLoading lines, puts them in the text view and scrolls its parent to the bottom.
 * logBuilder is rebuilt on each run, and isInitialLoad sets the delay of the next post.
 */
package com.renlavel.lottedutyfree.util;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LayoutIds;
import com.renlavel.lottedutyfree.ViewIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/*
 * 개인화 Logcat Activity
 */
public class GPLogcatActivity extends Activity {
    StringBuilder logBuilder = new StringBuilder();
    TextView logView;
    /**
     * Stays true until the first posted job runs. The delay is read when loadLogcat posts, so the
     * first call waits 0 ms and any call made after a job has run waits 1000 ms.
     */
    boolean isInitialLoad = true;

    // Logcat 불러오기
    public void loadLogcat(final TextView logView) {
        // The no-argument Handler binds to the calling thread's looper; called from onCreate, that
        // is the main thread, so the job can update logView directly.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                isInitialLoad = false;
                logBuilder = null;
                // A new builder on each run means the view shows only the latest dump, with no
                // earlier dumps appended.
                logBuilder = new StringBuilder();
                String pid = Integer.toString(android.os.Process.myPid());
                Process process = null;
                BufferedReader bufferedReader = null;
                try {
                    // -d dumps the current buffer and exits, so the read loop ends at end of
                    // stream; threadtime adds the date, time, pid and tid to each line.
                    String[] commandArray = new String[]{"logcat", "-d", "-v", "threadtime"};
                    process = Runtime.getRuntime().exec(commandArray);
                    bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));
                    String line = "";

                    while ((line = bufferedReader.readLine()) != null) {
                        // A line is kept only if it contains both the pid text and the
                        // shouldOverrideUrlLoading marker; the tag prefix is then stripped before
                        // the line is appended.
                        if (line.contains(pid) && line.contains("shouldOverrideUrlLoading")) {
                            String logLine = line.replace("LotteDutyFreeWebViewClient:", "");
                            logBuilder.append(logLine + "\n");
                        }
                    }
                } catch (IOException e) {
                    // On failure, the text collected so far is still shown below.
                    AppLogger.error("test", "getLog failed " + e);
                } finally {
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (process != null) {
                        process.destroy();
                    }
                }

                // logView's parent must be a ScrollView, or the casts here throw
                // ClassCastException; the scroll is posted so that it runs after the text update
                // has been processed.
                logView.setText(logBuilder);
                ((ScrollView) (logView.getParent())).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ScrollView) (logView.getParent())).fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }, isInitialLoad ? 0 : 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.activity_gp_logcat);

        logView = findViewById(ViewIds.logcat_text);
        logView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves touches unconsumed, so the default TextView and scroll
                // handling still apply.
                return false;
            }
        });
        loadLogcat(logView);
    }
}

package com.renlavel.lottedutyfree.common.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a copy of the app log lines in a daily file ("log_yyyyMMdd.txt") under the app's log
 * folder on external storage (the folder AppLog.LOG_DIR names).
 * A line that cannot be written is dropped.
 */
public class LogHandler {

    public void publish(int priority, String tag, String message) {
        File dir = new File(android.os.Environment.getExternalStorageDirectory(), "lottedutyfree");
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter out = new FileWriter(new File(dir, "log_" + day + ".txt"), true)) {
            out.write(time + " " + priority + " " + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // the line is dropped
        }
    }
}

/*
 * On Android 8.0 and later, creates the notification channel that push messages are posted in. It
 * does this once: when a channel with this id already exists, init leaves that channel and its
 * user settings untouched.
 */
package m5;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Push set-up at application start: the notification channel that push messages are shown in.
 */
public final class PushInit {
    public static final String CHANNEL_ID = "push";

    private PushInit() {
    }

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                // The channel's visible name is the app's label, and it uses default importance.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}

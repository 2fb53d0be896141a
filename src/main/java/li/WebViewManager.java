package li;

import android.content.Context;
import android.webkit.WebView;

/**
 * Keeps the application context for the app's web views and turns on remote debugging of their
 * contents in debuggable builds.
 */
public class WebViewManager {
    private final Context context;

    public WebViewManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if ((this.context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    public Context getContext() {
        return context;
    }
}

/*
 * Builds the user agent as the system WebView default plus an app suffix, loading both on first
 * request and caching them. getInstance creates the single instance on first call without locking.
 * A failed load is reported and leaves the fields unset, so the next getter call tries again.
 */
package app.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.LogUtils;
import com.renlavel.lottedutyfree.common.util.StringUtils;

public class UserAgentProvider {
	private static UserAgentProvider instance;
	private String userAgent;
	private String suffix;
	
	public static UserAgentProvider getInstance() {
		if(instance == null) {
			instance = new UserAgentProvider();
		}

		return instance;
	}
	
	public void clear() {
	}
	
	private String buildSuffix(Context context) {
		// Appended to the default UserAgent: app version / OS release / model / device UUID
		return "/NativeDfs/lotteDfs/" + StringUtils.getAppVersionName(context)
				+ "/" + Build.VERSION.RELEASE
				+ "/" + Build.MODEL
				+ "/" + StringUtils.getDeviceUuid(context);
	}

	private void loadUserAgent() {
		try {
			LotteApplication app = LotteApplication.getInstance();
			// Uses the application context, so the result does not depend on any activity.
			userAgent = WebSettings.getDefaultUserAgent(app);
			suffix = buildSuffix(app);
			LogUtils.logWithFlag( "LDF_INFO", "UserAgent: " + userAgent + suffix, true);

		} catch (Exception e) {
			CrashReporter.reportException(e);
		}
	}

	/** The app's part alone, which a web view appends to its own default user agent. */
	public String getUserAgentExtra() {
		// Only the suffix is checked here, so a missing default user agent does not trigger a
		// reload.
		if (TextUtils.isEmpty(suffix)) {
			loadUserAgent();
		}
		return suffix;
	}

	public String getUserAgent() {
		// Reloads when either part is empty, then joins them with no separator; the suffix itself
		// begins with "/".
		if(TextUtils.isEmpty(userAgent) || TextUtils.isEmpty(suffix)) {
			loadUserAgent();
		}
		return userAgent+suffix;
	}
}

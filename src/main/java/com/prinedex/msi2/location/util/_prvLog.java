// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the engine's log. Lines go to logcat when the logcat output is on; no log file is written.
package com.prinedex.msi2.location.util;

import android.util.Log;

public class _prvLog {
	private boolean fileLogOn;
	private boolean logCatOn;

	public void initLogger() {
	}

	public void writeLog(String tag, String msg) {
		if (logCatOn) {
			Log.d(tag, msg);
		}
	}

	public void setFileLogOn(boolean on) {
		this.fileLogOn = on;
	}

	public void setLogCatOn(boolean on) {
		this.logCatOn = on;
	}
}

package com.prinedex.indoornow.common.log;

import android.content.Context;

/**
 * Makes the writer LogUtil.init installs.
 */
public class LogWriterFactory {
	public static LogWriter create(Context context) {
		return new LogWriter();
	}
}

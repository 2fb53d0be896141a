/*
 * Static logging facade over a LogWriter that init builds from a Context. Until init runs, every
 * logging and writer-setting call is a no-op. Writes also need showLog switched on. The list-view
 * settings (scroll lock, filter text, attached ListView, line limit) are forwarded only when a
 * writer exists. The Context overloads ignore their Context and share the tag-less path.
 */
package com.prinedex.indoornow.common.log;

import android.content.Context;
import android.util.Log;
import android.widget.ListView;

public class LogUtil {
	
	/**
	 * Null until init runs, and every method that uses it checks for null first.
	 */
	private static LogWriter logWriter;
	
	/**
	 * Defaults to false, so nothing is written even after init until showLog(true) is called.
	 */
	private static boolean showLog;

	public static void init(Context context) {
		logWriter = LogWriterFactory.create(context);
	}
	
	public static void showLog(boolean showLog) {
		LogUtil.showLog = showLog;
	}
	
	public static boolean isShowLog() {
		return showLog;
	}
	
	public static void lockScroll(boolean lockscroll) {
		if(logWriter != null) {
			logWriter.setScrollLocked(lockscroll);
		}
	}
	
	public static void setFilteringText(String text) {
		if(logWriter != null) {
			logWriter.setFilteringText(text);
		}
	}
	
	public static void addLogListView(ListView listview) {
		if(logWriter != null) {
			logWriter.addLogListView(listview);
		}
	}
	
	public static void setLimitLine(int limitLine) {
		if(logWriter != null) {
			logWriter.setLimitLine(limitLine);
		}
	}
	
	/**
	 * The Context is unused; this writes through v(String) with no tag.
	 */
	public static void v(Context context, String msg) {
		v(msg);
	}
	
	public static void d(Context context, String msg) {
		d(msg);
	}
	
	public static void i(Context context, String msg) {
		i(msg);
	}
	
	public static void w(Context context, String msg) {
		w(msg);
	}
	
	public static void e(Context context, String msg) {
		e(msg);
	}

	/**
	 * Tagged variant: the level constant comes from android.util.Log, and the caller's tag goes to
	 * the writer with the message.
	 */
	public static void v(String tag, String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.VERBOSE, tag, msg);
		}
	}
	
	public static void d(String tag, String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.DEBUG, tag, msg);
		}
	}
	
	public static void i(String tag, String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.INFO, tag, msg);
		}
	}
	
	public static void w(String tag, String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.WARN, tag, msg);
		}
	}
	
	public static void e(String tag, String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.ERROR, tag, msg);
		}
	}
	
	public static void v(String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.VERBOSE, msg);
		}
	}
	
	public static void d(String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.DEBUG, msg);   
		}
	}
	
	public static void i(String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.INFO, msg);
		}
	}
	
	public static void w(String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.WARN, msg);
		}
	}
	
	public static void e(String msg) {
		if(showLog && logWriter!= null) {
			logWriter.write(Log.ERROR, msg);
		}
	}
}

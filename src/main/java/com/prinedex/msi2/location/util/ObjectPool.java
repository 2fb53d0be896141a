/*
 * Process-wide holder created at class load. Init must run before use, because the accessors
 * return null until it builds the NotifyManager and starts the logger. Calls to Init after the
 * first do nothing.
 */
package com.prinedex.msi2.location.util;

public class ObjectPool {
	private static boolean bInitialize = false;
	private static final ObjectPool instance = new ObjectPool();
	private NotifyManager notifyManager;
	private _prvLog logManager;

	public static NotifyManager NotifyManager() {
		return instance.notifyManager;
	}

	public static _prvLog LogManager() {
		return instance.logManager;
	}

	public static ObjectPool Instance() {
		return bInitialize ? instance : null;
	}

	public static void Init() {
		instance.init();
	}

	public void init() {
		if (bInitialize)
			return;

		bInitialize = true;
		notifyManager = new NotifyManager();
		logManager = new _prvLog();
		logManager.initLogger();
	}

}

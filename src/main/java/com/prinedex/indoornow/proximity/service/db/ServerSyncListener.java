package com.prinedex.indoornow.proximity.service.db;

/**
 * <h3>ServerSyncListener</h3>
 *
 */
public interface ServerSyncListener {

	/**
	 * <h3>onSyncStarted</h3>
	 * The server sync is started.
	 */
	public void onSyncStarted();
	
	/**
	 * <h3>onSyncFailed</h3>
	 * The server sync is failed.
	 * 
	 * @param errorCode	The error code.
	 */
	public void onSyncFailed(int errorCode);
	
	/**
	 * <h3>onSyncFinished</h3>
	 * The server sync is finished.
	 */
	public void onSyncFinished();
}

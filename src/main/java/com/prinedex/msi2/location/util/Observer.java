/*
 * Receives pushed data; NotifyManager calls update with its latest Location.
 */
package com.prinedex.msi2.location.util;

public interface Observer {
	void update(Object data);
}

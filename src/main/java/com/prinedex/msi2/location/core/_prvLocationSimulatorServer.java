// Stand-in for the positioning engine's private part (the msi2 location engine's _prv classes, not in the tree):
// the location simulator that feeds recorded positions. Not available here: listen and close do nothing.
package com.prinedex.msi2.location.core;

import android.content.Context;

public class _prvLocationSimulatorServer {
	public _prvLocationSimulatorServer(Context context, MsiLocationManager manager) {
	}

	public void listen() {
	}

	public void close() {
	}
}

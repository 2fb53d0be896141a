// Stand-in for the SDK's beacon sensor reader (a GATT connection to an iNOW beacon that reads its
// light, temperature and humidity sensors and polls its battery). The beacon device can't be had
// here: every read reports failure, which the callers treat as a beacon that did not answer.
package com.prinedex.indoornow.internal.sensor;

import android.content.Context;

import java.util.List;

public class SensorReader {
	public interface Listener {
		void onRead(short[] values);
		void onFail();
	}

	private final Listener listener;

	public SensorReader(Context context, Listener listener) {
		this.listener = listener;
	}

	public void read(List requests) {
		listener.onFail();
	}
}

package com.prinedex.msi2.core;

import android.hardware.SensorEvent;

/**
 * One sensor sample handed to the state finders: the sensor type (android.hardware.Sensor.TYPE_*),
 * the timestamp in nanoseconds and the axis values, widened to double.
 */
public class MsiSensorEvent {

	private final int type;

	public final long timestamp;

	public final double[] values;

	public MsiSensorEvent(int type, long timestamp, double[] values) {
		this.type = type;
		this.timestamp = timestamp;
		this.values = values;
	}

	public MsiSensorEvent(SensorEvent event) {
		this.type = event.sensor.getType();
		this.timestamp = event.timestamp;
		this.values = new double[event.values.length];
		for (int i = 0; i < event.values.length; i++) {
			this.values[i] = event.values[i];
		}
	}

	public int getType() {
		return type;
	}
}

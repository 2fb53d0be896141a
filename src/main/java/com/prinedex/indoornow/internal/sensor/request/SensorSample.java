// Stand-in for the SDK's beacon sensor reader (see SensorReader): one sensor read request.
package com.prinedex.indoornow.internal.sensor.request;

public class SensorSample {
	public final String address;
	public final short sensorId;

	public SensorSample(String address, short sensorId) {
		this.address = address;
		this.sensorId = sensorId;
	}
}

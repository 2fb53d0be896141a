// Stand-in for the SDK's beacon sensor reader (see SensorReader): the battery poll request.
package com.prinedex.indoornow.internal.sensor.request;

public class SensorPoll {
	public final String address;

	public SensorPoll(String address) {
		this.address = address;
	}
}

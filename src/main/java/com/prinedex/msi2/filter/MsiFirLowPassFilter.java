package com.prinedex.msi2.filter;

/**
 * FIR low-pass filter with equal taps: each axis is the mean of its last size samples (fewer while
 * the window is still filling).
 */
public class MsiFirLowPassFilter {

	private final int size;
	private double[][] window;
	private int count = 0;
	private int next = 0;

	public MsiFirLowPassFilter(int size) {
		this.size = size < 1 ? 1 : size;
	}

	public double[] filter(double[] values) {
		if (window == null || window[0].length != values.length) {
			window = new double[size][values.length];
			count = 0;
			next = 0;
		}
		System.arraycopy(values, 0, window[next], 0, values.length);
		next = (next + 1) % size;
		if (count < size) {
			count++;
		}
		double[] out = new double[values.length];
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < values.length; j++) {
				out[j] += window[i][j];
			}
		}
		for (int j = 0; j < values.length; j++) {
			out[j] /= count;
		}
		return out;
	}
}

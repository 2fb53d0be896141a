package com.prinedex.msi2.filter;

/**
 * Removes gravity from accelerometer samples: gravity is tracked with a low-pass filter of weight
 * alpha (g = alpha * g + (1 - alpha) * v) and the result is the sample minus that gravity.
 */
public class MsiGravityEliminationFilter {

	private final double alpha;
	private double[] gravity;

	public MsiGravityEliminationFilter(double alpha) {
		this.alpha = alpha;
	}

	public double[] filter(double[] values) {
		if (gravity == null || gravity.length != values.length) {
			gravity = new double[values.length];
		}
		double[] out = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			gravity[i] = alpha * gravity[i] + (1 - alpha) * values[i];
			out[i] = values[i] - gravity[i];
		}
		return out;
	}
}

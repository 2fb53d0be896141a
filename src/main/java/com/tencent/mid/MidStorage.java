/*
 * Base for a MID store. Subclasses supply the key, whether storage is usable and how to write,
 * while saveMid and loadMid apply the shared steps around them.
 */
package com.tencent.mid;

import android.content.Context;

public abstract class MidStorage {
	protected Context context = null;

	protected MidStorage(Context ctx) {
		context = ctx;
	}

	protected abstract String getKey();

	protected abstract boolean isAvailable();

	protected abstract void writeToStorage(String json);

	public final void saveMid(MidInfo mid) {
		if (mid == null)
			return;
        String json = mid.toString();
		if (this.isAvailable())
			this.writeToStorage(MidUtil.encode(json));
	}

	public final MidInfo loadMid() {
		String value = null;
		if (this.isAvailable()) {
			value = MidUtil.readValue(this.getKey());
		}

		if (value != null) {
			return MidInfo.fromJson(value);
		}
		// Null when storage is unavailable or nothing was read; MidManager then moves on to the
		// next store.
		return null;
	}
}

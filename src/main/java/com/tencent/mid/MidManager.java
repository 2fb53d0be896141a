/*
 * Process-wide singleton that keeps one MID record across three stores, keyed 1, 2 and 4. Reads
 * try the stores in that order and take the first record whose mid passes MidUtil.isValidMid.
 * setMid reads the current record, replaces its mid, fills any missing identifiers and sets the
 * timestamp, then writes the same record to every store.
 */
package com.tencent.mid;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MidManager {
	private Context appContext = null;
	private Map<Integer, MidStorage> stores = null;
	private int counter = 0;

	private MidManager(Context context) {
		this.appContext = context.getApplicationContext();
		this.stores = new HashMap<Integer, MidStorage>(3);
		this.stores.put(1, new MidSettingsStore(context));
		this.stores.put(2, new MidSharedStore(context));
		this.stores.put(4, new MidFileStore(context));
	}

	private MidInfo loadFirstValid(List<Integer> priorities) {
		Iterator<Integer> iter = priorities.iterator();
		if (priorities.size() >= 0) {
			MidStorage store = null;
			MidInfo mid = null;
			for (; iter.hasNext();) {
				store = this.stores.get(iter.next());
				if (store == null) {
					continue;
				}
				mid = store.loadMid();
				if (mid != null && MidUtil.isValidMid(mid.mid)) {
					return mid;
				}
			}
		}
		// Returns a fresh MidInfo rather than null when no store holds a valid mid, so callers see
		// mid "0".
		return new MidInfo();
	}

	private static MidManager instance = null;

	public static synchronized MidManager getInstance(Context context) {
		if (instance == null) {
			// Only the first caller's context is used; contexts passed later are ignored.
			instance = new MidManager(context);
		}
		return instance;
	}

	public final void setMid(String mid) {
		// Loading first keeps the existing identifiers, so rewriting the mid does not replace
		// them.
		MidInfo info = this.loadMidInfo();

		info.mid = mid;
		if (!MidUtil.isValid(info.primaryId)) {
			info.primaryId = MidUtil.getPrimaryId(this.appContext);
		}

		if (!MidUtil.isValid(info.secondaryId)) {
			info.secondaryId = MidUtil.getSecondaryId(this.appContext);
		}

		info.timestamp = System.currentTimeMillis();

		Iterator<?> iter = stores.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry<?,?> entry = (Map.Entry<?,?>) iter.next();
			MidStorage store = (MidStorage) entry.getValue();
			store.saveMid(info);
		}
	}

	public final MidInfo loadMidInfo() {
		List<Integer> priority = new ArrayList<Integer>(Arrays.asList(1, 2, 4));
		MidInfo info = this.loadFirstValid(priority);
		return info;
	}
}

/*
 * A lazily created, process-wide singleton wrapping one StopWatch. clear, removeKey and reset
 * forward to its clear, mark and markStart.
 */
package com.renlavel.lottedutyfree.corner;

import com.renlavel.lottedutyfree.web.StopWatch;

public class CornerManager {
    private static CornerManager instance = null;
    private StopWatch dataStore = new StopWatch();

    public static CornerManager getInstance() {
        if (instance == null) {
            instance = new CornerManager();
        }
        return instance;
    }

    public void clear() {
        dataStore.clear();
    }

    public void removeKey(String key) {
        dataStore.mark(key);
    }

    public void reset() {
        dataStore.markStart();
    }
}

/*
 * Tracks DataFetcher objects so they can all be cancelled at once: cancelOnDestroy registers one,
 * and cancel cancels and forgets every tracked fetcher.
 */
package com.renlavel.lottedutyfree.common.data.network.core;

import com.renlavel.lottedutyfree.network.DataFetcher;

import java.util.ArrayList;

public class RequestCanceler {

    private ArrayList<DataFetcher<?>> fetchers = new ArrayList<>();

    public void cancel() {
        for (DataFetcher<?> f : fetchers) {
            f.cancel();
        }
        fetchers.clear();
    }

    public void cancelOnDestroy(DataFetcher<?> fetcher) {
        // Finished fetchers are pruned first, so the list stays short; a fetcher already present,
        // compared by equals, is not added twice.
        ArrayList<DataFetcher<?>> temp = new ArrayList<>(20);
        for (DataFetcher<?> f : fetchers) {
            if (f.isFinish()) {
                temp.add(f);
            }
        }
        fetchers.removeAll(temp);

        if (fetchers.contains(fetcher)) {
            return;
        }

        fetchers.add(fetcher);
    }

}

/*
 * Keeps the registered DataFetchers so that cancel() can stop all of them at once.
 */
package com.renlavel.lottedutyfree.network;

import java.util.ArrayList;

public class RequestCanceler {
	private ArrayList<DataFetcher<?>> fetchers = new ArrayList<>();

	/**
	 * Drops fetchers whose isFinish() is true, then adds the given one unless it is already
	 * listed.
	 */
	public void cancelOnDestroy(DataFetcher<?> fetcher) {
		ArrayList<DataFetcher<?>> removeDataFetchers = new ArrayList<>(20);
		for (DataFetcher<?> dataFetcher : fetchers) {
			if (dataFetcher.isFinish()) {
				removeDataFetchers.add(dataFetcher);
			}
		}

		fetchers.removeAll(removeDataFetchers);

		if (fetchers.contains(fetcher)) {
			return;
		}

		fetchers.add(fetcher);
	}

	public void cancel() {
		for (DataFetcher<?> fetcher : fetchers) {
			fetcher.cancel();
		}

		// Emptying the list makes a second cancel() do nothing.
		fetchers.clear();
	}
}

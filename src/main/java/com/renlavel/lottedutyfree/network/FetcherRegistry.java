package com.renlavel.lottedutyfree.network;

/**
 * The requests a screen started, so that it can cancel those still running when it closes.
 */
public class FetcherRegistry extends RequestCanceler {

    public void register(DataFetcher<?> fetcher) {
        cancelOnDestroy(fetcher);
    }
}

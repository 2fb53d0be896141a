package com.renlavel.lottedutyfree.network;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the requests a screen has started so they can be cancelled together; clear cancels every
 * request still held and forgets them.
 */
public class DisposableBag {

    private final List<RetryingCall<?>> requests = new ArrayList<>();

    public void add(RetryingCall<?> request) {
        if (request != null && !requests.contains(request)) {
            requests.add(request);
        }
    }

    public void clear() {
        for (RetryingCall<?> request : requests) {
            request.cancel();
        }
        requests.clear();
    }
}

/*
 * StateListener that ignores every HomeStatus change it receives.
 */
package com.renlavel.lottedutyfree.home;

public class NoOpStateListener implements HomeStateNotifier.StateListener {
    public NoOpStateListener() {
    }

    @Override
    public void onStateChanged(HomeStatus status) {
    }
}

/*
 * Implements the home-ready callback with an empty body for subclasses to override.
 */
package com.renlavel.lottedutyfree.home;

public class HomeEventListenerAdapter implements HomeEventManager.HomeEventListener {
    @Override
    public void onHomeReady(HomeEvent homeEvent) {
    }
}

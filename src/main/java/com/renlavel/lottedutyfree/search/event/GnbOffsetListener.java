/*
 * Callback interface whose single method receives a float offset value.
 */
package com.renlavel.lottedutyfree.search.event;

public interface GnbOffsetListener {
    void setGnbOffsetListener(float offset);
}

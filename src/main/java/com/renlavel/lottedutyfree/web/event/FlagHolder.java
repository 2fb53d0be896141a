/*
 * Holds one boolean flag, set only in the constructor.
 */
package com.renlavel.lottedutyfree.web.event;

public class FlagHolder {
    private boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

/*
 * Exposes one static check, isEnabled, which returns true unconditionally.
 */
package com.renlavel.lottedutyfree.main.pancommon;

public abstract class BooleanFlags {

    public static boolean isEnabled() {
        return true;
    }

}

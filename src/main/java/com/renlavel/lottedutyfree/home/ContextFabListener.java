/*
 * Abstract FabLayout menu listener; the Context constructor argument is discarded.
 */
package com.renlavel.lottedutyfree.home;

import android.content.Context;

public abstract class ContextFabListener implements FabLayout.FabMenuListener {

    public ContextFabListener(Context context) {
    }
}

/*
 * Adds each activity to the shared ActivityStack in onCreate and removes it in onDestroy, so the
 * stack holds it between those two calls.
 */
package com.renlavel.lottedutyfree;

import android.os.Bundle;

public abstract class StackedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }
}

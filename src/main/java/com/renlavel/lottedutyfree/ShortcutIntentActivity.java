/*
 * Launcher-shortcut trampoline that forwards its intent to the main screen and finishes at once,
 * leaving nothing on the back stack.
 */
package com.renlavel.lottedutyfree;

import android.content.Intent;
import android.os.Bundle;

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

public class ShortcutIntentActivity extends BaseActivity2 {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Retargeting the same intent keeps its action, data and extras for the main screen.
        intent.setClass(this, MainViewPagerActivity.class);
        // CLEAR_TOP closes activities above an existing main screen instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}

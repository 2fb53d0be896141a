/*
 * Forwards the launching intent, extras and data included, to MainViewPagerActivity and then
 * closes itself.
 */
package com.renlavel.lottedutyfree.common.app.widget.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;

public class ShortcutIntentActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 바로가기로 온 경우 MainViewPagerActivity 로 보내 바로가기가 되도록 한다
		Intent intent = getIntent();
		intent.setClass(this, MainViewPagerActivity.class);
		// CLEAR_TOP reuses a MainViewPagerActivity already in the task and drops the activities
		// above it.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();

	}


}

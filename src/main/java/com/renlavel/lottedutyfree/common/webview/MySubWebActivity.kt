/*
 * Sub web screen that plays an opening animation on its first creation and a closing animation on
 * finish, and shows the exit dialog each time it starts.
 */
package com.renlavel.lottedutyfree.common.webview

import android.os.Bundle
import app.res.AnimRes
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class MySubWebActivity : SubWebActivity() {
	/**
	 * Cleared after the first onCreate so the opening transition is requested only once for this
	 * instance.
	 */
	private var firstCreate = true

	override fun finish() {
		super.finish()
		overridePendingTransition(AnimRes.stay, AnimRes.closeExit)
	}

	override fun onAction(action: Int) {
		super.onAction(action)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		/**
		 * 최초 생성 시에만 진입 애니메이션 적용
		 */
		if (firstCreate) {
			overridePendingTransition(AnimRes.openEnter, AnimRes.stay)
			firstCreate = false
		}
	}

	override fun onStart() {
		super.onStart()

		StringUtils.showExitDialog(this@MySubWebActivity)
	}
}

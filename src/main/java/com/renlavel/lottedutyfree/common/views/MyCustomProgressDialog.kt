/*
 * A progress dialog whose show and dismiss calls do nothing when it is already in that state, so
 * repeated calls are harmless.
 */
package com.renlavel.lottedutyfree.common.views

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Window

import com.renlavel.lottedutyfree.LayoutIds
import com.renlavel.lottedutyfree.StyleIds

class MyCustomProgressDialog : AlertDialog {
    /**
     * Only this constructor applies the progress style and makes the dialog non-cancelable; the
     * themed constructor keeps the default settings.
     */
    constructor(context: Context)
        : super(context, StyleIds.progressDialog) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setTitle(null)
        setCancelable(false)
        setOnCancelListener(null)
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set in onCreate, which runs before the dialog is first displayed.
        setContentView(LayoutIds.progressDialog)
    }

    override fun show() {
        if (!isShowing) {
            super.show()
        }
    }

    override fun dismiss() {
        if (isShowing) {
            super.dismiss()
        }
    }
}

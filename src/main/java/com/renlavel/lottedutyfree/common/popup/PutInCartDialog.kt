/*
 * Declares a Dialog that also implements OnDismissListener with an empty onDismiss, built through
 * a protected constructor passing a null context.
 */
package com.renlavel.lottedutyfree.common.popup

import android.app.Dialog
import android.content.DialogInterface

class PutInCartDialog protected constructor() : Dialog(null), DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {}
}

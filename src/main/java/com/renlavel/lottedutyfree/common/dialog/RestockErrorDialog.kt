/*
 * Declares a memberless Dialog subclass whose protected constructor passes a null context.
 */
package com.renlavel.lottedutyfree.common.dialog

import android.app.Dialog

class RestockErrorDialog protected constructor() : Dialog(null)

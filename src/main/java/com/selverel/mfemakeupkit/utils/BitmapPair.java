/*
 * Mutable holder that carries a source bitmap together with its result; both fields start null.
 */
package com.selverel.mfemakeupkit.utils;

import android.graphics.Bitmap;

public class BitmapPair
{
	public Bitmap source = null;
	public Bitmap result = null;
};

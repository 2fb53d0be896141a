/*
 * Glide callback for loading the captured image into the result view. On success it reveals that
 * view, and on either outcome it releases the fragment's camera.
 */
package com.renlavel.lottedutyfree.triptalk.ui.fragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import viewutil.ViewUtils

internal class CaptureImageListener(private val fragment: TripTalkRecordFragment): RequestListener<Drawable>
{
  override fun onResourceReady(
    resource: Drawable,
    model: Any,
    target: Target<Drawable>?,
    dataSource: DataSource,
    isFirstResource: Boolean
  ): Boolean
  {
    ViewUtils.show(fragment.binding.ivCaptureResult)
    fragment.releaseCamera()
    // Returning false lets Glide go on to set the drawable on the target itself.
    return false
  }

  override fun onLoadFailed(
    e: GlideException?,
    model: Any?,
    target: Target<Drawable>,
    isFirstResource: Boolean
  ): Boolean
  {
    fragment.releaseCamera()
    return false
  }
}

/*
 * Exposes VideoPlayerBinding.inflate as a function object, so the banner adapter can pass it to
 * inflateBinding when it creates view holders.
 */
package app.home.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.VideoPlayerBinding

// ──────────────── ViewBinding ────────────────
internal object DalbeTixInflater : (LayoutInflater, ViewGroup?, Boolean) -> VideoPlayerBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): VideoPlayerBinding =
        VideoPlayerBinding.inflate(inflater, parent, attach)
}

/*
 * Binds a magazine row whose layout can hold a thumbnail, an icon image, a native player, a
 * YouTube player and a web view. It exposes a VideoPlayerHolder to the list through
 * ViewStateController. The playback hooks delegate to the player, and setLoading and isEnabled
 * first check mediaType. bindMagazine uses the same field to pick which views show, then fills the
 * label, title and divider.
 */
package app.search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoPlayerBinding3
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.data.VideoPlayerHolder
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.search.before.data.MagazineItem
import productview.ViewStateController

class MagazineHolder(
    private val binding: VideoPlayerBinding3
) : RecyclerView.ViewHolder(binding.root), ViewStateController {
    // Playback is only handled for media type code "10"
    private var mediaType = "09"
    /**
     * subType is handed to the player, together with the loading flag, in setLoading.
     */
    private var subType = "01"

    private var player: VideoPlayerHolder? = VideoPlayerHolder(
        binding.thumbnail,
        binding.playerView,
        binding.youtubePlayer,
        binding.webView,
        null
    )

    override fun setLoading(isLoading: Boolean) {
        if (this.mediaType != "10") return
        player?.updatePlayback(this.subType, isLoading)
    }

    override fun clear() {
        player?.onHostPause()
    }

    /**
     * Reports the player's visible height, or 0 when there is no player.
     */
    override fun getCount() = player?.getVisibleHeight() ?: 0

    override fun update() {
        player?.releaseExoPlayer()
    }

    override fun isEnabled() = this.mediaType == "10"

    /**
     * Null when the player is null.
     */
    override fun getLabel() = player?.getPlayableUrl()

    fun bindMagazine(data: MagazineItem, hideBottomMargin: Boolean, clickFlag: Boolean) {
        when {
            // Code "07" also hides the thumbnail, while "09" leaves the thumbnail's visibility as
            // it was. Any other code skips image loading and click setup, but the label, title and
            // divider below are still bound.
            this.mediaType == "07" -> {
                binding.icon.visibility = View.VISIBLE
                binding.webView.visibility = View.INVISIBLE
                binding.playerView.visibility = View.INVISIBLE
                binding.thumbnail.visibility = View.INVISIBLE
                // The image is loaded cropped at the 375 by 390 size passed to loadCropAltSized.
                binding.icon.loadCropAltSized(
                    data.imgUrl,
                    375, 390
                )

                binding.layout.setSingleClickListener { data.clickMagazine(clickFlag) }
                binding.layout.applyHoverEffect()
            }

            this.mediaType == "09" -> {
                binding.icon.visibility = View.VISIBLE
                binding.webView.visibility = View.INVISIBLE
                binding.playerView.visibility = View.INVISIBLE

                binding.icon.loadCropAltSized(
                    data.imgUrl,
                    375, 390
                )

                binding.layout.setSingleClickListener { data.clickMagazine(clickFlag) }
                binding.layout.applyHoverEffect()
            }
        }
        binding.label.text = data.temaTit
        // temaCont carries HTML, which StringUtils turns into styled text before it is shown.
        binding.title.text = StringUtils.fromHtmlTextDefault(data.temaCont)
        binding.divider.visibility = if (hideBottomMargin) View.GONE else View.VISIBLE
    }
}

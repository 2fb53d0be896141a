/*
 * Turns a list of CloseUrlInfo entries into image rows, one per entry, each loaded through
 * ImageLoader with the RequestManager passed in. Tapping a row reports that entry's link to the
 * listener and then finishes the hosting Activity, if the context is one.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SimpleImageBinding
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.main.maincommon.data.dto.close.CloseUrlInfo
import app.imagetarget.ImageLoader
import res.ResourceLayouts
import app.webview.UrlEventListener

class CloseUrlAdapter(
    private val items: ArrayList<CloseUrlInfo>,
    private val requestManager: RequestManager?,
    private val listener: UrlEventListener?,
    private val context: Context,
) : RecyclerView.Adapter<CloseUrlAdapter.CloseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseViewHolder = CloseViewHolder(parent)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CloseViewHolder, position: Int) {
        holder.bindInfo(items[position])
    }

    /**
     * Inner so each holder can reach the adapter's requestManager, listener and context. The row
     * is inflated unattached because RecyclerView adds it to the parent itself.
     */
    inner class CloseViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(ResourceLayouts.itemCloseUrl, parent, false),
    ) {
        private val binding = SimpleImageBinding.bind(itemView)

        fun bindInfo(info: CloseUrlInfo) {
            // Null URLs become empty strings, so the loader and the listener get a non-null value.
            val imgUrl = info.imgUrl.orEmpty()
            val linkUrl = info.linkUrl.orEmpty()

            ImageLoader.loadSmall(requestManager, binding.image, imgUrl)
            // The click listener is set again on every bind, so a recycled holder always reports
            // the link of the item it currently shows.
            itemView.setOnClickListener {
                listener?.onRequest(10005, linkUrl)
                if (context is Activity) {
                    context.finish()
                }
            }
        }
    }
}

/*
 * Shows product-detail banner images in a RecyclerView and reports taps through a
 * BannerClickListener. setItems copies the banner list and stores the product detail and listener,
 * then triggers a full rebind. When there is more than one banner, the adapter reports a position
 * count far larger than the list. bindItem maps each position back onto a real banner. Each holder
 * builds the image URL from the product detail's image base and the banner's file path and name.
 */
package app.productdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailBannerItemBinding
import app.bundle.loadFitXyPlainSized
import app.bundle.setSingleClickListener
import app.bundle.applyHoverEffect
import app.listener.BannerClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail

class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var productDetail: ProductDetail? = null
    private var listener: BannerClickListener? = null
    /**
     * Holds only the real banners; adapter positions beyond its size wrap back onto it.
     */
    private var items = mutableListOf<DispConrContImgInfoItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            BannerViewHolder(ProductDetailBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as BannerViewHolder, position)
    }

    // Several banners are repeated to let the list scroll endlessly.
    override fun getItemCount(): Int = if (items.size > 1) items.size * 1000 else items.size

    /**
     * A null list returns early and keeps the previous items, product detail and listener. An
     * empty list clears the banners, so the item count becomes zero.
     */
    fun setItems(items: List<DispConrContImgInfoItem>?, productDetail: ProductDetail?, listener: BannerClickListener?) {
        if (items == null) {
            return
        }

        this.items.clear()
        this.items.addAll(items)
        this.productDetail = productDetail
        this.listener = listener
        notifyDataSetChanged()
    }

    fun bindItem(holder: BannerViewHolder, position: Int) {
        // Guards the modulo below against division by zero.
        if (items.isEmpty()) {
            return
        }
        // With 3 banners the count is 3000, and position 1004 maps to 1004 % 3 = 2.
        val adjustedPosition = position % items.size
        holder.bindBanner(items[adjustedPosition], adjustedPosition, productDetail, listener)
    }

    class BannerViewHolder(private val binding: ProductDetailBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBanner(banner: DispConrContImgInfoItem, position: Int, productDetail: ProductDetail?, listener: BannerClickListener?) {
            val itemFilePath = banner.contsImgFilePathNm
            val itemFileName = banner.contsImgSysFileNm
            // Clearing the image and click here keeps a recycled holder from showing or opening
            // the previous banner.
            if (itemFilePath == null || itemFileName == null) {
                binding.ivBanner.setImageDrawable(null)
                binding.ivBanner.setOnClickListener(null)
                return
            }
            val item = banner.contsLnkUrl
            val contsAsstNm = banner.contsAsstNm
            val imgUrl = "${productDetail?.dispImgUrl}$itemFilePath$itemFileName"
            binding.ivBanner.loadFitXyPlainSized(imgUrl, 375, 100)
            binding.ivBanner.setSingleClickListener {
                // When the banner has no link, the tap opens the base URL instead.
                val linkUrl = item ?: DefineUrl.getBaseUrlNoLang(itemView.context, false)
                listener?.onLinkClick(linkUrl)
                LotteApplication.getInstance().trackEvent("MO_상품상세", "이벤트배너", contsAsstNm)
            }
            (binding.root as ViewGroup).applyHoverEffect()
        }
    }
}

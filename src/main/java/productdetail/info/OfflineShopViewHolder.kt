/*
 * Binds one offline shop entry to a card: the branch name, a colored thumbnail, stock state text
 * in its own color and a formatted phone number. When the entry has an image URL, an underlined
 * link text and an overlay appear. A click on the link forwards the entry either to the view
 * model's reserveSubject or to EventBus.
 */
package productdetail.info

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductCardBinding
import app.bundle.dpToPxTruncated
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import org.greenrobot.eventbus.EventBus
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList
import res.R
import productdetail.ProductDetailViewModel

class OfflineShopViewHolder(parent: ViewGroup, val callback: ProductDetailViewModel?) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.prd_list_offline_info_card, parent, false)
    ) {
    private val binding: ProductCardBinding = ProductCardBinding.bind(itemView)

    fun bindShop(oflShopInfoList: OflShopInfoList) {
        binding.run {
            priceText.text = oflShopInfoList.erpBrchNm
            val colorStr: String = oflShopInfoList.colorStr
            val colorStateStr: String = oflShopInfoList.stockStateColor
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for a string it cannot parse.
            thumbnail.setBackgroundColor(Color.parseColor(colorStr))

            nameText.setText(oflShopInfoList.stockStateCd)
            nameText.setTextColor(Color.parseColor(colorStateStr))
            brandText.text = oflShopInfoList.telNoFormat

            // 밑줄 추가
            val mySpannableString = SpannableString(binding.discountText.text.toString())
            // The span runs from 0 to the full text length, so the whole label is underlined; it
            // is rebuilt from the current text on every bind.
            mySpannableString.setSpan(UnderlineSpan(), 0, binding.discountText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.discountText.text = mySpannableString
            // Both branches set visibility and margins, so a recycled card keeps nothing from the
            // previous shop; the phone text starts 10dp in when the link is shown and 15dp in
            // otherwise.
            if(oflShopInfoList.isHaveImgUrl()) {
                binding.discountText.visibility = View.VISIBLE
                binding.overlay.visibility = View.VISIBLE
                binding.brandText.setMargins(
                    10.dpToPxTruncated(),
                    6.dpToPxTruncated(),
                    0,
                    0
                )
                // onNext returns Unit, so the elvis branch runs only when callback or its
                // reserveSubject is null, and exactly one of the two targets receives the entry.
                binding.discountText.setSingleClickListener {
                    // callback이 있으면 reserveSubject로, 없으면 EventDispatcher로 전달
                    callback?.reserveSubject?.onNext(oflShopInfoList) ?: EventBus.getDefault().post(oflShopInfoList)
                }
            } else {
                binding.discountText.visibility = View.GONE
                binding.overlay.visibility = View.GONE
                binding.brandText.setMargins(
                    15.dpToPxTruncated(),
                    6.dpToPxTruncated(),
                    0,
                    0
                )
            }
        }
    }

}

/*
 * Feeds banners to a ViewPager2 as an apparently endless loop. It reports a thousand times the
 * real count and maps each adapter position back onto the stored list with a modulo.
 */
package app.home.benefitbanner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.databinding.ViewholderHomeBenefitBannerItemBinding

internal class BenefitBannerAdapter(koreanMenuNm: String) :
    ViewBindingBase() {
    private val menuName = koreanMenuNm
    private var items: MutableList<DispConrContImgInfoItem> = mutableListOf()
    fun bindBanner(holder: BannerItemViewHolder, position: Int) {
        // With 5 banners, adapter position 2347 maps to 2347 % 5 = 2, the third banner.
        val pos = position % items.size
        holder.bind(pos, items[position % items.size])
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerItemViewHolder {
        return BannerItemViewHolder(inflateBinding(parent, ViewholderHomeBenefitBannerItemBinding::inflate))
    }


    fun setItems(data: List<DispConrContImgInfoItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A single banner is not repeated. An empty list yields 0, so bindBanner, whose modulo
        // would divide by zero, is never called.
        return if (items.size > 1) items.size * 1000 else items.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBanner(holder as BannerItemViewHolder, position)
    }

}

/*
 * Hosts a nested list of banners taken only from the first content entry of a display corner. The
 * inner BannerAdapter and the spacing decoration are set up once, in init. bindBanners then fills
 * the adapter only when applyEmptyState returns false.
 */
package main.sale

import app.binding.RecyclerLayoutBinding2
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration

class BannerListViewHolder(
    private val binding: RecyclerLayoutBinding2,
    koreanMenuNm: String
) : SectionViewHolder(binding) {

    init {
        binding.productList.adapter = BannerAdapter(koreanMenuNm)
        val spacing = 10.dpToPxTruncated()
        val marginLine = 15.dpToPxTruncated()
        // This is done in init rather than in bindBanners, because each addItemDecoration call
        // adds one more decoration.
        binding.productList.addItemDecoration(HorizontalDecoration(spacing, marginLine, marginLine))
    }

    fun bindBanners(item: DispConrInfoRsltListItem?, flag: Boolean) {
        val banners = arrayListOf<DispConrContImgInfoItem>()

        item?.dispConrInfo?.dispConrContInfoLst?.getOrNull(0)?.dispConrContImgInfoList?.let { bannerList ->
            banners.addAll(bannerList)
        }

        val emptyFlag = applyEmptyState(banners)

        if (!emptyFlag) {
            (binding.productList.adapter as BannerAdapter).setItems(banners)
        }
    }
}

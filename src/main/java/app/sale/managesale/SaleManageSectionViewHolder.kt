/*
 * Binds one operator sale section: title labels, a grid of sale product cards, and a more button
 * that opens the full sale page in SubWebActivity. bindData takes products from the passed data
 * or, failing that, from the section info. It sets the labels, then hands products and title to
 * the SaleManageSaleAdapter created in init. The title is read back from label2, so the labels
 * must be set before setData.
 */
package app.sale.managesale

import android.content.Intent
import android.view.View
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.GuidedListBinding2
import app.common.base.SectionViewHolder
import app.decor.GridSpacingDecoration
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import ui.product.ProductItem

class SaleManageSectionViewHolder(
    private val binding: GuidedListBinding2,
    private val koreanMenuNm: String,
    private val mconrId: String,
) : SectionViewHolder(binding) {
    init {
        binding.listView.adapter = SaleManageSaleAdapter(koreanMenuNm)
        // Added once in init, so rebinding does not stack decorations.
        binding.listView.addItemDecoration(
            GridSpacingDecoration(
                itemView.context, 15.dpToPxTruncated(),
                20.dpToPxTruncated(),
                20.dpToPxTruncated()
            )
        )
    }

    fun bindData(item: DispConrInfoRsltListItem?, data: Any?, isMoreItem: Boolean) {
        // Anything that is not a List yields null, and elements of other types are dropped.
        val dispData = (data as? List<*>)?.filterIsInstance<DispConrContPrdInfoItem>()
        LogUtils.log("dataSize==", "${dispData?.size}")

        // The listener is replaced on each bind, and the analytics label reads label2 at click
        // time.
        binding.clSaleMoreBtnContainer.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.EVENT_SALE_TARGET,
                "MO_${koreanMenuNm}_운영할인코너",
                "${binding.label2.text}_더보기",
                "더보기"

            )
            // The more URL is the language base URL followed by the sale page path and this
            // section's corner id.
            val saleUrl = "${DefineUrl.getBaseUrlLang(itemView.context)}onSalePan/subOpSale?conrId=$mconrId"
            val saleIntent = Intent(itemView.context, SubWebActivity::class.java)
            saleIntent.putExtra("linkUrl",saleUrl)
            itemView.context.startActivity(saleIntent)

        }
        binding.clSaleMoreBtnContainer.applyHoverEffect()

        val itemList = ArrayList<ProductItem>()

        dispData?.let { itemList.addAll(it) }
        item?.let {
            it.dispConrInfo?.let { data ->
                data.dispConrGrpInfoLst?.getOrNull(0)?.let { info ->
                    info.dispConrContInfoLst?.let {
                        for (j in 0 until it.size) {

                            //최초 1회 로딩시 데이터 한번만 저장한다.
                            if (!it[j].dispConrContPrdInfoList.isNullOrEmpty()) {
                                // Only the first content that has products is used, and only when
                                // the passed data supplied none.
                                if (itemList.isEmpty()) {
                                    itemList.addAll(it[j].dispConrContPrdInfoList!!)
                                }
                            }

                            // Each content with text overwrites the labels, so the last such
                            // content wins. A second text shows label1; otherwise label1 is
                            // hidden.
                            if (it[j].dispConrContTxtInfoList.isNotEmpty()) {

                                binding.label2.text = it[j].dispConrContTxtInfoList[0].contsNm
                                if (it[j].dispConrContTxtInfoList.size > 1) {
                                    binding.label1.visibility = View.VISIBLE
                                    binding.label1.text =
                                        it[j].dispConrContTxtInfoList[1].contsNm
                                } else {
                                    binding.label1.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no products, the adapter keeps whatever it showed before.
        if (itemList.isNotEmpty()) {
            (binding.listView.adapter as SaleManageSaleAdapter).setData(
                itemList,
                binding.label2.text.toString()
            )
        }
    }

}

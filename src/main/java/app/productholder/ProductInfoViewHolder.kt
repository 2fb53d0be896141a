/*
 * Binds the top block of product detail: an image pager with a page indicator, plus badges for
 * FMALL discount, OSPC stock and parallel import, and a wave studio button. bindData reads
 * everything from PrdDetailDataManager and calls the private binders in a fixed order. The bound
 * flag is cleared by reset. While it is set, a bind with no payload does nothing. A pcsRefresh
 * payload on a bound holder refreshes the badges and the button but keeps the existing pager and
 * its adapter.
 */
package app.productholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailImageInfoBinding
import app.detail.BindingHolder
import app.model.PageLink
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.withQueryParam
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.ProductPagerIndicator
import productdetail.adapter.ProductImageAdapter
import org.greenrobot.eventbus.EventBus

/**
 * [ViewHolder][RecyclerView.ViewHolder] for product information items in product detail.
 */
class ProductInfoViewHolder(
    private val binding: ProductDetailImageInfoBinding
) : BindingAnimHolder(binding),
    BindingHolder {

    /**
     * Recreated on each full pager bind and kept so its page count and image count can be read
     * right after it is set on the pager.
     */
    private var imageAdapter: ProductImageAdapter? = null

    /**
     * Clearing the flag makes the next bindData do a full bind, pager included.
     */
    override fun reset() {
        bound = false
    }

    override fun bindData(
        dataManager: PrdDetailDataManager,
        payloads: MutableList<Any>
    ) {
        // Example: a second bind with an empty payload list returns here. With payload pcsRefresh
        // it continues as a partial refresh, and with any other payload it does a full rebind.
        if (bound && payloads.isEmpty()) return
        val partialRefresh = bound && payloads.contains("pcsRefresh")
        // Set before the null checks below, so a bind that finds no product detail or no prd still
        // counts as bound.
        bound = true

        val productDetail = dataManager.prdDetail ?: return
        val prd = productDetail.prd ?: return

        bindFmallIcon(dataManager)

        bindOspcStock(dataManager)

        bindParallelImport(dataManager)

        // Skipped on a partial refresh so the current pager page and adapter stay in place.
        if (!partialRefresh) {
            bindImagePager(productDetail, prd)
        }

        bindWaveStudioButton(prd, dataManager)
    }

    private fun isArndImgDisp(prd: Prd): Boolean {
        // The comparison ignores case, so "y" also shows the button.
        return "Y".equals(prd.arndImgDispYn, true)
    }

    private fun bindImagePager(productDetail: ProductDetail, prd: Prd) {
        imageAdapter = ProductImageAdapter(
            prd,
            productDetail.dispImgUrl,
            prd.prdImgList,
            glideRequestManager
        )
        binding.imagePager.adapter = imageAdapter

        // These defaults fail the check below if the adapter were null, because 0 virtual pages is
        // not > 1, so the indicator is hidden.
        var virtualPageCount = 0
        var realPageCount = 1
        imageAdapter?.let {
            virtualPageCount = it.count
            realPageCount = it.getImageCount()
        }

        if (virtualPageCount > 1) {
            // Set indicator.
            binding.indicatorLayout.visibility = View.VISIBLE
            // Starts near the middle of the virtual range, offset by the remainder against the
            // real image count. For example, 10 virtual pages and 3 images give 10/2 - 10%3 = 4,
            // and the jump is not animated.
            binding.imagePager.setCurrentItem(
                virtualPageCount / 2 - virtualPageCount % realPageCount,
                false
            )

            ProductPagerIndicator(
                itemView.context,
                binding.imagePager,
                binding.indicatorLayout,
                R.drawable.pager_indicator
            ).apply {
                (binding.indicatorLayout.layoutParams as ConstraintLayout.LayoutParams).run {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                binding.indicatorLayout.layoutParams =
                    binding.indicatorLayout.layoutParams as ConstraintLayout.LayoutParams
                // The indicator gets the real image count, not the virtual page count the pager
                // uses.
                setInitPage(realPageCount)
                setSize(R.dimen.indicator_size)
                setUnfocusedSize(R.dimen.indicator_unfocused_size)
                setSpacing(R.dimen.indicator_spacing)
                show()
            }
        } else {
            binding.indicatorLayout.visibility = View.GONE
        }
    }

    private fun bindParallelImport(dataManager: PrdDetailDataManager) {
        // The margin is zeroed only for a non-OSPC product whose promotion icon info exists and
        // reports no FMALL discount. Missing icon info leaves the margin as it is.
        if (dataManager.isParlImp()) {
            val hasFmallDiscount = dataManager.prdDtlPromInfo?.prdDtlProm?.prdIconInfo

            // Remove the top margin when the FMALL discount is off.
            if (!dataManager.isOspcPrd() && hasFmallDiscount != null && hasFmallDiscount.isFmallDscntYn == false) {
                (binding.parallelImportView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            }

            binding.parallelImportView.visibility = View.VISIBLE
        } else {
            binding.parallelImportView.visibility = View.GONE
        }
    }

    private fun bindOspcStock(dataManager: PrdDetailDataManager) {
        if (dataManager.isOspcPrd()) {
            val context = itemView.context

            val defaultMessage = context.getString(R.string.ospc_stock_default)

            // The first entry of the EMBDD_STOCK_PRX_CD common code list is used. A null or empty
            // list falls back to the ospc_stock_default string.
            val ospcMsgList =
                LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_PRX_CD")?.cmCodeInfoLst

            val ospcMsg = if (ospcMsgList.isNullOrEmpty()) {
                defaultMessage
            } else {
                ospcMsgList[0].comCdTrns
            }

            // Set top margin to zero if FMALL discount not available.
            val hasFmallDiscount = dataManager.prdDtlPromInfo?.prdDtlProm?.prdIconInfo
            // Uses the same icon-info condition as bindParallelImport, without the OSPC check, and
            // applies it to the parallel-import view's margin.
            if (hasFmallDiscount != null && hasFmallDiscount.isFmallDscntYn == false) {
                (binding.parallelImportView.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
            }

            binding.ospcStockLayout.visibility = View.VISIBLE
            binding.ospcStockText.text = ospcMsg
        } else {
            binding.ospcStockLayout.visibility = View.GONE
        }
    }

    private fun bindFmallIcon(dataManager: PrdDetailDataManager) {
        val hasFmallDiscount = dataManager.prdDtlPromInfo?.prdDtlProm?.prdIconInfo

        binding.fmallDiscountIcon.visibility =
            if (hasFmallDiscount != null && hasFmallDiscount.isFmallDscntYn) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun bindWaveStudioButton(prd: Prd, dataManager: PrdDetailDataManager) {
        binding.waveStudioButton.visibility =
            if (isArndImgDisp(prd)) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // A click listener is attached only when the button is visible.
        if (isArndImgDisp(prd)) {
            binding.waveStudioButton.setOnClickListener {
                val baseURL = DefineUrl.getBaseUrlNoLang(binding.waveStudioButton.getContext(), true)
                val fullURL = baseURL + "product/webViewWaveStudioPopup"

                // Each nested apply calls withQueryParam on the previous result. The innermost
                // this is therefore the string after prdNo, prdOptNo and arndImgDispYn have all
                // been passed, and it is posted on EventBus as a PageLink.
                fullURL.withQueryParam("prdNo", prd.prdNo).apply {
                    withQueryParam("prdOptNo", prd.prdOptNo).apply {
                        withQueryParam("arndImgDispYn", prd.arndImgDispYn).apply {
                            EventBus.getDefault().post(PageLink(this))

                            // The analytics event is sent only for a non-empty string and only
                            // when the ajax info has selected option names. Its label is the
                            // product name, an underscore, then the option names.
                            if(this.isNotEmpty()) {
                                dataManager.getPrdDetailInfoAjax()?.selOptNms?.let { opName ->
                                    LotteApplication.getInstance().trackEvent("MO_상품상세",
                                        "360도 이미지", prd.prdNm + "_" + opName)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private val TAG: String = ProductInfoViewHolder::class.java.simpleName

        @JvmStatic
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ProductInfoViewHolder(
                ProductDetailImageInfoBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Exposes the view binding to code outside the holder.
     */
    fun getBinding(): ProductDetailImageInfoBinding = binding
}

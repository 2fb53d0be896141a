/*
 * Shows the brand section of a product detail screen in a RecyclerView row: brand logo, local and
 * global names, an interest count and a like toggle. bindData reads the product from
 * PrdDetailDataManager, fills in the names and logo, sets up shop-link clicks according to the
 * link type, and sets up the like button. Shop links and the login page are opened by posting
 * events on the default EventBus. Interest state is fetched and toggled through Retrofit calls run
 * by DataFetcher. A successful toggle triggers a refetch, which updates the count, the like icon's
 * selection and the manager's intrstBrandYn, which the click handler reads on the next tap.
 */
package app.productholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrandBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCircularSized
import app.bundle.setSingleClickListener
import dialogs.MessageDialog
import app.link.BrandLinkEvent
import app.link.UrlEvent
import app.listener.BannerClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.BrndDispShopInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailInfoBrand
import retrofit2.Call
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

/**
 * Keeps the last bound Prd so that openLogin can still build its return URL after bindData has
 * finished.
 */
class BrandViewHolder(binding: ItemBrandBinding, position: Int, private val listener: BannerClickListener?) :
    BindingAnimHolder(binding) {
    val binding: ItemBrandBinding = binding

    private val tag: String = BrandViewHolder::class.java.getSimpleName()

    private var position = 0
    private var prd: Prd? = null

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            position: Int,
            listener: BannerClickListener?
        ): RecyclerView.ViewHolder {
            // Inflates with attachToRoot false, because RecyclerView attaches item views itself.
            val binding: ItemBrandBinding = ItemBrandBinding.inflate(
                LayoutInflater.from(
                    parent.getContext()
                ), parent, false
            )
            return BrandViewHolder(binding, position, listener)
        }

        /**
         * This is the shared click handler for the logo and both name rows. It follows the shop
         * link, then records a tracking event labelled with the shop's display name, or with an
         * empty label when the info or the name is null.
         */
        private fun onBrandShopClick(holder: BrandViewHolder, shopInfo: BrndDispShopInfo?, view: View?) {
            holder.handleShopLink(shopInfo)
            LotteApplication.getInstance().trackEvent(
                "MO_상품상세",
                "브랜드바로가기_하단",
                shopInfo?.dispShopNm ?: ""
            )
        }
    }

    init {
        this.position = position
    }

    private fun handleShopLink(shopInfo: BrndDispShopInfo?) {
        if (shopInfo == null) {
            return
        }

        // Stays 0 when shopCnctSctCd is not numeric (for example "abc"), so such a code takes the
        // move-URL branch. Codes other than 0, 1 and 3 post nothing.
        var shopType = 0
        try {
            shopType = shopInfo.shopCnctSctCd.toInt()
        } catch (e: Exception) {
        }

        // Link type 0 and 3 open the shop's move URL, 1 opens the display shop
        when (shopType) {
            // Code 0 posts mvUrl only when it is non-empty, while code 3 posts it without that
            // check.
            0 -> if (!TextUtils.isEmpty(shopInfo.mvUrl)) {
                EventBus.getDefault().post(UrlEvent(shopInfo.mvUrl))
            }

            1 -> EventBus.getDefault()
                .post(BrandLinkEvent(shopInfo.dispShopNo))

            3 -> EventBus.getDefault()
                .post(UrlEvent(shopInfo.mvUrl))
        }
    }

    override fun bindData(detailDataManager: PrdDetailDataManager, payloads: MutableList<Any?>) {
        // Rebinding is skipped only when the holder is already bound and no payloads are given. A
        // payload update reruns every step, including a fresh interest fetch.
        if (bound && payloads.isEmpty()) {
            return
        }
        bound = true

        val prdDetailKoDto = detailDataManager.prdDetail
        // Cached here because openLogin runs later, from the like button's click listener.
        this.prd = prdDetailKoDto?.prd

        bindBrandInfo(detailDataManager, prd)

        bindBrandShopLinks(prd)

        bindLikeButton(detailDataManager, prd)
    }

    private fun bindBrandInfo(detailDataManager: PrdDetailDataManager, prd: Prd?) {
        val prdDetailKoDto = detailDataManager.prdDetail
        // Joins the image prefix from the detail DTO directly with the logo's path and file name,
        // adding no separator.
        val brandLogoUrl =
            java.lang.String.format("%s", prdDetailKoDto?.dispImgUrl + prd?.brndLogoInfo?.imgFilePathNm + prd?.brndLogoInfo?.imgSysFileNm)
        // Names go through the HTML-to-Spanned conversion, so any markup or entities in them are
        // rendered rather than shown raw.
        binding.tvBrandName.setText(
            StringUtils.htmlToSpannedDefault(
                java.lang.String.format(
                    "%s",
                    prd?.brndNm
                )
            )
        )
        binding.tvBrandNameGlbl.setText(
            StringUtils.htmlToSpannedDefault(
                java.lang.String.format(
                    "%s",
                    prd?.brndNmGlbl
                )
            )
        )
        // First shows the count bundled with the product. fetchInterestBrand then replaces it with
        // the server's count and like state, with the success dialog turned off.
        val count = prd?.intrstBrndCnt?.toInt() ?: 0
        setLikeCountText(count)
        fetchInterestBrand(detailDataManager, false)

        // Loads the logo into a circular 60 by 60 image.
        binding.ivBrandIcon.loadCircularSized(brandLogoUrl, 60, 60)
    }

    private fun bindBrandShopLinks(prd: Prd?) {
        // type is null when there is no shop info or no code, 0 when the code is not numeric, and
        // the parsed value otherwise; for example "3" gives 3.
        val brndInfo = if (prd == null) null else prd.brndDispShopInfo
        val type = brndInfo?.let {
            try {
                it.shopCnctSctCd?.toInt()
            } catch (e: Exception) {
                0
            }
        }

        val clickableViews = arrayOf<ViewGroup?>(
            binding.flIcon,
            binding.clBrandNameContainer,
            binding.clBrandNameGlblContainer
        )

        // Only enables clicks: called with false it changes nothing.
        fun applyClickable(clickable: Boolean) {
            for (v in clickableViews) {
                if (clickable) {
                    // Each listener captures the brndInfo from this bind, so a click follows the
                    // shop info that was current when it was bound.
                    v!!.setOnClickListener { v: View? ->
                        onBrandShopClick(
                            this@BrandViewHolder,
                            brndInfo,
                            v
                        )
                    }
                    v.applyHoverEffect()
                }
            }
        }

        // Codes 1 and 3 make the logo and both name rows open the shop. Codes 0 and 2 remove any
        // drawables around the brand name. A null type or any other code leaves the views as they
        // are.
        when (type) {
            1, 3 -> {
                applyClickable(true)
            }

            0, 2 -> {
                binding.tvBrandName.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
    }

    private fun bindLikeButton(detailDataManager: PrdDetailDataManager, prd: Prd?) {
        val loginSession = LotteApplication.getInstance().getLoginSession()
        // Login state is read once at bind time and captured by the click listener below.
        val isLogin = LotteApplication.getInstance().isLoggedInFlag() && loginSession != null

        binding.clLike.setSingleClickListener { v: View? ->
            if (isLogin) {
                // Adds the brand when intrstBrandYn is anything but "Y", including null, and
                // deletes it when it is "Y".
                toggleInterestBrand(detailDataManager, "Y" != detailDataManager.intrstBrandYn)
                // ivLike's selection is set only in fetchInterestBrand's response. When it is
                // unselected at tap time, the tap records a tracking event with the shop's display
                // name.
                if (!binding.ivLike.isSelected()) {
                    LotteApplication.getInstance().trackEvent(
                        "MO_상품상세",
                        "관심브랜드",
                        prd?.brndDispShopInfo?.dispShopNm ?: ""
                    )
                }
            } else {
                openLogin()
            }
        }
        binding.clLike.applyHoverEffect()
    }

    /**
     * Examples: 1500 shows "999+", 0 shows empty text, 42 shows "42".
     */
    private fun setLikeCountText(count: Int) {
        if (count > 999) {
            binding.tvLikeCount.setText("999+")
        } else if (count == 0) {
            binding.tvLikeCount.setText("")
        } else {
            binding.tvLikeCount.setText(count.toString())
        }
    }

    private fun openLogin() {
        val loginUrl = DefineUrl.getLoginUrl(itemView.getContext())
        val prd = this.prd
        // Nothing is posted before a product has been bound. Otherwise the login URL gets a
        // returnurl query parameter built from buildPriceRefreshUrl, and the event carries request
        // code 1003.
        if (prd != null) {
            val loginEvent = UrlEvent(UrlUtils.withQueryParam(loginUrl, "returnurl", buildPriceRefreshUrl(prd)))
            loginEvent.setRequestCode(1003)
            EventBus.getDefault().post(loginEvent)
        }
    }

    private fun fetchInterestBrand(detailDataManager: PrdDetailDataManager, showDialog: Boolean) {
        val callbackApi = Http.getRetrofit().create<LDFService?>(
            LDFService::class.java
        )
        // Requires prdDetail and its prd to be non-null, otherwise this throws
        // NullPointerException.
        val call = callbackApi.getIntrstBrandAjax(detailDataManager.prdDetail!!.prd!!.brndNo)
        val mProgressDialog = LoadingDialog.create(itemView.getContext())

        val callback: DefaultCallback<PrdDetailInfoBrand?> =
            object : DefaultCallback<PrdDetailInfoBrand?>(mProgressDialog) {
                override fun onResponse(number: PrdDetailInfoBrand) {
                    // A missing count becomes 0, which setLikeCountText shows as empty text.
                    val interestCount = number.intrstBrndCnt?.toInt() ?: 0
                    setLikeCountText(interestCount)

                    binding.ivLike.setSelected("Y" == number.intrstBrndYn)
                    // Written back to the manager, where the like click handler reads it to choose
                    // between add and delete.
                    detailDataManager.intrstBrandYn = number.intrstBrndYn

                    // showDialog is true only on the refetch after a successful toggle. The dialog
                    // therefore appears only when that refetch reports "Y".
                    if (showDialog && "Y" == detailDataManager.intrstBrandYn) {
                        val dialog = MessageDialog(
                            itemView.getContext(),
                            7,
                            true,
                            ""
                        )
                        dialog.show()
                    }
                }

                // Errors are ignored, so the count and the like icon keep their previous values.
                override fun onError(call: Call<PrdDetailInfoBrand?>, response: Response<PrdDetailInfoBrand?>?, t: Throwable) {
                }
            }
        val fetcher = DataFetcher<PrdDetailInfoBrand?>(call, callback, itemView.getContext())
        // The fetcher is handed to cancelOnDestroy before its request is started.
        detailDataManager.cancelOnDestroy(fetcher)
        fetcher.request()
    }

    private fun toggleInterestBrand(
        detailDataManager: PrdDetailDataManager,
        interestYn: Boolean
    ) {
        val callbackApi = Http.getRetrofit().create<LDFService?>(
            LDFService::class.java
        )
        // Sends the brand number, the fixed code "02", and "add" or "del" depending on interestYn.
        val call = callbackApi.setIntrstBrandAjax(
            detailDataManager.prdDetail!!.prd!!.brndNo,
            "02",
            if (interestYn) "add" else "del"
        )
        val mProgressDialog = LoadingDialog.create(itemView.getContext())

        val callback: DefaultCallback<IntrstAjaxResponse?> =
            object : DefaultCallback<IntrstAjaxResponse?>(mProgressDialog) {
                override fun onResponse(data: IntrstAjaxResponse) {
                    if (interestYn) {
                        // Result code 0 refreshes the state through fetchInterestBrand with the
                        // dialog enabled. Any other code shows failCausDesc in a MessageDialog.
                        if (data.procRsltCd == 0) {
                            fetchInterestBrand(detailDataManager, true)
                        } else {
                            try {
                                val dialog = MessageDialog(
                                    itemView.getContext(),
                                    7,
                                    false,
                                    data.failCausDesc
                                )
                                dialog.show()
                            } catch (e: NullPointerException) {
                                // No failure message: nothing is shown
                            }
                        }
                    } else {
                        // Same rule on the delete path: after a successful delete, the refetch
                        // shows the dialog only if the server still reports "Y".
                        if (0 == data.procRsltCd) {
                            fetchInterestBrand(detailDataManager, true)
                        } else {
                            try {
                                val dialog = MessageDialog(
                                    itemView.getContext(),
                                    7,
                                    false,
                                    data.failCausDesc
                                )
                                dialog.show()
                            } catch (e: NullPointerException) {
                                // No failure message: nothing is shown
                            }
                        }
                    }
                }

                // Network failures are ignored, so a failed toggle leaves the count and the
                // selection unchanged.
                override fun onError(call: Call<IntrstAjaxResponse?>, response: Response<IntrstAjaxResponse?>?, t: Throwable) {
                }
            }
        // Uses the same pattern as fetchInterestBrand: the fetcher is registered with the data
        // manager and then started.
        val fetcher = DataFetcher<IntrstAjaxResponse?>(call, callback, itemView.getContext())
        detailDataManager.cancelOnDestroy(fetcher)
        fetcher.request()
    }
}

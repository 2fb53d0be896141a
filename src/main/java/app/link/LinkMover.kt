/*
 * Routes link URLs to app screens. moveUrl trims a URL and sends it to the main pager when it
 * matches a menu item. It sends it to a native screen when it contains one of the fixed route
 * fragments, and otherwise to the in-app web screen or an external browser. Product-detail links
 * are parsed for query values, and a network lookup asks whether the product has a native page;
 * ProductDetailCallback takes the answer and picks the native detail screen, the adult check
 * screen, an alert or a web view. Progress goes back through MoveListener, and the route fragments
 * are listed in both matchesKnownRoute and openKnownRoute, which must stay aligned.
 */
package app.link

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.config.LnbEventBus
import app.data.DataManager
import com.renlavel.lottedutyfree.main.gnblnb.data.GnbLnbListItem
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.category.CategoryNewActivity
import com.renlavel.lottedutyfree.category.history.HistoryActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.AdultProductCheckActivity
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity
import com.renlavel.lottedutyfree.search.SearchInterceptActivity
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import retrofit2.Call
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

/**
 * Every member sits in the companion object or is the nested listener type, so callers use it
 * statically and no instance state exists.
 */
abstract class LinkMover {
    companion object {

        private val tag: String = LinkMover::class.java.simpleName

        /**
         * Compared whole and case-insensitively, not as a substring, so only a URL equal to this
         * value triggers the camera permission request.
         */
        private const val QR = "QRBARCODE"

        /**
         * Carries the link's parsed query values into the asynchronous reply of the native-detail
         * lookup. url is kept so a failed lookup can still open the original link. prdNo is only
         * used when keyType is not the ERP key, because ERP lookups take the product number from
         * the response.
         */
        class ProductDetailCallback(
            private val keyType: String,
            private val context: Context,
            private val prdOptNo: String,
            private val alsoBuy: String,
            private val prdNo: String,
            private val onOff: String,
            private val ospcStockGrpNo: String,
            private val listener: MoveListener?,
            private val newTask: Boolean?,
            private val url: String
        ) : DefaultCallback<PrdTypeInfo>() {
            /**
             * openWebView reports RESULT_OK to the listener after opening the web screen, so a
             * caller sees the same result code as for a successful lookup.
             */
            override fun onError(
                call: Call<PrdTypeInfo>,
                response: Response<PrdTypeInfo>?,
                t: Throwable
            ) {
                // 오류 발생 시 기본 URL로 처리
                openWebView(context, url, "01", listener, newTask)
            }

            override fun onResponse(response: PrdTypeInfo) {
                handleProductInfo(response)
            }

            /**
             * Decision order: an ERP lookup without a product number stops with an alert, and a
             * non-native product opens the web detail URL. A native non-adult product opens the
             * native screen. A native adult product is routed by CartUtils.isAdultProduct: 0 opens
             * the native screen, 3 shows the restriction alert with RESULT_NG, and any other value
             * opens the adult check screen.
             */
            fun handleProductInfo(prdTypeInfo: PrdTypeInfo) {

                // Only ERP-keyed lookups are checked, since they depend on the server's product
                // number, while product-number lookups reuse prdNo from the link.
                if (keyType == AdultCheckParams.KEY_TYPE_ERP_NO && TextUtils.isEmpty(
                        prdTypeInfo.getPrdNo()
                    )
                ) {
                    // 제품번호가 없는 경우 alert 보여주고 종료
                    if (context is BaseActivity) {
                        context.showAlert(context.getString(R.string.product_not_found_alert))
                    }
                    return
                }

                // 제품 번호 설정
                val productKey: AdultCheckParams =
                    if (keyType == AdultCheckParams.KEY_TYPE_ERP_NO) {
                        AdultCheckParams(
                            prdTypeInfo.getPrdNo(),
                            prdOptNo,
                            alsoBuy,
                            prdTypeInfo.isAdult()
                        )
                    } else {
                        AdultCheckParams(
                            prdNo,
                            prdOptNo,
                            alsoBuy,
                            prdTypeInfo.isAdult()
                        )
                    }

                // Type and onOff are always copied from the link, while the stock group number is
                // only set when the link carried a non-empty value.
                productKey.setType(keyType)
                productKey.setOnOff(onOff)
                if (ospcStockGrpNo.isNotEmpty()) {
                    productKey.setOspcStockGrpNo(ospcStockGrpNo)
                }

                if (prdTypeInfo.isNative()) {
                    // 네이티브 페이지로 이동하는 경우
                    if (prdTypeInfo.isAdult()) {
                        // "Y" is passed because this branch is only reached for adult products,
                        // and the returned state code alone selects the path below.
                        val adultState = CartUtils.isAdultProduct("Y")
                        if (adultState != 0) {
                            if (adultState != 3) {
                                // 성인 인증 확인 화면으로 이동
                                val webUrl = DefineUrl.getProductDetailUrl(productKey)
                                // Gets the web product detail URL built from productKey and an
                                // empty second argument. RESULT_OK is reported as soon as this
                                // screen starts, before the check has any outcome.
                                AdultProductCheckActivity.startWithFrom(context, webUrl, "")

                                if (listener != null) {
                                    listener.onResult(MoveListener.RESULT_OK)
                                }
                            } else {
                                // 이동 불가 alert 보여주고 종료
                                if (context is BaseActivity) {
                                    context.showAlert(context.getString(R.string.adult_product_restricted_alert))
                                }
                                if (listener != null) {
                                    listener.onResult(MoveListener.RESULT_NG)
                                }
                            }
                        } else {
                            // 네이티브 페이지로 이동
                            openProductDetail(
                                context,
                                productKey,
                                prdTypeInfo.isEbtq(),
                                listener,
                                newTask
                            )
                        }
                    } else {
                        // 네이티브 페이지로 이동
                        openProductDetail(
                            context,
                            productKey,
                            prdTypeInfo.isEbtq(),
                            listener,
                            newTask
                        )
                    }
                } else {
                    // 웹페이지로 열기
                    val webUrl = DefineUrl.getProductDetailUrl(productKey)
                    // Non-native products open in the in-app web screen, type "01", and keep the
                    // caller's newTask choice.
                    openWebView(context, webUrl, "01", listener, newTask)
                }
            }
        }

        /**
         * 기본 웹 화면 진입
         *
         * @param context
         */
        fun openHomeWeb(context: Context) {
            // Starts the in-app web screen on the best-ranking URL with no flags and no request
            // code.
            Intent(context, SubWebActivity::class.java).apply {
                putExtra("linkUrl", DefineUrl.getBestRankingUrl(context))
                context.startActivity(this)
            }
        }

        /**
         * 네이티브 화면 진입이 필요한 URL 처리
         *
         * @param context
         * @param url
         */

        fun openLink(context: Context, url: String) {
            // Runs only the native-route dispatch without the LNB or known-route checks. A URL
            // that matches none of its fragments therefore does nothing, and no listener is
            // passed.
            openKnownRoute(context, url, null)
        }

        /**
         * 상품상세 화면 진입
         */
        fun openProductDetail(
            context: Context,
            prdLinkInfo: AdultCheckParams,
            isEbtq: Boolean,
            listener: MoveListener? = null,
            newTask: Boolean? = false
        ) {
            // Ebtq takes precedence: when the product is both ebtq and offline, only
            // is_ebtq_product is set.
            val intent = if (isEbtq || prdLinkInfo.isOffProduct()) {
                Intent(context, ProductDetailOffActivity::class.java).apply {
                    if (isEbtq) {
                        putExtra("is_ebtq_product", true)
                    } else {
                        putExtra("is_off_product", true)
                    }
                }
            } else {
                Intent(context, ProductDetailActivity::class.java)
            }
            // flags is assigned, not OR-ed, so this is the only flag on the intent. Android
            // generally needs this flag when starting an activity from a non-Activity context.
            if (newTask == true) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            intent.putExtra("PRD_NO", prdLinkInfo.getPrdNo())
            intent.putExtra("PRD_OPT_NO", prdLinkInfo.getPrdOptNo())

            // Boolean flags travel as the string "Y" and are left out entirely when false.
            if (prdLinkInfo.isAdult()) {
                intent.putExtra("adltPrdYn", "Y")
            }
            intent.putExtra("rccode", prdLinkInfo.getRccode())

            intent.putExtra("dispShopNo1", prdLinkInfo.getDispShopNo1())
            intent.putExtra("dispShopNo2", prdLinkInfo.getDispShopNo2())
            intent.putExtra("dispShopNo3", prdLinkInfo.getDispShopNo3())

            if (prdLinkInfo.isPrdSale) {
                intent.putExtra("prdSaleYn", "Y")
            }
            if (prdLinkInfo.isPrdasExposure) {
                intent.putExtra("prdasExposureYn", "Y")
            }

            //channelCode
            intent.putExtra("CHANNEL_CD", prdLinkInfo.getChannelCd())

            intent.putExtra("utm_source", prdLinkInfo.getUtmSource())
            intent.putExtra("utm_medium", prdLinkInfo.getUtmMedium())
            intent.putExtra("utm_campaign", prdLinkInfo.getUtmCampaign())

            //ospcStockGrpNo
            intent.putExtra("ospcStockGrpNo", prdLinkInfo.getOspcStockGrpNo())

            //product_type
            intent.putExtra("prdTypeCode", prdLinkInfo.getPrdTypeCode())

            // Activities start the detail screen for result with request code 1002; any other
            // context starts it without a result.
            if(context is Activity) {
                context.startActivityForResult(
                    intent,
                    1002
                )
            }
            else
                context.startActivity(intent)

            // RESULT_OK is sent once the screen is started, whichever start path was taken.
            listener?.onResult(MoveListener.RESULT_OK)
        }

        /**
         * 검색 화면 진입
         *
         * @param context
         * @param url 검색 url
         */

        fun openSearchIntercept(context: Context, url: String) {
            // The URL is passed unparsed as the search_url extra.
            val intent = Intent(context, SearchInterceptActivity::class.java)
            intent.putExtra("search_url", url)
            context.startActivity(intent)
        }

        /**
         * 이벤트 화면 진입
         *
         * @param context
         */

        fun openEvent(
            context: Context,
            evtDispNo: String = "",
            evtConnSctCd: String = "",
            cnctUrl: String = "",
            scrnOpenTpCd: String = ""
        ) {
            // Code "03" with a connection URL opens that URL with the given screen type. Otherwise
            // an event number builds the event detail path on the language base URL; with neither
            // value nothing happens. Example: evtDispNo=123 with evtConnSctCd="01" opens the
            // language base URL followed by "event/eventDetail?evtDispNo=123".
            if ("03" == evtConnSctCd && cnctUrl.isNotEmpty()) {
                openUrlWithType(context, cnctUrl, scrnOpenTpCd)
            } else {
                if (evtDispNo.isNotEmpty()) {
                    val url = "event/eventDetail?evtDispNo=$evtDispNo"
                    openUrl(context, DefineUrl.getBaseUrlLang(context) + url)
                }
            }
        }

        /**
         * 상품 링크 오픈
         *
         * @param context
         * @param url 상품상세 상품 링크 전달 url
         * @param newTask true 인 경우 FLAG_ACTIVITY_NEW_TASK 로 진입
         */

        fun openProductLink(context: Context, url: String, newTask: Boolean?) {
            // Empty, "#" and javascript:void(0) links are ignored, as is any link without the
            // prdNo product-detail path, including erpNo links that moveUrl would accept. No
            // listener is passed.
            if (url.isNotEmpty() && "#" != url &&
                !url.startsWith("javascript:void(0)")
            ) {
                var trimUrl = url.trim()
                if (trimUrl.contains("/product/productDetail?prdNo")) openProductDetailFromUrl(
                    context,
                    url,
                    null,
                    newTask
                )
            }
        }

        /**
         * url 로 바로 이동하는 함수
         *
         * @param context
         * @param url 이동할 url
         */

        @JvmStatic
        fun openUrl(context: Context, url: String) {
            // A null typeCode makes moveUrl fall back to type "01", the in-app web view.
            moveUrl(context, url, null, null)
        }

        /**
         * url 로 바로 이동하는 함수
         *
         * @param context
         * @param url 이동할 url
         * @param typeCode 웹화면 이동 유형 코드. 01=웹뷰 모듈화면, 02=외부 브라우저
         */

        @JvmStatic
        fun openUrlWithType(
            context: Context,
            url: String,
            typeCode: String?
        ) {
            moveUrl(context, url, typeCode, null)
        }

        /**
         * 각 분류의 url 정보로 이동하는 함수
         *
         * @param context
         * @param url 이동할 url
         * @param typeCode 웹화면 이동 유형 코드. 01=웹뷰 모듈화면, 02=외부 브라우저
         * @param listener listener null 인 경우 이동 결과 콜백을 받지 않음
         */

        @JvmStatic
        fun moveUrl(
            context: Context?,
            url: String,
            typeCode: String?,
            listener: MoveListener?
        ) {
            // Placeholder links and a null context return before onStart, so the listener hears
            // nothing for them.
            LogUtils.debug(tag, "moveURL() : $url")
            if (context == null || url.isEmpty() || "#" == url ||
                url.startsWith("javascript:void(0)")
            ) return
            // A null or empty typeCode falls back to "01"; "02" means the external browser.
            val type =
                if (typeCode.isNullOrEmpty()) "01" else typeCode
            val trimUrl = url.trim()

            // onStart fires only after the guards pass, and it always comes before exactly one of
            // the three routing branches below.
            if (listener != null) {
                listener.onStart()
            }
            // Order matters: a URL that matches a menu item goes to the main screen even if it
            // also contains a native route fragment. Type "02" makes both checks false, so such
            // links always reach openWebView and the external browser.
            if (isLnbUrl(trimUrl, type)) {
                openMainActivity(context, trimUrl, listener)
            } else if (matchesKnownRoute(trimUrl, type)) {
                openKnownRoute(context, trimUrl, listener)
            } else {
                openWebView(context, trimUrl, type, listener)
            }
        }

        // 네이티브 화면 진입 처리
        private fun openKnownRoute(context: Context, url: String, listener: MoveListener?) {
            // The first matching branch wins, so branch order decides overlaps. A URL that matches
            // none does nothing and calls no listener.
            when {
                url.contains("/mypage/getSetting") -> { // 환경설정
                    context.startActivity(Intent(context, PrivateSettingActivityNew::class.java))
                    listener?.onResult(MoveListener.RESULT_OK)
                }
                url.contains("/display/beforeShop/beforeShopMain") -> {
                    Intent(context, SubWebActivity::class.java).apply {
                        putExtra("linkUrl", DefineUrl.getBeforeShopUrl(context))
                        context.startActivity(this)
                    }
                    listener?.onResult(MoveListener.RESULT_OK)
                }
                url.contains("/lps/product/recentView") -> {
                    // Logged-out users get the login web page with returnurl set to the
                    // recent-view page, started with request code 1003.
                    if (LotteApplication.getInstance().isLoggedInFlag) {
                        context.startActivity(Intent(context, HistoryActivity::class.java))
                        listener?.onResult(MoveListener.RESULT_OK)
                    } else {
                        var returnUrl = DefineUrl.getBaseUrl(context, false, true) + "/member/login"
                        val recentViewUrl = DefineUrl.getBaseUrl(context, false, false) + "/lps/product/recentView"
                        returnUrl = UrlUtils.withQueryParam(returnUrl, "returnurl", recentViewUrl)
                        openWebView(context, returnUrl, "01", listener, false, 1003)
                    }
                }
                url.contains("/product/productDetail?prdNo") || url.contains("/product/productDetail?erpNo") -> {
                    openProductDetailFromUrl(context, url, listener, false)
                }
                // This route only asks for the camera permission with request code 11002, and it
                // does so only for a BaseActivity. The listener is not called here.
                url.equals(QR, ignoreCase = true) -> {
                    if (context is BaseActivity) {
                        context.requestPermissionCompat(
                            11002,
                            Manifest.permission.CAMERA
                        )
                    }
                }
                url.contains("/category/view") -> {
                    Intent(context, CategoryNewActivity::class.java).apply {
                        // With CLEAR_TOP, an existing category screen in the task is reused and
                        // the screens above it are closed.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        context.startActivity(this)
                    }
                    listener?.onResult(MoveListener.RESULT_OK)
                }
                url.contains("/eventmain/addFvrView") -> {
                    // Opened with request code 1022 and a null listener, so the caller's listener
                    // gets no result for this route.
                    openWebView(context, url, "01", null, false, 1022)
                }
                url.contains("/search?comSearchWord=") -> {
                    openSearchIntercept(context, url)
                    listener?.onResult(MoveListener.RESULT_OK)
                }
            }
        }

        /**
         * 키워드 검색결과에서 배너 타입의 링크를 클릭했을 경우
         *
         * @param context
         * @param url 이동할 url
         * @param requestCode
         */

        fun openSearchResultBanner(context: Context?, url: String, requestCode: Int) {
            // Follows the same three-way order as moveUrl, but with no listener, no onStart and a
            // caller-chosen request code for the web fallback.
            LogUtils.debug(tag, "moveUrlSearchResultBanner() url : $url ||||| requestCode : $requestCode")

            context ?: return
            if (url.isEmpty() || "#" == url || url.startsWith("javascript:void(0)")) return

            // Banner links always use the in-app type, so the LNB and known-route checks are never
            // skipped here.
            val type: String = "01"

            if (isLnbUrl(url, type)) {
                openMainActivity(context, url, null)
            } else if (matchesKnownRoute(url, type)) {
                openLink(context, url)
            } else {
                // Unlike openWebView, this fallback passes the URL as given, not made absolute or
                // trimmed.
                openWebForResult(context, url, requestCode)
            }
        }

        /**
         * The LNB move event is posted in both branches. Outside the main screen, the main pager
         * is also started with CLEAR_TOP, so screens above an existing instance are closed.
         */
        private fun openMainActivity(context: Context, url: String, listener: MoveListener? = null) {
            val absoluteUrl: String = DefineUrl.getAbsoluteUrl(url)

            if (context is MainViewPagerActivity) {
                // 메인 화면인 경우 LNB 이동만 처리
                LnbEventBus.moveLnbByUrl(absoluteUrl);
            } else {
                LnbEventBus.moveLnbByUrl(absoluteUrl);
                context.startActivity(
                    Intent(context, MainViewPagerActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                )
            }
            listener?.onResult(MoveListener.RESULT_OK)
        }

        // 웹 화면
        private fun openWebView(
            context: Context,
            url: String,
            typeCode: String,
            listener: MoveListener? = null,
            newTask: Boolean? = false,
            requestCode: Int = -1
        ) {
            // Relative URLs are made absolute first, so both the browser path and the in-app path
            // get the same form.
            var url = url
            url = DefineUrl.getAbsoluteUrl(url)
            LogUtils.debug(tag, "goWebView() : $url")

            // Type "02" hands the URL to any app that handles ACTION_VIEW. If none can, the start
            // throws, RESULT_EXTERNAL_BROWSER_NONE is reported, and the method returns before
            // RESULT_OK.
            if ("02" == typeCode) {
                // 외부 브라우저 사용의 경우
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // 외부 브라우저 실행 못할 경우
                    listener?.onResult(MoveListener.RESULT_EXTERNAL_BROWSER_NONE)
                    LogUtils.error(e.toString())
                    return
                }
            } else {
                Intent(context, SubWebActivity::class.java).apply {
                    if (newTask == true) {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    putExtra("linkUrl", url)

                    if (context is Activity) {
                        // -1 means no code was given, in which case 1001 is used as the default
                        // request code.
                        if (requestCode == -1) {
                            context.startActivityForResult(this, 1001)
                        } else {
                            context.startActivityForResult(this, requestCode)
                        }
                    } else {
                        context.startActivity(this)
                    }
                }
            }
            // Reached after either path unless the external browser start failed.
            listener?.onResult(MoveListener.RESULT_OK)
        }

        // 웹 화면 열기(결과 콜백)
        private fun openWebForResult(
            context: Context,
            url: String,
            requestCode: Int
        ) {
            // Only Activity contexts start anything; for other contexts the intent is built and
            // dropped. -1 maps to 1001 and any other value starts with 1003, so requestCode only
            // chooses between these two codes.
            Intent(context, SubWebActivity::class.java).apply {
                putExtra("linkUrl", url)

                // 결과 콜백
                if (requestCode == -1) {
                    (context as? Activity)?.startActivityForResult(this, 1001)
                } else {
                    (context as? Activity)?.startActivityForResult(this, 1003)
                }
            }
        }

        /**
         * 해당 url 페이지(분류) 체크
         *
         * @param url 체크할 url
         * @param type 웹화면 이동 유형 코드
         * @return LNB 페이지 여부
         */

        private fun isLnbUrl(url: String, type: String): Boolean {
            var isMoveLnb = false

            // 02: 외부 브라우저 화면열기로 고정처리된 경우
            if ("02" == type) return isMoveLnb

            LogUtils.verbose("isMoveLnb_체크", "url $url")
            // Only the GnbLnbListItem entries of the DataManager list are checked, so a null or
            // empty list means no URL is a menu page.
            val itemList = DataManager.itemList?.filterIsInstance<GnbLnbListItem>()
            if (itemList != null && itemList.isNotEmpty()) {
                for (item in itemList) {
                    LogUtils.verbose("isMoveLnb_체크", "item cnctUrl : ${item.cnctUrl}")
                    // An item matches in two ways: the URL contains the item's link and the item's
                    // isLNBUrl accepts it, or the item's link made absolute equals the URL
                    // exactly. The first item matching either way wins.
                    if (url.contains(item.cnctUrl)) {
                        if (item.isLNBUrl(url, item.cnctUrl)) {
                            LogUtils.debug("isMoveLnb_체크", "isGnb() - return true : isLNBUrl()")
                            return true
                        }
                    }
                    if (DefineUrl.getAbsoluteUrl(item.cnctUrl) == url) {
                        LogUtils.debug("isMoveLnb_체크", "isGnb() - return true : lnbUrl == url")
                        return true
                    }
                }
            }
            LogUtils.debug("isMoveLnb_체크", "isGnb() - return false")
            return isMoveLnb
        }

		/**
		 * 주어진 URL과 매칭되는 네이티브 화면 진입 처리가 필요한 URL인 경우 true 반환
		 */
		private fun matchesKnownRoute(url: String, typeCode: String): Boolean {
			// Type "02" always yields false, so external-browser links are never sent to native
			// screens. These fragments must match openKnownRoute's branches, because a URL
			// accepted here is routed there.
			return "02" != typeCode &&
				(url.contains("/mypage/getSetting") ||
					url.contains("/display/beforeShop/beforeShopMain") ||
					url.contains("/lps/product/recentView") ||
					url.contains("/product/productDetail?prdNo") ||
					url.contains("/product/productDetail?erpNo") ||
					url.equals(QR, ignoreCase = true) ||
					url.contains("/category/view") ||
					url.contains("/eventmain/addFvrView") ||
					url.contains("/search?comSearchWord="))
		}

		/**
         * 랭킹/트렌딩 페이지 이동
         *
         * @param context
         * @param linkUrl
         */

        fun openRankingPage(context: Context, linkUrl: String) {
            var rankingPageUrl = linkUrl
            // Only the plrtySo ranking path is handled, and any other link does nothing.
            if (linkUrl.contains("/shopmain/rankingTrending/plrtySo")) {
                // A link not recognized as internal is replaced by the base-URL ranking path,
                // which then serves as the return address after login.
                if(!DefineUrl.isInternalUrl(context, linkUrl)) {
                    val prdRankUrl =
                        DefineUrl.getBaseUrl(context, false, false) + "/shopmain/rankingTrending/plrtySo"

                    rankingPageUrl = prdRankUrl
                }

                // Logged-in users get the trending category page, not linkUrl itself. Logged-out
                // users only cause a UrlEvent with the login URL and request code 11025 on the
                // default EventBus, so nothing opens unless a subscriber handles it.
                if (LotteApplication.getInstance().isLoggedInFlag) {
                    Intent(context, SubWebActivity::class.java).apply {
                        putExtra("linkUrl", DefineUrl.getTrendingCategoryUrl(context))
                        context.startActivity(this)
                    }
                } else {
                    var returnUrl = DefineUrl.getBaseUrl(context, false, true) + "/member/login"
                    returnUrl = UrlUtils.withQueryParam(returnUrl, "returnurl", rankingPageUrl)
                    EventBus.getDefault().post(UrlEvent(returnUrl).apply { setRequestCode(11025) })
                }
            }
        }

        /**
         * 상품 상세 URL을 파싱하여 상품 상세 페이지로 이동
         *
         * @param context
         * @param url
         * @param listener
         */

        private fun openProductDetailFromUrl(context: Context, url: String, listener: MoveListener?, newTask: Boolean?) {
            val uri: Uri = Uri.parse(url)

            // Missing query parameters become empty strings, so later checks only test for
            // emptiness.
            val prdNo: String = uri.getQueryParameter("prdNo") ?: ""
            val prdOptNo: String = uri.getQueryParameter("prdOptNo") ?: ""
            val adltPrdYn: String? = uri.getQueryParameter("adltPrdYn")
            val alsoBuy: String =
                uri.getQueryParameter("alsoBuy")?: ""

            var keyType = AdultCheckParams.KEY_TYPE_PRD_NO
            var productKey: String = uri.getQueryParameter("erpNo")?: ""

            val onOff: String =
                uri.getQueryParameter("onOff") ?: ""

            val ospcStockGrpNo: String =
                uri.getQueryParameter("ospcStockGrpNo") ?: ""

            // erpNo takes priority over prdNo. Example: ?prdNo=10&erpNo=E1 looks up E1 as
            // KEY_TYPE_ERP_NO, ?prdNo=10 looks up 10 as KEY_TYPE_PRD_NO, and a link with neither
            // reports RESULT_NG at once.
            if (prdNo.isEmpty() && productKey.isEmpty()) {
                listener?.onResult(MoveListener.RESULT_NG)
                return
            } else if (productKey.isNotEmpty()) {
                keyType = AdultCheckParams.KEY_TYPE_ERP_NO
            } else {
                productKey = prdNo
                keyType = AdultCheckParams.KEY_TYPE_PRD_NO
            }

            // 네이티브 상세 여부 조회
            val service: LDFService = Http.getRetrofit().create(LDFService::class.java)
            val dataCall = service.isNativeProductDetail(productKey, keyType)

            val callback = ProductDetailCallback(
                keyType,
                context,
                prdOptNo,
                alsoBuy,
                prdNo,
                onOff,
                ospcStockGrpNo,
                listener,
                newTask,
                url,
            )
            val fetcher = DataFetcher(dataCall, callback, context)
            fetcher.request()
        }

        /**
         * Checks with type "01", so the external-browser exclusion never applies, and menu-page
         * matches are not considered.
         */
        fun isKnownRoute(url: String): Boolean {
            return matchesKnownRoute(url, "01")
        }
    }

    /**
     * A fun interface, so callers can pass a lambda for onResult. onStart has an empty default and
     * is only invoked by moveUrl.
     */
    fun interface MoveListener {
        /**
         * url 이동 처리 결과 콜백
         *
         * @param resultCode 결과 코드
         */

        fun onResult(resultCode: Int)
        fun onStart() {}
        companion object {
            /**
             * 0 means the target screen was started, 1 means the link could not be moved to, and
             * 99 means no app could open the external browser intent.
             */
            const val RESULT_OK = 0

            // 외부 브라우저 실행 오류
            const val RESULT_EXTERNAL_BROWSER_NONE = 99
            const val RESULT_NG = 1
        }
    }
}

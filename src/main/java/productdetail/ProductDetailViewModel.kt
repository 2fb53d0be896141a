/*
 * Holds the state of a product detail screen and runs its network requests, passing results to the
 * UI through PublishSubjects. readIntent fills the product number, option, adult flag and on/off
 * flags from the launching Intent, and those values then shape request parameters (offParam) and
 * web-view URLs (appendPrdParams, appendOnOffParam). Each load method runs a Retrofit call on the
 * io scheduler, handles the result on the main thread, writes it into dataManager and then signals
 * a subject. dataManager must be assigned before responses arrive, because several callbacks
 * dereference it with !!.
 */
package productdetail

import com.renlavel.lottedutyfree.productdetail.offline.data.dto.EbtqAlcohol
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import app.analytics2.DurationSender
import event.ReserveEbtqAlcoholEvent
import app.filter.model.ProductSection
import app.link.AdultCheckParams
import app.link.UrlEvent
import app.progress.ProgressController
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient
import com.renlavel.lottedutyfree.net.error.ErrorMessages
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog
import com.renlavel.lottedutyfree.common.util.ErrorDialogHelper.TrackingPage
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdLoadMoreItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.OflShopInfoList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException
import org.greenrobot.eventbus.EventBus

/**
 * Every subscription is added to the caller-owned disposables, so clearing that container cancels
 * all in-flight requests started here.
 */
class ProductDetailViewModel(
    private val disposables: CompositeDisposable,
    private val context: Context,
) {
    var isLoading = false;
    var isDataLoaded = false;
    var dataManager: PrdDetailDataManager? = null;
    var optNo: String? = null;
    /**
     * Set to true only when the prdSaleYn extra is exactly "Y". readIntent never sets it back to
     * false, so a second Intent without the flag keeps the earlier value.
     */
    private var saleYn = false;
    private var rccode: String? = null;
    var adultYn: String? = null
        private set
    private var dispShopNo1: String? = null;
    private var dispShopNo2: String? = null;
    private var dispShopNo3: String? = null;
    var isPrdSaleChecked = false;
    var isEbtqProduct = false
        private set
    var isOffProduct = false
        private set
    var pageUrl: String? = "";
    var logPageName: String? = "";
    var trackingKey = "";
    var prdNo: String? = ""
        private set

    /**
     * PublishSubjects do not replay, so a subscriber attached after an emission misses it;
     * subscribe before starting any load.
     */
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create();
    val dataLoadedSubject: PublishSubject<Boolean> = PublishSubject.create();
    /**
     * The Triple holds, in order, the simple exception name, the failed request URL, and a full
     * description of the throwable.
     */
    val errorSubject: PublishSubject<Pair<TrackingPage, Triple<String, String, String>>> = PublishSubject.create();
    /**
     * Carries the ProductSection value of the section whose data was just refreshed.
     */
    val headerSubject: PublishSubject<Int> = PublishSubject.create();
    val interestSubject: PublishSubject<Boolean> = PublishSubject.create();
    val stockSubject: PublishSubject<Int> = PublishSubject.create();
    val reserveSubject: PublishSubject<OflShopInfoList> = PublishSubject.create();
    val reserveFailSubject: PublishSubject<CharSequence> = PublishSubject.create();
    val reserveDoneSubject: PublishSubject<Boolean> = PublishSubject.create();
    val cartSubject: PublishSubject<ReserveEbtqAlcoholEvent> = PublishSubject.create();
    val loadMoreItem = PrdLoadMoreItem(0);

    /**
     * Sent as a request parameter to the detail calls: "off" for an offline product, otherwise an
     * empty string.
     */
    val offParam: String
        get() = if (isOffProduct) "off" else "";
    /**
     * Recomputed from context on every access rather than cached.
     */
    val baseUrl2: String
        get() = DefineUrl.getBaseUrlNoLang(context, true);

    fun getPrdUrl(prd: Prd): String {
        return DefineUrl.getProductDetailUrl(AdultCheckParams(prd.prdNo, prd.prdOptNo, false));
    }

    /**
     * Same as getPrdUrl, with from=prd_detail added through UrlUtils.withQueryParam.
     */
    fun getPrdUrlWithFrom(prd: Prd): String {
        return UrlUtils.withQueryParam(getPrdUrl(prd), "from", "prd_detail");
    }

    /**
     * Checks offline stock for the event's option. getFailMsg, given the requested qty, returns an
     * empty message when the request can be met, and then the event goes on to cartSubject.
     * Request errors are only logged and no subject emits.
     */
    fun checkStockInfo(items: ReserveEbtqAlcoholEvent) {
        val disposable = RetrofitClient.newInstance().getLDFService().getPrdRevOffInStockInfo(items.prdOptNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val failMsg = it.getFailMsg(context, items.qty)
                if (failMsg.isEmpty()) {
                    cartSubject.onNext(items)
                } else {
                    reserveFailSubject.onNext(failMsg)
                }
            }, {
                Logger.e(it?.toString())
            })
        disposables.add(disposable)
    }

    /**
     * The fragment path is prefixed, so "abc" is sent as "product/common/fragments/abc". On
     * success the whole response goes to dataManager.
     */
    fun loadProductDetailInfoAjax(prdNo: String, prdOptNo: String?, returnUrlFragments: String, rcCode: String? = "") {
        val disposable = RetrofitClient.newInstance().getLDFService().productDetailInfoAjax(
            prdNo, prdOptNo, "product/common/fragments/$returnUrlFragments", null, offParam, rcCode, "N"
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ data ->
            dataManager!!.setDetailInfoAjax(data)
        }, {
            Logger.e(it?.toString())
            // Only HTTP errors reach errorSubject, tagged P08; other failures are only logged.
            if (it is HttpException) {
                // URL of the failed request, empty when unavailable
                val httpCode: String = it.response()?.raw()?.request()?.url()?.toString() ?: ""
                val errorMessage: String = ErrorMessages.simpleExceptionName(it)
                errorSubject.onNext(
                    Pair(
                        TrackingPage.P08, Triple(
                            errorMessage, httpCode, ErrorMessages.describeThrowable(it)
                        )
                    )
                )
            }
        })
        disposables.add(disposable)
    }

    fun loadIntrstYn(prdNo: String) {
        val disposable = RetrofitClient.newInstance().getLDFService().getIntrstYn(
            prdNo
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // An exception thrown while storing the result is caught and logged here, so it never
            // reaches the onError handler.
            try {
                dataManager?.setintrstYn(it.intrstYn)
                dataManager?.setintrstCnt(it.intrstCnt)
                // The interest state is true only for exactly "Y"; a null or any other value emits
                // false.
                val isInterest = it.intrstYn.equals("Y");
                interestSubject.onNext(isInterest);
                Logger.d("", "관심상품 등록");
            } catch (e: Exception) {
                Logger.d("", "관심상품 실패 " + e);
            }
        }) {
            AppLog.logError("", "관심상품 응답 실패", it)
        }
        disposables.add(disposable)
    }

    /**
     * Requires dataManager and its detail's prd to be non-null, or it throws. It sends the master
     * option numbers of any package products; when there are none, null is passed instead of an
     * empty list.
     */
    fun loadProductGift() {
        val productDetail = dataManager!!.getPrdDetail()
        var pkgPrds: ArrayList<String>? = null
        val prd = productDetail?.prd
        if (prd!!.pkgPrdList != null && prd.pkgPrdList.size > 0) {
            pkgPrds = ArrayList()
            for (item in prd.pkgPrdList) {
                pkgPrds.add(item.mastPrdOptNo)
            }
        }
        // With an empty product number no request is made and no header update is emitted.
        if (!TextUtils.isEmpty(prd.prdNo)) {
            val disposable = RetrofitClient.newInstance().getLDFService().getRequestProductGift(
                prd.prdNo, prd.prdOptNo, pkgPrds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Stores "N" when the bottom description is missing or empty, and otherwise
                    // the content type code from the server.
                    dataManager!!.setPrdDescContsTpCd(
                        if ((it.prdDtlBtm == null || it.prdDtlBtm.getPrdDesc() == null
                                    || it.prdDtlBtm.getPrdDesc() == "")
                        ) "N"
                        else it.prdDtlBtm.getPrdDescContsTpCd()
                    )
                    headerSubject.onNext(ProductSection.PRD_BOTTOM_WEB_INFO_PAGE_TITLE.value);
                }, {
                    Logger.e(it?.toString())
                })
            disposables.add(disposable)
        }
    }

    /**
     * The progress message is shown before the request and again in both callbacks. isChanged is
     * copied to the data manager only when the call succeeds.
     */
    fun loadProductDetailNative(
        prdNo: String,
        prdOptNo: String?,
        rcCode: String?,
        dispShopNo: String?,
        pageFlag: String? = "",
        isChanged: Boolean = false
    ) {
        ProgressController.getInstance().showMessage("통합 API");
        val disposable = RetrofitClient.newInstance().getLDFService()
            .productDetailNative(prdNo, prdOptNo, rcCode, dispShopNo, offParam, pageFlag, "N")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                loadingSubject.onNext(false);
                ProgressController.getInstance().showMessage("통합 API");
                // The alcohol data is stored before the native detail, and dataLoadedSubject fires
                // only after both are stored.
                dataManager?.setEbtqAlcoholData(it);
                dataManager?.setPrdDetailNative(it);
                dataManager?.isChangedBranchOptionBox = isChanged;
                dataLoadedSubject.onNext(true);
            }, {
                Logger.e(it?.toString());
                loadingSubject.onNext(false);
                ProgressController.getInstance().showMessage("통합 API");
                // Only HTTP errors reach errorSubject, tagged P01; loadingSubject emits false on
                // every outcome.
                if (it is HttpException) {
                    // URL of the failed request, empty when unavailable
                    val httpCode: String = it.response()?.raw()?.request()?.url()?.toString() ?: ""
                    val errorMessage = ErrorMessages.simpleExceptionName(it)
                    errorSubject.onNext(
                        Pair(
                            TrackingPage.P01, Triple(
                                errorMessage, httpCode, ErrorMessages.describeThrowable(it)
                            )
                        )
                    )
                }
            })

        disposables.add(disposable)
    }

    /**
     * Stores the review statistics and then signals the review header section so it can redraw.
     */
    fun loadReviewStats(prdNo: String) {
        val disposable = RetrofitClient.newInstance().getLDFService().getPrdasStatsInfo(prdNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dataManager!!.setPrdReviewData(it);
                headerSubject.onNext(ProductSection.PRD_REVIEW_HEADER.value);
            }, {
                Logger.e(it?.toString());
            })
        disposables.add(disposable);
    }

    fun reserveEbtqAlcohol(ebtqAlcoholReserveEvent: ReserveEbtqAlcoholEvent) {
        // Built by string concatenation: the product and option numbers go in without quotes, and
        // the quantity goes in quoted. For example, prdNo 10, prdOptNo 20 and qty 2 give
        // {"aclqrPrdNo":10,"aclqrPrdOptNo":20,"aclqrRsvQty":"2"}.
        val jsonString = "{" +
                "\"aclqrPrdNo\":" + ebtqAlcoholReserveEvent.prdNo + "," +
                "\"aclqrPrdOptNo\":" + ebtqAlcoholReserveEvent.prdOptNo + "," +
                "\"aclqrRsvQty\":\"" + ebtqAlcoholReserveEvent.qty + "\"" +
                "}"
        val disposable = RetrofitClient.newInstance().getLDFService()
            .setEbtqAlcoholReserve(EbtqAlcohol("aclqrEbtqService/addCartPrd", jsonString))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                // A result code of "0" means success. goRsv picks between posting the event URL on
                // EventBus and emitting reserveDoneSubject; any other code sends failCausDesc to
                // reserveFailSubject.
                if (it.procRsltCd == "0") {
                    if (ebtqAlcoholReserveEvent.goRsv) {
                        DurationSender.send("주류바로예약", pageUrl, logPageName);
                        EventBus.getDefault().post(UrlEvent(DefineUrl.getEventUrl()));
                    } else {
                        DurationSender.send("주류예약담기",pageUrl,logPageName);
                        reserveDoneSubject.onNext(true);
                    }
                } else {
                    reserveFailSubject.onNext(it.failCausDesc);
                }
            }, {
                // Network failures are only logged, so no fail or done subject emits.
                Logger.e(it?.toString());
            });
        disposables.add(disposable);
    }

    /**
     * Each parameter is added only when it is non-empty. adultYn comes from readIntent, so calling
     * this before readIntent adds no adult flag.
     */
    fun appendPrdParams(url: String, prdOptNo: String?): String {
        var newUrl = url;
        if (!TextUtils.isEmpty(prdOptNo)) {
            newUrl = UrlUtils.withQueryParam(newUrl, "prdOptNo", prdOptNo);
        }
        if (!TextUtils.isEmpty(adultYn)) {
            newUrl = UrlUtils.withQueryParam(newUrl, "adltPrdYn", adultYn);
        }
        return newUrl;
    }

    /**
     * Adds onOff=off when the product is either an EBTQ product or an offline product.
     */
    private fun appendOnOffParam(url: String): String {
        var newUrl = url;
        if (isEbtqProduct || isOffProduct) {
            newUrl = UrlUtils.withQueryParam(newUrl, "onOff", "off");
        }
        return newUrl;
    }

    /**
     * Missing PRD_OPT_NO and rccode extras become "", while a missing PRD_NO or adltPrdYn stays
     * null. Missing boolean extras default to false.
     */
    fun readIntent(intent: Intent) {
        prdNo = intent.getStringExtra("PRD_NO");
        optNo = intent.getStringExtra("PRD_OPT_NO") ?: "";
        adultYn = intent.getStringExtra("adltPrdYn");
        val saleYnString = intent.getStringExtra("prdSaleYn");
        if ("Y" == saleYnString) {
            saleYn = true;
        }
        rccode = intent.getStringExtra("rccode") ?: "";
        dispShopNo1 = intent.getStringExtra("dispShopNo1");
        dispShopNo2 = intent.getStringExtra("dispShopNo2");
        dispShopNo3 = intent.getStringExtra("dispShopNo3");
        isEbtqProduct = intent.getBooleanExtra("is_ebtq_product", false);
        isOffProduct = intent.getBooleanExtra("is_off_product", false);
    }

    fun getBottomGdncUrl(prdOptNo: String?): String {
        // The base path is formatted with prdNo (a null prdNo becomes the text "null"), then the
        // option and adult parameters are added, then onOff. For example, prdNo "123", option "9",
        // adultYn "Y" and an offline product append prdOptNo=9, adltPrdYn=Y and onOff=off to
        // ...BottomGdnc?prdNo=123.
        return appendOnOffParam(appendPrdParams(baseUrl2 + String.format("product/webViewPrdDetailBottomGdnc?prdNo=%s", prdNo), prdOptNo))
    }

    fun getInfoTabUrl(prdOptNo: String?): String {
        // Builds the info tab URL through the same chain and order as getBottomGdncUrl.
        return appendOnOffParam(appendPrdParams(baseUrl2 + String.format("product/webViewPrdDetailInfoTabNew?prdNo=%s", prdNo), prdOptNo))
    }
}

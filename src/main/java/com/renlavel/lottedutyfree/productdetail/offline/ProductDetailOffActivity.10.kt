package com.renlavel.lottedutyfree.productdetail.offline

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import banner.BannerClickListener
import basket.BasketCountPresenter
import cart.request.ProductCartHandler
import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.app.base.activity.LoginRefreshBaseActivity
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.KeyboardVisibilityObserver
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.views.ActionBarLayoutBase
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionView
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.ProductOptionController
import com.renlavel.lottedutyfree.productdetail.detailcommon.snsshare.data.dto.SnsInfo
import databinding.ProductDetailBinding
import event.BranchSelectEvent
import org.greenrobot.eventbus.Subscribe
import java.util.Timer
import productdetail.adapter.ProductDetailAdapter
import app.model.ToggleState
import org.greenrobot.eventbus.ThreadMode
import perf.PerfMonitor
import app.progress.ProgressController
import qna.ui.QnaRepository
import review.ReviewManager
import productdetail.ProductDetailViewModel

class ProductDetailOffActivity : LoginRefreshBaseActivity(), OptionView.OptionItemSelectListener, BasketCountPresenter.CountListener, BannerClickListener, LocationServiceController.LocationResultListener, View.OnClickListener {
    companion object {
        private val TAG2 = ProductDetailOffActivity::class.java.simpleName
    }

    // 상품 정보 데이터 매니저
    private lateinit var productDetailOffVm: ProductDetailViewModel

    private var adapter: ProductDetailAdapter? = null

    // 액션바 콜백
    private var actionBarCallback: ActionBarLayoutBase.ActionBarEventCallback? = null

    private var snsInfo: SnsInfo? = null

    //옵션선택
    private var optionHelper: OptionView? = null
    private var adapter2: ProductCartHandler? = null
    private var optionController: ProductOptionController? = null
    // 평점 리뷰 매니저
    private lateinit var reviewManager: ReviewManager

    // qna 매니저
    private lateinit var qnaManager: QnaRepository

    private lateinit var viewConfiguration: ViewConfiguration

    private var brandName: String? = null

    private var firstLoad = false

    private var pageId: String? = null

    private var sourceId: String? = null

    private var referrer: String? = null

    private var pageTrace: Trace? = null
    private var captureShown = false

    private var actionBarPosition = 0
    private lateinit var binding: ProductDetailBinding
    private val adapter3: LocationServiceController = LocationServiceController(this)
    private var timer: Timer = Timer()

    private lateinit var backPressedCallback: KeyboardVisibilityObserver.KeyboardVisibilityListener
    
    /**
     * Each click is routed by view id, and the non-null assertions assume onCreate ran to the end.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.packageButton) {
            val addPrdList = productDetailOffVm.dataManager!!.prdDetail.prd.addPrdList
            optionHelper!!.bindPackageItems(addPrdList,  binding.optionBox)
        } else if (id == R.id.optionOpenButton) {
            optionController!!.setItemSelectListener( binding.optionBox)
            optionController!!.showOptionListWithDim(false)
        } else if (id == R.id.branchSelectButton) {
            onShowOption0List(BranchSelectEvent())
        } else if (id == R.id.reloadButton) {
            reloadPrdDetail()
        }
    }
    
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 인트로
        overridePendingTransition(R.anim.openEnter, R.anim.openExit)
        binding = ProductDetailBinding.inflate(layoutInflater)
        productDetailOffVm = ProductDetailViewModel(disposables, this)

        // A restored instance is closed at once, so this screen only ever runs from a fresh intent
        // and never rebuilds its state after recreation.
        if (savedInstanceState != null) {
            Logger.debug(TAG2, "savedInstanceState is NOT null at finish")
            finish()
            return
        }

        viewConfiguration = ViewConfiguration.get(this)
        ProgressController.getInstance().show()
        ProgressController.getInstance().hide()

        // init request params
        productDetailOffVm.readIntent(intent)
        // An empty product number ends the screen before the trace, data manager or requests
        // exist, so the later non-null assertions on getPrdNo() depend on this check.
        if (TextUtils.isEmpty(productDetailOffVm.getPrdNo())) {
            finish()
            return
        }

        pageTrace = PerfMonitor.getInstance().newTrace("ldf_view_productdetail")
        pageTrace!!.putAttribute("prdNo", productDetailOffVm.getPrdNo()!!)
        pageTrace!!.start()

        setLoading(false)

        // 네트워크 API 실행 매니저
        productDetailOffVm.setDataManager (PrdDetailDataManager(requestCanceler, this))

        updateScreenSize()

        // 채널코드
        val ebaChannelCd = intent.getStringExtra("CHANNEL_CD")
        // The channel code is overridden only when the extra is non-empty, so the data manager's
        // own value stays otherwise.
        if (!TextUtils.isEmpty(ebaChannelCd)) {
            productDetailOffVm.dataManager!!.channelCd=ebaChannelCd
        }

        // 초회조회 flag
        if ("Y" == intent.getStringExtra("prdasExposureYn")) {
            firstLoad = true
        }

        pageId = intent.getStringExtra("utm_source")
        sourceId = intent.getStringExtra("utm_medium")
        referrer = intent.getStringExtra("utm_campaign")
        captureShown = intent.getBooleanExtra("on_off_conversion", false)

        // The value depends only on isEbtqProduct and is passed to the option controller as its
        // option type.
        actionBarPosition = if (productDetailOffVm.isEbtqProduct) {
            1003
        } else {
            1004
        }

        //location init
        adapter3.init2()

        observeViewModel()

        // 초기 HIDDEN 웹뷰 로딩
        val infoTabUrl = productDetailOffVm.getInfoTabUrl(productDetailOffVm.getOptNo())
        val bottomGdncUrl = productDetailOffVm.getBottomGdncUrl(productDetailOffVm.getOptNo())
        productDetailOffVm.dataManager!!.loadDetailInfoWeb(this, infoTabUrl)

        // 유의사항 HiddenWebView
        productDetailOffVm.dataManager!!.loadDetailInfoGdncWeb(this, bottomGdncUrl)
        bindLdfService(ldfService)

        // 상품기본정보 로딩
        productDetailOffVm.defaultDetailNative(productDetailOffVm.getPrdNo()!!, productDetailOffVm.getOptNo(), productDetailOffVm.getAdultYn(), "")

        productDetailOffVm.defaultDetailInfoAjax(productDetailOffVm.getPrdNo()!!, productDetailOffVm.getOptNo(), "prdDetailTopArea")
        productDetailOffVm.loadIntrstYn(productDetailOffVm.getPrdNo()!!)
        reviewManager = ReviewManager(this, ldfService, requestCanceler, productDetailOffVm.dataManager)
        qnaManager = QnaRepository(this, ldfService, requestCanceler, productDetailOffVm.dataManager)
        productDetailOffVm.loadReviewStats(productDetailOffVm.getPrdNo()!!)
        productDetailOffVm.dataManager!!.selectedTabIndex = 0

        // The binding was inflated earlier so views exist while requests start, and the content is
        // attached only after they are queued.
        setContentView(binding.root)
        setupListeners()
        setupGestureDetection()

        // The cart handler has to exist before OptionView and the option controller, because both
        // receive it as their submitter.
        adapter2 = ProductCartHandler(this, ldfService, buildRestockNotifyUrl(productDetailOffVm.getPrdNo()!!, productDetailOffVm.getOptNo(), productDetailOffVm.getAdultYn()))
    
        adapter2!!.setListener(this)
        optionHelper = OptionView(binding.relativeContainer, binding.subHeader, ldfService, requestCanceler, productDetailOffVm.dataManager, glideRequests, adapter2)
        binding.optionBox.setLDFService(ldfService)
        binding.optionBox.setRequestCanceler(requestCanceler)
        binding.optionBox.setFragmentManager(supportFragmentManager)
        optionController = ProductOptionController(this, ldfService, requestCanceler, productDetailOffVm.dataManager, binding.optionLayout, glideRequests, binding.overlay)
        optionController!!.setOptionType(actionBarPosition)
        optionController!!.setOptionSubmitter(adapter2)
        optionController!!.setOptionViewListener(object : ProductOptionController.OptionViewListener {
            override fun onOptionViewShown() {
                // 액션바 클릭 이벤트 안 들어오도록
                binding.actionBar.setIgnoreEvent(true)
            }
            
            override fun onOptionViewHidden() {
                // 클릭 이벤트 가능하도록. 약간 딜레이 적용
                binding.actionBar.postDelayed(
                    { binding.actionBar.setIgnoreEvent(false) }, 200)
            }
        })
        KeyboardVisibilityObserver.register(this, backPressedCallback)
        binding.actionBar.allGone()
        setupListeners2()
        // A back press runs runUpdateDetail through the helper instead of the default back
        // handling.
        BackPressedHelper.addBackPressedCallback(this, this) {
            this.runUpdateDetail()
        }
    }
    
    /**
     * Holders are recycled and the data manager is cleared before the base class tears down.
     */
    override fun onDestroy() {
        if (adapter != null) {
            adapter!!.recycleHolders()
        }
        KeyboardVisibilityObserver.unregister(backPressedCallback)
        Logger.debug(TAG2, "****onDestroy****")
        if (productDetailOffVm.dataManager != null) {
            productDetailOffVm.dataManager!!.clear()
        }
        super.onDestroy()
    }
    
    /**
     * Delivered on the main thread because the handler builds a LoadingDialog and touches the
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(toggleState: ToggleState?) {
        // Events that arrive while the screen is closing are dropped, so no login request or
        // loading dialog starts on a dying activity.
        if (this.isFinishing) {
            return
        }
        StringUtils.putDeviceInfoString(
            this.applicationContext,
            "nativeStatus", "P01"
        )
        requestLogin(LoadingDialog.create(this)) { loginSession ->
            onLoginSession(this, loginSession)
        }
    }
}

/*
 * Shows the settings screen as a list whose rows are redrawn one at a time, each matched by a
 * resource string id, whenever the SettingViewModel LiveData they depend on changes. It also keeps
 * the marketing push agreement in step with the notification permission. The flag is sent to a UMS
 * server or stored on the device, and `observeMarketingPush` decides whether to go on or show a
 * failure alert. `initViewModel` registers the observers before `onCreate` assigns `menuAdapter`,
 * so the observers that use the adapter rely on values arriving after `onCreate` has returned. The
 * top bar opens the search sheet or the cart, and the cart badge is fed by `LnbEventBus`.
 */
package com.renlavel.lottedutyfree.setting

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.setting.ui.SettingMenuAdapter
import app.analytics2.ViewScreen
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.CartSubWebActivity
import com.renlavel.lottedutyfree.common.data.dto.CrcInfo
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo
import com.renlavel.lottedutyfree.common.data.dto.LangInfo
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.CartUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.util.observeNonNull
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.databinding.ActivityPrivateSettingNewBinding
import com.renlavel.lottedutyfree.external.ums.PushUtil
import com.renlavel.lottedutyfree.external.ums.UmsSetting
import com.renlavel.lottedutyfree.external.ums.network.UmsAuthResponse
import com.renlavel.lottedutyfree.search.SearchBottomSheet
import com.renlavel.lottedutyfree.setting.SettingViewModel.RequestType
import com.renlavel.lottedutyfree.setting.data.AppSetting
import app.config.LnbEventBus
import app.model.ToggleState
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.ThreadMode
import app.res.AnimRes
import app.res.ResourceIds3
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import analytics2.AnalyticsTracker
import app.link.UrlEvent
import org.greenrobot.eventbus.Subscribe

class PrivateSettingActivityNew : BaseActivity<ActivityPrivateSettingNewBinding>(ActivityPrivateSettingNewBinding::inflate), SettingViewModel.ToastListener{

    /**
     * Assigned in `initViewModel`, which `onCreate` calls before anything else reads it, including
     * `onResume`.
     */
    private lateinit var viewModel: SettingViewModel
    private lateinit var menuAdapter: SettingMenuAdapter
    /**
     * Biometric availability that the current adapter was built for. `refreshBiometricMenu`
     * compares it with the live value to decide whether the list must be rebuilt.
     */
    private var biometricState: Boolean = false
    /**
     * Created in `onCreate`. `showAgreeMessage` reads it through a safe call, so a null value
     * shows a snackbar with no text.
     */
    private var umsSetting: UmsSetting? = null
    private val pushUtil = PushUtil()
    /**
     * Lets the first `appSettingLive` emission only bind the list. Later emissions also reload the
     * version, marketing and join-agreement data.
     */
    private var firstLoad: Boolean = true

    /**
     * Registered as a field so it exists before the activity starts. It is passed to every
     * `SettingMenuAdapter` built here, and its result goes to `onPushSettingResult`, which
     * re-reads the notification permission.
     */
    private val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPushSettingResult(result)
        }

    /**
     * Wires each ViewModel stream to a handler. Most handlers redraw only the row whose id
     * matches, instead of rebinding the whole list.
     */
    private fun observeViewModel() {
        observeNonNull(viewModel.appSettingLive) { setting ->
            observeAppSetting(setting)
        }

        observeNonNull(viewModel.appVersionLive) { version ->
            observeAppVersion(version)
        }

        observeNonNull(viewModel.getBiometricAvailableLive()) { isAvailable ->
            observeUseBio(isAvailable)
        }

        observeNonNull(viewModel.machInfoResult) { response ->
            observeMarketingPush(response)
        }

        observeNonNull(viewModel.advertisingAgreed) { agreed ->
            observePush(agreed)
        }

        // The same `requestFailed` value also goes to `observeNetworkFailToast` below. This
        // observer only redraws the ad push row.
        observeNonNull(viewModel.requestFailed) { failed ->
            observePush(failed)
        }

        observeNonNull(viewModel.langInfoLive) { info ->
            observeLang(info)
        }

        observeNonNull(viewModel.crcInfoLive) { info ->
            observeCrc(info)
        }

        observeNonNull(viewModel.departInfoLive) { info ->
            observeDepart(info)
        }

        observeNonNull(viewModel.getLoginStateLive()) { islogin ->
            observeLogin(islogin)
        }

        observeNonNull(viewModel.videoPlayOption) { movie ->
            observeMovie(movie.toString())
        }

        observeNonNull(viewModel.joinAgreeLive) { agreed ->
            observeLocationTerm(agreed)
        }

        observeNonNull(viewModel.beaconTermAgreed) { agreed ->
            observeSmartTransfer(agreed)
        }
        observeNonNull(viewModel.requestFailed) { failed ->
            observeNetworkFailToast(failed)
        }
        // `distinctUntilChanged` skips repeated counts, so the badge is rebound only when the
        // number changes. Errors are logged, and the subscription joins `disposables`.
        disposables.add(LnbEventBus.getPagerResetState()
            .observeOn(AndroidSchedulers.mainThread())
            .distinctUntilChanged()
            .subscribe({ cartCount -> setCartCount(cartCount) }, { throwable ->
                Log.e("", "", throwable)
            }))
    }

    /**
     * Builds a new adapter only when biometric availability has changed since the last build. For
     * example, stored false and current true gives a new adapter, and the flag becomes true.
     * Negating the flag is enough because this line is reached only when the two values differ.
     */
    private fun refreshBiometricMenu() {
        val biometricState = biometricState
        val currentState = viewModel.canUseBiometricLogin() && (viewModel.canAuthenticateBiometric())
        if (biometricState == currentState) return
        menuAdapter = SettingMenuAdapter(viewModel, this, settingLauncher)
        binding.list.adapter = menuAdapter
        this.biometricState = !this.biometricState
    }

    private fun observeAppSetting(setting: AppSetting) {
        // Each app-setting emission goes through `refreshMenu`, which applies the `firstLoad`
        // rule.
        refreshMenu()
    }

    private fun observeAppVersion(version: String) {
        val id = resources.getString(ResourceIds3.settingAppVersion)
        // The version row is found by the resource string used as its menu id.
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeSmartTransfer(isAgreed: Boolean) {
        val id = resources.getString(ResourceIds3.setting_toggle_beacon)
        menuAdapter.notifyMenuChanged(id)
        // A change in beacon agreement also sends the device info, tied to this activity's
        // disposables.
        viewModel.sendMachInfo(this, disposables)
    }

    private fun observeUseBio(isUseBio: Boolean) {
    }

    private fun observeNetworkFailToast(isSucceeded : Boolean){
        // The push-auth failure alert is shown only when the emitted value is true.
        if(isSucceeded){
            pushUtil.showPushAuthSettingFailAlert(this@PrivateSettingActivityNew)
        }
    }


    private fun observeLocationTerm(isAgreed: Boolean) {
        val id = resources.getString(ResourceIds3.setting_toggle_location_access)
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeLang(info: LangInfo) {
        val id = resources.getString(ResourceIds3.setting_tag_language)
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeCrc(info: CrcInfo) {
        val id = resources.getString(ResourceIds3.setting_tag_language)
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeDepart(info: DepartInfo) {
        val id = resources.getString(ResourceIds3.setting_tag_notice)
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeMovie(option: String) {
    }

    private fun observePush(isAgreed: Boolean) {
        val id = resources.getString(ResourceIds3.setting_toggle_ad_push)
        menuAdapter.notifyMenuChanged(id)
    }

    private fun observeLogin(isLogin: Boolean) {
        // Login state can change which rows exist, so the whole list is redrawn.
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Decides whether the last marketing request worked. A logged-in user needs `procRsltCd` "0",
     * while a logged-out user needs `successYn` "Y" in any case. A null response always counts as
     * a failure. For example, logged in, code "0", type VIEW_HOLDER_ON_OFF, notifications off and
     * `advgNtcFlag` "y" show the confirm dialog and then send "y" to `sendMarketingAuth`.
     */
    private fun observeMarketingPush(response : MbrMblInfoResponse?) {
        val notificationOn = NotificationManagerCompat.from(binding.root.context).areNotificationsEnabled()
        val isLoginValue = viewModel.getLoginStateLive().value == true
        val isAdvertisingPossible = viewModel.advgNtcFlag

        val shouldPass = (isLoginValue && response != null && "0" == response.procRsltCd) ||
                (!isLoginValue && response != null && "Y".equals(response.successYn, ignoreCase = true))

        if (shouldPass) {
            when (viewModel.reqType) {
                RequestType.VIEW_HOLDER_ON_OFF -> {
                    if (!notificationOn && "Y".equals(isAdvertisingPossible, ignoreCase = true)) {
                        viewModel.showConfirmDialog(this)
                    }
                    // Runs whether or not the confirm dialog was shown.
                    sendMarketingAuth(isAdvertisingPossible)
                }
                RequestType.AFTER_TMS_SETTING -> {
                    // `sendMarketingAuth` uses this type when it restores the flag after a server
                    // call that did not apply, so reaching here still means the update failed.
                    pushUtil.showPushAuthSettingFailAlert(this@PrivateSettingActivityNew)
                }
                else -> {}
            }
        } else {
            // On failure, only the two request types shown here raise the alert. Any other type
            // stays silent.
            when (viewModel.reqType) {
                RequestType.VIEW_HOLDER_ON_OFF,
                RequestType.AFTER_TMS_SETTING -> {
                    pushUtil.showPushAuthSettingFailAlert(this@PrivateSettingActivityNew)
                }

                else -> {}
            }
        }
    }

    /**
     * When the UMS server is in use, the flag is committed only after the server returns
     * "SUCCESS": the in-memory value, the stored `mkt_yn` and the snackbar are all updated.
     * Otherwise the code falls back to the in-memory flag. Without the server, the flag is
     * committed locally at once.
     */
    private fun sendMarketingAuth(isChecked: String) {
        if (UmsSetting.isUmsUseServer()) {
            val pageTitle = LotteApplication.getInstance().pageTitle
            val ldfService = Http.getUmsRetrofit().create(LDFService::class.java)
            ldfService.setMarketingAuth(pageTitle, "YOUR_UMS_APP_ID", isChecked)
                .enqueue(object : Callback<UmsAuthResponse> {
                    override fun onFailure(call: Call<UmsAuthResponse>, t: Throwable) {
                        val mktFlag = LotteApplication.isMktFlag
                        // A network failure resends the current in-memory flag, so the ViewModel
                        // goes back to the value that was last committed.
                        viewModel.updateAdvertisingFlag(mktFlag, RequestType.AFTER_TMS_SETTING)
                    }

                    override fun onResponse(
                        call: Call<UmsAuthResponse>,
                        response: Response<UmsAuthResponse>
                    ) {
                        // A null body or header leaves `result` null, which takes the
                        // not-successful branch.
                        val body = response.body()
                        val result = body?.header?.resultMsg

                        if ("SUCCESS" == result) {
                            LotteApplication.isMktFlag = isChecked
                            StringUtils.putDeviceInfoString(
                                this@PrivateSettingActivityNew,
                                "mkt_yn",
                                isChecked
                            )
                            showAgreeMessage()
                        } else {
                            val mktFlag = StringUtils.getDeviceInfoString(
                                this@PrivateSettingActivityNew,
                                "mkt_yn"
                            )
                            // The in-memory flag is resent only when it differs from the stored
                            // `mkt_yn`, compared without regard to case.
                            if (!mktFlag.equals(LotteApplication.isMktFlag, ignoreCase = true)) {
                                viewModel.updateAdvertisingFlag(LotteApplication.isMktFlag, RequestType.AFTER_TMS_SETTING)
                            }
                        }
                    }
                })
        } else {
            LotteApplication.isMktFlag = isChecked
            StringUtils.putDeviceInfoString(this, "mkt_yn", isChecked)
            showAgreeMessage()
        }
    }

    /**
     * Runs the app-setting and settings requests before the observers are registered. It then
     * records biometric availability, so the first `refreshBiometricMenu` in `onResume` keeps the
     * adapter built in `onCreate`.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this).get(SettingViewModel::class.java)
        viewModel.attachActivity(this)
        viewModel.requestAppSetting()
        viewModel.loadAllSettings()
        observeViewModel()
        biometricState = viewModel.canUseBiometricLogin() && (viewModel.canAuthenticateBiometric())
    }

    private fun refreshMenu() {
        // Rebinds the adapter and the layout manager on every call, including the first.
        binding.list.adapter = menuAdapter
        binding.list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        if (firstLoad) {
            firstLoad = false
            return
        }

        // These three reloads run only after the first app-setting emission.
        viewModel.requestAppVersion()
        viewModel.requestMarketingAgree()
        viewModel.requestJoinAgreeCheck()
    }


    /**
     * Ignores the result code and checks the real notification permission. When notifications are
     * enabled, it sends "Y" with VIEW_HOLDER_ON_OFF, so a successful reply moves on to
     * `sendMarketingAuth`.
     */
    private fun onPushSettingResult(result: ActivityResult) {
        if (NotificationManagerCompat.from(this@PrivateSettingActivityNew).areNotificationsEnabled()) {
            viewModel.advertisingAgreed.setValue(true)
            viewModel.updateAdvertisingFlag("Y", RequestType.VIEW_HOLDER_ON_OFF)
        } else {
            viewModel.advertisingAgreed.setValue(false)
        }
    }

    fun showAgreeMessage() {
        StringUtils.showSnackbarOnView(binding.root, umsSetting?.agreeMsg)
    }


    private fun requestCartCount() {
        // Country and language codes are uppercased with the default locale before the basket
        // count request.
        binding.actionBar.requestGetBasketCount(
            getCountryCode().uppercase(Locale.getDefault()),
            getLanguageCode().uppercase(Locale.getDefault())
        )
    }

    private fun setCartCount(cartCount: Int) {
        CartUtils.updateCartCountBadge(cartCount, binding.layoutTopViewCartCount, binding.textTopViewCartCount)
    }


    /**
     * A logged-in user goes straight to the cart. Anyone else is sent to the login URL with
     * `returnurl` set to the cart URL, so login can return them to the cart. In both cases the URL
     * is passed to `CartSubWebActivity` as "linkUrl".
     */
    private fun openCart() {
        val isLogin = LotteApplication.getInstance().isLoggedInFlag()
        val cartUrl = DefineUrl.getCartPageUrl(this)
        val currentUrl = if (isLogin) {
            UrlEvent(cartUrl)
        } else {
            val loginUrl = DefineUrl.getLoginUrl(this)
            val returnParam = UrlUtils.withQueryParam(loginUrl, "returnurl", cartUrl)
            UrlEvent(returnParam)
        }

        val intent = Intent(this, CartSubWebActivity::class.java)
        intent.putExtra("linkUrl", currentUrl.url)
        startActivity(intent)
    }

    /**
     * Close current activity with specific animations
     */
    override fun finish() {
        // The parent finish runs first, then the flag is cleared, then the exit transition is set.
        super.finish()

        if (LotteApplication.getInstance().finishFlag) {
            LotteApplication.getInstance().finishFlag = false
        }

        overridePendingTransition(AnimRes.animOpenExit, AnimRes.animCloseExit)
    }

    override fun showToastMessage(value: String) {
        StringUtils.showSnackbarOnView(binding.list, value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1001 makes the screen reload the marketing agreement.
        if (requestCode == 1001) {
            viewModel.requestMarketingAgree()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(AnimRes.animOpenEnter, AnimRes.animOpenExit)
        // When the activity is rebuilt from saved state, it closes at once instead of building the
        // screen again. The return skips all setup below.
        if (savedInstanceState != null) {
            finish()
            return
        }

        initViewModel()

        // Setup setting
        umsSetting = UmsSetting(this@PrivateSettingActivityNew)
        // Built after `initViewModel`, because the adapter takes the ViewModel.
        menuAdapter = SettingMenuAdapter(viewModel, this, settingLauncher)

        binding.layoutTopViewBackContainer.setSingleClickListener {
            finish()
        }
        binding.layoutTopViewBackContainer.applyHoverEffect()

        binding.layoutTopViewSearchContainer.setSingleClickListener {
            SearchBottomSheet.newInstance().show(supportFragmentManager, "SearchBottomSheetFragment")
        }
        binding.layoutTopViewSearchContainer.applyHoverEffect()

        binding.layoutTopViewCartContainer.setSingleClickListener {
            openCart()
        }
        binding.layoutTopViewCartContainer.applyHoverEffect()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(webViewReady: ToggleState?) {
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing) {
            return
        }
        val context = applicationContext

        // Stores the "nativeSetting" marker in device info before the login session is refreshed.
        StringUtils.putDeviceInfoString(context, "nativeSetting", "00")

        // The loading dialog is passed to the session refresh, and the resulting session goes to
        // `onLoginSession`.
        refreshLoginSession(LoadingDialog.create(this)) { session ->
            onLoginSession(session)
        }

        requestCartCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        // The cart count is requested on every resume, as well as when the hidden web view reports
        // ready.
        requestCartCount()

        ViewScreen.VIEW_SETTING.apply {
            screenName = AnalyticsTracker.logPrefix + "마이스토어/설정"
            screenClass = PrivateSettingActivityNew::class.java.simpleName
        }.run {
            AnalyticsTracker.logScreenView(this)
        }

        // This comparison is exact, so a stored "y" counts as not agreed, unlike the
        // case-insensitive checks elsewhere in this activity.
        viewModel.advertisingAgreed.value = LotteApplication.isMktFlag == "Y"
        // Rebuilds the menu if biometric availability changed while the screen was in the
        // background.
        refreshBiometricMenu()
    }


    /**
     * Builds today's agree or disagree notice from resource pieces, and `visible` only picks the
     * suffix. `Calendar.MONTH` counts from zero, so MONTH 2 is shown as 3. The English form is
     * month, space, day, comma, year. Other languages use year, month and day, each followed by
     * its unit string.
     */
    override fun setToastVisible(visible: Boolean) {
        val calendar = Calendar.getInstance()
        val htmlText = if (visible) {
            if (LotteApplication.currentLanguage.isEnglish) {
                resources?.getString(ResourceIds3.marketingAgreeDatePrefix) +
                        (calendar[Calendar.MONTH] + 1) + " " +
                        calendar[Calendar.DAY_OF_MONTH] + ", " +
                        calendar[Calendar.YEAR] + resources?.getString(ResourceIds3.marketingAgreedSuffix)
            } else {
                resources?.getString(ResourceIds3.marketingAgreeDatePrefix) +
                        calendar[Calendar.YEAR] + resources?.getString(ResourceIds3.dateYear) +
                        (calendar[Calendar.MONTH] + 1) + resources?.getString(ResourceIds3.dateMonth) +
                        calendar[Calendar.DAY_OF_MONTH] + resources?.getString(ResourceIds3.marketingAgreedSuffix)
            }
        } else {
            if (LotteApplication.currentLanguage.isEnglish) {
                resources?.getString(ResourceIds3.marketingAgreeDatePrefix) +
                        (calendar[Calendar.MONTH] + 1) + " " +
                        calendar[Calendar.DAY_OF_MONTH] + ", " +
                        calendar[Calendar.YEAR] + resources?.getString(ResourceIds3.marketingDisagreedSuffix)
            } else {
                resources?.getString(ResourceIds3.marketingAgreeDatePrefix) +
                        calendar[Calendar.YEAR] + resources?.getString(ResourceIds3.dateYear) +
                        (calendar[Calendar.MONTH] + 1) + resources?.getString(ResourceIds3.dateMonth) +
                        calendar[Calendar.DAY_OF_MONTH] + resources?.getString(ResourceIds3.marketingDisagreedSuffix)
            }
        }
        // The text is converted from HTML by the ViewModel, and its plain string is shown in the
        // snackbar.
        StringUtils.showSnackbarOnView(binding.root, viewModel.toHtml(htmlText).toString())
    }

}

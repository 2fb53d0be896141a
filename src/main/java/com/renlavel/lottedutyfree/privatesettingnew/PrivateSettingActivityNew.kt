/*
 * Shows a settings screen as a RecyclerView list whose rows come from SettingAdapter, which is
 * built on PrivateSettingViewModel, and reacts to the ViewModel's LiveData with adapter messages,
 * list rebuilds, snackbars or a jump to the system notification settings. The marketing-push
 * consent flow runs in a loop: viewModel.updateMarketing emits on marketingPush,
 * observeMarketingPush checks the result, and updateMarketingAgreement either stores the flag
 * locally or sends it to the TMS server through Retrofit. A TMS failure calls updateMarketing
 * again with AFTER_TMS_SETTING. LotteApplication.isMktFlag and the "mkt_yn" preference are written
 * together whenever an agreement is stored. onCreate must set up the ViewModel before the adapter,
 * because the adapter and the observers depend on it.
 */
package com.renlavel.lottedutyfree.privatesettingnew

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.network.api.LDFService
import binding.PrivateSettingBinding
import clicks.setSafeClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.home.data.sub_data.CrcInfo
import com.renlavel.lottedutyfree.home.data.sub_data.DepartInfo
import com.renlavel.lottedutyfree.home.data.sub_data.LangInfo
import com.renlavel.lottedutyfree.home.data.sub_data.MbrMblInfoResponse
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.reorganization.common.LiveDataObserver
import app.analytics2.ViewScreen
import com.renlavel.lottedutyfree.common.util.StringUtils
import event.HiddenWebViewEvent
import insets.applyInsets
import com.renlavel.lottedutyfree.network.Http
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import push.BackgroundHelper
import push.PushHelper
import recycler.SettingAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.renlavel.lottedutyfree.setting.data.AppSetting
import tms.MktResponse
import viewmodel.PrivateSettingViewModel
import viewmodel.PrivateSettingViewModel.MarketingAction
import java.util.Calendar
import java.util.Locale

/**
 * Also serves as the ViewModel's PrivateSettingListener, so the ViewModel calls back into
 * setSummary and updateDateText.
 */
class PrivateSettingActivityNew :
    BaseActivity<PrivateSettingBinding>(PrivateSettingBinding::inflate),
    PrivateSettingViewModel.PrivateSettingListener {

    private val pushHelper: PushHelper = PushHelper()
    private lateinit var adapter: SettingAdapter
    private lateinit var viewModel: PrivateSettingViewModel
    private var backgroundHelper: BackgroundHelper? = null
    /**
     * Lets setupList skip the refresh calls the first time an app setting arrives, because
     * initViewModel has already loaded the data.
     */
    private var firstLoad = true
    /**
     * Last known "push allowed and switched on" state, which refreshAdapter compares with the live
     * state to decide whether the list must be rebuilt.
     */
    private var pushEnabled = false

    /**
     * Opens the system settings for a result but ignores the returned data and reads the actual
     * notification permission instead, since the user may change it there without any result code.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            viewModel.push().setValue(true)
            // With notifications now enabled, consent "Y" is submitted again through the same
            // VIEW_HOLDER_ON_OFF path that a row toggle uses.
            viewModel.updateMarketing("Y", MarketingAction.VIEW_HOLDER_ON_OFF)
        } else {
            // Permission still off: only the switch state is cleared and nothing is sent to the
            // server.
            viewModel.push().setValue(false)
        }
    }

    /**
     * Needs viewModel to be assigned first, so only initViewModel calls it.
     */
    private fun bindObservers() {
        LiveDataObserver.observe(this, viewModel.appSetting(), ::observeAppSetting)
        LiveDataObserver.observe(this, viewModel.appVersion(), ::observeAppVersion)
        LiveDataObserver.observe(this, viewModel.useBio(), ::observeUseBio)
        LiveDataObserver.observe(this, viewModel.marketingPush(), ::observeMarketingPush)
        LiveDataObserver.observe(this, viewModel.push(), ::observePush)
        // pushState is bound twice, here and below to observeNetworkFailToast, so both handlers
        // run on every emission.
        LiveDataObserver.observe(this, viewModel.pushState(), ::observePush)
        LiveDataObserver.observe(this, viewModel.lang(), ::observeLang)
        LiveDataObserver.observe(this, viewModel.crc(), ::observeCrc)
        LiveDataObserver.observe(this, viewModel.depart(), ::observeDepart)
        LiveDataObserver.observe(this, viewModel.login(), ::observeLogin)
        LiveDataObserver.observe(this, viewModel.movie(), ::observeMovie)
        LiveDataObserver.observe(this, viewModel.locationTerm(), ::observeLocationTerm)
        LiveDataObserver.observe(this, viewModel.smartTransfer(), ::observeSmartTransfer)
        LiveDataObserver.observe(this, viewModel.pushState(), ::observeNetworkFailToast)
    }

    /**
     * current is true only when push is both allowed and on. For example, if pushEnabled is false
     * and the user has allowed and enabled push, the adapter is rebuilt and pushEnabled becomes
     * true. With no change, nothing happens.
     */
    private fun refreshAdapter() {
        var current = false
        if (viewModel.isPushAllowed()) {
            current = viewModel.isPushOn()
        }
        if (pushEnabled != current) {
            // A new adapter instance makes every row bind again against the new push state instead
            // of reusing stale view holders.
            adapter = SettingAdapter(viewModel, this, permissionLauncher)
            viewBinding.rvSetting.adapter = adapter
            // Flipping works as an assignment of current, because this branch only runs when the
            // two values differ.
            pushEnabled = !pushEnabled
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[PrivateSettingViewModel::class.java]
        viewModel.setListener(this)
        viewModel.initialize()
        viewModel.loadSettings()
        bindObservers()

        // Seeds the comparison value so that the first refreshAdapter in onResume rebuilds only if
        // the state really changed.
        pushEnabled = viewModel.isPushAllowed() && viewModel.isPushOn()
    }

    /**
     * Runs on every app-setting emission, re-attaching the current adapter and a fresh vertical
     * LinearLayoutManager.
     */
    private fun setupList() {
        viewBinding.rvSetting.adapter = adapter
        viewBinding.rvSetting.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        if (firstLoad) {
            firstLoad = false
        } else {
            // Reload everything on later setting updates, not on the first load
            viewModel.refreshAppSetting()
            viewModel.refreshMbrInfo()
            viewModel.refreshLanguage()
        }
    }

    // ============ observer
    private fun observeAppSetting(appSetting: AppSetting) {
        setupList()
    }
    private fun observeAppVersion(text: String) {
        adapter.showMessage(resources.getString(R.string.network_error))
    }

    private fun observeCrc(crcInfo: CrcInfo) {
        adapter.showMessage(resources.getString(R.string.country_language_change_error))
    }
    private fun observeDepart(departInfo: DepartInfo) {
        adapter.showMessage(resources.getString(R.string.att_str_001007))
    }
    private fun observeLang(langInfo: LangInfo) {
        adapter.showMessage(resources.getString(R.string.country_language_change_error))
    }

    private fun observeLocationTerm(boolean: Boolean) {
        adapter.showMessage(resources.getString(R.string.str_no_login_data))
    }

    private fun observeLogin(bool: Boolean) {
        adapter.notifyDataSetChanged()
    }

    /**
     * Decides whether a marketing update succeeded and then routes by the action that started it.
     */
    private fun observeMarketingPush(response: MbrMblInfoResponse) {
        val notificationsEnabled =
            NotificationManagerCompat.from(viewBinding.root.context).areNotificationsEnabled()
        // A login value that was never set counts as logged out.
        val isLoggedIn: Boolean = viewModel.login().value ?: false
        val marketingFlag = viewModel.getMarketingFlag()

        // && binds tighter than ||, so the two lines are alternatives. A logged-in user succeeds
        // on result code "0", and a guest succeeds on successYn "Y" in any case.
        if (isLoggedIn && response != null && "0" == response.getProcRsltCd()
            || !isLoggedIn && response != null && "Y".equals(response.getSuccessYn(), ignoreCase = true)
        ) {
            when (viewModel.getMarketingAction()) {
                MarketingAction.VIEW_HOLDER_ON_OFF -> {
                    // Turning marketing on while system notifications are off asks for permission
                    // first, and the agreement is still recorded right after.
                    if (!notificationsEnabled && "Y".equals(marketingFlag, ignoreCase = true)) {
                        viewModel.requestNotificationPermission(this)
                    }
                    updateMarketingAgreement(marketingFlag)
                }

                // After a TMS round trip, a successful result sends the user to the system
                // notification settings.
                MarketingAction.AFTER_TMS_SETTING -> pushHelper.openNotificationSettings(this)
                else -> {}
            }

        } else {
            // On an unsuccessful result, both known actions open the notification settings and any
            // other action is ignored.
            when (viewModel.getMarketingAction()) {
                MarketingAction.VIEW_HOLDER_ON_OFF,
                MarketingAction.AFTER_TMS_SETTING -> pushHelper.openNotificationSettings(this)

                else -> {}
            }
        }
    }
    private fun observeMovie(text: String) {
        adapter.showMessage(resources.getString(R.string.str_theme_unavailable))
    }

    private fun observeNetworkFailToast(isTransition: Boolean) {
        // Only a true emission opens the settings; false is ignored.
        if (isTransition) {
            pushHelper.openNotificationSettings(this)
        }
    }

    private fun observePush(value: Boolean) {
        adapter.showMessage(resources.getString(R.string.network_fail))
    }

    private fun observeUseBio(isEnabled: Boolean) {

    }

    private fun observeSmartTransfer(statusFlag: Boolean) {
        val toast = resources.getString(R.string.smart_transfer_account_save_msg)
        adapter.showMessage(toast)
        // Shows the saved message, then re-checks login using this activity's disposables so the
        // work is tied to its lifecycle.
        viewModel.checkLogin(this, disposables)
    }


    private fun handleLoginSession(loginSession: LoginSession) {
    }


    // ============ lifecycle
    override fun onResume() {
        super.onResume()
        // The header locale is refreshed on each resume so it matches any country or language
        // changed elsewhere.
        updateCountryLanguage()
        val tracker = AnalyticsTracker
        val screen = ViewScreen.VIEW_SETTING
        // The screen name is the tracker's page prefix plus a fixed suffix, and the class name is
        // the activity's simple name.
        val path = tracker.getPagePrefix() + "마이페이지/설정"
        screen.screenName = path
        screen.screenClass = PrivateSettingActivityNew::class.java.simpleName
        tracker.trackScreen(screen)

        // The switch is on only when the flag is exactly "Y". This check is case-sensitive, unlike
        // the ignoreCase comparisons elsewhere.
        viewModel.push().setValue((LotteApplication.isMktFlag == "Y"))
        // Must follow the push update above so that refreshAdapter compares against the freshest
        // state.
        refreshAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance closes itself instead of restoring. The return skips
        // initialisation, and finishing inside onCreate makes the framework skip onResume, so the
        // uninitialised lateinit fields are never read.
        if (savedInstanceState != null) {
            this.finish()
            return
        }
        if (LotteApplication.getInstance().isPopupShown) {
            // Pairs with the close animation in finish, which also clears isPopupShown.
            overridePendingTransition(R.anim.open_enter, R.anim.open_exit)
        }
        initViewModel()
        backgroundHelper = BackgroundHelper(this)
        // Created after initViewModel because the adapter takes the ViewModel. setupList and the
        // observer callbacks read this field.
        adapter = SettingAdapter(viewModel, this, permissionLauncher)

        viewBinding.clIvSettingBackContainer.setSafeClickListener {
            finish()
        }

        viewBinding.clIvSettingBackContainer.applyInsets()

    }

    /**
     * Runs on the main thread for each HiddenWebViewEvent and does nothing once the activity is
     * finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHiddenWebViewReady(event: HiddenWebViewEvent?) {
        if (!isFinishing) {
            StringUtils.setPreference(
                applicationContext,
                "nativeSetting",
                "00"
            )
            // Requests the login session behind a loading dialog. The result handler is empty, so
            // only the request's side effects matter.
            requestLoginSession(LoadingDialog.create(this), ::handleLoginSession)
            updateCountryLanguage()
        }
    }

    // ============ Country / Language UI
    private fun updateCountryLanguage() {
        // Both codes are upper-cased with the default locale before the action bar loads them.
        viewBinding.actionBarView.loadLocale(
            getCountryCode().uppercase(Locale.getDefault()),
            getLanguageCode().uppercase(Locale.getDefault())
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    // ============ call mkt api
    private fun updateMarketingAgreement(mktYn:String) {
        // Without TMS the change is local only: the in-memory flag and the "mkt_yn" preference are
        // updated together, then the status snackbar is shown.
        if (!BackgroundHelper.isTmsAvailable()) {
            LotteApplication.isMktFlag = mktYn
            StringUtils.setPreference(this@PrivateSettingActivityNew, "mkt_yn", mktYn)
            applyBackground()
        } else {
            // With TMS the new flag is stored locally only after the server replies "SUCCESS".
            val deviceId = LotteApplication.getInstance().appDeviceId
            val service: LDFService = Http.getRetrofit().create(LDFService::class.java)
            service.requestMkt(deviceId, "YOUR_APP_ID", mktYn)
                .enqueue(object : Callback<MktResponse> {
                    override fun onFailure(call: Call<MktResponse>, t: Throwable) {
                        // On a network failure the local flag is left unchanged and resubmitted
                        // with AFTER_TMS_SETTING, which leads observeMarketingPush to open the
                        // notification settings.
                        val fallbackFlag = LotteApplication.isMktFlag
                        viewModel.updateMarketing(fallbackFlag, MarketingAction.AFTER_TMS_SETTING)
                    }

                    override fun onResponse(
                        call: Call<MktResponse>,
                        response: Response<MktResponse>
                    ) {
                        val body = response.body()
                        // A missing body or header gives a null code, which takes the non-success
                        // branch.
                        val returnCode = body?.header?.returnCode
                        if ("SUCCESS" == returnCode) {
                            LotteApplication.isMktFlag = mktYn
                            StringUtils.setPreference(
                                this@PrivateSettingActivityNew,
                                "mkt_yn",
                                mktYn
                            )
                            applyBackground()
                        } else {
                            val savedFlag = StringUtils.getPreference(
                                this@PrivateSettingActivityNew,
                                "mkt_yn"
                            )
                            // The in-memory flag is resubmitted only when it differs from the
                            // stored preference. For example, a stored "N" against an in-memory
                            // "Y" sends "Y" again, while two "Y" values do nothing. A missing
                            // preference counts as different.
                            if (!savedFlag.equals(LotteApplication.isMktFlag, ignoreCase = true)) {
                                val finalFlag = LotteApplication.isMktFlag
                                viewModel.updateMarketing(
                                    finalFlag,
                                    MarketingAction.AFTER_TMS_SETTING
                                )
                            }
                        }
                    }
                })
        }
    }

    fun applyBackground() {
        // The safe call passes a null message when backgroundHelper has not been created.
        StringUtils.showSnackbar(viewBinding.root, backgroundHelper?.getStatusMessage())
    }

    override fun finish() {
        // Clearing isPopupShown means the close animation plays only for a screen that was opened
        // with the popup animation.
        super.finish()
        if (LotteApplication.getInstance().isPopupShown) {
            LotteApplication.getInstance().isPopupShown = false
            overridePendingTransition(R.anim.close_enter, R.anim.close_exit)
        }
    }

    override fun setSummary(text: String) {
        StringUtils.showSnackbar(viewBinding.rvSetting, text)
    }

    /**
     * Builds a consent-date message from today's date. defaultMessage only picks the closing
     * string, message5 or message2.
     */
    override fun updateDateText(defaultMessage: Boolean) {
        val calendar = Calendar.getInstance()
        val dateString: String
        if (defaultMessage) {
            // Calendar.MONTH is zero-based, so month index 2 prints as 3. English reads "prefix M
            // D, YYYY suffix", and other languages read prefix, year, year label, month, month
            // suffix, day, suffix.
            dateString = if (LotteApplication.currentLanguage.isEnglish) {
                resources?.getString(R.string.mypage_setting_content_marketing_push_message4)
                    .plus(
                        calendar[Calendar.MONTH] + 1
                    ) + " " + calendar[Calendar.DATE] + ", " + calendar[Calendar.YEAR] + resources?.getString(
                    R.string.mypage_setting_content_marketing_push_message5
                )
            } else {
                resources?.getString(R.string.mypage_setting_content_marketing_push_message4)
                    .plus(calendar[Calendar.YEAR]) + resources?.getString(R.string.year) +
                        (calendar[Calendar.MONTH] + 1) + resources?.getString(R.string.month_suffix) + calendar[Calendar.DATE] + resources?.getString(
                    R.string.mypage_setting_content_marketing_push_message5
                )
            }
        } else {
            dateString = if (LotteApplication.currentLanguage.isEnglish) {
                resources?.getString(R.string.mypage_setting_content_marketing_push_message4)
                    .plus(
                        calendar[Calendar.MONTH] + 1
                    ) + " " + calendar[Calendar.DATE] + ", " + calendar[Calendar.YEAR] + resources?.getString(
                    R.string.mypage_setting_content_marketing_push_message2
                )
            } else {
                resources?.getString(R.string.mypage_setting_content_marketing_push_message4)
                    .plus(calendar[Calendar.YEAR]) + resources?.getString(R.string.year) +
                        (calendar[Calendar.MONTH] + 1) + resources?.getString(R.string.month_suffix) + calendar[Calendar.DATE] + resources?.getString(
                    R.string.mypage_setting_content_marketing_push_message2
                )
            }
        }
        // The assembled text passes through viewModel.formatDate before it is shown.
        StringUtils.showSnackbar(viewBinding.root, viewModel.formatDate(dateString).toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 reloads member info; any other code just reaches super.
        if (requestCode == 1001) {
            viewModel.refreshMbrInfo()
        }
    }
}

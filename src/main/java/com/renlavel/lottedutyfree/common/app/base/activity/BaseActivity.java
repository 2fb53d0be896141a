/*
 * Serves as the abstract base for the app's screens and bundles cross-cutting behaviour: a
 * localized context and theme, loading and alert dialogs, permission prompts, marketing-consent
 * popups, QR and barcode scanning, mobile-pay cart registration, search, and routing of link and
 * popup events into the right screen. onCreate builds the network service, the Glide manager and
 * the fold-state adapter. onStart and onStop add and remove the fold listener. onResume registers
 * with EventBus and refetches the search ad, and onPause unregisters, so only the foreground
 * activity reacts to bus events. Network work goes through DataFetcher objects tracked by
 * requestCanceler, or Rx subscriptions held in disposables. Both are torn down in onDestroy, which
 * also notifies and drops weakly held lifecycle observers.
 */
package com.renlavel.lottedutyfree.common.app.base.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowInfoTracker;
import androidx.window.layout.WindowLayoutInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.gson.JsonObject;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.app.base.data.dto.ResConditionalPopupYn;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem;
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest;
import com.renlavel.lottedutyfree.common.cart.data.response.RegisterCartPrdResponse;
import com.renlavel.lottedutyfree.common.data.BarcodeScanInfo;
import com.renlavel.lottedutyfree.common.data.MobilePayItem;
import com.renlavel.lottedutyfree.common.data.dto.CrcInfo;
import com.renlavel.lottedutyfree.common.data.dto.DepartInfo;
import com.renlavel.lottedutyfree.common.data.dto.HomeInfo;
import com.renlavel.lottedutyfree.common.data.dto.HomeSearchAdv;
import com.renlavel.lottedutyfree.common.data.dto.LangInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.ProcRslt;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ReqMobilePay;
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ResMobilePay;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.RetrofitClient;
import com.renlavel.lottedutyfree.common.data.network.api.LDFService;
import com.renlavel.lottedutyfree.network.CallbackAdapter;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.common.data.network.core.Http;
import com.renlavel.lottedutyfree.network.RequestCanceler;
import com.renlavel.lottedutyfree.common.define.AppConstants;
import com.renlavel.lottedutyfree.common.define.Currency2;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.define.Language;
import com.renlavel.lottedutyfree.common.define.ServerEnv;
import com.renlavel.lottedutyfree.common.popup.VideoWebViewActivity;
import com.renlavel.lottedutyfree.common.util.AlcoholUtil;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.CookieUtil;
import com.renlavel.lottedutyfree.common.util.CrashReporter;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.common.views.LoadingTripDialogDialog;
import com.renlavel.lottedutyfree.common.event.ShowVoiceSearchAlertEvent;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchDialog;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchInterface;
import com.renlavel.lottedutyfree.external.speech.VoiceSearchKeyword;
import com.renlavel.lottedutyfree.reorganization.ui.search.voice.SearchKeywordEvent;
import com.renlavel.lottedutyfree.external.ums.PushUtil;
import com.renlavel.lottedutyfree.external.ums.UmsBroadCastActivity;
import com.renlavel.lottedutyfree.external.ums.UmsSetting;
import com.renlavel.lottedutyfree.external.ums.network.UmsAuthResponse;
import com.renlavel.lottedutyfree.external.zxing.SearchZxingActivity;
import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdTypeInfo;
import com.renlavel.lottedutyfree.productdetail.offline.ProductDetailOffActivity;
import com.renlavel.lottedutyfree.productdetail.online.ProductDetailActivity;
import com.renlavel.lottedutyfree.search.SearchBottomSheet;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity;
import com.renlavel.lottedutyfree.search.result.data.SearchResultList;
import com.renlavel.lottedutyfree.setting.PrivateSettingActivityNew;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.subweb.SubWebUtils;

import app.activitystack.ActivityLifecycleTracker;
import beacon.BeaconMonitor;
import app.ui.dialog.ConfirmDialog;
import app.data.DataManager;
import app.config.HomeInfoStore;
import app.config.LnbEventBus;
import app.config.LocaleManager;
import app.config.UserAgentProvider;
import dialogs.MessageDialog;
import dialogs.FullScreenDialogFragment;
import com.renlavel.lottedutyfree.common.event.ShowFooterLocaleEvent;
import com.renlavel.lottedutyfree.web.event.JsDialogResult;
import app.model.LabeledValue;
import app.model.PageLink;
import app.model.PopupInfo;
import app.model.TextHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import productview.LifecycleListener;
import app.link.AdultCheckEvent;
import app.link.AdultCheckParams;
import app.link.BrandLinkEvent;
import app.link.EventLinkEvent;
import app.link.LinkEvent;
import app.link.LinkMover;
import app.link.SearchInfo;
import app.link.UrlEvent;
import app.popup.MarketingDialog;
import app.popup.ReminderDialog;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import popup.PopupWebViewDialog;
import app.bundle.ViewUtilsKt;
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ReqMobilePayItem;
import app.region.RegionSelectFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.android.gms.analytics.Tracker;
import com.renlavel.lottedutyfree.home.data.sub_data.SsoToken;
import state.SharedState;
import app.webview.UrlEventListener;

/**
 * Subclasses inherit the EventBus subscriber methods below, so any subclass that is resumed
 * receives link, popup, login and alert events.
 */
@SuppressWarnings({"ALL", "Convert2Diamond"})
public abstract class BaseActivity extends UmsBroadCastActivity {
	private static final String LOG_TAG = "b";

	// Static, so each activity's onCreate overwrites the same value through initUserSession.
	private static Tracker sessionData;
	// Shared by every instance; resetGlobalState clears it whenever any BaseActivity is created or
	// destroyed.
	public static boolean pendingReset;

	// Success handler for the login-triggered ad fetch. Unlike handleSearchAdv, it pushes a
	// non-null keyword to the LNB stream whatever the current screen is.
	private static void handleSearchAdvLogin(HomeSearchAdv homeSearchAdv) {
		Logger.info("광고문구 -> 로그인 -> "+homeSearchAdv.getSrchw());
		DataManager.INSTANCE.setHomeSearchAdv(homeSearchAdv);
		String srchw = homeSearchAdv.getSrchw();
		if (srchw != null) {
			// A null keyword still replaces the stored ad but emits nothing to subscribers.
			LnbEventBus.INSTANCE.getLnbInfo().onNext(srchw);
		}
	}

	private static void logThrowable(@NonNull Throwable throwable) {
		Logger.error(throwable.toString());
	}

	// Fetchers registered through trackFetcher are cancelled in onDestroy, after super.onDestroy
	// has run.
	protected RequestCanceler requestCanceler = new RequestCanceler();

	// Consulted only when this instance is a SubWebActivity: openSubWeb and openLinkUrl load the
	// URL through it instead of starting a new activity. When it is null, the link is dropped.
	public UrlLoader urlLoader;

	// Created in onCreate and set to null in onDestroy, so getGlideManager returns null once the
	// activity is destroyed.
	protected RequestManager glideRequestManager;
	// Built in onCreate. Several methods rebuild it lazily when it is null, because they can run
	// from callbacks.
	protected LDFService ldfService;
	// Created on first use by checkMarketingAuth or setMarketingAgreement, and only when the UMS
	// server is enabled.
	protected LDFService umsLdfService;
	// Created once and reused, so the cancelable flag passed on the first show sticks for the life
	// of the activity.
	private LoadingDialog loadingDialog;
	private LoadingTripDialogDialog tripLoadingDialog;
	// Disposed when the main loading dialog is dismissed while showing, and again in onDestroy.
	private Disposable pendingDisposable;

	// Handed to VoiceSearchDialog when startVoiceSearch opens the in-app voice search.
	public UrlEventListener voiceSearchConfig;

	public boolean isMarketingChecked;

	public BaseActivity() {
		super();
	}

	// Passes a layout resource id through to the superclass so it can inflate the content view
	// itself.
	public BaseActivity(int contentLayoutId){
		super(contentLayoutId);
	}

	// Success handler for the fetch made on every onResume. The ad is always stored, but the
	// keyword reaches the LNB only on the main pager screen.
	private void handleSearchAdv(HomeSearchAdv homeSearchAdv) {
		Logger.info("광고문구 -> baseActivity " + homeSearchAdv.getSrchw());
		DataManager.INSTANCE.setHomeSearchAdv(homeSearchAdv);
		String srchw = homeSearchAdv.getSrchw();
		if (srchw != null && this instanceof MainViewPagerActivity) {
			LnbEventBus.INSTANCE.getLnbInfo().onNext(srchw);
		}
	}

	private static void logSearchAdvError(Throwable throwable) {
		Logger.error(throwable.toString());
	}

	// OK handler of the "no mobile-pay products" alert: it returns to the main screen and closes
	// the alert and any open search sheet.
	private void onMobilePayEmptyConfirm(DialogInterface dialog, int which) {
		MainViewPagerActivity.Companion.start(this);
		dialog.dismiss();
		dismissSearchBottomSheet();
	}

	// Confirm handler of the mobile-pay count dialog. Only the payable items go into the cart
	// request, each stamped with the same branch number. AlertDialog closes itself after a button
	// click.
	private void onMobilePayCartConfirm(List<MobilePayItem> payableItems, String erpBrchNo, DialogInterface dialog, int which) {
		registerCartProduct(buildCartRequest(payableItems, erpBrchNo));
	}

	// Cancel handler, which returns home the same way the empty-result alert does.
	private void onMobilePayCartCancel(DialogInterface dialog, int which) {
		MainViewPagerActivity.Companion.start(this);
		dialog.dismiss();
		dismissSearchBottomSheet();
	}

	// Opens this app's system settings page and then closes the permission dialog.
	private void onOpenSettingsClicked(ConfirmDialog confirmDialog, View view) {
		openAppDetailSettings();
		confirmDialog.dismiss();
	}

	private static void onPermissionRationaleCancel(ConfirmDialog confirmDialog, View view) {
		confirmDialog.dismiss();
	}

	// Requests eleven code groups. Each one goes through fetchCommonCode, which skips groups
	// already cached for the current language, so repeat calls only fetch what is missing.
	public void prefetchCommonCodes(final LDFService ldfService) {
		fetchCommonCode(ldfService, "GEN_SCT_CD");
		fetchCommonCode(ldfService, "WDAY_CD");
		fetchCommonCode(ldfService, "EVT_SUP_COND_CD");
		fetchCommonCode(ldfService, "OFL_GRD_CD");
		fetchCommonCode(ldfService, "ONL_GRD_CD");
		fetchCommonCode(ldfService, "STAFF_GRD_CD");
		fetchCommonCode(ldfService, "WED_MBR_TGT_YN");
		fetchCommonCode(ldfService, "DVC_CD");
		fetchCommonCode(ldfService, CommonCode.EVT_PRCTN_LMT_CD);
		fetchCommonCode(ldfService, "EMBDD_STOCK_SALE_TXT_CD");
		fetchCommonCode(ldfService, "EMBDD_STOCK_PRX_CD");
	}

	// Caches each group in the application-wide map under the group id plus the upper-cased
	// language. For example, "WDAY_CD" with a language cookie of "en" is stored as "WDAY_CD_EN".
	// The country code is sent but is not part of the key, so a country change under the same
	// language reuses the cached entry. Two calls made before the first response arrives both send
	// a request, and the later response overwrites the earlier one.
	public void fetchCommonCode(final LDFService ldfService, final String cdGroupId) {
		final HashMap<String, CommonCode> commonCodeMap = LotteApplication.getInstance().getCommonCodeMap();
		// getLanguageCode and getCountryCode fall back to "en" and "kr" only when their cookies
		// are null.
		String langCd = getLanguageCode().toUpperCase();
		String ationCd = getCountryCode().toUpperCase();

		final String key = cdGroupId + "_" + langCd;

		final CommonCode commonCode = commonCodeMap.get(key);
		if (commonCode == null) {
			DataFetcher<CommonCode> fetcher = new DataFetcher<>(
					ldfService.getCommonCodeList(cdGroupId, langCd, ationCd),
					new DefaultCallback<CommonCode>() {
						// Only successful responses are cached. An error leaves the key empty, so
						// the next call retries.
						@Override
						public void onResponse(@NonNull CommonCode commonCode) {
							commonCodeMap.put(key, commonCode);
						}

						@Override
						public void onError(@Nullable Call<CommonCode> call, @Nullable Response<CommonCode> response, @Nullable Throwable throwable) {

						}
					}, this);
			trackFetcher(fetcher);
			fetcher.request();
		}
	}

	/* 마켓팅 정보수신동의 여부 조회 */
	public void checkMarketingAuth(@NonNull final String mbrNo) {
		// With the UMS server enabled, the server's consent value joins the comparison. Otherwise
		// only the locally stored values are compared.
		if (UmsSetting.Companion.isUmsUseServer()) {
			if ( umsLdfService == null ) {
				umsLdfService = Http.getUmsRetrofit().create(LDFService.class);
			}

			DataFetcher<UmsAuthResponse> marketingFetcher = new DataFetcher<>(
					umsLdfService.getMarketingAuth(mbrNo, "YOUR_UMS_APP_ID"), new DefaultCallback<UmsAuthResponse>() {
				@Override
                public void onResponse(@NonNull UmsAuthResponse authResponse) {
					String receiveYn = authResponse.getBody().getReceiveYn();
					// A null consent becomes "". The extra equality check in
					// showMarketingDialogWithReceive then fails, so the full marketing popup is
					// chosen.
					if (receiveYn == null) {
						showMarketingDialogWithReceive(mbrNo, "");
					} else {
						showMarketingDialogWithReceive(mbrNo, receiveYn);
					}
				}

				@Override
				public void onError(@Nullable Call<UmsAuthResponse> call, @Nullable Response<UmsAuthResponse> response, @Nullable Throwable throwable) {
				}
			}, this);
			trackFetcher(marketingFetcher);
			marketingFetcher.request();
		} else {
			showMarketingDialogIfNeeded(mbrNo);
		}
	}

	// Clears any stored mobile QR first, then shows a non-cancelable loader while the server
	// reports which items can be paid by mobile. The second argument is forwarded as the branch
	// number written into every cart item; handleQrCode passes the store index parsed from the QR
	// text.
	public void requestMobilePayYn(final List<ReqMobilePayItem> listProductId, final String loginMbrNo) {
		AppUtils.clearMobileQr(this);
		showLoading(false);
		ReqMobilePay requestModel = new ReqMobilePay(listProductId);
		DataFetcher<ResMobilePay> mobilePayFetcher = new DataFetcher<>(
				ldfService.requestProductGetMobilePayYn(requestModel),
				new DefaultCallback<ResMobilePay>() {
					@Override
					public void onResponse(@NonNull ResMobilePay productMobilePayYn) {
						dismissLoadingDialogs();
						// A result key of exactly "0" leads to the item check. Any other key, or
						// an empty one, shows the server message, or a generic failure text when
						// that message is empty.
						if (!TextUtils.isEmpty(productMobilePayYn.getResultKey())
								&& productMobilePayYn.getResultKey()
								.equals("0")) {
							checkMobilePayItems(
									productMobilePayYn.getPrdMblPayYnList(),
									loginMbrNo);
						} else {
							String errorMessage = TextUtils.isEmpty(productMobilePayYn.getProcRsltMsg()) ? getString(R.string.msg_request_failed) : productMobilePayYn.getProcRsltMsg();
							showAlert(TextFormatUtils.normalizeHtmlSimple(errorMessage));
						}
					}

					@Override
					public void onError(@Nullable Call<ResMobilePay> call, @Nullable Response<ResMobilePay> response, @Nullable Throwable throwable) {
						dismissLoadingDialogs();
						// The exception text is preferred, then the HTTP status message, then an
						// empty string.
						String throwableMessage = throwable != null ? throwable.getMessage() : response != null ? response.message() : "";
						String message = "모바일 결제 가능 여부 실패 :" + throwableMessage;
						// The failure is shown only when this flag is on. Otherwise the loader is
						// dismissed silently.
						if (AppConstants.isCacheEnabled) {
							Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
							showAlert(message);
						}
					}
				}, this);
		trackFetcher(mobilePayFetcher);
		mobilePayFetcher.request();
	}

	private void checkMobilePayItems(ArrayList<MobilePayItem> items, String erpBrchNo) {
		// For example, three items where two are marked "Y" give a dialog built with total 3 and
		// payable 2. If none are marked, the no-pay alert appears instead.
		List<MobilePayItem> payableItems = items.stream().filter(BaseActivity::isMobilePayable).collect(Collectors.toList());
		int payableCount = payableItems.size();
		Log.w("QRCode", "mobilePossibleCount : " + payableCount);
		if (payableCount > 0) {
			showMobilePayCartDialog(payableCount, items.size(), payableItems, erpBrchNo);
		} else {
			showNoMobilePayDialog();
		}
	}

	// Matches exactly "Y" and is case-sensitive, so "y", an empty value or null all count as not
	// payable.
	private static boolean isMobilePayable(MobilePayItem item) {
		return !TextUtils.isEmpty(item.getMblPayYn()) && item.getMblPayYn().equals("Y");
	}

	private void showNoMobilePayDialog() {
		showAlertWithListener(getString(R.string.msg_no_mobile_pay_products), this::onMobilePayEmptyConfirm);
	}

	private void showMobilePayCartDialog(int payableCount, int totalCount, List<MobilePayItem> payableItems, String erpBrchNo) {
		// The format string receives the total count first and the payable count second.
		showConfirmDialog(String.format(getString(R.string.msg_mobile_pay_product_count), Integer.valueOf(totalCount), Integer.valueOf(payableCount)),
				getString(R.string.btn_confirm),
				getString(R.string.btn_cancel),
				(dialog, which) -> onMobilePayCartConfirm(payableItems, erpBrchNo, dialog, which),
				(dialog, which) -> onMobilePayCartCancel(dialog, which));
	}

	protected void cancelAllRequests() {
		// Called at the end of onDestroy. Subclasses can also call it to drop every tracked
		// request early.
		requestCanceler.cancel();
	}

	public void trackFetcher(@NonNull DataFetcher<?> fetcher) {
		requestCanceler.cancelOnDestroy(fetcher);
	}

	// The flags overload exists only from API 26 (O). On older releases the flags are ignored.
	protected void registerReceiverCompat(@NonNull BroadcastReceiver receiver,
										  @NonNull IntentFilter filter,
										  int flags) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			registerReceiver(receiver, filter, flags);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	// Records the member's marketing consent. With the UMS server enabled, the local state changes
	// only when the response header message equals "SUCCESS" exactly; any other message or a
	// network error shows the failure toast. Without the server, it writes locally at once.
	public void setMarketingAgreement(final String mbrNo, final String receiveYn) {
		if (UmsSetting.Companion.isUmsUseServer()) {
			if (umsLdfService == null) {
				umsLdfService = Http.getUmsRetrofit().create(LDFService.class);
			}

			DataFetcher<UmsAuthResponse> authFetcher = new DataFetcher<>(
					umsLdfService.setMarketingAuth(mbrNo, "YOUR_UMS_APP_ID", receiveYn), new DefaultCallback<UmsAuthResponse>() {
				@Override
                public void onResponse(@NonNull UmsAuthResponse authResponse) {
					if (("SUCCESS").equals(authResponse.getHeader().getResultMsg())) {
						UmsSetting umsSettings = new UmsSetting(getBaseContext());

						//마케팅 정보 수신동의
						AppUtils.putDeviceInfoString(getApplicationContext(), "mkt_yn", receiveYn);
						// The same value goes to the device store and to the static field that the
						// marketing checks read as the server-side value, so both agree after a
						// successful update.
						LotteApplication.serverUrlPrefix = receiveYn;
						AppUtils.showToast(getApplicationContext(), umsSettings.getAgreeMsg());
					} else {
						new PushUtil().failToastMsg(BaseActivity.this);
					}
				}

				@Override
				public void onError(@Nullable Call<UmsAuthResponse> call, @Nullable Response<UmsAuthResponse> response, @Nullable Throwable throwable) {
					new PushUtil().failToastMsg(BaseActivity.this);
				}
			}, this);
			trackFetcher(authFetcher);
			authFetcher.request();
		} else {
			UmsSetting umsSettings = new UmsSetting(getBaseContext());

			//마케팅 정보 수신동의
			AppUtils.putDeviceInfoString(getApplicationContext(), "mkt_yn", receiveYn);
			LotteApplication.serverUrlPrefix = receiveYn;
			AppUtils.showToast(getApplicationContext(), umsSettings.getAgreeMsg());
		}
	}

	// Decides once per pending flag which marketing popup to show. Any missing value (stored
	// member, stored consent or server consent) opens the full marketing popup. A match of stored
	// and logged-in member, case-insensitive, together with equal consents opens only the periodic
	// reminder. Anything else opens the marketing popup. For example, stored member "A" with login
	// "a" and "Y" on both sides leads to showConditionalPopup.
	protected void showMarketingDialogIfNeeded(@NonNull final String loginMbrNo) {
		if (TextUtils.isEmpty(loginMbrNo)) {
			return;
		}
		if (LotteApplication.isMarketingCheckPending) {
			String sp_mkt_yn = AppUtils.getDeviceInfoString(this, "mkt_yn");
			String db_mkt_yn = LotteApplication.serverUrlPrefix;
			String sp_push_mbrNo = AppUtils.getDeviceInfoString(this, "push_mbrNo");
			if (TextUtils.isEmpty(sp_push_mbrNo) || TextUtils.isEmpty(sp_mkt_yn) || TextUtils.isEmpty(db_mkt_yn)) {
				showMarketingPopup(loginMbrNo);
			} else if (loginMbrNo.equalsIgnoreCase(sp_push_mbrNo) && sp_mkt_yn.equalsIgnoreCase(db_mkt_yn)) {
				showConditionalPopup(loginMbrNo);
			} else {
				showMarketingPopup(loginMbrNo);
			}
			// Cleared after the decision, so a later login in the same process shows nothing until
			// the flag is set again.
			LotteApplication.isMarketingCheckPending = false;
		}
	}

	// Same decision as showMarketingDialogIfNeeded, except that the reminder path also requires
	// the server's current consent to equal the cached one, compared case-insensitively.
	protected void showMarketingDialogWithReceive(@NonNull final String loginMbrNo, String receiveYn) {
		if (TextUtils.isEmpty(loginMbrNo)) {
			return;
		}
		if (LotteApplication.isMarketingCheckPending) {
			String sp_mkt_yn = AppUtils.getDeviceInfoString(this, "mkt_yn");
			String db_mkt_yn = LotteApplication.serverUrlPrefix;
			String sp_push_mbrNo = AppUtils.getDeviceInfoString(this, "push_mbrNo");
			if (TextUtils.isEmpty(sp_push_mbrNo) || TextUtils.isEmpty(sp_mkt_yn) || TextUtils.isEmpty(db_mkt_yn)) {
				showMarketingPopup(loginMbrNo);
			} else if (loginMbrNo.equalsIgnoreCase(sp_push_mbrNo) && sp_mkt_yn.equalsIgnoreCase(db_mkt_yn) && db_mkt_yn.equalsIgnoreCase(receiveYn)) {
				showConditionalPopup(loginMbrNo);
			} else {
				showMarketingPopup(loginMbrNo);
			}
			LotteApplication.isMarketingCheckPending = false;
		}
	}

	// Null contents mean the scan was cancelled or produced nothing, so nothing happens. A QR_CODE
	// result is read as text; any other symbology is looked up as a product barcode.
	protected void handleScanResult(int resultCode, Intent data) {
		IntentResult scanResult = IntentIntegrator.parseActivityResult(resultCode, data);
		if (scanResult.getContents() != null) {
			String scanValue = scanResult.getContents();
			String formatName = scanResult.getFormatName();
			if ("QR_CODE".equalsIgnoreCase(formatName)) {
				handleQrCode(scanValue);
			} else {
				scanBarcode(scanValue, requestCanceler);
			}
		}
	}

	// Type "02" is always sent. Other types are sent only when this device's UUID appears,
	// case-insensitively, in the home info's UUID list. If the home info or its list is null,
	// nothing is sent.
	protected void sendEchoIfRegistered(boolean isP, String apiSvcTpcd, String logMsg) {
		if ("02".equalsIgnoreCase(apiSvcTpcd)) {
			sendNativeEchoSession(isP, apiSvcTpcd, logMsg);
		} else {
			if (HomeInfoStore.getInstance().getHomeInfo() != null && HomeInfoStore.getInstance().getHomeInfo().getUuidList() != null) {
				String serverUdid = "";
				// The loop only needs to find one match. If several entries match, the last one is
				// kept, which makes no difference to the outcome.
				for (String uuidItem : HomeInfoStore.getInstance().getHomeInfo().getUuidList()) {
					if (!TextUtils.isEmpty(uuidItem) && uuidItem.equalsIgnoreCase(AppUtils.getDeviceUuid(getApplicationContext()))) {
						serverUdid = uuidItem;
					}
				}
				if (!TextUtils.isEmpty(serverUdid)) {
					sendNativeEchoSession(isP, apiSvcTpcd, logMsg);
				}
			}
		}
	}

	// Builds a JSON snapshot of the login session, the cookies and the device identity. If
	// building throws, the exception goes to the crash reporter and whatever object exists at that
	// point is still sent, which is null when the failure came before it was created.
	private void sendNativeEchoSession(final boolean isP, String apiSvcTpcd, String callUrl) {
		JsonObject requestModel = null;
		try {
			LoginSession session = LotteApplication.getInstance().getLoginSession();
			String mbrNo = session.getMbrNo();
			String mbrNm = session.getMbrNm();
			String jsessionID = session.getJsessionID();
			String cookieMbrNo = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lodfsMbrNoCookie");
			String cookieJsessionId = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "JSESSIONID");
			String cookieDomain = DefineUrl.getBaseUrl(this, false, false);
			String nativeStatus = AppUtils.getDeviceInfoString(this, "nativeStatus");
			requestModel = new JsonObject();
			requestModel.addProperty("type", apiSvcTpcd);
			requestModel.addProperty("jsessionid", jsessionID);
			requestModel.addProperty("mbrno", mbrNo);
			requestModel.addProperty("mbrnm", mbrNm);
			requestModel.addProperty("uuid", AppUtils.getDeviceUuid(getApplicationContext()));
			requestModel.addProperty("ip", AppUtils.getIpAddress());
			requestModel.addProperty("cookiembrno", LotteApplication.getInstance().getCookieMbrNo());
			requestModel.addProperty("cookiejsessionid", LotteApplication.getInstance().getCookieJsessionId());
			requestModel.addProperty("cookiembrnm", LotteApplication.getInstance().getCookieMbrNm());
			requestModel.addProperty("cookiecallurl", LotteApplication.getInstance().getWebView().getUrl());
			if (!TextUtils.isEmpty(cookieMbrNo)) {
				requestModel.addProperty("getcookiembrno", cookieMbrNo);
			}
			if (!TextUtils.isEmpty(cookieJsessionId)) {
				requestModel.addProperty("getcookiejsessionid", cookieJsessionId);
			}
			if (!TextUtils.isEmpty(cookieDomain)) {
				requestModel.addProperty("getcookiedomain", cookieDomain.contains("/kr") ? cookieDomain.replaceAll("/kr", "") : cookieDomain);
			}
			requestModel.addProperty("dvccd", "AOS");
			// The call URL and the stored native status are included only for type "02".
			if ("02".equalsIgnoreCase(apiSvcTpcd)) {
				requestModel.addProperty("callUrl", callUrl);
			}
			if (!TextUtils.isEmpty(nativeStatus) && "02".equalsIgnoreCase(apiSvcTpcd)) {
				requestModel.addProperty("status", nativeStatus);
			}
		} catch (Exception e) {
			CrashReporter.reportException(e);
		}
		if (ldfService == null) {
			ldfService = Http.getRetrofit().create(LDFService.class);
		}
		// Both outcomes clear the stored status, and both restart the app when isP is set, so the
		// server's answer never changes the flow.
		ldfService.setNativeEchoSession(requestModel).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, Throwable t) {
				AppUtils.putDeviceInfoString(getApplicationContext(), "nativeStatus", "");
				if (isP) {
					clearSessionAndRestart();
				}
			}

			@Override
			public void onResponse(Call call, Response response) {
				AppUtils.putDeviceInfoString(getApplicationContext(), "nativeStatus", "");
				if (isP) {
					clearSessionAndRestart();
				}
			}
		});
	}

	// Clears the in-memory session, then wipes the WebView cookies. Flushing and restarting happen
	// inside the removal callback, so the restart runs only after the cookies are gone.
	private void clearSessionAndRestart() {
		LotteApplication.getInstance().setLoginSession(null);
		CookieManager.getInstance().removeAllCookies(new ValueCallback<Boolean>() {
			@Override
			public void onReceiveValue(Boolean removed) {
				CookieManager.getInstance().flush();
				com.renlavel.lottedutyfree.home.locale.LocaleManager.restartApp(getApplicationContext());
				overridePendingTransition(0, 0);
			}
		});
	}

	private void dismissSearchBottomSheet() {
		// The cast relies on the fragment under that tag being a SearchBottomSheet.
		if (getSupportFragmentManager().findFragmentByTag("SearchBottomSheetFragment") != null) {
			((SearchBottomSheet) getSupportFragmentManager().findFragmentByTag("SearchBottomSheetFragment")).dismiss();
		}
	}

	// Three paths. An already granted permission is still requested, so onRequestPermissionsResult
	// receives the grant and runs the follow-up action. A denied permission with a system
	// rationale is asked again. When there is no rationale, Android cannot tell "never asked" from
	// "don't ask again", so a first-time flag kept for each permission group decides. The first
	// time asks; later times show the settings dialog. For example, a first request with code
	// 11009 asks, and after a permanent denial the next call opens the dialog.
	public void requestPermissionCompat(final int requestCode, final String permission) {
		if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
			if (shouldShowRequestPermissionRationale(permission)) {
				ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
			} else {
				if (shouldShowPermissionRationale(requestCode)) {
					ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
				} else {
					showPermissionDeniedDialog(requestCode);
				}
			}
		} else {
			ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
		}
	}

	// Registers the device together with the chosen consent, then persists the consent through
	// setMarketingAgreement. That follow-up runs on any HTTP response, error statuses included. A
	// network failure does nothing.
	public void onMarketingAgreed(String receiveYN) {
		if (ldfService == null) {
			ldfService = Http.getRetrofit().create(LDFService.class);
		}
		// Resets the flag that showMarketingPopup set to TRUE before it opened the dialog.
		LotteApplication.getInstance().setFlagH(Boolean.FALSE);
		EventBus.getDefault().post(new SubWebUtils());
		String mbrNo = AppUtils.getDeviceInfoString(this, "push_mbrNo");
		// A logged-out user is registered with an empty member number.
		if (!isLoggedIn()) {
			mbrNo = "";
		}

		final String mktYn = receiveYN;
		JsonObject requestModel = null;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			requestModel = new JsonObject();
			requestModel.addProperty("udidVal", AppUtils.getDeviceUuid(this));
			// The machine-type code depends on the application's foreground flag at the moment of
			// the call.
			requestModel.addProperty("mblMachTpCd", LotteApplication.isForeground ? "01" : "02");
			requestModel.addProperty("mblOsTpCd", "01");
			requestModel.addProperty("mblOsVerNo", android.os.Build.VERSION.RELEASE);
			requestModel.addProperty("mblAppVerNo", packageInfo.versionName);
			requestModel.addProperty("posInfoAgrYn", AppUtils.getDeviceInfoString(this, "deviceinfo_lpot"));
			requestModel.addProperty("inforNtcRcvYn", "Y");
			requestModel.addProperty("advgNtcRcvYn", receiveYN);
			requestModel.addProperty("mbrNo", mbrNo);
			requestModel.addProperty("callCase", "3");
		} catch (Exception e) {
			Logger.error(e.toString());
		}

		final String finalMbrNo = mbrNo;
		ldfService.setMbrBmlMachInfo(requestModel).enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				setMarketingAgreement(finalMbrNo, mktYn);
			}

			@Override
			public void onFailure(Call call, Throwable t) {
			}
		});
	}

	// Listeners are held weakly, so registering one does not keep it alive. The same listener
	// added twice is notified twice, because each WeakReference is a distinct set element.
	public void addLifecycleObserver(LifecycleListener listener) {
		lifecycleObservers.add(new WeakReference<LifecycleListener>(listener));
	}

	// The locale is applied before the superclass sees the context, so every resource lookup in
	// the activity is localized.
	@Override
	protected void attachBaseContext(Context newBase) {
		Context localized = wrapLocaleContext(newBase);
		super.attachBaseContext(localized);
		// On API 25 and below the localized configuration is also applied as an override
		// configuration.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
			applyOverrideConfiguration(localized.getResources().getConfiguration());
		}
	}

	// Has global side effects: it sets the application's current language and currency, and
	// rewrites the language cookie with a 90-day expiry on every attach.
	private Context wrapLocaleContext(Context context) {
		String savedLanguage = AppUtils.getDeviceInfoString(context, "deviceinfo_language");
		// A saved language always wins. On first run the system locale is mapped and persisted, so
		// later launches ignore changes to the system locale.
		if (!savedLanguage.isEmpty()) {
			LotteApplication.currentLanguage = Language.fromLangCode(savedLanguage);
		} else {
			LotteApplication.currentLanguage = Language.fromLangCode(Locale.getDefault().toString());
			AppUtils.putDeviceInfoString(context, "deviceinfo_language", LotteApplication.currentLanguage.getLangCode());
		}
		String crc = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "crc");
		// With no currency cookie, the language's default currency is used. With a cookie, the
		// currency changes only when none is set yet or the current code differs. For example, an
		// existing matching code is left alone.
		if (TextUtils.isEmpty(crc)) {
			LotteApplication.deviceType = LotteApplication.currentLanguage.getCurrency();
		} else if (LotteApplication.deviceType == Currency2.NONE
				|| !LotteApplication.deviceType.getCrcCode().equals(crc)) {
			LotteApplication.deviceType = Currency2.fromCrcCode(crc);
		}
		CookieUtil.setCookie2(DefineUrl.getStaticDomain(), "lang_mc", LotteApplication.currentLanguage.getLangCode() + CookieUtil.makeExpiresSuffix(90));
		Locale locale = LocaleManager.getLocale(LotteApplication.currentLanguage.getLangCode());
		Configuration configuration = context.getResources().getConfiguration();
		configuration.setLocale(locale);
		Context localizedContext = context.createConfigurationContext(configuration);
		return new ContextWrapper(localizedContext);
	}

	public void showAlert(String message) {
		showAlertWithListener(message, null);
	}

	// The alert is not cancelable, so it closes only through its button. Nothing is shown while
	// the activity is finishing, and the message is then lost.
	public void showAlertWithListener(String message, DialogInterface.OnClickListener onClickListener) {
		if (!isFinishing()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(message);
			final AlertDialog alert = builder.setPositiveButton(R.string.btn_ok, onClickListener).create();
			alert.show();
		}
	}

	// Shows the periodic reminder only after a month has passed for this member and the server
	// returns result code "0" with popUpYn "Y". Whatever the user selects in the reminder, they
	// are taken to the private settings screen.
	protected void showConditionalPopup(final String loginMbrNo) {
		boolean isOneMonth = AppUtils.isOneMonthPassed(this, loginMbrNo);
		if ( !isOneMonth ) {
			return;
		}

		JsonObject requestModel = new JsonObject();
		try {
			requestModel.addProperty("mbrNo", loginMbrNo);
		} catch (Exception e) {
			Logger.error(e.toString());
		}

		DataFetcher<ResConditionalPopupYn> conditionalPopupYnFetcher = new DataFetcher<ResConditionalPopupYn>(
				ldfService.getConditionalPopupYn(requestModel),
				new DefaultCallback<ResConditionalPopupYn>() {
					@Override
					public void onError(@Nullable Call<ResConditionalPopupYn> call, @Nullable Response<ResConditionalPopupYn> response, @Nullable Throwable throwable) {
						Logger.info("getConditionalPopupYn() error = " + String.valueOf(throwable));
					}

					@Override
					public void onResponse(@NonNull ResConditionalPopupYn conditionalPopupYn) {
						Logger.info("getConditionalPopupYn() sucess");
						String procRsltCd = conditionalPopupYn.procRsltCd;
						String popUpYn = conditionalPopupYn.popUpYn;
						if ("0".equals(procRsltCd) && "Y".equals(popUpYn)) {
							ReminderDialog reminderDialog = new ReminderDialog(BaseActivity.this, loginMbrNo, new MarketingDialog.MarketingListener() {
								@Override
								public void onSelected(String receiveYN) {
									Intent intent = new Intent(BaseActivity.this, PrivateSettingActivityNew.class);
									startActivity(intent);
									overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
								}
							});
							reminderDialog.show();
						}
					}
				}, BaseActivity.this);
		trackFetcher(conditionalPopupYnFetcher);
		conditionalPopupYnFetcher.request();
	}

	// Unlike showAlert, this dialog can be dismissed with back or an outside tap, and the listener
	// then does not run.
	public void showTitledAlert(String title, String message, @Nullable DialogInterface.OnClickListener onClickListener) {
		if (!isFinishing()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(true);
			builder.setTitle(title);
			builder.setMessage(message);
			final AlertDialog alert = builder.setPositiveButton(R.string.btn_ok, onClickListener).create();
			alert.show();
		}
	}

	// Only a null cookie falls back to "kr". An empty cookie value is returned as is.
	public String getCountryCode() {
		String ctry_c = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "cntry_mc");
		if (ctry_c == null) {
			ctry_c = "kr"; // 기본값은 한국
		}
		return ctry_c;
	}

	public void showConfirmDialog(String message, String positiveButtonString, String negativeButtonString, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
		if (!isFinishing()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(message);
			final AlertDialog alert = builder.setPositiveButton(positiveButtonString, positiveClickListener).setNegativeButton(negativeButtonString, negativeClickListener).create();
			alert.show();
		}
	}

	// Each label stays paired with its own listener; only the button slot changes.
	public void showConfirmDialogReversed(String message, String positiveButtonString, String negativeButtonString, DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener) {
		if (!isFinishing()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(message);
			// The button texts and listeners are placed on the opposite sides.
			final AlertDialog alert = builder.setPositiveButton(negativeButtonString, negativeClickListener).setNegativeButton(positiveButtonString, positiveClickListener).create();
			alert.show();
		}
	}

	// Reads assets through getResources(), so they come from the same localized Resources that
	// attachBaseContext installed.
	@Override
	public AssetManager getAssets() {
		return getResources().getAssets();
	}

	public RequestManager getGlideManager() {
		return glideRequestManager;
	}

	public String getLanguageCode() {
		String lang_c = CookieUtil.getCookieValue(DefineUrl.getStaticDomain(), "lang_mc");

		if (lang_c == null) {
			lang_c = "en";
		}
		return lang_c;
	}

	protected void showDefaultLoading() {
		showLoadingDialog(true, true);
	}

	public void showLoading(boolean cancelable) {
		showLoadingDialog(cancelable, true);
	}

	// The global animation switch overrides the argument. Because the dialog is created only once,
	// its cancelable flag is fixed at first use. For example, showLoading(false) followed later by
	// showDefaultLoading() still shows a dialog that cannot be cancelled.
	private void showLoadingDialog(boolean cancelable, boolean useAnimation) {
		if (!LotteApplication.getInstance().loadingAnimationEnabled) {
			useAnimation = false;
		}
		if (loadingDialog == null) {
			if (useAnimation) {
				loadingDialog = new LoadingDialog(this, cancelable, useAnimation);
			} else {
				loadingDialog = new LoadingDialog(this, cancelable);
			}
		}
		if (!isFinishing() && !loadingDialog.isShowing()) {
			try {
				// A failure to show is swallowed, so callers cannot tell whether the loader is on
				// screen.
				loadingDialog.show();
			} catch (Exception ignored) {
			}
		}
	}

	// Same lifecycle as showLoadingDialog, applied to the separate trip-style dialog.
	private void showTripLoadingDialog(boolean cancelable, boolean useAnimation) {
		if (!LotteApplication.getInstance().loadingAnimationEnabled) {
			useAnimation = false;
		}
		if (tripLoadingDialog == null) {
			tripLoadingDialog = LoadingTripDialogDialog.Companion.create(this, cancelable, useAnimation);
		}
		if (!isFinishing() && !tripLoadingDialog.isShowing()) {
			try {
				tripLoadingDialog.show();
			} catch (Exception ignored) {
			}
		}
	}

	// The heights are measured only while both stored values are zero, so the first activity to
	// call this fills them for the whole process. A missing system dimen yields 0.
	protected void initStatusBarHeight() {
		if ((LotteApplication.statusBarHeight == 0) && (LotteApplication.navigationBarHeight == 0)) {
			int statusBarHeight = 0;
			int navigationBarHeight = 0;
			int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId > 0) {
				statusBarHeight = getResources().getDimensionPixelSize(resourceId);
			}
			resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
			if (resourceId > 0) {
				navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
			}
			Logger.debug("getStatusNavigationBarHeight", "statusBarHeight : " + statusBarHeight + ", navigationBarHeight : " + navigationBarHeight);
			LotteApplication.statusBarHeight = statusBarHeight;
			LotteApplication.navigationBarHeight = navigationBarHeight;
		}
	}

	// The system chooser is used only when more than one recognition service exists and one of
	// them is the single hard-coded package. Otherwise startVoiceSearch uses the in-app dialog.
	protected VoiceSearchInterface createVoiceSearchInterface() {
		return new VoiceSearchInterface() {
			private boolean hasXiaomiRecognizer(@NonNull final List<ResolveInfo> services) {
				for (ResolveInfo rs : services) {
					if (rs.serviceInfo.packageName.equalsIgnoreCase("com.xiaomi.mibrain.speech")) {
						return true;
					}
				}
				return false;
			}

			@Override
			public boolean isVoiceRecognizeChooserShow() {
				final Intent serviceIntent = new Intent(RecognitionService.SERVICE_INTERFACE);
				final List<ResolveInfo> services = getPackageManager().queryIntentServices(serviceIntent, PackageManager.MATCH_DEFAULT_ONLY);
				return services != null && services.size() > 1 && hasXiaomiRecognizer(services);
			}

			@Override
			public void requestVoiceRecognizeChooser() {
				final Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
				intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
				// A null language code is normalized from an empty string.
				intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Language.normalizeLangCode(LotteApplication.currentLanguage.getLangCode() == null ? "" : LotteApplication.currentLanguage.getLangCode()));
				intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
				// The result comes back through voiceSearchLauncher to onVoiceSearchResult.
				voiceSearchLauncher.launch(intent);
			}
		};
	}

	// Shows an alert when the device has no recognizer, does nothing for languages with voice
	// search disabled, and otherwise opens either the system chooser or the in-app dialog.
	private void startVoiceSearch() {
		if (!SpeechRecognizer.isRecognitionAvailable(this)) {
			showAlert(getResources().getString(R.string.msg_voice_search_unavailable));
			return;
		}
		if (!LotteApplication.currentLanguage.isVoiceSearchDisabled()) {
			VoiceSearchInterface voiceSearchInterface = createVoiceSearchInterface();
			if (voiceSearchInterface.isVoiceRecognizeChooserShow()) {
				voiceSearchInterface.requestVoiceRecognizeChooser();
				return;
			}
			new VoiceSearchDialog(this, voiceSearchConfig, LotteApplication.currentLanguage.getLangCode()).show();
		}
	}

	// Static, so it routes by the current top fragment or resumed activity rather than by the
	// instance that launched the search. Only the first recognition result is used. An open search
	// sheet takes priority, then the main pager, SubWeb and search-result screens; any other
	// screen ignores the result.
	private static void onVoiceSearchResult(ActivityResult result) {
		if (result.getResultCode() == Activity.RESULT_OK) {
			// The data intent is expected to be non-null whenever the result is RESULT_OK.
			ArrayList<String> results = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			if (results != null && results.size() > 0) {
				VoiceSearchKeyword keyword = new VoiceSearchKeyword(results.get(0));
				Fragment fragment = ActivityLifecycleTracker.getInstance().getTopFragment();
				if (fragment != null && fragment instanceof SearchBottomSheet) {
					((SearchBottomSheet) fragment).performSearch(results.get(0));
					return;
				}
				Activity activity = ActivityLifecycleTracker.getInstance().getResumedActivity();
				if (activity == null) {
					return;
				}
				if (activity instanceof MainViewPagerActivity) {
					((MainViewPagerActivity) activity).voiceSearch(new SearchKeywordEvent(keyword.keyword));
				} else if (activity instanceof SubWebActivity) {
					((SubWebActivity) activity).voiceSearch(keyword);
				} else if (activity instanceof SearchResultNewUpgradeActivity) {
					((SearchResultNewUpgradeActivity) activity).voiceSearch(keyword);
				}
			}
		}
	}

	public void showTripLoading(boolean cancelable) {
		showTripLoadingDialog(cancelable, true);
	}

	// Falls back to the general apps list when the system cannot open this app's details page.
	public void openAppDetailSettings() {
		try { //Open the specific App Info page:
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		} catch (ActivityNotFoundException e) { //Open the generic Apps page:
			Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
			startActivity(intent);
		}
	}

	// Each dialog is dismissed only if it is showing and the activity is not finishing. The
	// pending disposable is disposed only when the main loader was actually open.
	public void dismissLoadingDialogs() {
		if (!isFinishing()) {
			if (tripLoadingDialog != null && tripLoadingDialog.isShowing()) {
				try {
					tripLoadingDialog.dismiss();
				} catch (Exception ignored) {
				}
			}
		}

		if (!isFinishing()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				try {
					loadingDialog.dismiss();
					if (pendingDisposable != null) {
						pendingDisposable.dispose();
					}
				} catch (Exception ignored) {
				}
			}
		}
	}

	protected void initUserSession() {
		sessionData = LotteApplication.getInstance().getAppCache();
	}

    // The application's language-tag field acts as a one-shot skip here. When it is "N", it flips
    // to "Y" and nothing is shown this time. Otherwise the member is stored as the push member
    // before the dialog opens, so the next comparison in showMarketingDialogIfNeeded matches. For
    // example, the first call with "N" shows nothing and the next one shows the dialog.
    protected void showMarketingPopup(@NonNull final String loginMbrNo) {
		Logger.debug("mktPopupYn", "showMarketingNewDialog() loginMbrNo : " + loginMbrNo + ", mktPopupYn : " + LotteApplication.deviceLanguageTag);
		if ("N".equalsIgnoreCase(LotteApplication.deviceLanguageTag)) {
			LotteApplication.deviceLanguageTag = "Y";
		} else {
			AppUtils.putDeviceInfoString(this, "push_mbrNo", loginMbrNo);
			try {
				final Activity resumedActivity = ActivityLifecycleTracker.getInstance().getResumedActivity();
				// The dialog is attached to the resumed activity when there is one, otherwise to
				// the main activity. In both cases its result calls onMarketingAgreed on this
				// instance.
				if (resumedActivity != null && !resumedActivity.isFinishing()) {
					LotteApplication.getInstance().setFlagH(Boolean.TRUE);
					new MarketingDialog(resumedActivity, this::onMarketingAgreed).show();
				} else {
					new MarketingDialog(ActivityLifecycleTracker.getInstance().getMainActivity(),  this::onMarketingAgreed).show();
				}
			} catch (Exception e) {
				Logger.error("showMarketingNewDialog() loginMbrNo = " + loginMbrNo + ", " + e.toString());
			}
		}
	}

	// Opens the region picker only when the home info, both containers and both lists are present;
	// otherwise it silently does nothing. The currency list may be null and is passed through as
	// is.
	private void showLocaleDialog() {
		HomeInfo homeInfo = HomeInfoStore.getInstance().getHomeInfo();
		if (homeInfo != null) {
			HomeInfo.DepartListCont departListContainer = homeInfo.departListContainer;
			if (departListContainer != null) {
				HomeInfo.LanguageListCont languageListContainer = homeInfo.languageListContainer;
				if (languageListContainer != null) {
					List<DepartInfo> dprtInfoLst = departListContainer.dprtInfoLst;
					if (dprtInfoLst != null) {
						List<LangInfo> langInfoLst = languageListContainer.langInfoLst;
						if (langInfoLst != null) {
							List<CrcInfo> crcInfoList = homeInfo.getCrcInfoList();
							Bundle bundle = new Bundle();
							bundle.putSerializable("lang_list", (Serializable) langInfoLst);
							bundle.putSerializable("depart_list", (Serializable) dprtInfoLst);
							bundle.putSerializable("crc_list", (Serializable) crcInfoList);
							bundle.putString("cookie_country_name", homeInfo.cookieCntryNm);
							bundle.putString("cookie_departure", homeInfo.cookieDprtNm);
							bundle.putString("cookie_dpart_code", homeInfo.cookieDprtCd);
							bundle.putString("cookie_language_code", homeInfo.cookieLangCd);
							bundle.putString("cookie_language", homeInfo.cookieLangNm);
							RegionSelectFragment regionSelectFragment = RegionSelectFragment.Companion.newInstance(bundle);
							FullScreenDialogFragment.newInstance(getApplicationContext(), regionSelectFragment).show(getSupportFragmentManager(), "locale_dialog");
						}
					}
				}
			}
		}
	}

	// SubWeb screens skip scan handling completely. Elsewhere only request code 9002 is examined,
	// and result code 9004 shows the scan-failed alert instead of parsing.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(LOG_TAG, "requestCode : " + requestCode + ", resultCode : " + resultCode);
		if (this instanceof SubWebActivity) {
		} else {
			if (requestCode == 9002) {
				if (resultCode == 9004) {
					showAlert(getResources().getString(R.string.msg_scan_failed));
				} else {
					handleScanResult(resultCode, data);
				}
			}
		}
	}

	// Must run before super.onCreate so the window is created with the chosen theme.
	private void applyThemeForActivity() {
		if (this instanceof MainViewPagerActivity) {
			Logger.debug("setThemeTargetSdk35", "instanceof MainViewPagerActivity");
			setTheme(R.style.AppTheme_Main);
		} else if (this instanceof SearchInterceptActivity) {
			setTheme(R.style.AppTheme_SearchIntercept);
		} else {
			Logger.debug("setThemeTargetSdk35", "instanceof else");
			setTheme(R.style.AppTheme);
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Order matters: theme, then super, then the services. windowInfoAdapter must exist before
		// onStart uses it.
		this.applyThemeForActivity();
		super.onCreate(savedInstanceState);
		this.glideRequestManager = Glide.with(this);
		ldfService = Http.getRetrofit().create(LDFService.class);
		// The cached user-agent value is cleared on every activity creation.
		UserAgentProvider.getInstance().clear();

		initUserSession();
		windowInfoAdapter = new WindowInfoTrackerCallbackAdapter(WindowInfoTracker.getOrCreate(this));

		resetGlobalState();
	}

	// Static and process-wide: creating or destroying any BaseActivity clears the shared
	// SharedState value for every screen.
	public static void resetGlobalState() {
		pendingReset = false;
		SharedState.current.set(null);
	}

	// Tear-down order: Rx work is disposed first, then the beacon loop is stopped and the shared
	// state is reset. Glide is destroyed next; an IllegalStateException is logged and the field is
	// nulled regardless. Observers are notified and removed, super runs, and tracked fetchers are
	// cancelled last.
	@Override
	protected void onDestroy() {
		if (pendingDisposable != null) {
			pendingDisposable.dispose();
		}
		// clear() disposes every held subscription but leaves the container usable.
		this.disposables.clear();
		BeaconMonitor.Companion.getInstance().cancelLoop();
		resetGlobalState();
		try {
			this.glideRequestManager.onDestroy();
		} catch (IllegalStateException e) {
			Logger.error(e.getMessage());
		} finally {
			this.glideRequestManager = null;
		}
		dispatchLifecycle(LifecycleEvent.ON_DESTROY);
		super.onDestroy();
		cancelAllRequests();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFooterLocaleEvent(ShowFooterLocaleEvent event) {
		showLocaleDialog();
	}

	// Dispatches on the concrete event type. URL events skip empty links and "javascript:void(0)".
	// External links open in another app. Search URLs go to SearchInterceptActivity. Known routes
	// go through LinkMover. On the main pager the LNB gets the first chance to handle a URL;
	// everything else opens in SubWeb.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLinkEvent(LinkEvent event) {
		if (event instanceof UrlEvent) {
			final UrlEvent urlEvent = (UrlEvent) event;
			String url = urlEvent.getUrl();

			if (!TextUtils.isEmpty(url) && !url.startsWith("javascript:void(0)")) {
				if (urlEvent.isExternal()) {
					try {
						// When the URL contains the staging host string, the STAGE prefix is
						// removed before parsing. A parse or start failure is only logged.
						Uri uri = Uri.parse(url.contains("stg.m.mall.example") ? url.replace(ServerEnv.STAGE.getPrefix(), "") : url);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} catch (Exception e) {
						Logger.error(e.toString());
					}
				} else if (url.contains("/search?comSearchWord=")) {
					final Intent intent = new Intent(this, SearchInterceptActivity.class);
					intent.putExtra("search_url", url);
					startActivity(intent);
				} else {
					LinkMover.Companion linkMover = LinkMover.Companion;
					if (linkMover.isKnownRoute(url)) {
						linkMover.openLink(this, url);
					} else if (this instanceof MainViewPagerActivity) {
						if (!LnbEventBus.INSTANCE.moveLnbByUrl(url)) {
							openLinkUrl(urlEvent);
						}
					} else {
						openLinkUrl(urlEvent);
					}
				}
			}

		} else if (event instanceof AdultCheckParams) {
			// An offline device gets the network dialog, and a first run ignores product links
			// entirely.
			if (AppUtils.showNetworkDialogIfOffline(this)) {
				return;
			}
			if (isFirstRun()) {
				Logger.info("isFistRun onLinkEvent");
				return;
			}
			openProductDetail((AdultCheckParams) event);
		} else if (event instanceof BrandLinkEvent) {
			openSubWeb(buildBrandUrl((BrandLinkEvent) event));
		} else if (event instanceof EventLinkEvent) {
			openSubWeb(buildEventUrl((EventLinkEvent) event));
		} else if (event instanceof AdultCheckEvent) {
			AdultCheckEvent adultCheckEvent = (AdultCheckEvent) event;
			AdultProductCheckActivity.startWithFrom(this, adultCheckEvent.getUrl(), adultCheckEvent.extra);
		} else {
			Logger.debug(LOG_TAG, "Unknown link: " + event.toString());
		}
	}

	// The path is appended directly to the language base URL with no separator added. For example,
	// dispShopNo 123 yields base + "display/brand?dispShopNo=123".
	private String buildBrandUrl(BrandLinkEvent event) {
		String path = "display/brand?dispShopNo=" + event.getDispShopNo();
		return DefineUrl.getBaseUrlLang(getApplicationContext()) + path;
	}

	private String buildEventUrl(EventLinkEvent event) {
		// DefineUrl.appendRccode decides whether the event's code is added to the event path.
		String path = DefineUrl.appendRccode(event, "event/eventDetail?evtDispNo=" + event.getEvtDispNo());
		return DefineUrl.getBaseUrlLang(getApplicationContext()) + path;
	}

	// Asks the server how the product should be shown, then picks the native screen, the adult
	// check or the web page. A network failure or a non-2xx response falls back to
	// openProductDetailOrWeb.
	private void openProductDetail(final AdultCheckParams params) {
		if (ldfService == null) {
			ldfService = Http.getRetrofit().create(LDFService.class);
		}
		LotteApplication.getInstance().getLoginSession();
		ldfService.isNativeProductDetail(params.getPrdNo(), params.getPrdTypeCode()).enqueue(new Callback<PrdTypeInfo>() {
			@Override
			public void onFailure(Call<PrdTypeInfo> call, Throwable t) {
				dismissLoadingDialogs();
				openProductDetailOrWeb(params);
			}

			@Override
			public void onResponse(Call<PrdTypeInfo> call, Response<PrdTypeInfo> response) {
				if (response.isSuccessful()) {
					PrdTypeInfo info = response.body();
					// Scanned links also take the server's product number when it is non-empty.
					// The online-only check runs afterwards and forces "0", so it overrides that
					// replacement.
					if (params.isOnOffCheck() && info.isOnOff()) {
						params.setPrdTypeCode("off");
					}
					if (params.isScanLink()) {
						if (info.isOnOff()) {
							params.setPrdTypeCode("off");
						}
						if (!TextUtils.isEmpty(info.getPrdNo())) {
							params.setPrdNo(info.getPrdNo());
						}
						if (info.isOnlyOnline()) {
							params.setPrdNo("0");
						}
					}
					if (info.isNative()) {
						if (info.isAdult()) {
							int adultStatus = AlcoholUtil.getAdultCertCode(true);
							// Certification code 0 opens the product, code 3 shows the unavailable
							// alert, and any other code routes through the adult check page with
							// the adult flag set on the URL.
							if (adultStatus == 0) {
								startProductDetail(params, info.isEbtq());
							} else if (adultStatus == 3) {
								showAlert(getString(R.string.msg_adult_unavailable));
							} else {
								params.setAdult(info.isAdult());
								String url = DefineUrl.getProductDetailUrl(params);
								AdultProductCheckActivity.startWithFrom(BaseActivity.this, url, "");
							}
							dismissSearchBottomSheet();
						} else {
							startProductDetail(params, info.isEbtq());
						}
					} else {
						openSubWeb(DefineUrl.getProductDetailUrl(params));
					}
				} else {
					openProductDetailOrWeb(params);
				}
			}
		});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginSession(LoginSession loginSession) {
		// Fetches the search ad after login only when none is cached or its keyword is null or
		// empty. The 2-second popup debounce keeps repeated login events from starting extra
		// fetches.
		if(loginSession != null && loginSession.isLogin()) {
			if(isPopupDebounced()) {
				return;
			}

			DataManager dataManager = DataManager.INSTANCE;
			if(dataManager.getHomeSearchAdv() == null || dataManager.getHomeSearchAdv().getSrchw() == null || dataManager.getHomeSearchAdv().getSrchw().isEmpty()) {
				final Disposable disposable = RetrofitClient.newInstance().getLDFService().getSearchAdvInfo()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(BaseActivity::handleSearchAdvLogin,
								BaseActivity::logThrowable);

				// Held in disposables, so onDestroy disposes it if it is still pending.
				disposables.add(disposable);
			}
		}
	}

	// Runs on every onResume, so each return to the screen refetches the ad and overwrites the
	// stored one. Subscriptions stay in the container until onDestroy clears it.
	private void subscribeSearchAdv() {
		disposables.add(RetrofitClient.newInstance().getLDFService().getSearchAdvInfo()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::handleSearchAdv, BaseActivity::logSearchAdvError));
	}

	// Answers a JavaScript dialog request. Confirm calls confirm(); back or an outside tap calls
	// cancel(). When the activity is finishing, cancel() is called straight away so the web side
	// is not left waiting.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLogoutEvent(final JsDialogResult request) {
		if (request != null && request.getResult() != null) {
			if (!isFinishing()) {
				android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).setMessage(request.getMessage()).setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (request.getResult() != null) {
							request.getResult().confirm();
						}
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (request.getResult() != null) {
							request.getResult().cancel();
						}
					}
				}).create();
				dialog.show();
				// Replaces the cancel listener set on the builder with one that behaves the same.
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (request.getResult() != null) {
							request.getResult().cancel();
						}
					}
				});
			} else {
				if (request.getResult() != null) {
					request.getResult().cancel();
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNewPopupEvent(PopupInfo popupInfo) {
		// Web popups are suppressed entirely in dev mode.
		if (!LotteApplication.isDevMode) {
			new PopupWebViewDialog(this, popupInfo.getPopupUrl(), popupInfo.getPopupTitle()).show();
		}
	}

	@Override
	protected void onPause() {
		// Unregistering here, and registering in onResume, keeps bus events away from activities
		// in the background. Events posted while a screen is paused are not replayed to it.
		super.onPause();
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		dispatchLifecycle(LifecycleEvent.ON_PAUSE);
	}

	// Outside dev mode, linkable popups show immediately on any screen other than the main pager.
	// On the main pager they show when popups are ready or the event is valid; otherwise they are
	// queued in pendingPopupList.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPopupEvent(PageLink popupEvent) {
		Logger.info("onPopupEvent() " + LotteApplication.isDevMode);
		if (!LotteApplication.isDevMode) {
			Logger.info("popupEvent.isAvailability() = " + popupEvent.isLinkable());
			if (popupEvent.isLinkable()) {
				boolean isMain = this instanceof MainViewPagerActivity;
				Logger.info("instance of Main = " + isMain);
				if (isMain) {
					if (LotteApplication.getInstance().popupReady) {
						new PopupWebViewDialog(this, popupEvent.getUrl(), popupEvent.getTitle()).show();
					} else if (popupEvent.isValid()) {
						new PopupWebViewDialog(this, popupEvent.getUrl(), popupEvent.getTitle()).show();
					} else {
						Logger.info("pendingPopupList() added");
						pendingPopupList.add(popupEvent);
					}
				} else {
					new PopupWebViewDialog(this, popupEvent.getUrl(), popupEvent.getTitle()).show();
				}
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPrdPopupEvent(TextHolder textEvent) {
		Intent intent = new Intent(this, VideoWebViewActivity.class);
		intent.putExtra("popupUrl", textEvent.getText());
		// Starts the video page in a new task and clears any copy of it above the existing one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 11009 is handled for every screen, SubWeb included. Other codes are ignored in
		// SubWeb. Only the first grant result is checked.
		if (requestCode == 11009) {
			Logger.debug("audio_test", "onRequestPermissionsResult PERMISSION_RECORD_AUDIO BaseActivity");
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				startVoiceSearch();
			}
		} else if (this instanceof SubWebActivity) {
		} else {
			switch (requestCode) {
				case 11002:
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						// Code 11002 opens the QR scanner with request 9002, and 12002 opens it
						// with request 9003.
						startQrScanner();
					}
					break;
				case 12002:
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						launchScanner(true);
					}
					break;
				case 11009:
					if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
						startVoiceSearch();
					}
					break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A loader left open while offline would otherwise stay on screen.
		if (!AppUtils.isNetworkConnected(this)) {
			dismissLoadingDialogs();
		}

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// Each resume starts a new ad fetch.
		subscribeSearchAdv();

		dispatchLifecycle(LifecycleEvent.ON_RESUME);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowAlertMessageEvent(LabeledValue message) {
		showAlert(message.label);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSsoTknEvent(SsoToken ssoTokenEvent) {
		// Check if app installed
		boolean isInstalled = AppUtils.isPackageInstalled(getApplicationContext(), "com.renlavel");
		// When the partner app is missing, the stored target URL is cleared immediately, before
		// the user taps OK, and OK opens the store listing. A failure to open the store is only
		// logged.
		if (!isInstalled) {
			showTitledAlert("제휴앱", "제휴앱 APP이 설치되지 않았습니다. APP설치를 위해\u00a0스토어로\u00a0이동합니다.", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.renlavel"));
						startActivity(intent);
					} catch (Exception e) {
						Logger.debug(LOG_TAG, "Exception : " + e.toString());
					}
				}
			});
			AppUtils.putDeviceInfoString(getApplicationContext(), "ataTargetUrl", "");
			return;
		}

		LoginSession session = LotteApplication.getInstance().getLoginSession();
		LotteApplication.getInstance().getPageSubTitle();
		session.isLPointMbr();
		LotteApplication.getInstance().getCartInfo();
		throw null;
	}

	// When the shared web view can go back, it is refreshed on every screen except SubWeb.
	@Override
	protected void onStart() {
		super.onStart();

		if (!(this instanceof SubWebActivity)) {
			if (LotteApplication.getInstance().canGoBack()) {
				LotteApplication.getInstance().refreshWebView();
			}
		}

		// Runnable::run delivers layout changes on the calling thread. The listener then posts its
		// work to the UI thread.
		windowInfoAdapter.addWindowLayoutInfoListener(
				this, Runnable::run, windowLayoutListener
		);
	}

	@Override
	protected void onStop() {
		super.onStop();
		dismissLoadingDialogs();
		// Uses the same listener instance that onStart registered, so the removal matches the
		// registration.
		windowInfoAdapter.removeWindowLayoutInfoListener(windowLayoutListener);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVoiceSearchAlertEvent(ShowVoiceSearchAlertEvent voiceSearchAlertEvent) {
		showAlertMessage(voiceSearchAlertEvent.message);
	}

	// Returns false, meaning "proceed", when more than 2000 ms have passed since the last allowed
	// call, and only allowed calls move the timestamp. For example, calls at T, T+1500 and T+2100
	// are allowed, blocked and allowed. A call exactly 2000 ms later is blocked.
	protected boolean isPopupDebounced() {
		long now = System.currentTimeMillis();
		if (now - lastPopupTime > debounceIntervalMs) {
			lastPopupTime = now;
			return false;
		}
		return true;
	}

	// Same rule as isPopupDebounced, with its own timestamp, so searches and popups do not block
	// each other.
	protected boolean isSearchDebounced() {
		long now = System.currentTimeMillis();
		if ((now - lastSearchTime) > debounceIntervalMs) {
			lastSearchTime = now;
			return false;
		}
		return true;
	}

	// The message depends on the request code. For code 11004 with the Korean language, it reads
	// storage up to API 30, media on API 31–32 and photos from API 33; other languages always read
	// storage. An unlisted code still shows the dialog, but with an empty message.
	public void showPermissionDeniedDialog(int requestCode) {
		String message = "";
		switch (requestCode) {
			case 11002:
			case 12002:
			case 11113:
				message = String.format(getResources().getString(R.string.msg_permission_format), getResources().getString(R.string.permission_camera));
				break;
			case 11004:
				if (LotteApplication.currentLanguage.toString().equals("KOREA")) {
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
						message = String.format(getResources().getString(R.string.msg_permission_format), getResources().getString(R.string.permission_storage));
					} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
						message = String.format(getResources().getString(R.string.msg_permission_format), getResources().getString(R.string.permission_media));
					} else {
						message = String.format(getResources().getString(R.string.msg_permission_format), getResources().getString(R.string.permission_photos));
					}
				} else {
					message = String.format(getResources().getString(R.string.msg_permission_format), getResources().getString(R.string.permission_storage));
				}
				break;
			case 11009:
				message = getResources().getString(R.string.msg_permission_audio);
				break;
		}
		final ConfirmDialog confirmDialog = new ConfirmDialog(this, 2);
		confirmDialog.setMessage(message);
		confirmDialog.setPositiveText(getResources().getString(R.string.btn_settings));
		confirmDialog.setNegativeText(getResources().getString(R.string.btn_cancel));
		confirmDialog.setPositiveClickListener(v -> onOpenSettingsClicked(confirmDialog, v));
		confirmDialog.setNegativeClickListener(v -> onPermissionRationaleCancel(confirmDialog, v));
		confirmDialog.show();
	}

	// Returns true once per permission group and records "N" so every later call returns false;
	// unlisted codes always return false. All storage codes, 11011 included, share one key. For
	// example, a first call with 11004 returns true, and a later call with 11007 returns false.
	// The stored value must be non-null for equalsIgnoreCase to work.
	public boolean shouldShowPermissionRationale(int requestCode) {
		if (requestCode == 11009) {
			if (!AppUtils.getDeviceInfoString(this, "isFirstAudio").equalsIgnoreCase("N")) {
				AppUtils.putDeviceInfoString(this, "isFirstAudio", "N");
				return true;
			} else {
				return false;
			}
		} else if (requestCode == 11002 || requestCode == 12002 || requestCode == 11001 || requestCode == 11006 || requestCode == 10017 || requestCode == 10032 || requestCode == 13001 || requestCode == 11014 || requestCode == 11113) {
			if (!AppUtils.getDeviceInfoString(this, "isFirstCamera").equalsIgnoreCase("N")) {
				AppUtils.putDeviceInfoString(this, "isFirstCamera", "N");
				return true;
			} else {
				return false;
			}
		} else if (requestCode == 11004 || requestCode == 11007 || requestCode == 13002 || requestCode == 11010 || requestCode == 11015) {
			if (!AppUtils.getDeviceInfoString(this, "isFirstStorage").equalsIgnoreCase("N")) {
				AppUtils.putDeviceInfoString(this, "isFirstStorage", "N");
				return true;
			} else {
				return false;
			}
		} else if (requestCode == 11011) {
			if (!AppUtils.getDeviceInfoString(this, "isFirstStorage").equalsIgnoreCase("N")) {
				AppUtils.putDeviceInfoString(this, "isFirstStorage", "N");
				return true;
			} else {
				return false;
			}
		} else if (requestCode == 11005) {
			if (!AppUtils.getDeviceInfoString(this, "isFirstLocation").equalsIgnoreCase("N")) {
				AppUtils.putDeviceInfoString(this, "isFirstLocation", "N");
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	// Any stored value other than "false", compared case-insensitively, counts as a first run, and
	// that includes a missing value.
	public boolean isFirstRun() {
		return !AppUtils.getDeviceInfoString(this, "deviceinfo_isfirst").equalsIgnoreCase("false");
	}

	// Same as showAlert, but with the "check" label and no listener.
	public void showAlertMessage(String message) {
		if (!isFinishing()) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setMessage(message);
			final AlertDialog alert = builder.setPositiveButton(R.string.btn_check, null).create();
			alert.show();
		}
	}

	public boolean isLoggedIn() {
		LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
		return loginSession != null && loginSession.isLogin();
	}

	public void startQrScanner() {
		launchScanner(false);
	}

	// Reports only the main loader; the trip loader is not considered.
	public boolean isLoadingShowing() {
		if (!isFinishing()) {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				return true;
			}
		}
		return false;
	}

	// True selects request code 9003 and false selects 9002. onActivityResult in this class acts
	// only on 9002. The scan uses the custom capture activity with no beep and a free orientation.
	protected void launchScanner(boolean isVoiceSearchPermissionAccepted) {
		final IntentIntegrator scanIntentIntegrator = new IntentIntegrator(this);
		if (isVoiceSearchPermissionAccepted) {
			scanIntentIntegrator.setRequestCode(9003);
		} else {
			scanIntentIntegrator.setRequestCode(9002);
		}
		scanIntentIntegrator.addExtra("SCAN_TYPE", 2);
		scanIntentIntegrator.setCaptureActivity(SearchZxingActivity.class);
		scanIntentIntegrator.setBeepEnabled(false);
		scanIntentIntegrator.setOrientationLocked(false);
		scanIntentIntegrator.initiateScan();
	}

	// Store-domain URLs open as links. Otherwise, text starting with "2" and longer than 10
	// characters is a product code whose first ten characters give the product number. For
	// example, "20001234567X" gives "2000123456", while exactly "2000123456" shows the
	// invalid-barcode alert. Text starting with "1^" starts mobile pay, after a login redirect
	// that saves the QR when the user is logged out.
	private void handleQrCode(String qrCode) {
		Logger.debug("QRCode", "QRCode : " + qrCode);
		Log.w("QRCode", "QRCode : " + qrCode);
		if (!isStoreQrUrl(qrCode)) {
			if (qrCode.startsWith("2") && qrCode.length() > 10) {
				Log.w("QRCode", "상품상세로 이동");
				String prdNo = qrCode.substring(0, 10);
				Log.w("QRCode", "prdNo length : " + prdNo.length() + ", prdNo : " + prdNo);
				AdultCheckParams params = new AdultCheckParams(prdNo);
				params.setLinkType(AdultCheckParams.LINK_TYPE_QR);
				params.setScanLink(true);
				openProductDetail(params);
			} else if (qrCode.startsWith("1^")) {
				Log.w("QRCode", "isLogin : " + LotteApplication.getInstance().isLogin());
				if (!LotteApplication.getInstance().isLogin()) {
					AppUtils.saveMobileQr(this, qrCode);
					LinkMover.openUrlWithType(this, DefineUrl.getLoginUrlWithReturn(this, DefineUrl.getMobileIndexUrl()), "01");
				} else {
					requestMobilePayYn(ViewUtilsKt.getReqMobilePayItemList(qrCode), ViewUtilsKt.getStoreIndex(qrCode));
				}
			} else {
				Log.w("QRCode", "QRCode : " + getResources().getString(R.string.msg_invalid_barcode));
				showAlert(getResources().getString(R.string.msg_invalid_barcode));
			}
		} else {
			LinkMover.openUrlWithType(this, qrCode, "01");
		}
	}

	private static boolean isStoreQrUrl(String qrCode) {
		Uri uri = Uri.parse(qrCode);
		String host = uri.getHost();
		if (host == null && uri.getScheme() == null) {
			host = Uri.parse("http://" + qrCode).getHost();
		}
		if (host == null) {
			return false;
		}
		host = host.toLowerCase(Locale.ROOT);
		for (String domain : new String[]{"store-cn.example", "store.example"}) {
			if (host.equals(domain) || host.endsWith("." + domain)) {
				return true;
			}
		}
		return false;
	}

	// The display keyword keeps the raw input and the API keyword is trimmed. For example, " lip "
	// is shown as typed and searched as "lip".
	public void searchKeyword(String keyword) {
		final String displayKeyword = keyword;
		final String apiKeyword = keyword.trim();
		searchProducts(new SearchInfo(displayKeyword, apiKeyword));
	}

    // Queries goods ranked by descending score, 24 per page. The loader is not shown inside
    // SubWeb. A non-2xx response only dismisses the loader.
    private void searchProducts(@NonNull final SearchInfo searchInfo) {
		String apiKeyword = searchInfo.getApiKeyword();
		String searchOption = searchInfo.getSearchOption();
		searchInfo.getDisplayKeyword();
		String searchCondition = searchInfo.getSearchCondition();
		if (!(this instanceof SubWebActivity)) {
			showDefaultLoading();
		}
		if (ldfService == null) {
			ldfService = Http.getRetrofit().create(LDFService.class);
		}
		ldfService.getSearchInfo(apiKeyword, "GOODS", 24, "RANK/DESC", searchOption, searchCondition, "").enqueue(new Callback<SearchResultList>() {
			@Override
			public void onFailure(Call<SearchResultList> call, Throwable t) {
				dismissLoadingDialogs();
			}

			@Override
			public void onResponse(Call<SearchResultList> call, Response<SearchResultList> response) {
				if (response.isSuccessful()) {
					handleSearchResult(response.body(), searchInfo);
				}
				dismissLoadingDialogs();
			}
		});
	}

	// No data means nothing happens. A URL collection name opens a web view. Otherwise the result
	// is attached to searchInfo before the result screen opens. A successful response is expected
	// to carry a non-null body.
	private void handleSearchResult(SearchResultList searchResult, SearchInfo searchInfo) {
		if (searchResult.isHaveData()) {
			if (searchResult.collectionNameIsUrl()) {
				searchResult.goWebViewActivity(this);
			} else {
				searchInfo.collectionName = searchResult.getCollectionName();
				searchInfo.searchResult = searchResult;
				searchInfo.openResult(this);
			}
		}
	}

	/**
	 * 카트 담기 - 서버 요청
	 * */
	private void registerCartProduct(CartInfoRequest cartInfoRequest) {
		// A non-cancelable loader covers the request. Success shows the cart popup and refreshes
		// the cart count. A failure with a result object shows the server's cause text; without
		// one, a generic message appears.
		showLoading(false);
		DataFetcher<RegisterCartPrdResponse> registerFetcher = new DataFetcher<>(
				ldfService.registCartPrd(cartInfoRequest),
				new DefaultCallback<RegisterCartPrdResponse>() {
					@Override
					public void onResponse(@NonNull RegisterCartPrdResponse registerCartPrdResponse) {
						dismissLoadingDialogs();
						ProcRslt procRslt = registerCartPrdResponse.procRslt;
						if (procRslt != null && procRslt.isSuccess()) {
							showCartAddedPopup();
						} else {
							String errorMessage = procRslt != null ? procRslt.failCausDesc : getString(R.string.msg_request_failed);
							showAlert(TextFormatUtils.normalizeHtmlSimple(errorMessage));
						}
					}

					@Override
					public void onError(@Nullable Call<RegisterCartPrdResponse> call, @Nullable Response<RegisterCartPrdResponse> response, @Nullable Throwable throwable) {
						dismissLoadingDialogs();
						String throwableMessage = throwable != null ? throwable.getMessage() : response != null ? response.message() : "";
						String message = "장바구니 담기 실패:" + throwableMessage;
						// Network errors are surfaced only when this flag is on.
						if (AppConstants.isCacheEnabled) {
							Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
							showAlert(message);
						}
					}
				}, this);
		trackFetcher(registerFetcher);
		registerFetcher.request();
	}

	private void showCartAddedPopup() {
		Log.w("QRCode", "장바구니에 담겼습니다. 팝업 노출");
		MessageDialog cartPopupDialog = new MessageDialog(this, 6, true, "");
		cartPopupDialog.setMessage("");
		cartPopupDialog.show();
		// The count is pushed to the LNB cart stream, with a null body treated as 0. Failures are
		// only logged.
		DataFetcher<Integer> basketCntFetcher = new DataFetcher<>(
				ldfService.getBasketCnt(getCountryCode(), getLanguageCode()),
				new CallbackAdapter<Integer>() {
					@Override
					public void onFailure(Call<Integer> call, Throwable t) {
						Logger.debug(LOG_TAG, "BasketCnt onFailure" + t.getLocalizedMessage());
					}

					@Override
					public void onResponse(Call<Integer> call, Response<Integer> response) {
						if (!response.isSuccessful()) {
							Logger.debug(LOG_TAG, "BasketCnt onResponse Error " + response.code() + " " + response.message());
							return;
						}
						Integer count = response.body();
						Integer cartCount = count == null ? Integer.valueOf(0) : count;
						LnbEventBus.INSTANCE.getCartEvents().onNext(cartCount);
					}
				}, this);
		trackFetcher(basketCntFetcher);
		basketCntFetcher.request();
	}

	@NonNull
	private CartInfoRequest buildCartRequest(@NonNull List<MobilePayItem> items, String erpBrchNo) {
		List<CartInfoItem> cartInfoList = new ArrayList<>();
		Log.w("QRCode", "erpBrchNo : " + erpBrchNo);
		Log.w("OkHttp", "erpBrchNo : " + erpBrchNo);
		for (MobilePayItem item : items) {
			CartInfoItem cartInfoItem = new CartInfoItem();
			cartInfoItem.brndNo = item.getBrndNo();
			cartInfoItem.dispShopNo = item.getDispShopNo();
			cartInfoItem.erpBrchNo = erpBrchNo;
			cartInfoItem.erpBrndCd = item.getErpBrndCd();
			cartInfoItem.erpPrdNo = item.getErpPrdNo();
			cartInfoItem.lDispShopNo = item.getLDispShopNo();
			cartInfoItem.mDispShopNo = item.getMDispShopNo();
			cartInfoItem.ordPrdKndCd = "01";
			cartInfoItem.ordQty = item.getOrdQty();
			cartInfoItem.prdNo = item.getPrdNo();
			cartInfoItem.prdOptNm = item.getPrdOptNm();
			cartInfoItem.prdOptNo = item.getPrdOptNo();
			cartInfoItem.prdOptYn = item.getPrdOptYn();
			if (!TextUtils.isEmpty(item.getSrpDscntAmt())) {
				cartInfoItem.srpDscntAmt = Double.parseDouble(item.getSrpDscntAmt());
			} else {
				cartInfoItem.srpDscntAmt = 0.0;
			}
			if (item.getOspcStockGrpNo() != null && item.getOspcStockGrpNo().length() > 0) {
				cartInfoItem.ospcStockGrpNo = item.getOspcStockGrpNo();
			}
			cartInfoList.add(cartInfoItem);
		}

		CartInfoRequest cartInfoRequest = new CartInfoRequest();
		cartInfoRequest.cartInfoList = cartInfoList;
		cartInfoRequest.cartTpCd = "02";
		return cartInfoRequest;
	}

	// Resolves a scanned barcode to a product number on the server. Errors and unsuccessful
	// lookups both show the invalid-barcode alert. The canceler is passed in, and handleScanResult
	// supplies the activity's own.
	private void scanBarcode(@NonNull final String barcode, RequestCanceler requestCanceler) {
		Logger.debug("QRCode", "BarCode : " + barcode);
		if (ldfService == null) {
			ldfService = Http.getRetrofit().create(LDFService.class);
		}
		DataFetcher<BarcodeScanInfo> scanBarcodeFetcher = new DataFetcher<>(
				ldfService.getPrdBarcodeScanInfo(barcode),
				new DefaultCallback<BarcodeScanInfo>() {
					@Override
					public void onResponse(@NonNull BarcodeScanInfo barcodeScanInfo) {
						if (barcodeScanInfo.isSuccessPrdBarcodeScan()) {
							AdultCheckParams params = new AdultCheckParams(barcodeScanInfo.prdBarcodeScanInfo.prdNo);
							params.setBarcodeScan(true);
							openProductDetail(params);
						} else {
							showAlert(getResources().getString(R.string.msg_invalid_barcode));
						}
					}

					@Override
					public void onError(@Nullable Call<BarcodeScanInfo> call, @Nullable Response<BarcodeScanInfo> response, @Nullable Throwable throwable) {
						showAlert(getResources().getString(R.string.msg_invalid_barcode));
					}
				}, BaseActivity.this);
		requestCanceler.cancelOnDestroy(scanBarcodeFetcher);
		scanBarcodeFetcher.request();
	}

    public void startProductDetail(final AdultCheckParams event, boolean isEbtQ) {
		if (event == null) {
			return;
		}

		Intent intent = null;
		// The online screen is used only when the product is neither eBTQ nor offline. For eBTQ
		// the eBTQ extra wins, so an eBTQ offline product gets only is_ebtq_product.
		if (!isEbtQ && !event.isOffline()) {
			intent = new Intent(BaseActivity.this, ProductDetailActivity.class);
		} else {
			intent = new Intent(BaseActivity.this, ProductDetailOffActivity.class);
			if (isEbtQ) {
				intent.putExtra("is_ebtq_product", true);
			} else {
				intent.putExtra("is_off_product", true);
			}
		}
		intent.putExtra("PRD_NO", event.getPrdNo());
		intent.putExtra("PRD_OPT_NO", event.getPrdOptNo());

		// Optional flags are added as "Y" only when true, and are otherwise absent rather than
		// "N".
		if(event.isAdult()) {
			intent.putExtra("adltPrdYn", "Y");
		}

		intent.putExtra("rccode", event.getRccode());
		intent.putExtra("dispShopNo1", event.getDispShopNo1());
		intent.putExtra("dispShopNo2", event.getDispShopNo2());
		intent.putExtra("dispShopNo3", event.getDispShopNo3());
		if (event.isPrdSale) {
			intent.putExtra("prdSaleYn", "Y");
		}
		//상품 AS노출 여부
		if (event.isPrdasExposure) {
			intent.putExtra("prdasExposureYn", "Y");
		}
		intent.putExtra("CHANNEL_CD", event.getChannelCd());
		intent.putExtra("utm_source", event.getUtmSource());
		intent.putExtra("utm_medium", event.getUtmMedium());
		intent.putExtra("utm_campaign", event.getUtmCampaign());
		intent.putExtra("ospcStockGrpNo", event.getOspcStockGrpNo());
		intent.putExtra("prdTypeCode", event.getPrdTypeCode());
		// Request code 1002 identifies product-detail results.
		startActivityForResult(intent, 1002);
	}

	// Empty links are ignored. Inside SubWeb the URL loads into the current page. Elsewhere a new
	// SubWebActivity starts with request 1009 for cart URLs and 1001 for all others.
	public void openSubWeb(String linkUrl) {
		if (TextUtils.isEmpty(linkUrl)) {
			return;
		}
		dismissLoadingDialogs();

		if (this instanceof SubWebActivity) {
			if (urlLoader != null) {
				urlLoader.loadUrlFromWeb(linkUrl);
			}
			return;
		}

		Intent intent;
		if (DefineUrl.isSubWebCartUrl(linkUrl)) {
			intent = new Intent(this, SubWebActivity.class);
			intent.putExtra("linkUrl", linkUrl);
			startActivityForResult(intent, 1009);
		} else {
			intent = new Intent(this, SubWebActivity.class);
			intent.putExtra("linkUrl", linkUrl);
			startActivityForResult(intent, 1001);
		}
	}

	// Routes like openSubWeb, but checks cart and gift-cart URLs. Any target other than -1 uses
	// request 1003 regardless of the URL.
	protected void openLinkUrl(final UrlEvent event) {
		if (event == null || TextUtils.isEmpty(event.getUrl())) {
			return;
		}

		dismissLoadingDialogs();

		final String url = event.getUrl();

		if (this instanceof SubWebActivity) {
			if (urlLoader != null) {
				urlLoader.loadUrlFromWeb(url);
			}
			return;
		}

		Intent intent = new Intent(this, SubWebActivity.class);
		intent.putExtra("linkUrl", url);

		if (event.target == -1) {
			if (DefineUrl.isCartUrl(url) || DefineUrl.isGiftCartUrl(url)) {
				startActivityForResult(intent, 1009);
			} else {
				startActivityForResult(intent, 1001);
			}
		} else {
			startActivityForResult(intent, 1003);
		}
	}

	// The flag chooses between the native detail screen, always treated as non-eBTQ here, and the
	// web detail page. openProductDetail uses this as its fallback when the type lookup fails.
	protected void openProductDetailOrWeb(final AdultCheckParams event) {
		if (AppConstants.isAnalyticsEnabled) {
			startProductDetail(event, false);
		} else {
			openSubWeb(DefineUrl.getProductDetailUrl(event));
		}
	}


	// Turns fold-state updates from the window tracker into the application's web-loaded flag,
	// always on the UI thread.
	class WindowLayoutListener implements Consumer<WindowLayoutInfo> {

		@Override
		public void accept(WindowLayoutInfo newLayoutInfo) {
			onLayoutInfoChanged(newLayoutInfo);
		}

		public void onLayoutInfoChanged(WindowLayoutInfo newLayoutInfo) {
			runOnUiThread(() -> updateFoldState(newLayoutInfo));
		}

		/**
		 * The first feature that is FLAT sets true and the first that is HALF_OPENED sets false. A
		 * window with no features, such as a non-foldable phone, also sets false and logs CLOSED.
		 */
		private void updateFoldState(WindowLayoutInfo newLayoutInfo) {
			for (DisplayFeature displayFeature : newLayoutInfo.getDisplayFeatures()) {
				FoldingFeature foldingFeature = (FoldingFeature) displayFeature;
				if (foldingFeature.getState() == FoldingFeature.State.FLAT) {
					LotteApplication.getInstance().setWebLoaded(true);
					Logger.debug(LOG_TAG, "newLayoutInfo : FLAT");
					return;
				}
				if (foldingFeature.getState() == FoldingFeature.State.HALF_OPENED) {
					LotteApplication.getInstance().setWebLoaded(false);
					Logger.debug(LOG_TAG, "newLayoutInfo : HALF_OPENED");
					return;
				}
			}
			LotteApplication.getInstance().setWebLoaded(false);
			Logger.debug(LOG_TAG, "newLayoutInfo : CLOSED");
		}
	}

	// Shared by both debounce checks.
	private final long debounceIntervalMs = 2000L;
	// Starting at 0 means the first call of each kind always passes.
	private long lastPopupTime = 0L;
	private long lastSearchTime = 0L;

	public CompositeDisposable disposables = new CompositeDisposable();
	public PublishSubject<UrlEvent> eventSubject = PublishSubject.create();

	// Backed by a concurrent map so registrations stay safe while dispatchLifecycle iterates a
	// snapshot.
	private Set<WeakReference<LifecycleListener>> lifecycleObservers =
			Collections.newSetFromMap(new ConcurrentHashMap<>());

	// Holds popups that onPopupEvent deferred on the main screen because they were neither ready
	// nor valid.
	public ArrayList<PageLink> pendingPopupList = new ArrayList<>();
	// Created in onCreate; listeners are added in onStart and removed in onStop.
	private WindowInfoTrackerCallbackAdapter windowInfoAdapter;
	private final WindowLayoutListener windowLayoutListener = new WindowLayoutListener();

	private void dispatchLifecycle(@NonNull LifecycleEvent event) {
		// Iterates a snapshot so listeners can register, or be removed, during dispatch. Cleared
		// references are skipped, and one listener's exception is logged without stopping the
		// rest.
		WeakReference<LifecycleListener>[] references = lifecycleObservers.toArray(new WeakReference[0]);
		for (WeakReference<LifecycleListener> ref : references) {
			LifecycleListener l = ref.get();
			try {
				if (l != null) {
					try {
						switch (event) {
							case ON_RESUME:
								l.onResume();
								break;
							case ON_PAUSE:
								l.onPause();
								break;
							case ON_DESTROY:
								l.onDestroy();
								break;
							default:
								break;
						}
					} catch (Throwable t) {
						Logger.error(t.getMessage());
					}
				}
			} finally {
				// Observers are dropped once the activity is destroyed.
				if (event == LifecycleEvent.ON_DESTROY) {
					lifecycleObservers.remove(ref);
				}
			}
		}
	}

	// The three callbacks that dispatchLifecycle forwards to observers.
	public enum LifecycleEvent {
		ON_RESUME,
		ON_PAUSE,
		ON_DESTROY
	}

	// Assigned to urlLoader so link handling can load into an existing page instead of opening a
	// new screen.
	public interface UrlLoader {
		void loadUrlFromWeb(String url);
	}

	// Registered as a field initializer, which runs before the activity reaches STARTED, as
	// registerForActivityResult requires.
	private ActivityResultLauncher<Intent> voiceSearchLauncher = registerForActivityResult(
			new ActivityResultContracts.StartActivityForResult(), BaseActivity::onVoiceSearchResult);
}

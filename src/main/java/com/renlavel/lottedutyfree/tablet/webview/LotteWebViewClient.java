/*
 * Handles page events and link loading for an app web view, and writes every event to the file
 * log. shouldOverrideUrlLoading sorts URLs into WeChat links, app bridge calls, intent deep links
 * and Alipay links, and starts other apps or stores through the held Context. A bridge call to
 * closePopup becomes event code 10033 on the optional WebViewCallback. That happens both when the
 * load is intercepted and when such a URL finishes loading. URLs that match none of these go to
 * the default WebView handling.
 */
package com.renlavel.lottedutyfree.tablet.webview;

import com.renlavel.lottedutyfree.common.define.DefineUrl;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.bridge.BridgeCall;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;

public class LotteWebViewClient extends WebViewClient {

	private final String tag = LotteWebViewClient.class.getSimpleName();

	private Context context = null;
	/**
	 * Optional listener set through setCallback; while it is null, closePopup calls are still
	 * consumed but nobody is notified.
	 */
	private WebViewCallback callback = null;

	public LotteWebViewClient(Context context) {
		this.context = context;
	}

	public void setCallback(WebViewCallback callback) {
		this.callback = callback;
	}

	/**
	 * If a bridge URL finishes loading, closePopup is reported here as well, but only as the bare
	 * code, never with the call's data.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		FileLogger.logErrorToFile(tag, "onPageFinished : " + url);

		// closePopup 호출 후처리
		if (url.indexOf("lottedfs://call") > -1 || url.indexOf("lotteDfs://call") > -1) {
			BridgeCall bridgeCall = new BridgeCall(url);
			String methodName = bridgeCall.getMethodName();
			if (methodName.equals("closePopup")) {
				if (callback != null) {
					callback.onEvent(10033);
				}
			}
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		FileLogger.logErrorToFile(tag, "onPageStarted : " + url);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		FileLogger.logErrorToFile(tag, "onReceivedError : " + failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		FileLogger.logErrorToFile(tag, "shouldOverrideUrlLoading : " + url);

		// 위챗 앱 호출
		if (url.contains("weixin")) {
			// Any URL containing weixin lands here, ahead of the bridge check, and is always
			// consumed: it opens through the system when the WeChat package is installed, and the
			// WeChat market page opens otherwise.
			if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
				// 앱 설치되어 있는 경우
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);

				return true;
			} else {
				// 없는 경우
				Uri uri = Uri.parse(DefineUrl.wechatMarketUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);

				return true;
			}
		}
		// Both spellings of the bridge scheme are matched anywhere in the URL. BridgeCall splits
		// the URL into a method name and parameters. The URL is consumed whatever the method is,
		// so other methods get no further handling in this class.
		if (url.indexOf("lottedfs://call") > -1 || url.indexOf("lotteDfs://call") > -1) {

			// 호출 URL을 분석하여 메소드명, 전송데이터 분리
			BridgeCall bridgeCall = new BridgeCall(url);
			FileLogger.logErrorToFile(tag, "closePopup" + bridgeCall.getParamsString());
			String methodName = bridgeCall.getMethodName();

			if (methodName.equals("closePopup")) {
				if (callback != null) {
					// Data is attached only when the parameter string is non-empty. For example, a
					// bare closePopup call gives onEvent(10033), while one with parameters gives
					// onEventWithData(10033, bridgeCall).
					if (bridgeCall.getParamsString() != null && !"".equals(bridgeCall.getParamsString())) {
						callback.onEventWithData(10033, bridgeCall);
					} else {
						callback.onEvent(10033);
					}
				}
			}

			return true;

		} else if (url.startsWith("intent://")) { // Deep Link 처리
			Intent intent = null;
			try {
				// If the intent URI cannot be parsed, the method returns false, so the WebView
				// tries to load it itself.
				intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			} catch (Exception e) {
				FileLogger.logErrorToFile(tag, "Exception : " + e.toString());
				return false;
			}

			try {
				if (url.startsWith("intent")) {
					// If no installed activity handles the intent and the intent names a package,
					// a market search for that package opens. If no package is named, control
					// falls through and the intent's data URI is opened instead.
					if (context.getPackageManager().resolveActivity(intent, 0) == null) {
						String packageName = intent.getPackage();
						if (packageName != null) {
							Uri uri = Uri.parse("market://search?q=pname:" + packageName);
							Intent markIntent = new Intent(Intent.ACTION_VIEW, uri);
							context.startActivity(markIntent);

							return true;
						}
					}

					Uri uri = Uri.parse(intent.getDataString());
					Intent callIntent = new Intent(Intent.ACTION_VIEW, uri);
					context.startActivity(callIntent);

					return true;
				} else {
					Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(callIntent);
				}
			} catch (Exception ex) {
				// A failed launch is only logged; the URL still counts as handled.
				FileLogger.logErrorToFile(tag, "Exception : " + ex.toString());
			}

			return true;
		} else {
			// Alipay start links are launched directly. If that throws, users with language zh or
			// tw get a toast, and other languages are sent to the Alipay market page; a failure
			// there is ignored.
			if (url.contains("alipay") && url.contains("platformapi/startApp")) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					context.startActivity(intent);
				} catch (Exception e) {
					if ("zh".equalsIgnoreCase(LotteApplication.language)) {
						AppUtils.showToast(context, "\u60a8\u5c1a\u672a\u5b89\u88c5\u652f\u4ed8\u5b9dAPP\u3002\u8bf7\u5b89\u88c5\u540e\u4f7f\u7528\u3002");
					} else if ("tw".equalsIgnoreCase(LotteApplication.language)) {
						AppUtils.showToast(context, "\u672a\u5b89\u88dd\u652f\u4ed8\u5bf6\u61c9\u7528\u7a0b\u5e8f\u3002 \u8acb\u5b89\u88dd\u5f8c\u4f7f\u7528\u3002");
					} else {
						try {
							Uri uri = Uri.parse(DefineUrl.alipayMarketUrl);
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							context.startActivity(intent);
						} catch (Exception exception) {
							
						}
					}
				}
				return true;
			}
		}

		// Alipay URLs are consumed above after the launch attempt.
		return super.shouldOverrideUrlLoading(view, url);
	}

	/**
	 * Newer overload of the error callback, which takes request and error objects; it only logs
	 * the error.
	 */
	@Override
	public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		super.onReceivedError(view, request, error);
		FileLogger.logErrorToFile(tag, "onReceivedError : " + error.toString());
	}
}

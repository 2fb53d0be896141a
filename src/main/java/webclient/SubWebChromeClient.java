/*
 * Serves the WebView of a sub page with native alert and confirm dialogs for page scripts. It
 * hands permission and file chooser requests to a callback and tells the URL event listener when
 * progress hits 90. Both dialog handlers always return true, so every alert and confirm is settled
 * even when no dialog can be shown. Confirming one specific prompt can also step the WebView back
 * in history.
 */
package webclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.activitystack.ActivityLifecycleTracker;
import app.res.ResourceIds;
import app.webview.UrlEventListener;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.webview.MySubWebActivity;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;

public class SubWebChromeClient extends WebChromeClient {

	private final String tag = SubWebChromeClient.class.getSimpleName();

	private Context context;
	private WebView webView;
	private UrlEventListener listener;
	/**
	 * Permission and file chooser requests are forwarded only when this callback and the listener
	 * are both non-null.
	 */
	private SubWebActivity.ChromeClientCallback permissionHandler;

	public SubWebChromeClient(Context context, WebView webView, UrlEventListener listener) {
		this.context = context;
		this.webView = webView;
		this.listener = listener;
	}

	@Override
	public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
		return true;
	}

	/**
	 * Supplies a blank 10x10 bitmap as the poster WebView shows for a video before it plays.
	 */
	@Override
	public Bitmap getDefaultVideoPoster() {
		return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Because this always returns true, every branch settles result: a null context or a finishing
	 * activity cancels it at once. A non-null context must be an Activity, or the cast fails.
	 */
	@Override
	public boolean onJsAlert(WebView view, String url, final String message, final android.webkit.JsResult result) {
		Logger.debug(tag, "onJsAlert message : " + message);
		if(context == null){
			if(result != null)
				result.cancel();
		}else {
			if (!((Activity) context).isFinishing()) {
				Dialog alertDialog = new AlertDialog.Builder(context)
						.setMessage(message)
						.setPositiveButton(ResourceIds.alertConfirmText, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								if (null != result)
									result.confirm();

							}
						}).setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface arg0) {
								if (null != result)
									result.cancel();
							}
						}).create();
				alertDialog.show();
				alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (null != result)
							result.cancel();
					}
				});
			} else {
				if (result != null)
					result.cancel();
			}
		}
		return true;
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, final String message, final android.webkit.JsResult result) {
		Logger.debug(tag, "onJsAlert onJsConfirm : " + message);

		if(context == null){
			if(result != null)
				result.cancel();
		}else {
			if (!((Activity) context).isFinishing()) {
				Dialog alertDialog = new AlertDialog.Builder(context)
						.setTitle("")
						.setMessage(message)
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {

								// confirming a "cancel progress" prompt on a sub web page steps back in history
								if (message.contains("진행을 취소하시겠습니까?")){
									// Steps back only when the resumed activity is a
									// MySubWebActivity, the current URL does not contain the URL
									// from the app's urlProvider, and there is history to return
									// to. The result is confirmed afterwards in every case.
									Activity currentActivity = ActivityLifecycleTracker.getInstance().getResumedActivity();
									if( currentActivity instanceof MySubWebActivity ){
										if (!webView.getUrl().contains(LotteApplication.urlProvider.getUrl()) && webView.canGoBack()) {
											webView.goBack();
										}
									}
								}

								if (null != result)
									result.confirm();

							}
						}).setNegativeButton(android.R.string.cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										if (null != result)
											result.cancel();
									}
								}).create();

				alertDialog.show();

				// Cancelling the dialog also counts as declining, so the page's confirm() gets
				// false.
				alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						if (null != result)
							result.cancel();
					}
				});
			} else {
				result.cancel();
			}
		}
		return true;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
		Logger.debug(tag, "onJsAlert onJsPrompt : " + message);
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}

	@Override
	public void onPermissionRequest(PermissionRequest request) {
		super.onPermissionRequest(request);
		if( listener != null && permissionHandler != null ){
			permissionHandler.onPermissionRequest(request);
		}
	}

	/**
	 * Returning true tells WebView that the callback will deliver the file selection; returning
	 * false leaves the request to WebView's default handling.
	 */
	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
		if( listener != null && permissionHandler != null ){
			permissionHandler.onShowFileChooser(webView, filePathCallback, fileChooserParams);
			return true;
		}
		return false;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);

		// Only the exact value 90 sends the fixed action code to the listener; any other value,
		// including 100, sends nothing.
		if( newProgress == 90 ){
			if( listener != null ){
				listener.onAction(99999);
			}
		}
	}
}

/*
 * Shares content to two Kakao apps, each only after isInstalledPackage finds it and otherwise with
 * a toast. The story route builds a storylink posting URI and starts it as an intent. The talk
 * route goes sendKakaoTalk, then sendKakaoLink, then sendDefaultFeedTemplate, which builds a feed
 * template and sends it through the link SDK. The static fields desc, callback and buttonsJson
 * carry data between these calls, so desc and callback must be set before the template is built,
 * and each call overwrites the values left by the previous one.
 */
package com.renlavel.lottedutyfree.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.renlavel.lottedutyfree.common.Define;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KakaoUtil {

	public static final String TAG = "KakaoUtil";

	/**
	 * Replaced on every sendKakaoLink call. It shows a failure message as a toast, and shows
	 * success only when Define.ISDEBUG is set.
	 */
	private static ResponseCallback<KakaoLinkResponse> callback;
	/**
	 * When non-empty, this is parsed as a JSON array of objects with "title" and "url", and each
	 * object becomes one button. Otherwise one default button is added.
	 */
	private static String buttonsJson;
	/**
	 * Stays set between sends. A null or empty value leaves the description out.
	 */
	protected static String desc;

	public static void sendKakaoStory(Activity act, String content, String urlInfo, String appName) {
		if (isInstalledPackage(act, "com.kakao.story")) {
			String appver = "";
			PackageInfo pInfo = null;
			try {
				// If this fails, pInfo stays null and appver is sent as an empty string.
				pInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), 0);
			} catch(Exception e) {
				e.printStackTrace();
			}

			// appName fills both appid and appname. appver is empty when this app's package info
			// cannot be read. Callers encode the link inside content, so its '%' escapes are kept.
			String marketParams = String.format("storylink://posting?post=%s&appid=%s&appver=%s&apiver=1.0&appname=%s&urlinfo=%s",
					Uri.encode(content, "%"),
					Uri.encode(appName), 		// appid
					Uri.encode(pInfo != null ? pInfo.versionName : appver), // appver
					Uri.encode(appName),
					Uri.encode(urlInfo));

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(marketParams));
			// Limits the intent to the story package, so no other handler or chooser is used.
			intent.setPackage("com.kakao.story");
			act.startActivity(intent);
		} else {
			Util.showToastMessage(act.getApplicationContext(), "카카오스토리 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.");
		}
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to cache/story/temp_<millis>.jpg and returns its
	 * absolute path. The finally block closes the stream even when compress throws, and an
	 * IOException reaches the caller.
	 */
	private static String writeStoryImage(Activity act, Bitmap image) throws IOException {
		File dump = new File(act.getCacheDir(), "story");
		if (!dump.exists()) {
            dump.mkdir();
        }
		String location = dump.getAbsolutePath() + File.separator + "temp_" + System.currentTimeMillis() + ".jpg";

		OutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(location), 8192);
			image.compress(Bitmap.CompressFormat.JPEG, 100, out);
		} finally {
			if (out != null) {
				out.close();
			}
		}
		return location;
	}

	public static String onOpenWithKakao(String url) {
		Uri KakaoUri = Uri.parse(url);
		if (KakaoUri.getQueryParameter("url") != null) {
			return KakaoUri.getQueryParameter("url");
		}
		return url;
	}

	/** 카카오톡 앱이 설치되어 있는 경우 : 카카오링크 전송, 앱 설치 되어 있지 않은 경우 : 안내 메시지 */
	public static void sendKakaoTalk(Activity act, String title, String url, String imageUrl, String desc) {
		if (isInstalledPackage(act, "com.kakao.talk")) {
			// Stored before sending because sendDefaultFeedTemplate reads it from the static
			// field, not from a parameter.
			KakaoUtil.desc = desc;
			KakaoUtil.sendKakaoLink(act, title, url, imageUrl);
		} else {
			Util.showToastMessage(act.getApplicationContext(), "카카오톡 앱이 설치되어 있지 않습니다. 설치 후 다시 이용해 주세요.");
		}
	}

	protected static void sendKakaoLink(final Context context, String title, String url, String imageUrl) {
		callback = new ResponseCallback<KakaoLinkResponse>() {
			@Override
			public void onFailure(ErrorResult errorResult) {
				Toast.makeText(context, errorResult.getErrorMessage(), Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(KakaoLinkResponse result) {
				if (Define.ISDEBUG) {
					Toast.makeText(context, "Successfully send KakaoLink v2 message.", Toast.LENGTH_LONG)
							.show();
				}
			}
		};

		// Runs after callback is assigned, because the send passes that field to the SDK.
		sendDefaultFeedTemplate(context, title, url, imageUrl);
	}

	private static void sendDefaultFeedTemplate(Context context, String title, String url, String imageUrl) {
		boolean isTriptalk = url.contains("/triptalk/detail?");

		LinkObject.Builder linkBuilder = LinkObject.newBuilder();
		if (isTriptalk) {
			int tidIndex = url.indexOf("?tid");
			if (tidIndex < 0) {
				tidIndex = url.indexOf("&tid");
			}
			String tidUrl = "?" + url.substring(tidIndex + 1);
			linkBuilder.setWebUrl(url)
					.setMobileWebUrl(url)
					.setAndroidExecutionParams("url=lottedfs://triptalk" + tidUrl)
					.setIosExecutionParams("url=lottedfs://triptalk" + tidUrl);
		} else {
			linkBuilder.setWebUrl(url)
					.setMobileWebUrl(url)
					.setAndroidExecutionParams("url=" + url.replace("&", "@"))
					.setIosExecutionParams("url=" + url);
		}
		LinkObject linkObject = linkBuilder.build();

		ContentObject.Builder contentObject = ContentObject
				.newBuilder(title, imageUrl, linkObject);
		if (!TextUtils.isEmpty(desc)) {
			contentObject.setDescrption(desc);
		}
		FeedTemplate.Builder feedTemplate = FeedTemplate.newBuilder(contentObject.build());

		if (!TextUtils.isEmpty(buttonsJson)) {
			try {
				JSONArray jsonArray = new JSONArray(buttonsJson);
				for (int i = 0; i < jsonArray.length(); i++) {
					// optString yields "" for a missing key. url is reused to hold each button's
					// link.
					JSONObject buttonObject = (JSONObject) jsonArray.get(i);
					String buttonTitle = buttonObject.optString("title");
					url = buttonObject.optString("url");

					linkBuilder = LinkObject.newBuilder();
					linkBuilder.setWebUrl(url)
							.setMobileWebUrl(url)
							.setAndroidExecutionParams("url=" + url.replace("&", "@"))
							.setIosExecutionParams("url=" + url);
					linkObject = linkBuilder.build();

					feedTemplate.addButton(new ButtonObject(buttonTitle, linkObject));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// The default button reuses the content link built above.
			feedTemplate.addButton(new ButtonObject("앱으로 열기", linkObject));
		}

		FeedTemplate params = feedTemplate.build();

		KakaoLinkService.getInstance().sendDefault(context, params, callback);
	}

	/** 패키지가 설치 되어있는지 확인 */
	public static boolean isInstalledPackage(Activity act, String packageName){
		boolean isInstalled = false;

		PackageManager pkgMgr = act.getPackageManager();
		try{
			pkgMgr.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

			isInstalled = true;
		} catch(PackageManager.NameNotFoundException e){
			isInstalled = false;
		}
		return isInstalled;
	}
}

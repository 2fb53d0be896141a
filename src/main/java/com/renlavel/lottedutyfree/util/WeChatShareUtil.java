/*
 * Shares a web page link to WeChat. share records the request and derives a thumbnail URL. If
 * WeChat is installed, it then starts a background task that builds the message and downloads and
 * scales the thumbnail. On the main thread the task sends the request through an IWXAPI that is
 * created on first use. Without WeChat, only a toast is shown.
 */
package com.renlavel.lottedutyfree.util;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fields hold the last share() request; each background task copies them when it is created.
 */
public class WeChatShareUtil {
	public Context context;
	public String title;
	public String url;
	public String thumbUrl;
	public String description;
	public boolean sendToTimeline;

	/**
	 * Created on the first send and reused for later shares from this instance.
	 */
	public IWXAPI wxApi;

	/**
	 * For example, type webpage gives webpage followed by the current milliseconds; a null type
	 * gives just the milliseconds.
	 */
	private String createTransactionId(String type) {
		return (null == type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Encodes the bitmap as PNG, where the quality value has no effect. With needRecycle, the
	 * bitmap is recycled right after encoding and must not be used again.
	 */
	public byte[] bitmapToBytes(Bitmap bmp, boolean needRecycle) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = outputStream.toByteArray();

		try {
			outputStream.close();
		} catch (Exception e) {
			FileLogger.logDebug("WeChatShareUtil", "bmpToByteArray Exception : " + e.toString());
		}

		return result;
	}

	public void share(Context context, String title, String imgUrl, String url, String description, boolean isTimeline) {
		this.context = context;
		this.title = title;
		this.url = url;
		this.description = description;
		this.sendToTimeline = isTimeline;

		if (!TextUtils.isEmpty(imgUrl)) {
			// The resize is requested through the image URL path. thumbUrl is cleared when imgUrl
			// is empty.
			thumbUrl = imgUrl + "/dims/resize/50x50";
		} else {
			thumbUrl = null;
		}
		
		if (AppUtils.isPackageInstalled(context, "com.tencent.mm")) {
			// The task copies the fields in its initializers, so it must be created after they are
			// set above.
			WeChatShareTask task = new WeChatShareTask();
			task.execute();
		} else {
			AppUtils.showToast(context, "\u60a8\u5c1a\u672a\u5b89\u88c5\u5fae\u4fe1\u3002\u8bf7\u5b89\u88c5\u540e\u518d\u4f7f\u7528\u3002");
		}
	}

	class WeChatShareTask extends AsyncTask<String, Void, WXMediaMessage> {
		/**
		 * These initializers run when share constructs the task, so a later share call cannot
		 * change what this task sends.
		 */
		private final Context taskContext = context;
		private final String taskTitle = title;
		private final String taskUrl = url;
		private final String taskThumbUrl = thumbUrl;
		private final String taskDescription = description;
		private final boolean taskSendToTimeline = sendToTimeline;

		@Override
		protected WXMediaMessage doInBackground(String... params) {
			WXWebpageObject webObj = new WXWebpageObject(taskUrl);
			WXMediaMessage message = new WXMediaMessage(webObj);

			try {
				message.mediaObject = webObj;
				message.title = taskTitle;
				message.description = taskDescription;

				if (!TextUtils.isEmpty(taskThumbUrl)) {
					URL url = new URL(taskThumbUrl);
					HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
					Bitmap thumbBmp;
					try {
						connection.setDoInput(true);
						connection.connect();

						InputStream input = connection.getInputStream();
						thumbBmp = BitmapFactory.decodeStream(input);
						input.close();
					} finally {
						connection.disconnect();
					}
					// createScaledBitmap can return the same object, so the original is recycled
					// only when a new bitmap was made; bitmapToBytes recycles the scaled one.
					Bitmap result = Bitmap.createScaledBitmap(thumbBmp, 150, 150, true);
					if (result != thumbBmp) {
						thumbBmp.recycle();
					}

					message.thumbData = bitmapToBytes(result, true);
				}
			} catch (Exception e) {
				FileLogger.logDebug("WeChatShareUtil", "BitmapTask Exception : " + e.toString());
			}

			return message;
		}

		@Override
		protected void onPostExecute(WXMediaMessage message) {
			if (message != null) {
				if (null == wxApi) {
					wxApi = WXAPIFactory.createWXAPI(taskContext, "YOUR_WECHAT_APP_ID", false);
				}

				SendMessageToWX.Req req = new SendMessageToWX.Req();
				req.transaction = createTransactionId("webpage");
				req.message = message;
				// isTimeline picks the timeline scene; otherwise the session scene is used.
				req.scene = taskSendToTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
				wxApi.sendReq(req);
			}
		}
	}
}
